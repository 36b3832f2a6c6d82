/*
 * Keeps the single label text view of an inflated row, found once when the holder is created.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.pelrerel.easyaccountskt.R

class LabelViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    val labelView: TextView =
        view.findViewById(
            R.id.text_label
        )

    companion object {

        const val viewType = 0
    }
}
