/*
 * Shows a firm creation form backed by a RepositoryViewModel built through an ActivityCallbacks
 * factory. onCreate runs initialize() and creates the view model, and onCreateView binds the
 * layout and hands the button to ActionClickListener with code 5, passing the host activity as
 * DataChangeListener.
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
import app.prefs.ActivityCallbacks
import app.ui.binding.InputBindingBase2
import app.viewmodel.RepositoryViewModel
import com.pelrerel.easyaccountskt.R

class CreateFirmFragment : BaseFragment() {
    lateinit var binding: InputBindingBase2
    lateinit var viewModel: RepositoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }

        val f = requireActivity().application
        val factory = ActivityCallbacks(f)

        // Scoped to this fragment, so the view model survives configuration changes while the
        // fragment exists.
        viewModel = ViewModelProvider(this, factory).get(RepositoryViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_create_firm, container, false)
        binding = DataBinderHolder.mapper.getDataBinder(null, view, R.layout.fragment_create_firm) as InputBindingBase2
        // Lets the binding observe LiveData while this fragment is active.
        binding.setLifecycleOwner(this)

        // The host activity must implement DataChangeListener, or this cast throws.
        val scope = activity as DataChangeListener
        binding.button.setOnClickListener(ActionClickListener(5, this, scope))
        return binding.root
    }
}
