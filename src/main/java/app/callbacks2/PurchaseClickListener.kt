/*
 * When clicked, starts the Play Billing purchase flow for one SkuDetails, using the help
 * activity's billing client and activity2 as the launching activity.
 */
package app.callbacks2

import android.app.Activity
import android.view.View
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.pelrerel.easyaccountskt.view.HelpActivity

class PurchaseClickListener(
        private val activity: HelpActivity,
        val activity2: Activity,
                            private val details: SkuDetails,
                            val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // PurchaseOptionsCoroutine attaches kind 0 to the purchase button and kind 1 to the
        // restore button, and both branches build identical flow params.
        when (kind) {
            0 -> {
                val flowParams: BillingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(details).build()
                activity.billingClient.launchBillingFlow(activity2, flowParams)

            }
            else -> {
                val flowParams: BillingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(details).build()
                activity.billingClient.launchBillingFlow(activity2, flowParams)
            }
        }

    }

}
