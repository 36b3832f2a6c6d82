/*
 * Shows a summary for one item id. onCreate reads the id from arguments and starts loading it.
 * onCreateView binds each non-null summary emission into the layout. The host context must
 * implement IndexListener, which ItemClickListener reports selections to.
 */
package app.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.base.BaseFragment
import androidx.lifecycle.ViewModelProvider
import app.prefs.ActivityCallbacks
import app.ui.binding.BaseSummaryBinding
import app.viewmodel.DashboardViewModel3
import com.pelrerel.easyaccountskt.R
import kotlinx.coroutines.launch

class ItemDetailFragment : BaseFragment() {
    var itemId: Int? = null

    lateinit var binding: BaseSummaryBinding
    lateinit var viewModel: DashboardViewModel3
    var listener : IndexListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement IndexListener makes this cast throw
        // ClassCastException.
        listener = context as IndexListener
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when "id" is missing. So itemId is null only when there are no
            // arguments at all, and then nothing is loaded.
            itemId = it.getInt("id")
            it.getString("param2")
        }
        val prefs = ActivityCallbacks(requireActivity().application)
        val vm = ViewModelProvider(this, prefs).get(DashboardViewModel3::class.java)
        itemId?.let {
            vm.viewModelScope.launch {
                vm.loadSummary(it)
            }
        }

        viewModel = vm

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_summary, container, false)
        // Gives the layout's binding expressions access to this fragment.
        binding.fragment = this

        viewModel.summaryLiveData?.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.summary = it
            }
        }

        binding.actionButton.setOnClickListener(FragmentClickListener(this, 11))

        return binding.root
    }
}
