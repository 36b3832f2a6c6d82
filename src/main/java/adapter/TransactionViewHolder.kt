/*
 * Caches a transaction row's views for TransactionAdapter, which fills them on each bind and shows
 * monthText and divider only where the month changes; creditText reads the amtDr id and debitText
 * the amtCr id.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelrerel.easyaccountskt.R

class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val dateText: TextView = view.findViewById(R.id.dateTxtView)
    val commentText: TextView = view.findViewById(R.id.commentTxtView)
    val creditText: TextView = view.findViewById(R.id.amtDrTxtView)
    val debitText: TextView = view.findViewById(R.id.amtCrTxtView)
    val balanceText: TextView = view.findViewById(R.id.balanceTxtView)

    init {
        // Looked up but not kept
        val rowLayout: LinearLayout = view.findViewById(R.id.llRow)
    }

    val attachmentText: TextView = view.findViewById(R.id.attachmentTextView)
    val monthText: TextView = view.findViewById(R.id.monthTxtView)
    val divider: View = view.findViewById(R.id.divider)
    companion object { const val VIEW_TYPE = 0 }
}
