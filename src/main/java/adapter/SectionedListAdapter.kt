/*
 * Renders one of four row kinds per adapter instance: attachments, invoice items, choice items or
 * monthly summaries. The secondary constructor that runs picks the kind, and the bare constructor
 * leaves the summary kind. Two untyped slots, primaryListener and secondaryListener, carry
 * kind-specific objects that onBindViewHolder casts back, so values set by hand must match the
 * kind or binding throws ClassCastException. items must be assigned before the first count is
 * requested, because the bare constructor leaves it unset. Summary rows nest a per-month
 * TransactionAdapter3 and fill their balances later from a coroutine.
 */
package adapter

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.backup.AppHelper
import app.callbacks.CallbackRouter
import app.callbacks2.MultiListener
import app.callbacks2.MultiTargetListener
import app.ledger.InvoiceItemDto
import app.ledger.TransactionDto
import app.ledger.model.ChoiceItem
import com.bumptech.glide.Glide
import com.pelrerel.easyaccountskt.view.ListAllAttachmentsActivity
import com.pelrerel.easyaccountskt.view.MonthlySummaryActivity
import listeners.click.ClickDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

/**
 * Unified adapter that handles multiple list types (attachments, invoice items, choice items, monthly summaries).
 */
class SectionedListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds TransactionDto, InvoiceItemDto or ChoiceItem elements, or for summary rows one
     * List<TransactionDto> per month; each month list must be non-empty because its first entry
     * supplies the heading date.
     */
    lateinit var items: List<Any?>
    /**
     * The attachment and invoice kinds keep a CallbackRouter here, the choice kind a
     * MultiTargetListener, and the summary kind expects a MonthlySummaryActivity.
     */
    var primaryListener: Any? = null
    /**
     * For summary rows this must be the selected customer String.
     */
    var secondaryListener: Any? = null
    /**
     * Only the constructors write it, and it selects both the holder class and the binding branch.
     */
    var viewType: Int = TYPE_SUMMARY
        private set

    // Constructor for attachments
    constructor(clickListener: CallbackRouter, activity: ListAllAttachmentsActivity) : this() {
        viewType = SectionedListAdapter.TYPE_ATTACHMENT
        primaryListener = clickListener
        secondaryListener = activity
        items = emptyList()
    }

    // Constructor for choice items
    constructor(clickListener: MultiTargetListener, longClickListener: MultiListener) : this() {
        viewType = SectionedListAdapter.TYPE_CHOICE
        primaryListener = clickListener
        secondaryListener = longClickListener
        items = emptyList()
    }

    // Constructor for invoice items
    constructor(clickListener: CallbackRouter, longClickListener: MultiTargetListener) : this() {
        // Kotlin chooses this overload over the attachment one by the static type of the second
        // argument, since both take a CallbackRouter first.
        viewType = SectionedListAdapter.TYPE_INVOICE_ITEM
        primaryListener = clickListener
        secondaryListener = longClickListener
        items = emptyList()
    }

    override fun getItemCount(): Int = when (viewType) {
        SectionedListAdapter.TYPE_ATTACHMENT -> items.size
        SectionedListAdapter.TYPE_INVOICE_ITEM -> items.size
        SectionedListAdapter.TYPE_CHOICE -> items.size
        else -> items.size
    }

    /**
     * Ignores the vt argument and uses the adapter-wide kind, so every row of one adapter gets the
     * same holder and layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, vt: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ATTACHMENT -> AttachmentViewHolder(
                LayoutInflater.from(parent.context).inflate(2131558474, parent, false))
            TYPE_INVOICE_ITEM -> SummaryHolder(
                LayoutInflater.from(parent.context).inflate(2131558576, parent, false))
            TYPE_CHOICE -> TextIconHolder(
                LayoutInflater.from(parent.context).inflate(2131558586, parent, false))
            else -> SummaryHeaderHolder(
                LayoutInflater.from(parent.context).inflate(2131558589, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            TYPE_ATTACHMENT -> {
                val h = holder as AttachmentViewHolder
                val transaction = items[position] as TransactionDto
                val clickListener = primaryListener as CallbackRouter
                val activity = secondaryListener as ListAllAttachmentsActivity

                // The date and comment go on two lines; the amount view carries the customer name
                // and the subtitle carries the amount.
                val displayText = "${transaction.dateToString()}\n${transaction.comment}"
                h.titleText.text = displayText
                h.amountText.text = transaction.customerName
                h.subtitleText.text = "${transaction.amount} /-"
                Glide.with(h.thumbnail.context).load(transaction.attachment).into(h.thumbnail)
                h.itemView.setOnClickListener(ClickDispatcher(3, clickListener, transaction))
            }
            TYPE_INVOICE_ITEM -> {
                val h = holder as SummaryHolder
                val item = items[position] as InvoiceItemDto
                val clickListener = primaryListener as CallbackRouter
                val longClickListener = secondaryListener as MultiTargetListener

                h.titleView.text = item.name
                h.valueView.text = AppHelper.formatAmount(item.rate)
                h.labelView.text = AppHelper.formatAmount(item.quantity)

                // Rounds to two decimals by scaling by 100, rounding and dividing back: quantity 3
                // at rate 0.333 gives 99.9, which rounds to 100 and is shown as 1.0.
                val total = item.quantity * item.rate * 100
                h.countView.text = AppHelper.formatAmount(Math.round(total) / 100.0)

                // A null selected flag counts as unselected; both colours are set explicitly
                // because recycled holders keep their last background.
                val isSelected = item.selected == true
                if (isSelected) h.itemView.setBackgroundColor(Color.GREEN)
                else h.itemView.setBackgroundColor(Color.WHITE)

                h.itemView.setOnClickListener(ClickDispatcher(10, clickListener, item))
                h.itemView.setOnLongClickListener(
                    InvoiceLongClickListener(longClickListener, item, position))
            }
            TYPE_CHOICE -> {
                val h = holder as TextIconHolder
                val item = items[position] as ChoiceItem
                val clickListener = primaryListener as MultiTargetListener
                val longClickListener = secondaryListener as MultiListener

                h.titleText.text = item.title
                if (item.isChecked) h.iconView.visibility = View.VISIBLE
                else h.iconView.visibility = View.INVISIBLE
                h.itemView.setOnClickListener(ClickDispatcher(14, clickListener, item))
                h.itemView.setOnLongClickListener(
                    LongClickHandler(0, longClickListener, item))
            }
            else -> {
                val h = holder as SummaryHeaderHolder
                val monthData = items[position] as List<TransactionDto>
                val selectedCustomer = secondaryListener as String
                val activity = primaryListener as MonthlySummaryActivity

                // A null date on the first entry clears the heading; otherwise it shows the
                // abbreviated month and the four-digit year in the default locale.
                val date = monthData[0].date
                h.titleText.text = if (date != null) {
                    val formatter = SimpleDateFormat("MMM yyyy", Locale.getDefault())
                    formatter.format(date)
                } else {
                    null
                }

                val innerListener = MultiListener(activity, 9)
                // A fresh inner adapter is built on every bind; items and the customer are set
                // after attaching it, and notifyDataSetChanged then draws them.
                val balanceAdapter = TransactionAdapter3(innerListener)
                h.balanceList.adapter = balanceAdapter
                balanceAdapter.items = monthData
                balanceAdapter.selectedCustomer = selectedCustomer
                balanceAdapter.notifyDataSetChanged()
                // The holder is recycled across months, so the divider is added only the first
                // time to avoid stacking one decoration per bind.
                if (h.balanceList.itemDecorationCount == 0)
                    h.balanceList.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

                // Type 1 amounts sum into totalDr and type 2 amounts into totalCr, as absolute
                // values; other types count in neither. For example, 500 and -300 of type 1 with
                // -200 of type 2 give 800 and 200.
                val totalDr = monthData.filter { it.type == 1 }.sumOf { abs(it.amount) }
                val totalCr = monthData.filter { it.type == 2 }.sumOf { abs(it.amount) }

                // These totals stay only until the coroutine below replaces both views.
                h.closingText.text = AppHelper.formatAmount(totalDr)
                h.totalText.text = AppHelper.formatAmount(totalCr)
                h.rowLayout.visibility = View.GONE
                h.footerLayout.visibility = View.GONE
                h.dateText.visibility = View.VISIBLE
                h.openingText.visibility = View.VISIBLE

                // The block runs on the main thread; previousBal adds debits to and subtracts
                // credits from the opening figure: 1000 + 800 - 200 = 1600.
                val scope = CoroutineScope(Dispatchers.Main)
                scope.launch {
                    val openingBal = activity.getClosingBalance(monthData)
                    val previousBal = openingBal + totalDr - totalCr
                    withContext(Dispatchers.Main) {
                        // If the holder was rebound meanwhile, its inner adapter is a newer
                        // instance, so this stale result is dropped instead of overwriting another
                        // month's figures.
                        if (h.balanceList.adapter !== balanceAdapter) return@withContext
                        h.closingText.text = AppHelper.formatAmount(openingBal)
                        h.totalText.text = AppHelper.formatAmount(previousBal)
                    }
                }
            }
        }
    }

    companion object {
        private const val TYPE_ATTACHMENT = 0
        private const val TYPE_INVOICE_ITEM = 1
        private const val TYPE_CHOICE = 2
        private const val TYPE_SUMMARY = 3
    }
}
