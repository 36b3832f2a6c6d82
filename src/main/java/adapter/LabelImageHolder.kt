/*
 * Holder for a row with a label TextView and an ImageView, both found by id when the holder is
 * created; VIEW_TYPE is 0.
 */
package adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrerel.easyaccountskt.R

class LabelImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    val labelText: TextView = itemView.findViewById(R.id.page1)
    val iconView: ImageView = itemView.findViewById(R.id.page1Img)

    companion object {
        const val VIEW_TYPE = 0
    }
}
