/*
 * Looks up the text views and detail layout of an interest row once when the holder is built, so
 * binding code can set them without searching again. Construction throws if the inflated layout
 * lacks any of these ids, since each field is non-null. VIEW_TYPE is 0.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelrerel.easyaccountskt.R

class InterestRowHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object { @JvmStatic val VIEW_TYPE: Int = 0 }
    val dateView: TextView = view.findViewById(R.id.invoice_number_label)
    val principalView: TextView = view.findViewById(R.id.invoice_item_description)
    val rateView: TextView = view.findViewById(R.id.invoices_separator_line2)
    val interestView: TextView = view.findViewById(R.id.invoices_separator_line1)
    val totalView: TextView = view.findViewById(R.id.import_party_label)
    val daysView: TextView = view.findViewById(R.id.logs_total_files)
    val balanceView: TextView = view.findViewById(R.id.logs_total_records)
    val detailLayout: LinearLayout = view.findViewById(R.id.interest_item_intrest)
    val noteView: TextView = view.findViewById(R.id.import_file_name)

}
