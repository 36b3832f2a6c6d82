/*
 * When a row is long-pressed, opens the add-invoice-item bottom sheet pre-filled with the held
 * invoice item and its position. host.target must be an InvoiceCalculatorActivity, and returning
 * true consumes the press.
 */
package adapter

import android.view.View
import app.callbacks2.MultiTargetListener
import app.fragments.AddInvoiceItemFragment
import app.ledger.InvoiceItemDto
import com.pelrerel.easyaccountskt.view.InvoiceCalculatorActivity

class InvoiceLongClickListener(
    val host: MultiTargetListener,
    val invoice: InvoiceItemDto,
    val position: Int,
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val activity = host.target as InvoiceCalculatorActivity
        val manager = activity.supportFragmentManager
        val bottomSheet = AddInvoiceItemFragment()
        bottomSheet.item = invoice
        bottomSheet.index = position
        bottomSheet.show(manager, "bottomSheet")
        return true
    }

}
