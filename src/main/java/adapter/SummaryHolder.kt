/*
 * Caches the four text views of a summary row, which are found by id once when the holder is
 * built. Construction throws if any of these ids is absent. VIEW_TYPE is 0.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.pelrerel.easyaccountskt.R

class SummaryHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        @JvmStatic val VIEW_TYPE: Int = 0
    }

    val titleView: TextView = view.findViewById(R.id.summary_payable_label)
    val valueView: TextView = view.findViewById(R.id.summary_title)
    val labelView: TextView = view.findViewById(R.id.summary_payable_amount)
    val countView: TextView = view.findViewById(R.id.invoice_setting_row)
}
