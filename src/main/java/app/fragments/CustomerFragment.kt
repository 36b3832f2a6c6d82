/*
 * Shows one customer's details. onCreate reads customerId and param2 (stored as sourceActivity)
 * from the arguments, gets a DashboardViewModel2, stores the id as selectedIndex, and launches
 * three loaders in the view model's scope. onCreateView binds a TransactionAdapter2, observes
 * summary and balance through BalanceObserver and details through ListObserver, applies two list
 * preferences, and attaches a CustomerActionListener to each of the four buttons. Those listeners
 * read viewModel when clicked, so it must be assigned in onCreate before any view exists.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import adapter.TransactionAdapter2
import app.backup.AppHelper
import androidx.lifecycle.ViewModelProvider
import app.prefs.ActivityCallbacks
import app.ui.binding.CustomerDetailsBinding
import app.viewmodel.DashboardViewModel2
import app.viewmodel.PeriodLiveDataLoader
import app.viewmodel.RecentCustomerTransactionsLoader
import com.pelrerel.easyaccountskt.R
import kotlinx.coroutines.launch

class CustomerFragment : Fragment() {
    lateinit var binding: CustomerDetailsBinding
    lateinit var viewModel: DashboardViewModel2
    var customerId: Int? = null
    var sourceActivity: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so customerId is non-null whenever
            // arguments exist. The !! below throws only when the fragment has no arguments at all.
            this.customerId = bundle.getInt("customerId")
            this.sourceActivity = bundle.getString("param2")
        }
        val dashboardViewModel2 = ViewModelProvider(this, ActivityCallbacks(requireActivity().application)).get(DashboardViewModel2::class.java)
        val i = this.customerId
        val intValue = i!!
        // The second and third loaders read selectedIndex, so it must be set before they launch.
        dashboardViewModel2.selectedIndex = intValue
        val dashboardViewModel22 = dashboardViewModel2
        // The loaders run in viewModelScope, so they outlive view destruction and are cancelled
        // only when the view model is cleared. They are launched again on every onCreate, and no
        // completion order between them is guaranteed.
        dashboardViewModel22.viewModelScope.launch(block = PeriodLiveDataLoader(
            dashboardViewModel22,
            intValue, null
        ))
        dashboardViewModel22.viewModelScope.launch(block = RecentCustomerTransactionsLoader(
            dashboardViewModel22,
            dashboardViewModel2.selectedIndex
        ))
        dashboardViewModel22.viewModelScope.launch(block = CustomerBalanceLoader(
            dashboardViewModel22,
            dashboardViewModel2.selectedIndex
        ))
        this.viewModel = dashboardViewModel2
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.customer_details, viewGroup, false)
        binding.setLifecycleOwner(this)
        val transactionAdapter2 = TransactionAdapter2(ActivityCallbacks(this))
        binding.recyclerView.adapter = transactionAdapter2
        val liveData = this.viewModel.summary
        if (liveData != null) {
            // Observing with viewLifecycleOwner detaches the observers when the view is destroyed.
            // The second argument of BalanceObserver (0 here, 1 for balance) is the only
            // difference between the two observers.
            liveData.observe(this.viewLifecycleOwner, BalanceObserver(this, 0))
        }
        val liveData2 = this.viewModel.details
        if (liveData2 != null) {
            liveData2.observe(this.viewLifecycleOwner, ListObserver(transactionAdapter2, 0))
        }
        // Type colours are on when the preference is unset, since it defaults to
        // "red_green_color", or when it equals that value. Any other value turns them off.
        val string = AppHelper.getAppPreferences().getString("color_coding_list", "red_green_color")!!
        transactionAdapter2.showTypeColors = string.equals("red_green_color")
        transactionAdapter2.notifyDataSetChanged()
        transactionAdapter2.isCompact = AppHelper.getAppPreferences().getBoolean("single_line_comments", false)
        transactionAdapter2.notifyDataSetChanged()

        val liveData3 = this.viewModel.balance
        if (liveData3 != null) {
            liveData3.observe(this.viewLifecycleOwner, BalanceObserver(this, 1))
        }
        val decoration = DividerItemDecoration(this.activity, DividerItemDecoration.VERTICAL)
        binding.recyclerView.addItemDecoration(decoration)
        // These codes follow CustomerActionListener: 0 adds an entry, 1 dials, 2 edits, and any
        // other value, here 3, shares by SMS.
        binding.addButton.setOnClickListener(CustomerActionListener(this, 0))
        binding.callButton.setOnClickListener(CustomerActionListener(this, 1))
        binding.editButton.setOnClickListener(CustomerActionListener(this, 2))
        binding.shareButton.setOnClickListener(CustomerActionListener(this, 3))
        return binding.root
    }
}
