package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.ActionClickListener
import app.ui.binding.ButtonInputRadioBaseBinding
import app.base.BaseFragment

class InvoiceTaxSettingsFragment : BaseFragment() {
    lateinit var binding: ButtonInputRadioBaseBinding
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
        // The host activity must implement InvoiceTotalsListener; any other host fails with
        // ClassCastException.
        val listener=activity as InvoiceTotalsListener
        // Code 9 applies the entered tax rate and type to the host's totals.
        binding.button.setOnClickListener(ActionClickListener(9, this, listener))
        return binding.root
    }

}
