/*
 * Looks up the four text views of a daily-summary row once when the holder is created, so
 * TransactionAdapter3 can rebind them without repeated lookups.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.pelrerel.easyaccountskt.R

class TransactionViewHolder2(view: View) : RecyclerView.ViewHolder(view) {

    val dateView: TextView = view.findViewById(R.id.tv_date)
    val descriptionView: TextView = view.findViewById(R.id.tv_desc)
    val debitView: TextView = view.findViewById(R.id.tv_debit)
    val creditView: TextView = view.findViewById(R.id.tv_credit)
    companion object {
        const val defaultType = 0
    }
}
