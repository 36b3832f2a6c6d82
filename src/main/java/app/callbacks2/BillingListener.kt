/*
 * Handles two results for the main activity: a Play Billing purchases query and a Boolean activity
 * result. For a query that succeeds, each purchased item that its JSON marks as unacknowledged
 * gets an acknowledge request through activity.helper. Then premium and loading states are posted
 * to MyApp. A true activity result schedules the daily reminder.
 */
package app.callbacks2

import app.backup.AppHelper
import com.android.billingclient.api.Purchase
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResponseListener
import com.pelrerel.easyaccountskt.misc.MyApp
import com.pelrerel.easyaccountskt.view.MainActivity

class BillingListener(
    private val activity: MainActivity
) : ActivityResultCallback<Any?>, PurchasesResponseListener {
    override fun onQueryPurchasesResponse(
        billingResultt: BillingResult,
        list: MutableList<Purchase>
    ) {
        // Set before the response code is checked, so it is set even when the query failed.
        MyApp.isFirstLaunch = true
        // Code 0 is the billing OK response. Any other code posts no state at all.
        if (billingResultt
            .responseCode == 0
        ) {
            for (purchase in list) {
                // State 1 is PURCHASED. The default of true means a purchase whose JSON has no
                // "acknowledged" key is treated as acknowledged and skipped.
                if (purchase.purchaseState == 1 && !org.json.JSONObject(purchase.originalJson).optBoolean(
                        "acknowledged",
                        true
                    )
                ) {
                    val purchaseToken = purchase.purchaseToken
                    // Throwing here ends the loop, so no premium or loading state is posted.
                    if (purchaseToken == null) {
                        throw IllegalArgumentException("Purchase token must be set")
                    } else {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        acknowledgePurchaseParams.setPurchaseToken(purchaseToken)
                        // The result callback is empty, so a failed acknowledgement is neither
                        // reported nor retried.
                        activity.helper!!
                            .acknowledgePurchase(
                                acknowledgePurchaseParams.build()
                            ) { acknowledgePurchaseResult -> }
                    }
                }
            }
            // Premium depends only on a purchased item being present, acknowledged or not. An
            // empty list gives false.
            if (list.any { it.purchaseState == 1 }) {
                MyApp.premiumState.postValue(java.lang.Boolean.TRUE)
            } else {
                MyApp.premiumState.postValue(java.lang.Boolean.FALSE)
            }
            MyApp.loadingState.postValue(java.lang.Boolean.TRUE)
        }
    }

    override fun onActivityResult(
        success: Any?
    ) {
        // A null or non-Boolean result makes this cast throw.
        if (success as Boolean) AppHelper.scheduleDailyReminder(activity)
    }
}
