/*
 * Collects an invoice's party name, phone and address in a three-field form. The form is prefilled
 * from public properties the caller sets before the view is created. Only non-empty values
 * overwrite the inputs, and numberLabel changes the third field's hint. The button hands the sheet
 * to the host's InvoiceSheetListener through ActionClickListener.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.ActionClickListener
import app.ui.binding.InputFormBaseBinding
import app.base.BaseFragment

class InvoiceHeaderFragment : BaseFragment() {
    /**
     * These are read only in onCreateView, so they must be assigned before the view is created;
     * later changes never reach the inputs.
     */
    var partyName: String? = null
    var phone: String? = null
    var address: String? = null
    var numberLabel: String? = null
    lateinit var binding: InputFormBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= InputFormBaseBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // The host activity must implement InvoiceSheetListener, or this cast throws.
        val listener=activity as InvoiceSheetListener

        if (!partyName.isNullOrEmpty()) binding.firstInput.setText(partyName)
        if (!phone.isNullOrEmpty()) binding.secondInput.setText(phone)
        if (!address.isNullOrEmpty()) binding.thirdInput.setText(address)
        // The hint is set even when address has already filled the third field. A label of "Bill"
        // gives the hint "Bill Number".
        if (!numberLabel.isNullOrEmpty()) binding.thirdInput.hint="$numberLabel Number"
        // Code 8 hands the three inputs to the host as the invoice header.
        binding.button.setOnClickListener(ActionClickListener(8, this, listener))

        return binding.root
    }


}
