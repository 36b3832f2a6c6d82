/*
 * Handles a tap on a customer summary row inside AllAccountsActivity, which listener.host must be.
 * Kind 0 logs an analytics event and opens a customer list bottom sheet for the summary's
 * customer. Any other kind logs a settle event and opens an entry editor pre-filled to settle the
 * balance.
 */
package adapter

import android.os.Bundle
import android.view.View
import app.backup.AppHelper
import app.fragments.CustomerListFragment2
import app.fragments.EditEntryFragment
import app.ledger.SummaryDto
import app.prefs.ActivityCallbacks
import com.pelrerel.easyaccountskt.view.AllAccountsActivity
import java.util.Date

class RowClickListener(
    val listener: ActivityCallbacks,
    val customer: SummaryDto,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            AppHelper.logAnalyticsEvent("summaryFromExpandedItem")
            val activity = listener.host as AllAccountsActivity
            val manager = activity.supportFragmentManager
            val customerId = customer.customerId
            val customerListFragment = CustomerListFragment2()
            val bundle = Bundle()
            bundle.putInt("customerId", customerId)
            bundle.putString("param2", "0")
            customerListFragment.arguments = bundle
            customerListFragment.show(manager, "bottomSheet")
        } else {
            AppHelper.logAnalyticsEvent("settleBalance")
            val activity = listener.host as AllAccountsActivity
            activity.customer = customer
            activity.saveScrollPosition()
            val id = customer.customerId
            val date = AppHelper.formatDate(Date())
            var amt = customer.balance
            var mode = 1
            // Zero and negative balances use mode 1 and positive ones use mode 2, and the amount
            // is made positive. For example, -250 gives mode 1 with 250, and 400 gives mode 2 with
            // 400.
            if (amt < 0) {
                mode = 1
            } else if (amt > 0) {
                mode = 2
            }
            amt = Math.abs(amt)
            val dialog = EditEntryFragment()
            dialog.firmId = id
            // The description field receives today's date as formatted by AppHelper.
            dialog.description = date
            dialog.amount = amt
            dialog.note = "Settle Balance"
            dialog.type = mode
            dialog.show(activity.supportFragmentManager, "bottomSheet")
        }
    }

}
