/*
 * Caches the date, comment and two amount views of a transaction row at construction; creditText
 * reads the amtDr id and debitText the amtCr id.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.pelrerel.easyaccountskt.R

class BasicTransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val dateText: TextView = view.findViewById(R.id.dateTxtView)
    val commentText: TextView = view.findViewById(R.id.commentTxtView)
    val creditText: TextView = view.findViewById(R.id.amtDrTxtView)
    val debitText: TextView = view.findViewById(R.id.amtCrTxtView)
    companion object { const val VIEW_TYPE = 0 }
}
