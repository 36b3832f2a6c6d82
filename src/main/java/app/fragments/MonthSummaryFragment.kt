/*
 * Shows one month's summary. onCreate reads the "month" argument, gets a RepoViewModelPrimary, and
 * starts getMonthlyBalance only when a month was given. onCreateView inflates the layout with this
 * fragment as lifecycle owner and attaches a MultiTypeAdapter built with MultiListener. It then
 * observes statusLiveData, passing each non-null value to the adapter. viewModel is lateinit and
 * set only in onCreate, so onCreateView depends on onCreate having run first.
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
import app.callbacks2.MultiListener
import app.ui.binding.MonthSummaryBinding
import app.viewmodel.RepoViewModelPrimary
import kotlinx.coroutines.launch
import app.base.BaseFragment

class MonthSummaryFragment : BaseFragment() {
    private lateinit var binding : MonthSummaryBinding
    private var month: String? = null
    private lateinit var viewModel : RepoViewModelPrimary
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            month = it.getString("month")
            val param2 = it.getString("param2")
        }

        val application = requireActivity().application
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        val vm = ViewModelProvider(this, factory).get(RepoViewModelPrimary::class.java)

        // With no month argument, no load is started here, and the list shows whatever
        // statusLiveData already holds.
        month?.let {packet ->
            vm.viewModelScope.launch {
                vm.getMonthlyBalance(packet)
            }
        }

        // Set after the launch; onCreateView reads this field.
        viewModel = vm
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<MonthSummaryBinding>(inflater, R.layout.month_summary, group, false)
        binding.setLifecycleOwner(this)
        this.binding = binding

        // MultiListener receives this fragment and code 11.
        val adapter = MultiTypeAdapter(MultiListener(this,11))
        binding.recyclerView.adapter = adapter

        // Null emissions are skipped, so the adapter keeps its previous items. If statusLiveData
        // itself is null, nothing is observed.
        viewModel.statusLiveData?.observe(viewLifecycleOwner) { if (it != null) adapter.setItems(it) }

        // 1 is the vertical orientation, so a divider is drawn between rows.
        binding.recyclerView.addItemDecoration(DividerItemDecoration(getActivity(), 1))
        return binding.root
    }


}
