/*
 * Shows a customer's list of months. onCreate reads the customer id from the arguments, gets a
 * RepoViewModelQuaternary scoped to this fragment, and starts getMonthList for that id in the view
 * model's coroutine scope. onCreateView then shows the results: statusLiveData flows through
 * FunctionObserver and SummaryObserver into a MultiTypeAdapter on the RecyclerView. The lateinit
 * viewModel is set only in onCreate, so onCreate must run before onCreateView.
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
import com.pelrerel.easyaccountskt.R
import adapter.MultiTypeAdapter
import adapter.MultiTypeHolder
import app.callbacks2.FunctionObserver
import app.callbacks2.SummaryObserver
import app.ui.binding.ListTitleBindingBase
import app.viewmodel.RepoViewModelQuaternary
import com.pelrerel.easyaccountskt.view.Main2Activity
import kotlinx.coroutines.launch
import app.base.BaseFragment

class AccountMonthListFragment : BaseFragment() {
    private var customerId: Int? = null
    lateinit var binding: ListTitleBindingBase
    private lateinit var viewModel: RepoViewModelQuaternary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is absent, so customerId is 0 whenever arguments exist
            // without it; it stays null only when arguments itself is null.
            customerId = it.getInt("customerId")
            val param2 = it.getString("param2")
        }

        val application = requireActivity().application
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        val vm = ViewModelProvider(this, factory).get(RepoViewModelQuaternary::class.java)

        // With no arguments, customerId is null and this throws a NullPointerException. The id is
        // copied into a local before the launch, so the coroutine uses that fixed value.
        val id = customerId!!
        vm.viewModelScope.launch {
            vm.getMonthList(id)
        }
        // Assigned after the load is launched; onCreateView reads this field, so it must keep
        // being set here in onCreate.
        viewModel = vm
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.list_title_base, group, false)
        // The host activity must be Main2Activity, or this cast throws ClassCastException.
        val listener = activity as Main2Activity
        val adapter = MultiTypeAdapter(MultiTypeHolder(listener, this, 12, false), 0.toShort())
        binding.recyclerView.adapter = adapter
        // The safe call means that if statusLiveData is null, no observer is attached and the list
        // stays empty. The observer is tied to viewLifecycleOwner, so it is removed when the view
        // is destroyed.
        viewModel.statusLiveData?.observe(viewLifecycleOwner, FunctionObserver(SummaryObserver(4, this, adapter)))
        // 1 is DividerItemDecoration.VERTICAL, which draws dividers between rows.
        val itemDecoration = DividerItemDecoration(getActivity(), 1)
        binding.recyclerView.addItemDecoration(itemDecoration)
        return binding.root
    }
}
