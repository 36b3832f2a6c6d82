/*
 * Edit form for one invoice line. When item is set before the view is built, its values prefill
 * the three inputs, and the submit button hands this fragment and the host's InvoiceItemListener
 * to ActionClickListener with index 2.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.ActionClickListener
import app.base.BaseFragment
import app.ledger.InvoiceItemDto
import app.ui.binding.ThreeInputBindingBase

class AddInvoiceItemFragment : BaseFragment() {
    var index: Int? = null
    var item: InvoiceItemDto? = null

    lateinit var binding: ThreeInputBindingBase
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ThreeInputBindingBase.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        // The host activity must implement InvoiceItemListener, or this cast throws.
        val callback = this.activity as InvoiceItemListener
        // Name goes to the first input, quantity to the second and rate to the third. With item
        // null the inputs stay empty.
        item?.let {
            binding.firstInput.setText(it.name.toString())
            binding.thirdInput.setText(it.rate.toString())
            binding.secondInput.setText(it.quantity.toString())
        }

        binding.submitButton.setOnClickListener(
            ActionClickListener(2, this, callback)
        )
        return binding.root
    }
}
