/*
 * Finds a row's three text views and its trend icon once, when the holder is built.
 */
package adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrerel.easyaccountskt.R

class ImageItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val primaryText: TextView = view.findViewById(R.id.firstAccountName)
    val secondaryText: TextView = view.findViewById(R.id.secondAccountName)
    val tertiaryText: TextView = view.findViewById(R.id.thirdAccountName)
    val iconView: ImageView = view.findViewById(R.id.trendingIcon)

    companion object {
        // viewType is 0, the same value TextItemViewHolder declares, so this constant alone does
        // not tell the two apart.
        const val viewType = 0
    }
}
