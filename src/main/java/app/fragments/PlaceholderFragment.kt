/*
 * One page of customer balances for a section. onCreate stores section_number and section_title in
 * the LiveData of AccountEntryViewModel and keeps the title in sectionTitle. onCreateView requests
 * the balances, binds a CustomerBalanceAdapter and lets BalanceObserverV0 update the adapter and
 * both balance text views. It also gives the floating button an ActionClickListener with index 0.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import adapter.CustomerBalanceAdapter
import androidx.lifecycle.ViewModelProvider
import app.prefs.ActivityCallbacks
import app.viewmodel.AccountEntryViewModel
import app.callbacks2.BalanceObserverV0
import callbacks.LocationSummaryView
import com.pelrerel.easyaccountskt.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

class PlaceholderFragment : Fragment() {

    private lateinit var pageViewModel: AccountEntryViewModel
    var sectionTitle: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val multiHandler = ViewModelProvider(this, ActivityCallbacks(requireActivity().application))
        pageViewModel = multiHandler.get(AccountEntryViewModel::class.java)
        // The ?: 1 applies only when there are no arguments; arguments that lack section_number
        // give 0 from getInt.
        pageViewModel.queryLiveData.value = arguments?.getInt("section_number") ?: 1
        val title = arguments?.getString("section_title")
        pageViewModel.resultLiveData.value = title ?: ""
        sectionTitle = arguments?.getString("section_title")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fr_page_purchase_customer_balance, container, false)

        val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
        val partyName: TextView = root.findViewById(R.id.party_name)
        val plusMinusBal: TextView = root.findViewById(R.id.balance)
        val tallyBal: TextView = root.findViewById(R.id.tally_balance)
        val fab: FloatingActionButton = root.findViewById(R.id.fab)
        val callback = this.activity as LocationSummaryView

        // Fetch customer balances
        pageViewModel.getCustomerBalance()
        val balanceAdapter = CustomerBalanceAdapter(ActivityCallbacks(this))
        recyclerView.adapter = balanceAdapter
        pageViewModel.balanceLiveData?.observe(
            viewLifecycleOwner,
            BalanceObserverV0(
                balanceAdapter,
                plusMinusBal,
                tallyBal
            )
        )
        recyclerView.addItemDecoration(
            DividerItemDecoration(this.getActivity(), DividerItemDecoration.VERTICAL)
        )
        // On tap, the listener casts the host to SummaryByLocationActivity and hands it the
        // adapter's items and "Summary :- " plus sectionTitle. It then creates a temporary PDF in
        // the external cache and opens the create-document picker with request code 1. The host
        // must therefore be that activity as well as a LocationSummaryView.
        fab.setOnClickListener(ActionClickListener(callback, balanceAdapter, this, 0))
        return root
    }
}
