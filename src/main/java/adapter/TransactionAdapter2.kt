/*
 * Shows customer transactions as rows. Each amount goes in the credit or debit column by its type,
 * and each row is tinted by selection and by the colour flags. Callers assign items,
 * showTypeColors and isCompact, and every bind reads them again, so rows already on screen change
 * only when they are bound again. Row taps reach the listener given at construction through a
 * ClickDispatcher.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import listeners.click.ClickDispatcher
import app.ledger.model.CustomerTransaction

class TransactionAdapter2(
    val onItemClickListener: TransactionSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<CustomerTransaction> = emptyList()

    var showTypeColors: Boolean = false
    var isCompact: Boolean = false

    /* region RecyclerView */

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        // This cast holds only because onCreateViewHolder always returns a
        // BasicTransactionViewHolder; any other holder would throw ClassCastException here.
        val viewHolder =
            holder as BasicTransactionViewHolder

        val item =
            items[position]

        viewHolder.dateText.text = item.dateToString()

        viewHolder.commentText.text =
            item.comment.toString()

        // Type 1 fills the credit column and every other type fills debit. The unused column is
        // cleared because recycled rows keep their earlier text.
        if (item.type == 1) {

            viewHolder.creditText.text =
                item.amount.toString()

            viewHolder.debitText.text = ""

        } else {

            viewHolder.debitText.text =
                item.amount.toString()

            viewHolder.creditText.text = ""
        }

        val isSelected =
            item.selected == true

        val itemView =
            viewHolder.itemView

        // Selected rows win over the credit/debit tint
        val color =

            when {

                // Example: a selected type-1 row with showTypeColors on is painted green, not the
                // credit tint.
                isSelected ->
                    Color.GREEN

                showTypeColors -> {

                    if (item.type == 1)
                        Color.parseColor("#A5D6A7")
                    else
                        Color.parseColor("#EF9A9A")
                }

                else ->
                    Color.WHITE
            }

        itemView.setBackgroundColor(color)

        // Compact mode limits the comment to one line, otherwise four. It is set on every bind so
        // a recycled row does not keep the other setting.
        viewHolder.commentText.maxLines =
            if (isCompact) 1 else 4

        // A new dispatcher is attached on each bind so that a tap reports this row's current item,
        // not one bound to the view earlier.
        itemView.setOnClickListener(

            ClickDispatcher(
                27,
                onItemClickListener,
                item,
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {

        // Transaction row layout
        val view =
            LayoutInflater.from(parent.context)
                .inflate(
                    2131558691,
                    parent,
                    false,
                )

        return BasicTransactionViewHolder(view)
    }

    /* endregion */
}
