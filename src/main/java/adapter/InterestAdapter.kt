/*
 * Binds a list of ledger transactions into interest rows, each showing the entry's date and
 * comment, its day span, its interest and its signed amount. The owner sets items, dateFilter,
 * rate and interval, and every bind reads them afresh, so the rows must be rebound after any of
 * them changes. Rows are inflated from the interest layout into LedgerRowHolder. A month banner
 * appears wherever the month changes between neighbouring items. Tapping a row hands the entry to
 * the listener through ClickDispatcher with code 8.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.backup.AppHelper
import listeners.InterestItemListener
import app.ledger.model.CustomerTransaction
import listeners.click.ClickDispatcher
import com.pelrerel.easyaccountskt.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InterestAdapter(val listener: InterestItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every element must be a CustomerTransaction, because the bind casts each one without
     * checking.
     */
    var items: List<Any> = emptyList()
    var dateFilter: String = ""
    /**
     * Must parse as a Double when a row binds, so an empty or non-numeric value throws.
     */
    var rate: String = ""
    var interval: String = ""

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder as LedgerRowHolder
        val currentEntry = items[position] as CustomerTransaction
        val previousEntry = if (position > 0) items[position - 1] as CustomerTransaction else null
        val fromDate = dateFilter
        val interestRate = rate.toDouble()
        val calculationType = interval

        val monthBanner = row.balanceView
        monthBanner.setBackgroundColor(Color.WHITE)
        val lineView = row.divider

        // The banner shows on the first row and wherever the month-year text differs from the
        // previous row, so items are expected in date order. Both branches set visibility because
        // recycled rows keep whatever state they had last.
        if (previousEntry == null) {
            monthBanner.setVisibility(View.VISIBLE)
            lineView.setVisibility(View.VISIBLE)
            val header = currentEntry.dateToStringMMMYYYY()
            monthBanner.setText(header)
        } else {
            val currentMonth = currentEntry.dateToStringMMMYYYY()
            val lastMonth = previousEntry.dateToStringMMMYYYY()
            if (currentMonth == lastMonth) {
                monthBanner.setVisibility(View.GONE)
                lineView.setVisibility(View.GONE)
            } else {
                monthBanner.setVisibility(View.VISIBLE)
                lineView.setVisibility(View.VISIBLE)
                val header = currentEntry.dateToStringMMMYYYY()
                monthBanner.setText(header)
            }
        }

        // An empty filter falls back to today's date in the same dd/MM/yyyy form that parseDate is
        // given.
        val usedDate = fromDate.ifEmpty {
            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
        }
        val calculationResult = AppHelper.calculateInterest(
            currentEntry.date!!,
            AppHelper.parseDate(usedDate)!!,
            calculationType
        )

        val monthTag = currentEntry.dateToStringddMMM()
        val detailLabel = SpannableString(
            monthTag + "\n" + currentEntry.comment
        )
        detailLabel.setSpan(UnderlineSpan(), 0, monthTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val dateTextView = row.dateView
        dateTextView.setText(detailLabel)

        val daysTextView = row.debitView
        daysTextView.setText(calculationResult.text)

        val signedAmount = if (currentEntry.type == 2)
            currentEntry.amount * -1
        else
            currentEntry.amount
        // Type 2 entries count as negative. For example, amount 1234.5 with rate 1.5 and value 1
        // gives 18.5175, which rounds to 1852 hundredths and shows as 18.52.
        val interestValue = signedAmount * interestRate * calculationResult.value / 100
        val rounded = Math.round(interestValue * 100)
        val monthlyInterest = (rounded / 100.0).toString()

        val interestTextView = row.creditView
        interestTextView.setText(monthlyInterest)

        val operator = currentEntry.type
        val cumulativeText = row.detailView
        // Only type 1 shows unsigned; every other type gets a leading minus sign.
        if (operator == 1) {
            val cumulativeTotal = currentEntry.amount.toString()
            cumulativeText.setText(cumulativeTotal)
        } else {
            val negativeTotal = "-" + currentEntry.amount
            cumulativeText.setText(negativeTotal)
        }

        dateTextView.setMaxLines(3)
        val clickHandler = ClickDispatcher(8, listener, currentEntry)
        holder.itemView.setOnClickListener(clickHandler)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ctx = LedgerRowHolder.VIEW_TYPE
        val inflater = LayoutInflater.from(parent.context)
        val rowView = inflater.inflate(R.layout.row_interest_item, parent, false)
        return LedgerRowHolder(rowView)
    }

}
