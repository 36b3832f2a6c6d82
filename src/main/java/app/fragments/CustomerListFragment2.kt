/*
 * Shows one customer's transactions in a list. onCreate builds the view model and reads customerId
 * from the arguments. onCreateView then inflates the list layout, starts the transaction load in
 * the view model's scope, and attaches an adapter that is fed by the view model's transactions.
 * onCreate must run before onCreateView, because onCreateView reads the customerId and viewModel
 * fields that onCreate sets.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.base.BaseFragment
import app.callbacks2.MultiTargetListener
import app.ui.binding.ListBindingBase
import app.viewmodel.DashboardViewModel2 as CustomerTransactionsViewModel
import adapter.TransactionAdapter2
import com.pelrerel.easyaccountskt.R
import kotlinx.coroutines.launch

class CustomerListFragment2: BaseFragment(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        initialize()
        val factory = ViewModelProvider.AndroidViewModelFactory(requireActivity().application);
        viewModel = ViewModelProvider(this, factory).get(CustomerTransactionsViewModel::class.java);
        arguments?.let {
            // If the key or the arguments bundle is missing, customerId stays 0, and onCreateView
            // then returns the bare layout with no adapter and no load.
            customerId = it.getInt("customerId");
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        val view = inflater.inflate(R.layout.recycler_view_layout, container, false);
        // The binding wraps the view inflated just above rather than inflating the layout a second
        // time.
        binding = app.databinding.DataBinderHolder.mapper.getDataBinder(null, view, R.layout.recycler_view_layout) as ListBindingBase;
        val id = customerId;
        if(id != 0) {
            val model = viewModel;
            model.viewModelScope.launch { loadRecentTransactions(model, id) };
            val adapter = TransactionAdapter2(MultiTargetListener(this));
            binding.recyclerView.adapter = adapter;
            // Observation is skipped while transactions is null, and it is tied to the view
            // lifecycle so it ends when the view is destroyed.
            viewModel.transactions?.observe(viewLifecycleOwner, ListObserver(adapter, 2));
            // list divider, vertical orientation
            binding.recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        }
        return binding.root;
    }

    /**
     * A value of 0 means no customer was given.
     */
    var customerId = 0;
    lateinit var binding: ListBindingBase;
    lateinit var viewModel: CustomerTransactionsViewModel;
}
