/*
 * Firm settings screen. onCreate calls initialize and gets a RepositoryViewModel scoped to this
 * fragment. onCreateView pre-fills the input with the stored "signature" preference. The clear and
 * action buttons are shown only when the "multi_firm" preference is true. The main button uses
 * FragmentClickListener code 13, and the other two use DayPickerClickListener codes 0 and 1 with
 * the host activity as DayCallback. The binding is kept in a public field so those listeners can
 * reach it through this fragment.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.pelrerel.easyaccountskt.R
import app.backup.AppHelper
import app.ui.binding.InputActionsBindingBase
import app.viewmodel.RepositoryViewModel
import app.base.BaseFragment

class ManageFirmFragment : BaseFragment() {
    lateinit var binding: InputActionsBindingBase
    lateinit var viewModel: RepositoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before viewModel is assigned, so reading viewModel inside it would throw
        // UninitializedPropertyAccessException.
        initialize()
        arguments?.let {
            val param1 = it.getString("param1")
            val param2 = it.getString("param2")
        }

        val application = requireActivity().application
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory).get(RepositoryViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<InputActionsBindingBase>(inflater, R.layout.input_actions_base, group, false)
        // The local shadows the property, so this assignment is what makes the field usable by
        // others.
        this.binding = binding

        // The binding is tied to the fragment's lifecycle rather than viewLifecycleOwner.
        binding.setLifecycleOwner(this)
        // The host activity must implement DayCallback, or this cast throws
        // ClassCastException.
        val listener = activity as DayCallback

        // Without stored values, the input is empty and "multi_firm" is false, which hides both
        // extra buttons.
        val string = AppHelper.getAppPreferences().getString("signature","")
        val boolean = AppHelper.getAppPreferences().getBoolean("multi_firm",false)

        binding.input.setText(string)
        if(boolean) {
            binding.clearButton.setVisibility(View.VISIBLE)
            binding.actionButton.setVisibility(View.VISIBLE)
        } else {
            // GONE also removes the buttons from the layout, so they take up no space.
            binding.clearButton.setVisibility(View.GONE)
            binding.actionButton.setVisibility(View.GONE)
        }
        binding.button.setOnClickListener(FragmentClickListener(this,13))
        binding.clearButton.setOnClickListener(DayPickerClickListener(listener,this,0))
        binding.actionButton.setOnClickListener(DayPickerClickListener(listener,this,1))
        return binding.root
    }
}
