/*
 * Holds the title text view and container layout of a header row, which are looked up once when
 * the holder is built; VIEW_TYPE is 0.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelrerel.easyaccountskt.R

class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        @JvmStatic val VIEW_TYPE: Int = 0
    }

    val titleView: TextView = view.findViewById(R.id.return_summary_label)
    val containerLayout: ConstraintLayout = view.findViewById(R.id.amount_feild_numpad)
}
