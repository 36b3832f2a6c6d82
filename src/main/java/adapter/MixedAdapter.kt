/*
 * Serves one of three row kinds, fixed at construction by the secondary constructor chosen:
 * interest entries, customer transactions or quick entries. The shared fields listener, callback,
 * dateFilter and rate mean different things in each mode. onBindViewHolder casts them to the types
 * its mode expects, so a field of the wrong type fails at bind time. Every mode lists all of items
 * and inflates one layout for every row. The owner changes items or the shared fields and then
 * calls refresh, so each row is rebound with the new values.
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
import app.callbacks.CallbackRouter
import app.callbacks2.AccountDeleteCallback
import app.callbacks2.MultiListener
import app.ledger.InterestCalculation
import app.ledger.QuickEntryDto
import app.ledger.model.CustomerTransaction
import app.sync.ActionDispatcher
import listeners.click.ClickDispatcher
import com.pelrerel.easyaccountskt.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * The private constructor keeps callers on the three mode constructors, each of which pairs a mode
 * with matching listener and callback types.
 */
class MixedAdapter private constructor(
    val viewType: Int,
    val listener: Any,
    var callback: Any,
    var dateFilter: String,
    var rate: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Elements must match the mode: InterestCalculation for 0, CustomerTransaction for 1 and
     * QuickEntryDto for 2.
     */
    var items: List<Any> = emptyList()

    // Mode 0: interest entries in ScheduleViewHolder; callback holds the interval
    constructor(listener: CallbackRouter) : this(0, listener, "", "", "")

    // Mode 1: transactions in SimpleTransactionViewHolder; dateFilter holds the text size, rate the search query
    constructor(listener: ActionDispatcher, callback: AccountDeleteCallback) : this(
        1, listener, callback, "small", ""
    )

    // Mode 2: quick entries in TextItemViewHolder; callback holds the interval
    constructor(listener: MultiListener) : this(2, listener, "", "", "")

    /** Rebinds every row after items, dateFilter, rate or callback changed. */
    fun refresh() = notifyDataSetChanged()

    /**
     * All three modes count every element of items.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            1 -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val h0 = holder as ScheduleViewHolder
                val item = items[position] as InterestCalculation
                val presenter = listener as CallbackRouter
                // An empty filter falls back to today's date in dd/MM/yyyy so parseDate can read
                // it. rate must parse as a Double, or the bind throws.
                val fromDate = dateFilter.ifEmpty {
                    SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
                }
                val interestRate = rate.toDouble()
                val calReason = callback as String
                val interestCalculation = AppHelper.calculateInterest(item.date, AppHelper.parseDate(fromDate)!!, calReason)
                val scheduleCaption = "${item.dateToString()}\n${item.comment}"
                val textView2 = h0.monthText
                textView2.setText(scheduleCaption)
                val textView3 = h0.principalText
                textView3.setText(interestCalculation.text)
                // totalInterest receives the raw dateFilter, which may be empty, while
                // calculateInterest above received the defaulted date; the calculation's value is
                // passed alongside the rate.
                val totalInterest = item.totalInterest(interestRate, dateFilter, interestCalculation.value)
                val textView4 = h0.remainingBalanceText
                textView4.setText(totalInterest.toString())
                val type = item.type
                val textView5 = h0.interestText
                val textView6 = h0.emiText
                // Type 1 amounts go in the EMI column and all other types in the interest column.
                // The unused column is cleared because the holder may be reused from another row.
                if (type == 1) {
                    textView6.setText(item.amount.toString())
                    textView5.setText("")
                } else {
                    textView5.setText(item.amount.toString())
                    textView6.setText("")
                }
                textView2.setMaxLines(3)
                // A tap hands the item to the presenter through ClickDispatcher with code 7.
                val listener2 = ClickDispatcher(7, presenter, item)
                h0.itemView.setOnClickListener(listener2)
            }
            1 -> {
                val viewHolder = holder as SimpleTransactionViewHolder
                val ledgerEntry = items[position] as CustomerTransaction
                val actionDispatcher = listener as ActionDispatcher
                val modeKey = dateFilter
                val deleteCallback = callback as AccountDeleteCallback
                val accountName = rate
                val txDate = ledgerEntry.date!!
                val formatted = SimpleDateFormat("dd MMM", Locale.getDefault()).format(txDate)
                val dateTextView = viewHolder.dateText
                dateTextView.setText(formatted)
                val txType = ledgerEntry.type
                val txId = ledgerEntry.id
                val creditText = viewHolder.creditText
                val debitText = viewHolder.debitText
                // Type 1 shows in the credit column and every other type in the debit column. The
                // other column is blanked because holders are reused.
                if (txType == 1) {
                    creditText.setText(ledgerEntry.amountFormatted())
                    debitText.setText("")
                } else {
                    debitText.setText(ledgerEntry.amountFormatted())
                    creditText.setText("")
                }
                debitText.setTextColor(Color.RED)
                val balanceVal = ledgerEntry.balance
                val txBalance = viewHolder.balanceText
                // A balance of zero or more is black and a negative one is red. The sign itself is
                // dropped further down, so colour alone carries it.
                if (balanceVal >= 0.0) {
                    txBalance.setTextColor(Color.BLACK)
                } else {
                    txBalance.setTextColor(Color.RED)
                }
                // Selection wins over the zero-balance look. Selected rows turn green, rows with a
                // 0.0 balance get a grey background and a bold balance, and the rest get white
                // with normal weight.
                if (ledgerEntry.selected == true) {
                    viewHolder.itemView.setBackgroundColor(Color.GREEN)
                } else if (ledgerEntry.balance == 0.0) {
                    val dv = viewHolder.itemView
                    txBalance.setTypeface(Typeface.DEFAULT_BOLD)
                    dv.setBackgroundColor(Color.parseColor("#dddddd"))
                } else {
                    val dv = viewHolder.itemView
                    txBalance.setTypeface(Typeface.DEFAULT)
                    dv.setBackgroundColor(Color.parseColor("#ffffff"))
                }
                val commentTextView = viewHolder.commentText
                commentTextView.setMaxLines(4)
                val attCount = ledgerEntry.attachment.length
                val attView = viewHolder.attachmentText
                // The attachment marker shows only when the attachment string is non-empty.
                if (attCount > 0) {
                    attView.setVisibility(View.VISIBLE)
                } else {
                    attView.setVisibility(View.GONE)
                }
                // small maps to 12sp and medium to 14sp. Any other key, including an empty one,
                // gives 16sp to the date, comment, credit, debit and balance views.
                if (modeKey == "small") {
                    dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    commentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    creditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    debitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    txBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                } else if (modeKey == "medium") {
                    dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    commentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    creditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    debitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    txBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                } else {
                    dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    commentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    creditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    debitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    txBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
                val cardId = ledgerEntry.customerId
                // A row whose customerId and id are both 0 shows no balance, while a null id
                // always takes the else branch. Otherwise a balance of -250.0 is shown as the
                // formatted 250.0.
                if (cardId == 0 && txId != null && txId == 0) {
                    txBalance.setText("")
                } else {
                    txBalance.setText(AppHelper.formatAmount(abs(ledgerEntry.balance)))
                }
                // When the search text is non-empty, the built comment is trimmed and its matches
                // of that text are highlighted. Otherwise the trimmed comment is shown as it is.
                if (accountName.isNotEmpty()) {
                    val finalTxt = AppHelper.buildEntryComment(txId, ledgerEntry.payMode, ledgerEntry.customerId, ledgerEntry.comment)
                    val highlighted = AppHelper.highlightText(finalTxt.trim().toString(), accountName)
                    commentTextView.setText(highlighted)
                } else {
                    val txnComment = AppHelper.buildEntryComment(txId, ledgerEntry.payMode, ledgerEntry.customerId, ledgerEntry.comment)
                    commentTextView.setText(txnComment.trim().toString())
                }
                // A tap goes to the action dispatcher with code 26. A long press goes to the
                // delete callback through LongClickHandler with code 2.
                val cd1 = ClickDispatcher(26, actionDispatcher, ledgerEntry)
                viewHolder.itemView.setOnClickListener(cd1)
                val cd2 = LongClickHandler(2, deleteCallback, ledgerEntry)
                viewHolder.itemView.setOnLongClickListener(cd2)
            }
            else -> {
                val h1 = holder as TextItemViewHolder
                val detailItem = items[position] as QuickEntryDto
                val presenter = listener as MultiListener
                // This uses the same defaulting as mode 0: an empty filter means today, and rate
                // must parse as a Double.
                val fromDate = dateFilter.ifEmpty {
                    SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
                }
                val interestRate = rate.toDouble()
                val calReason = callback as String
                val interestCalculation = AppHelper.calculateInterest(detailItem.date, AppHelper.parseDate(fromDate)!!, calReason)
                val nameView = h1.nameText
                nameView.setText(detailItem.dateToString())
                val rateView = h1.rateText
                rateView.setText(interestCalculation.text)
                // As in mode 0, the raw dateFilter is passed here rather than the defaulted date.
                val total = detailItem.totalInterest(interestRate, dateFilter, interestCalculation.value)
                val totalView = h1.quantityText
                totalView.setText(total.toString())
                val amount = detailItem.amount.toString()
                val amountView = h1.totalText
                amountView.setText(amount)
                // Selected quick entries are green. The others are reset to white so recycled
                // holders don't keep the highlight.
                if (detailItem.selected == true) {
                    h1.itemView.setBackgroundColor(Color.GREEN)
                } else {
                    h1.itemView.setBackgroundColor(Color.WHITE)
                }
                // ActionClickListener with code 0 routes taps to the presenter.
                val listener3 = ActionClickListener(0, presenter, detailItem)
                h1.itemView.setOnClickListener(listener3)
            }
        }
    }

    /**
     * The type argument is ignored. The layout and holder follow the adapter's mode, so all rows
     * in one adapter share a layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val ctx = ScheduleViewHolder.VIEW_TYPE
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.row_invoice_item, parent, false)
                return ScheduleViewHolder(view)
            }
            1 -> {
                val ctx = SimpleTransactionViewHolder.VIEW_TYPE
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.row_transaction, parent, false)
                return SimpleTransactionViewHolder(view)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.row_simple_item, parent, false)
                return TextItemViewHolder(view)
            }
        }
    }

}
