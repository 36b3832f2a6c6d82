/*
 * Holder with four TextViews, a title, a subtitle, an amount and a balance, each found by id in
 * the inflated row when created; VIEW_TYPE is 0.
 */
package adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrerel.easyaccountskt.R

class TransactionHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleText: TextView = itemView.findViewById(R.id.itemText)
    val subtitleText: TextView = itemView.findViewById(R.id.title)
    val amountText: TextView = itemView.findViewById(R.id.millNumber)
    val balanceText: TextView = itemView.findViewById(R.id.balanceNumber)

    companion object {
        const val VIEW_TYPE = 0
    }
}
