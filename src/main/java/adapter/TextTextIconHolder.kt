/*
 * Holder for a row with a title, an amount TextView and an ImageView, all three found by id when
 * the holder is created; VIEW_TYPE is 0.
 */
package adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrerel.easyaccountskt.R

class TextTextIconHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleText: TextView = itemView.findViewById(R.id.propertyText)
    val amountText: TextView = itemView.findViewById(R.id.amountText)
    val iconView: ImageView = itemView.findViewById(R.id.info_img_popular_item)

    companion object {
        const val VIEW_TYPE = 0
    }
}
