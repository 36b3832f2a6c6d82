/*
 * Holder that finds one TextView, labelText, by id in the inflated row when created; VIEW_TYPE is
 * 0.
 */
package adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrerel.easyaccountskt.R

class LabelHolder(view: View) : RecyclerView.ViewHolder(view) {
    val labelText: TextView = itemView.findViewById(R.id.location)

    companion object {
        const val VIEW_TYPE = 0
    }
}
