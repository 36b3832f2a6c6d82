/*
 * Holder with two TextViews, titleText and amountText, found by id when the holder is created;
 * VIEW_TYPE is 0.
 */
package adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrerel.easyaccountskt.R

class TwoTextHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleText: TextView = itemView.findViewById(R.id.labelText)
    val amountText: TextView = itemView.findViewById(R.id.pageNumber)

    companion object {
        const val VIEW_TYPE = 0
    }
}
