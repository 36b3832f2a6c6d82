/*
 * Holder that finds one TextView, captionText, by id in its row layout when it is created;
 * VIEW_TYPE is 0.
 */
package adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrerel.easyaccountskt.R

class CaptionHolder(view: View) : RecyclerView.ViewHolder(view) {
    val captionText: TextView = itemView.findViewById(R.id.lastModifiedDate)

    companion object {
        const val VIEW_TYPE = 0
    }
}
