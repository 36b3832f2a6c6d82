/*
 * Binds each EmiItem to a row showing its month, EMI, interest, principal and remaining balance,
 * all to two decimals, plus an extra-payment footer when that amount is positive. A row is tinted
 * amber when the next month appears as the first value of a pair in interestRateChangeMonths, and
 * white otherwise. Each bound row gets a click handler that passes its own item to
 * onItemClickListener through ClickDispatcher.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks2.MultiListener
import app.ledger.EmiItem
import listeners.click.ClickDispatcher
import com.pelrerel.easyaccountskt.R

class AmortizationAdapter(
    val onItemClickListener : MultiListener

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read by position in onBindViewHolder and sized by getItemCount. Callers change it directly,
     * so they must notify the adapter after any change.
     */
    val items = ArrayList<EmiItem>()
    /**
     * Only the first value of each pair, a month number, is read here. The second value is
     * ignored.
     */
    var interestRateChangeMonths = ArrayList<Pair<Int, Double>>()
    var extraPayments = ArrayList<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ledger_recycler, parent, false)
        return DetailItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DetailItemViewHolder)
        val item = items[position]
        val interestRateChangeMonths: ArrayList<Pair<Int, Double>> = this.interestRateChangeMonths
        val extraPayments = this.extraPayments
        val color = Color.parseColor("#FFFFFF")
        holder.container.setBackgroundColor(color)
        holder.dateText.setText("Month: ${item.month}")
        holder.amountText.setText(String.format("%.2f", item.emi))
        holder.descriptionText.setText(String.format("Interest: %.2f", item.interestPaid))
        holder.statusText.setText(String.format("Principal: %.2f", item.principalPaid))
        holder.labelText.setText(String.format("%.2f",item.remainingBalance))
        // For example, an extraPayment of 0.0 hides the footer, while 250.0 shows "Extra Payment:
        // 250.00". The GONE branch is needed because recycled holders would otherwise keep a
        // footer from an earlier row.
        val extra = item.extraPayment> 0
        holder.footerText.apply {
            if (extra){
                visibility = View.VISIBLE
                text = String.format("Extra Payment: %.2f", item.extraPayment)
            }else{
                visibility = View.GONE
            }
        }

        // Highlight the row just before a month with an interest rate change
        if (interestRateChangeMonths.isNotEmpty() && interestRateChangeMonths.isNotEmpty()
            &&  interestRateChangeMonths.any{it.first ==(item.month+1)}
        ) {
            // For example, a rate change at month 13 matches the row for month 12, because 12 + 1
            // = 13.
            holder.container.setBackgroundTintList(
                ColorStateList(
                    arrayOf(intArrayOf()),
                    intArrayOf(Color.parseColor("#FFC107"))
                )
            )

            bindClick(holder, item)
            // Returning here keeps the white tint below from overwriting the amber one.
            return
        }

        // A recycled holder may still carry an amber tint, so every row that does not match is
        // reset to white.
        holder.container.setBackgroundTintList(
            ColorStateList(
                arrayOf(intArrayOf()),
                intArrayOf(Color.parseColor("#FFFFFF"))
            )
        )

        bindClick(holder, item)



    }




    private fun bindClick(holder: DetailItemViewHolder, item: EmiItem) {
        // A new dispatcher is made on each bind, so a click reports this row's item and not one
        // left over from an earlier use of the holder.
        val handler = ClickDispatcher(6, onItemClickListener, item)
        holder.itemView.setOnClickListener(handler)
    }

    override fun getItemCount(): Int = items.size

}
