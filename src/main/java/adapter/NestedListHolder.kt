/*
 * Holder for a group with a title, a nested RecyclerView of items, a container layout and a footer
 * text. viewAll is not a separate view; it returns footerText on every read.
 */
package adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrerel.easyaccountskt.R

class NestedListHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleText: TextView = itemView.findViewById(R.id.pickupLocn)
    val itemList: RecyclerView = itemView.findViewById(R.id.locations)
    val container: LinearLayout = itemView.findViewById(R.id.butts)
    val footerText: TextView = itemView.findViewById(R.id.pickupNumber)
    /** The group total, which also opens the whole group. */
    val viewAll: TextView get() = footerText

    companion object {
        const val VIEW_TYPE = 0
    }
}
