/*
 * Holder with two TextViews, nameText and amountText, found by id when the holder is created;
 * VIEW_TYPE is 0.
 */
package adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrerel.easyaccountskt.R

class PairTextHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameText: TextView = itemView.findViewById(R.id.smallTextItem)
    val amountText: TextView = itemView.findViewById(R.id.mill)

    companion object {
        const val VIEW_TYPE = 0
    }
}
