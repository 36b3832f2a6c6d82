/*
 * Holder for the summary header that BalanceObserver fills. It finds a nested RecyclerView and the
 * title, date, opening, closing and total TextViews, plus two LinearLayouts. Four other TextViews
 * are looked up in init but not kept. BalanceObserver writes its opening line into dateText and
 * its closing line into openingText.
 */
package adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrerel.easyaccountskt.R

class SummaryHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
    val balanceList: RecyclerView = itemView.findViewById(R.id.totalAmount)
    val titleText: TextView = itemView.findViewById(R.id.purchases)
    val dateText: TextView = itemView.findViewById(R.id.weightNumber)
    val openingText: TextView = itemView.findViewById(R.id.openingBalanceText)
    val closingText: TextView = itemView.findViewById(R.id.closingBalanceText)
    val totalText: TextView = itemView.findViewById(R.id.averagePrice)

    init {
        // These views are looked up but not kept
        val rowLabelText: TextView = itemView.findViewById(R.id.locationNumber)
        val rowValueText: TextView = itemView.findViewById(R.id.locationText)
        val footerLabelText: TextView = itemView.findViewById(R.id.startWeightNumber)
        val footerValueText: TextView = itemView.findViewById(R.id.startWeightText)
    }

    /**
     * These are assigned after the init block, in source order.
     */
    val rowLayout: LinearLayout = itemView.findViewById(R.id.millPayment)
    val footerLayout: LinearLayout = itemView.findViewById(R.id.lastModifiedDateText)

    companion object {
        const val VIEW_TYPE = 0
    }
}
