/*
 * Holder for a monthly summary item. It finds by id a header container, an ad view, a list
 * container with a nested RecyclerView, and TextViews for the title, date, opening, closing and
 * total. It also finds two LinearLayouts. Four more TextViews are looked up in init but kept only
 * as locals. Property initialisers and the init block run in source order, so rowLayout and
 * footerLayout are found after the init lookups.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrerel.easyaccountskt.R
import com.google.android.gms.ads.AdView

class MonthlySummaryHolder(view: View) : RecyclerView.ViewHolder(view) {
    val headerContainer: ViewGroup = itemView.findViewById(R.id.layout)
    val adView: AdView = itemView.findViewById(R.id.adView)
    val listContainer: ViewGroup = itemView.findViewById(R.id.fourDates)
    val recyclerView: RecyclerView = itemView.findViewById(R.id.totalAmount)
    val summaryTitle: TextView = itemView.findViewById(R.id.purchases)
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
     * These are declared after init, so they are assigned after it runs; code in init must not
     * read them.
     */
    val rowLayout: LinearLayout = itemView.findViewById(R.id.millPayment)
    val footerLayout: LinearLayout = itemView.findViewById(R.id.lastModifiedDateText)

    companion object {
        const val VIEW_TYPE = 0
    }
}
