/*
 * Shows ledger transactions as rows with the date, the customer and note, and the amount in either
 * the debit or the credit column. Display options set by the caller decide the styling. Assigning
 * items refreshes the whole list, but the option fields do not notify, so a change to them shows
 * only on rows bound later or after items is reassigned. Each row forwards its tap to the listener
 * through ClickDispatcher.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.annotation.SuppressLint
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ledger.TransactionDto
import com.pelrerel.easyaccountskt.R
import java.text.NumberFormat
import listeners.click.ClickDispatcher

class TransactionAdapter3(val listener: TransactionCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Any> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var highlightDebits: Boolean = false
    var compactLines: Boolean = false

    var textSize: String = "small"
    var selectedCustomer: String = ""

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_daily_summary, parent, false)
        return TransactionViewHolder2(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as TransactionViewHolder2
        val ledgerItem = items[position] as TransactionDto

        // bind date/description
        h.dateView.text = ledgerItem.dateToString()
        val amountText = "${ledgerItem.customerName}\n${ledgerItem.comment}"
        h.descriptionView.text = amountText

        // format amount
        var amountFormatted = ""
        val amount = ledgerItem.amount
        val amountLong = amount.toLong()
        // Whole amounts use the locale's grouped format and fractional ones two decimals, so 12.5
        // shows as 12.50.
        amountFormatted = if (amount == amountLong.toDouble()) {
            try { NumberFormat.getNumberInstance().format(amount) } catch (e: Exception) { java.lang.String.format("%d", amountLong) }
        } else {
            val df = java.lang.String.format("%.2f", amount)
            java.lang.String.format("%s", df)
        }

        // Type 1 goes to the debit column and any other type to credit; the other column is
        // cleared because holders are recycled.
        if (ledgerItem.type == 1) {
            h.debitView.text = amountFormatted
            h.creditView.text = ""
        } else {
            h.creditView.text = amountFormatted
            h.debitView.text = ""
        }

        h.creditView.setTextColor(Color.RED)

        // background color logic
        val view = h.itemView
        // Background priority: rows of the selected customer first, then an entry whose note is
        // exactly Opening Balance, then green for type 1 and red for other types when
        // highlightDebits is on, and white otherwise.
        if (selectedCustomer.isEmpty() == false && ledgerItem.customerName == selectedCustomer) {
            view.setBackgroundColor(Color.parseColor("#CFD8DC"))
        } else {
            if (ledgerItem.comment == "Opening Balance") {
                view.setBackgroundColor(Color.parseColor("#FFEA00"))
            } else {
                if (highlightDebits) {
                    if (ledgerItem.type == 1) {
                        view.setBackgroundColor(Color.parseColor("#A5D6A7"))
                    } else {
                        view.setBackgroundColor(Color.parseColor("#EF9A9A"))
                    }
                } else {
                    view.setBackgroundColor(Color.parseColor("#ffffff"))
                }
            }
        }

        // lines
        if (compactLines) {
            h.descriptionView.setMaxLines(2)
        } else {
            h.descriptionView.setMaxLines(4)
        }

        // text sizes
        val tsize = if (textSize == "small") 11f else if (textSize == "medium") 14f else 16f
        // tsize maps small to 11sp and medium to 14sp; any other value, including a misspelt one,
        // gives 16sp.
        h.dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tsize)
        h.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tsize)
        h.debitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tsize)
        h.creditView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tsize)

        view.setOnClickListener(ClickDispatcher(kind = 12, listener, ledgerItem))
    }
}
