/*
 * Connects MainActivity's billing client and customer taps to follow-up actions. Once setup
 * succeeds, it queries subscription purchases through BillingListener. On a disconnect, it starts
 * a new connection with a fresh listener, so the setup-then-query cycle repeats. A tapped customer
 * opens Main2Activity with that customer's id and the source name.
 */
package app.callbacks2

import android.content.Intent
import com.pelrerel.easyaccountskt.view.Main2Activity
import com.pelrerel.easyaccountskt.view.MainActivity
import adapter.CustomerClickListener
import com.google.android.material.snackbar.Snackbar
import app.ledger.TransactionDto
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class MainBillingListener(val activity: MainActivity) : BillingClientStateListener,
    CustomerClickListener {
    override fun openCustomerDetail(transaction: TransactionDto) {
        Snackbar.make(activity.findViewById(android.R.id.content), transaction.customerName, 0)
            .show()
        val intent = Intent(activity, Main2Activity::class.java)
        intent.putExtra("customerId", transaction.customerId)
        intent.putExtra("sourceActivity", "MainActivity")
        activity.startActivity(intent)
    }
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Response code 0 is the billing library's OK; for any other code nothing is queried.
        if (billingResult.responseCode == 0) {
            activity.helper!!.queryPurchasesAsync(
                "subs",
                BillingListener(
                    activity
                )
            )
        }
    }
    override fun onBillingServiceDisconnected() {
        val code = MainActivity.CODE
        // Any exception thrown while reconnecting is caught and dropped.
        try {
            activity.helper!!.startConnection(MainBillingListener(activity))
        } catch (e: java.lang.Exception) {
        }
    }
}
