/*
 * Shows ledger transactions with a month heading wherever the month changes, credit and debit
 * columns, an unsigned balance coloured by sign, and a background chosen by selection, colour
 * labels, type or zero balance. Search keeps two lists: items is what is drawn, and allItems holds
 * the full list only while a non-empty query narrows it. Callers set searchQuery or its alias
 * searchText and then call filter(). colorByType, textSize, collapsed and entryColors are read
 * only at bind time, so a change to them needs a notify to show.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.backup.AppHelper
import app.callbacks2.AccountDeleteCallback
import app.callbacks2.MainMenuActionListener
import app.ledger.ColorLabel
import app.ledger.model.CustomerTransaction
import listeners.click.ClickDispatcher
import java.text.NumberFormat

/**
 * Adapter for transaction list with date, credit, debit, balance columns.
 * Supports color coding.
 */
class TransactionAdapter(
    val clickListener: AccountDeleteCallback,
    val longClickListener: MainMenuActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a list drops any saved full list, so a later filter() treats the new list as
     * complete.
     */
    var items: List<CustomerTransaction> = emptyList()
        set(value) { field = value; allItems = null }
    var entryColors: List<ColorLabel> = emptyList()
    var colorByType = false
    var textSize: String = "small"
    var collapsed = false
    var searchQuery: String = ""
    /**
     * Setting either name does not refilter until filter() runs.
     */
    var searchText: String
        get() = searchQuery
        set(value) { searchQuery = value }

    /** The whole list while a search narrows items down. */
    private var allItems: List<CustomerTransaction>? = null

    /** Keeps the rows whose details contain searchQuery (all rows for an empty query) and redraws them. */
    fun filter() {
        // With no search active, items already is the full list.
        val all = allItems ?: items
        if (searchQuery.isEmpty()) {
            items = all
            allItems = null
        } else {
            // Only the comment is matched, ignoring case, so "rent" matches "Office Rent".
            // allItems is set after items because the items setter clears it.
            items = all.filter { it.comment.contains(searchQuery, ignoreCase = true) }
            allItems = all
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(2131558689, parent, false)
        return TransactionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as TransactionViewHolder
        val current = items[position]
        // The previous row decides the month heading, so rows of one month must be adjacent to
        // share one.
        val previous = if (position > 0) items[position - 1] else null

        // Month header grouping
        h.monthText.setBackgroundColor(Color.WHITE)
        if (previous == null) {
            h.monthText.visibility = View.VISIBLE
            h.divider.visibility = View.VISIBLE
            h.monthText.text = current.dateToStringMMMYYYY()
        } else {
            // Compares the formatted month strings rather than the dates; both branches set
            // visibility because holders are recycled.
            val sameMonth = current.dateToStringMMMYYYY() == previous.dateToStringMMMYYYY()
            if (sameMonth) {
                h.monthText.visibility = View.GONE
                h.divider.visibility = View.GONE
            } else {
                h.monthText.visibility = View.VISIBLE
                h.divider.visibility = View.VISIBLE
                h.monthText.text = current.dateToStringMMMYYYY()
            }
        }

        h.dateText.text = current.dateToStringddMMM()

        // Credit / Debit amounts
        val payMode = current.type
        // Whole amounts use the locale number format, for example 1500.0 as 1,500 in an English
        // locale, with a plain integer as fallback; fractional amounts get two decimals, so 12.5
        // becomes 12.50.
        var payAmtString = if (current.amount == current.amount.toLong().toDouble())
            try { NumberFormat.getNumberInstance().format(current.amount) } catch (e: Exception) { String.format("%d", current.amount.toLong()) }
        else String.format("%s", String.format("%.2f", current.amount))

        // Type 1 fills creditText and every other type fills debitText; the unused column is
        // blanked so a recycled row shows one amount.
        if (payMode.toString() == "1") {
            h.creditText.text = payAmtString
            h.debitText.text = ""
        } else {
            h.debitText.text = payAmtString
            h.creditText.text = ""
        }

        h.debitText.setTextColor(Color.RED)

        // Balance color
        if (current.balance >= 0) h.balanceText.setTextColor(Color.BLACK)
        else h.balanceText.setTextColor(Color.RED)

        // Row background color
        val isSelected = current.selected == true
        // Reset here because only the zero-balance branch below makes the typeface bold.
        h.balanceText.typeface = Typeface.DEFAULT
        // The background is chosen in this order: selection, then the first ColorLabel whose
        // transactionId matches, then type colours when colorByType is set, then grey for a zero
        // balance, else white.
        if (isSelected) {
            h.itemView.setBackgroundColor(Color.GREEN)
            h.monthText.setBackgroundColor(Color.WHITE)
        } else {
            val entryColor = entryColors.firstOrNull { it.transactionId == current.id }
            if (entryColor != null) {
                // colorCode must be a string that Color.parseColor accepts, or binding throws
                // IllegalArgumentException.
                h.itemView.setBackgroundColor(Color.parseColor(entryColor.colorCode))
                h.monthText.setBackgroundColor(Color.WHITE)
            } else {
                h.monthText.setBackgroundColor(Color.WHITE)
                if (colorByType) {
                    if (current.type == 1) h.itemView.setBackgroundColor(Color.parseColor("#C8E6C9"))
                    else h.itemView.setBackgroundColor(Color.parseColor("#FFCDD2"))
                } else {
                    if (current.balance == 0.0) {
                        h.balanceText.typeface = Typeface.DEFAULT_BOLD
                        h.itemView.setBackgroundColor(Color.parseColor("#dddddd"))
                    } else {
                        h.balanceText.typeface = Typeface.DEFAULT
                        h.itemView.setBackgroundColor(Color.parseColor("#ffffff"))
                    }
                }
            }
        }

        h.commentText.maxLines = if (collapsed) 1 else 4

        if (current.attachment.isNotEmpty()) h.attachmentText.visibility = View.VISIBLE
        else h.attachmentText.visibility = View.GONE

        // Text sizes
        if (textSize == "small") {
            // "small" sets every column to 12sp and "medium" uses 13sp and 14sp; any other value
            // uses 14sp and 16sp.
            h.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            h.commentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            h.creditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            h.debitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            h.balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        } else if (textSize == "medium") {
            h.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            h.commentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            h.creditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            h.debitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            h.balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        } else {
            h.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            h.commentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            h.creditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            h.debitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            h.balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }

        // Balance text
        if (current.customerId == 0 && current.id == 0) {
            // A row whose customerId and id are both 0 shows no balance.
            h.balanceText.text = ""
        } else {
            // Shows the magnitude only, formatted like the amount, so a negative balance is marked
            // just by the red colour set earlier.
            var balanceAmtString = if (Math.abs(current.balance) == Math.abs(current.balance).toLong().toDouble())
                try { NumberFormat.getNumberInstance().format(Math.abs(current.balance)) }
                catch (e: Exception) { String.format("%d", Math.abs(current.balance).toLong()) }
            else String.format("%s", String.format("%.2f", Math.abs(current.balance)))
            h.balanceText.text = balanceAmtString
        }

        // Comment with highlight
        val comment = AppHelper.buildEntryComment(current.id, current.payMode, current.customerId, current.comment).trim()
        if (searchQuery.isNotEmpty())
            h.commentText.text = AppHelper.highlightText(comment.toString(), searchQuery)
        else
            h.commentText.text = comment.toString()

        h.itemView.setOnClickListener(ClickDispatcher(25, clickListener, current))
        h.itemView.setOnLongClickListener(LongClickHandler(1, longClickListener, current))
    }
}
