/*
 * Finds an invoice item row's name, rate, quantity and total views once, at creation, so rebinding
 * reuses them.
 */
package adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrerel.easyaccountskt.R

class TextItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameText: TextView = view.findViewById(R.id.invoiceItemNameText)
    val rateText: TextView = view.findViewById(R.id.invoiceItemRate)
    val quantityText: TextView = view.findViewById(R.id.invoiceItemQuantity)
    val totalText: TextView = view.findViewById(R.id.invoiceItemTotal)

    companion object {
        const val viewType = 0
    }
}
