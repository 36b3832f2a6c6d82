/*
 * Searchable list of a firm's customers. onCreate reads list_option from the arguments and asks
 * DashboardViewModel for pinned customers, all customers or the customers of one location.
 * onCreateView attaches a MultiTypeAdapter. Each new value of firmLiveData then runs
 * filterCustomers, which puts the customers matching the search field into that adapter.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import app.base.BaseFragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.DashboardViewModel
import app.ledger.model.Customer
import adapter.MultiTypeHolder
import app.accounts.AccountRepository
import app.ui.binding.InputBindingBase
import app.backup.MultiTextWatcher
import app.prefs.ActivityCallbacks
import adapter.MultiTypeAdapter
import java.util.ArrayList
import java.util.Locale

class CustomerListFragment : BaseFragment() {

    lateinit var viewModel: DashboardViewModel
    private var listOption: Int? = null
    private var location: String? = null
    var localIdentifier = 0

    private lateinit var binding: InputBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
        // Bundle.getInt returns 0 for a missing key, so arguments without list_option match no
        // branch below and no query starts. With no arguments at all, the fields stay null.
        arguments?.let {
            listOption = it.getInt("list_option")
            location = it.getString("location")
            localIdentifier = it.getInt("localIdentifier")
        }
        val viewModelProvider = ViewModelProvider(this, ActivityCallbacks(requireActivity().application))
        viewModel = viewModelProvider.get(DashboardViewModel::class.java)
        when (listOption) {
            1 -> viewModel.getPinnedCustomers()
            2 -> viewModel.getAllCustomers()
            3 -> {
                // Option 3 needs a location; when it is null, firmLiveData is left untouched. The
                // firm id falls back to 1, as in BankAccountFragment.
                location?.let {
                    val firmId = viewModel.repository.preferences.getInt("currentFirm", 1)
                    viewModel.firmLiveData =
                        AccountRepository.mAppDatabase.customerDao()
                            .getCustomersByLocation(firmId, it)
                            .asLiveData()
                }
            }
            4 -> viewModel.getAllCustomers()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InputBindingBase.inflate(inflater, container, false)
        val listener = this.activity as ItemListener
        // The adapter must exist before the observer is attached, because filterCustomers
        // dereferences dataSource with !! as soon as data arrives.
        viewModel.dataSource =
            MultiTypeAdapter(MultiTypeHolder(this, listener, 14, false))
        binding.recyclerView.adapter = viewModel.dataSource
        // Each new customer list reapplies whatever is already typed, so a refresh keeps the
        // current search.
        viewModel.firmLiveData?.observe(viewLifecycleOwner, {
            filterCustomers(this, binding.inputField.text.toString())
        })
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(this.activity, DividerItemDecoration.VERTICAL)
        )

        binding.inputField.addTextChangedListener(MultiTextWatcher(this, 4))
        return binding.root
    }

    companion object {
        // Shows only the customers whose name contains the query, ignoring case
        @JvmStatic
        fun filterCustomers(
            fragment: CustomerListFragment,
            query: String?
        ) {
            // Both sides are lowercased with Locale.ROOT, so matching does not depend on the
            // device language. For example, the query "Ra" keeps "Ramesh" and "Kiran" but not
            // "Sunil". A customer with a null name is never kept, and an empty query keeps every
            // named customer.
            val filteredList: MutableList<Customer> = ArrayList()
            for (customer in fragment.viewModel.firmLiveData?.value!!) {
                val name = customer.name
                if (name != null && name.lowercase(Locale.ROOT).contains(
                        query.toString().lowercase(Locale.ROOT)
                    )
                ) {
                    filteredList.add(customer)
                }
            }
            // The whole item list is replaced, and notifyDataSetChanged redraws every row.
            fragment.viewModel.dataSource!!.items = filteredList
            fragment.viewModel.dataSource!!.notifyDataSetChanged()
        }
    }
}
