/*
 * Routes a tap on an all-accounts row by mode: 0 passes the summary and the row's item and name
 * views to the host, and every other mode opens AddTransactionActivity for the account.
 */
package adapter

import android.content.Intent
import android.view.View
import app.ledger.SummaryDto
import app.prefs.ActivityCallbacks
import com.pelrerel.easyaccountskt.view.AddTransactionActivity
import com.pelrerel.easyaccountskt.view.AllAccountsActivity

/** All-accounts row: mode 0 (the row) opens the account's ledger, mode 1 (pay) a new entry for it. */
class AccountClickListener(
    private val host: ActivityCallbacks,
    private val summary: SummaryDto,
    private val holder: SummaryViewHolder2,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (mode == 0) {
            host.openCustomerDetail(summary, holder.itemView, holder.customerNameView)
        } else {
            // The host must be an AllAccountsActivity, or this cast throws ClassCastException.
            val activity = host.host as AllAccountsActivity
            activity.startActivity(Intent(activity, AddTransactionActivity::class.java).putExtra("customerId", summary.customerId))
        }
    }
}
