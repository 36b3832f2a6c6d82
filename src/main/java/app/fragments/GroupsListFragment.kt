/*
 * Lists groups from RepoViewModelSecondary in a divided RecyclerView. Loading starts in onCreate,
 * before any view exists. Results reach the adapter only through statusLiveData, which
 * onCreateView observes.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import adapter.MultiTypeAdapter
import app.base.BaseFragment
import androidx.lifecycle.ViewModelProvider
import app.prefs.ActivityCallbacks
import app.sync.ActionDispatcher
import app.ui.binding.BaseListBinding
import app.viewmodel.RepoViewModelSecondary
import com.pelrerel.easyaccountskt.R
import kotlinx.coroutines.launch

class GroupsListFragment : BaseFragment() {

    lateinit var binding: BaseListBinding
    private lateinit var viewModel: RepoViewModelSecondary
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
        val prefs = ActivityCallbacks(requireActivity().getApplication())
        val vm = ViewModelProvider(this, prefs).get(RepoViewModelSecondary::class.java)

        // The coroutine runs in the view model's scope, so the load is tied to the view model's
        // life rather than to this fragment's view.
        vm.viewModelScope.launch {
            vm.loadGroups()
        }

        viewModel = vm
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.base_list, container, false)
        // The host activity must implement GroupSelectedListener, or this cast throws
        // ClassCastException.
        val listener = activity as GroupSelectedListener
        // Taps on list items go through ActionDispatcher, built from the host listener and this
        // fragment.
        val adapter = MultiTypeAdapter(ActionDispatcher(listener, this))
        binding.recyclerView.adapter = adapter

        // Null emissions are skipped, so the adapter keeps its last items. Using
        // viewLifecycleOwner drops the observer when the view is destroyed, and a recreated view
        // observes again.
        viewModel.statusLiveData?.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.setItems(it)
            }
        }
        val divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        binding.recyclerView.addItemDecoration(divider)

        return binding.root
    }

}
