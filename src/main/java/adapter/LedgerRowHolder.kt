/*
 * Caches the date, detail, debit, credit and balance text views and the divider of a ledger row,
 * and InterestAdapter binds its rows through these fields. Construction throws if the layout lacks
 * any of these ids.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.pelrerel.easyaccountskt.R

class LedgerRowHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        @JvmStatic val VIEW_TYPE: Int = 0
    }

    val dateView: TextView = view.findViewById(R.id.import_issue_date)
    val detailView: TextView = view.findViewById(R.id.import_party_name)
    val debitView: TextView = view.findViewById(R.id.import_amount)
    val creditView: TextView = view.findViewById(R.id.import_import_id)
    val balanceView: TextView = view.findViewById(R.id.logs_file_name)
    val divider: View = view.findViewById(R.id.logs_divider)
}
