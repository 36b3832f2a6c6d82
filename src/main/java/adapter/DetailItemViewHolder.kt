/*
 * Looks up the seven child views of a quick-entry row once, when the holder is created, so binding
 * reads fields instead of searching the tree. The layout must contain every id, or the non-null
 * assignment throws.
 */
package adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrerel.easyaccountskt.R

class DetailItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val dateText: TextView = view.findViewById(R.id.dateTextView)
    val amountText: TextView = view.findViewById(R.id.amountTextView)
    val descriptionText: TextView = view.findViewById(R.id.descriptionTextView)
    val statusText: TextView = view.findViewById(R.id.statusTextView)
    val labelText: TextView = view.findViewById(R.id.label)
    val container: LinearLayout = view.findViewById(R.id.quickEntryCardContainer)
    val footerText: TextView = view.findViewById(R.id.interestTextView)
}
