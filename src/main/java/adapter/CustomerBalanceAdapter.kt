/*
 * Shows one row per SummaryDto with the customer name and balance, and turns a tap on a row into a
 * ClickDispatcher call that carries that row's item. setItems replaces the whole list and redraws
 * every row; getItems returns the current list. A balance of zero or more goes to balanceText and
 * clears amountText. A negative balance is negated, goes to amountText and clears balanceText, so
 * only one of the two columns shows a number.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ledger.SummaryDto
import com.pelrerel.easyaccountskt.R
import listeners.click.ClickDispatcher
import java.text.NumberFormat

class CustomerBalanceAdapter(
    private val clickListener: SummaryListener,
) : RecyclerView.Adapter<CustomerBalanceHolder>() {

    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private var items: List<SummaryDto> = emptyList()

    fun getItems(): List<SummaryDto> = items

    fun setItems(value: List<SummaryDto>) {
        items = value
        // Redraws all rows, since no per-item changes are worked out.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerBalanceHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.customer_row_item, parent, false)
        return CustomerBalanceHolder(view)
    }

    override fun onBindViewHolder(holder: CustomerBalanceHolder, position: Int) {
        val row = holder
        val item = items[position]
        row.nameText.text = item.customerName
        val balance: Double = item.balance
        val amountView = row.amountText
        val balanceView = row.balanceText
        // Non-negative balances go to one column, negative ones to the other
        if (balance >= 0) {
            val amount: Double = item.balance
            val whole = amount.toLong()
            // A whole value uses the locale number format, so 2500.0 becomes "2,500" under comma
            // grouping. Any other value gets two decimals, so 12.5 becomes "12.50".
            val formatted = if (amount == whole.toDouble()) {
                try {
                    NumberFormat.getNumberInstance().format(amount)
                } catch (e: Exception) {
                    String.format("%d", whole)
                }
            } else {
                String.format("%s", String.format("%.2f", amount))
            }
            balanceView.text = formatted
            amountView.text = ""
        } else {
            balanceView.text = ""
            // Negating turns -40.5 into 40.5, shown as "40.50" in amountText.
            val amount = item.balance * -1
            val whole = amount.toLong()
            val formatted = if (amount == whole.toDouble()) {
                try {
                    NumberFormat.getNumberInstance().format(amount)
                } catch (e: Exception) {
                    String.format("%d", whole)
                }
            } else {
                String.format("%s", String.format("%.2f", amount))
            }
            amountView.text = formatted
        }
        // The listener is set again on every bind, so a recycled row sends its current item and
        // not the one it showed before.
        val listener = ClickDispatcher(24, clickListener, item)
        row.itemView.setOnClickListener(listener)
    }
}
