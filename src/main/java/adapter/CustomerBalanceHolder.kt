/*
 * Holds the three TextViews of a customer row: the name, balanceText for balances of zero or more,
 * and amountText for negated negative balances, all filled by CustomerBalanceAdapter.
 */
package adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrerel.easyaccountskt.R

class CustomerBalanceHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameText: TextView = itemView.findViewById(R.id.customerName)
    val balanceText: TextView = itemView.findViewById(R.id.addCustomerText)
    val amountText: TextView = itemView.findViewById(R.id.smallestAmount)

    companion object {
        const val VIEW_TYPE = 0
    }
}
