package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ButtonInputRadioBaseBinding
import app.base.BaseFragment

class InvoiceTaxSettingsFragment : BaseFragment() {
    private lateinit var binding: ButtonInputRadioBaseBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=ButtonInputRadioBaseBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // The host activity must implement AddTaxDetailsListener; any other host fails with
        // ClassCastException.
        val listener=activity as AddTaxDetailsListener
        // The button only signals the host, and no input values are passed with the call.
        binding.button.setOnClickListener {
            listener.onAddTaxDetails()
        }
        return binding.root
    }

}
