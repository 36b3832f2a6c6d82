/*
 * Caches the date, comment, two amount, balance and attachment views of a transaction row at
 * construction; creditText reads the amtDr id and debitText the amtCr id.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelrerel.easyaccountskt.R

class SimpleTransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val dateText: TextView = view.findViewById(R.id.dateTxtView)
    val commentText: TextView = view.findViewById(R.id.commentTxtView)
    val creditText: TextView = view.findViewById(R.id.amtDrTxtView)
    val debitText: TextView = view.findViewById(R.id.amtCrTxtView)
    val balanceText: TextView = view.findViewById(R.id.balanceTxtView)

    init {
        // Looked up but not kept
        val rowLayout: LinearLayout = view.findViewById(R.id.llRow)
    }

    /**
     * Property initializers and init blocks run in declaration order, so this lookup follows the
     * llRow one.
     */
    val attachmentText: TextView = view.findViewById(R.id.attachmentTextView)
    companion object { const val VIEW_TYPE = 0 }
}
