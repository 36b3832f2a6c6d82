/*
 * Shows a form for a checklist's title and type, backed by a TransactionViewModel2 built through
 * an ActivityCallbacks factory. onCreate runs initialize() and creates the view model, and
 * onCreateView fills the form from checklist when one is set. Submission goes to
 * ActionClickListener with code 4, and the host activity is passed as Refreshable.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.ActionClickListener
import app.base.BaseFragment
import app.databinding.DataBinderHolder
import androidx.lifecycle.ViewModelProvider
import app.ledger.model.Checklist
import app.prefs.ActivityCallbacks
import app.ui.binding.FormBindingBase
import app.viewmodel.TransactionViewModel2
import com.pelrerel.easyaccountskt.R

class CreateChecklistFragment : BaseFragment() {
    lateinit var binding: FormBindingBase
    lateinit var viewModel: TransactionViewModel2
    /**
     * Null means a blank form; it must be assigned before onCreateView to prefill the fields.
     */
    var checklist: Checklist? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
        val f = requireActivity().application
        val factory = ActivityCallbacks(f)
        // Scoped to this fragment, so the view model lasts across configuration changes but not
        // beyond the fragment.
        viewModel = ViewModelProvider(this, factory).get(TransactionViewModel2::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_create_checklist, container, false)
        binding = DataBinderHolder.mapper.getDataBinder(null, view, R.layout.fragment_create_checklist) as FormBindingBase
        // Lets the binding observe LiveData while this fragment is active.
        binding.setLifecycleOwner(this)

        // The host activity must implement Refreshable, or this cast throws.
        val scope = activity as Refreshable
        checklist?.let {
            binding.input.setText(it.title)
            // Only type 2 checks the radio button; any other type leaves it as the layout sets it.
            if (it.type == 2) {
                binding.radio.isChecked = true
            }
        }

        binding.button.setOnClickListener(ActionClickListener(4, this, scope))
        return binding.root
    }
}
