/*
 * Drives a RecyclerView in one of four modes, fixed by the constructor used. Mode 0 lists account
 * summaries with selection and action buttons, mode 1 lists firms with a check on the current one,
 * mode 2 lists monthly balance cards, and mode 3 shows recent-day chips. The mode decides which
 * holder onCreateViewHolder builds, how onBindViewHolder casts items and listener, and what
 * selectedId means. Callers assign items for modes 0 to 2, while mode 3 fills items itself through
 * lastDays and updateCount.
 */
package adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ledger.MonthlyBalanceDto
import app.ledger.SummaryDto
import app.ledger.model.Firm
import app.prefs.ActivityCallbacks
import com.pelrerel.easyaccountskt.R
import androidx.recyclerview.widget.RecyclerView
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import listeners.click.ClickDispatcher

class ModeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cast per mode in onBindViewHolder: ActivityCallbacks in mode 0, MultiTypeHolder in mode 1,
     * MonthlyBalanceListener in mode 2, and the (Int, String?) callback in mode 3.
     */
    val mode: Int
    val listener: Any
    /**
     * Selected row position in mode 0 (-1 for none), current firm id in mode 1, the view type
     * shared by every card in mode 2, and the value handed to the chip callback in mode 3.
     */
    var selectedId: Int

    /**
     * Assigning this does not notify the adapter; only updateCount calls notifyDataSetChanged.
     */
    var items: List<Any> = emptyList()

    /** All Accounts (mode 0) */
    constructor(host: ActivityCallbacks) : super() {
        this.mode = 0
        this.listener = host
        this.selectedId = -1
    }

    /** Firms selection (mode 1) */
    constructor(currentFirmId: Int, host: MultiTypeHolder) : super() {
        this.mode = 1
        this.listener = host
        this.selectedId = currentFirmId
    }

    /**
     * Home screen date chips (mode 3): one chip per day, newest first. A tap passes selectedId (the
     * sheet to open) and the chip's date as dd/MM/yyyy to onSelect.
     */
    constructor(onSelect: (Int, String?) -> Unit) : super() {
        this.mode = 3
        this.listener = onSelect
        this.selectedId = 1
        this.items = lastDays(7)
    }

    /** Shows as many day chips as count holds: a number, or the size of a list. */
    fun updateCount(count: Any) {
        // Anything that is neither a number nor a collection counts as 0, and maxOf keeps at least
        // one chip, so an empty list still shows today.
        val days = when (count) {
            is Number -> count.toInt()
            is Collection<*> -> count.size
            else -> 0
        }
        items = lastDays(maxOf(days, 1))
        notifyDataSetChanged()
    }

    /** The last n days up to today, newest first. */
    private fun lastDays(n: Int): List<Any> {
        val calendar = java.util.Calendar.getInstance()
        // Each element reads the calendar before stepping it back a day, so index 0 is now and
        // index n-1 is n-1 days earlier at the same time of day; getTime returns a new Date each
        // call.
        return List(n) {
            val day = calendar.time
            calendar.add(java.util.Calendar.DAY_OF_MONTH, -1)
            day
        }
    }

    /** Monthly summary screen (mode 2) */
    constructor(host: MonthlyBalanceListener) : super() {
        this.mode = 2
        this.listener = host
        this.selectedId = 1 // used by getItemViewType() for card type
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // In mode 2 every row reports the same type, so all cards share one layout chosen by
        // selectedId; the other modes get the default type 0.
        return if (mode == 2) selectedId else super.getItemViewType(position)
    }

    private fun bindDayChip(holder: LabelIconHolder, position: Int) {
        val day = items[position] as java.util.Date
        holder.titleText.text = SimpleDateFormat("EEE dd MMM", Locale.getDefault()).format(day)
        holder.iconView.visibility = View.GONE
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(day)
        @Suppress("UNCHECKED_CAST")
        val onSelect = listener as (Int, String?) -> Unit
        // The lambda reads selectedId at tap time, while the date string is fixed when the chip is
        // bound.
        holder.itemView.setOnClickListener { onSelect(selectedId, date) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Mode 3 returns here, so the else branch of the when below only ever handles mode 2.
        if (mode == 3) return bindDayChip(holder as LabelIconHolder, position)
        when (mode) {
            0 -> {
                // All accounts binding
                val h = holder as SummaryViewHolder2
                val summaryDto = items[position] as SummaryDto
                val host = (listener as ActivityCallbacks)

                h.customerNameView.text = summaryDto.customerName
                val balance = summaryDto.balance
                if (balance >= 0) {
                    val du = balance
                    val lu = du.toLong()
                    // Whole values use the locale's grouped NumberFormat, so 1500.0 shows as 1,500
                    // /- in a US locale. Fractional values use two decimals, so 12.5 shows as
                    // 12.50 /-. A value beyond the Long range fails the equality test and takes
                    // the decimal path.
                    h.balanceView.text = if (du == lu.toDouble()) {
                        try {
                            "${NumberFormat.getNumberInstance().format(du)} /-"
                        } catch (e: Exception) {
                            "${java.lang.String.format("%d", lu)} /-"
                        }
                    } else {
                        "${java.lang.String.format("%s", java.lang.String.format("%.2f", du))} /-"
                    }
                    h.balanceView.setTextColor(Color.parseColor("#1B5E20"))
                    h.customerNameView.setTextColor(Color.parseColor("#1B5E20"))
                } else {
                    // Negative balances show their absolute value and differ from positive ones
                    // only by the red colour.
                    val du = balance * -1
                    val lu = du.toLong()
                    h.balanceView.text = if (du == lu.toDouble()) {
                        try {
                            "${NumberFormat.getNumberInstance().format(du)} /-"
                        } catch (e: Exception) {
                            "${java.lang.String.format("%d", lu)} /-"
                        }
                    } else {
                        "${java.lang.String.format("%s", java.lang.String.format("%.2f", du))} /-"
                    }
                    h.balanceView.setTextColor(Color.RED)
                    h.customerNameView.setTextColor(Color.RED)
                }

                // toInt truncates, so any balance strictly between -1 and 1, such as 0.75, also
                // shows the check icon.
                h.statusIcon.setVisibility(if (balance.toInt() == 0) View.VISIBLE else View.INVISIBLE)

                // Both branches set every style because holders are recycled; without the reset a
                // row that is no longer selected would keep its highlight.
                if (position == selectedId) {
                    h.selectionIndicator.visibility = View.VISIBLE
                    h.summaryCard.strokeWidth = 2
                    h.summaryCard.setCardBackgroundColor(Color.parseColor("#F5F5F5"))
                } else {
                    h.selectionIndicator.visibility = View.GONE
                    h.summaryCard.strokeWidth = 0
                    h.summaryCard.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                }

                h.viewButton.setOnClickListener(RowClickListener(host, summaryDto, kind = 0))
                val entryClick = EntryClickListener(host, summaryDto, position)
                h.editIcon.setOnClickListener(entryClick)
                h.itemView.setOnClickListener(AccountClickListener(host, summaryDto, h, mode = 0))
                h.payButton.setOnClickListener(AccountClickListener(host, summaryDto, h, mode = 1))
                h.reportButton.setOnClickListener(RowClickListener(host, summaryDto, kind = 1))
            }

            1 -> {
                val tvh = holder as LabelIconHolder
                val firm = items[position] as Firm
                val host = listener as MultiTypeHolder

                tvh.titleText.text = firm.name
                // A null firm id never matches, so that firm never shows the check icon.
                if (firm.id == null || firm.id != selectedId) {
                    tvh.iconView.visibility = View.GONE
                } else {
                    tvh.iconView.visibility = View.VISIBLE
                }
                tvh.itemView.setOnClickListener(ClickDispatcher(kind = 18, host, firm))
            }

            else -> {
                // MonthlyListener: bind a card and set colors
                val hh = holder as CardViewHolder
                val data = items[position] as MonthlyBalanceDto
                val host = listener as MonthlyBalanceListener

                hh.titleView.text = data.month.toString()
                // month!! or the yyyy-MM parse throws on a null or malformed month, leaving bal
                // null and the title as the raw month text. A null balance also gives null, but
                // only after the title is reformatted as short month and year.
                val bal: Double? = try {
                    val t = data.month!!
                    val fmt = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(t)
                    hh.titleView.text = SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(fmt)
                    data.balance!!
                } catch (e: Exception) {
                    null
                }
                // set colorful border based on balance
                if (bal != null) {
                    try {
                        if (bal < 0) hh.cardView.setStrokeColor(holder.itemView.resources.getColor(R.color.red)) else hh.cardView.setStrokeColor(holder.itemView.resources.getColor(R.color.green))
                    } catch (e: Exception) {
                        // ignore
                    }
                }
                // Shows the raw Double text, without the number formatting used in mode 0.
                hh.subtitleView.text = data.balance.toString()
                hh.itemView.setOnClickListener(ClickDispatcher(kind = 29, host, data))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_all_accounts, parent, false)
                SummaryViewHolder2(view)
            }
            // Firm rows and day chips share the title-with-icon layout; bindDayChip hides the
            // icon.
            1, 3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_row_title, parent, false)
                LabelIconHolder(view)
            }
            else -> {
                // select layout based on viewType: 1 uses one layout, any other type the second one
                val layout = if (viewType == 1) R.layout.monthly_balance else R.layout.monthly_balance_alt
                val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
                CardViewHolder(view)
            }
        }
    }
}
