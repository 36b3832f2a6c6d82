/*
 * Receives Google Play Billing callbacks for the help screen, and one instance can serve as the
 * purchases-updated, purchases-query and acknowledge listener. Updated and queried purchases are
 * handed to the activity's acknowledgePurchase, and a successful acknowledgement shows a toast.
 */
package app.callbacks2

import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.pelrerel.easyaccountskt.view.HelpActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BillingPurchaseListener(
    private val activity: HelpActivity
) : PurchasesUpdatedListener, PurchasesResponseListener,
    AcknowledgePurchaseResponseListener {

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Any result other than OK with a non-null list, such as a cancelled purchase, is ignored.
        // Only purchases in the PURCHASED state that are not yet acknowledged are passed on.
        when {
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                        activity.acknowledgePurchase(purchase)
                    }
                }
            }

            else -> {
            }
        }
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        list: MutableList<Purchase>
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list.isNotEmpty()) {
            for (purchase in list) {
                activity.acknowledgePurchase(purchase)
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged) {
                        activity.acknowledgePurchase(purchase)
                    }
                }
            }

            // The coroutine is launched once per query response, after the loop, on the main
            // dispatcher. An empty list or a non-OK response launches nothing.
            CoroutineScope(Dispatchers.Main).launch(block = PremiumActivatedContinuation(activity, null) as suspend CoroutineScope.() -> Unit)


        }

    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Only an OK result shows the toast; other response codes produce no feedback from this
        // method.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

            Toast.makeText(activity, "Acknowledged!", Toast.LENGTH_LONG)
                .show()
        }
    }
}
