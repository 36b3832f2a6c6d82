/*
 * Holds the title text, content layout and action button of one inflated row, looking each view up
 * once when the holder is built so that binding code can reuse them without searching the layout
 * again.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelrerel.easyaccountskt.R
import com.google.android.material.button.MaterialButton

class ButtonItemViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    val titleView: TextView =
        view.findViewById(
            R.id.text_title
        )

    val contentLayout: LinearLayout =
        view.findViewById(
            R.id.layout_content
        )

    val actionButton: MaterialButton =
        view.findViewById(
            R.id.btn_action
        )

    companion object {

        const val viewType = 0
    }
}
