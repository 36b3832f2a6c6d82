/*
 * Holder for a row with a title TextView and an icon ImageView, both found by id when created;
 * VIEW_TYPE is 0.
 */
package adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrerel.easyaccountskt.R

class TextIconHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleText: TextView = itemView.findViewById(R.id.textItem)
    val iconView: ImageView = itemView.findViewById(R.id.icon)

    companion object {
        const val VIEW_TYPE = 0
    }
}
