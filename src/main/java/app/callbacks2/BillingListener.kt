package app.callbacks2

import androidx.lifecycle.k
import app.backup.AppHelper
import com.android.billingclient.api.Purchase
import com.pelrerel.easyaccountskt.misc.MyApp
import com.pelrerel.easyaccountskt.view.MainActivity

class BillingListener(
    private val activity: MainActivity
) : f.b_2, F1.o_2 {
    override fun b(
        billingResultt: F1.h_2,
        list: List<Purchase>
    ) {
        // Set on every call, whatever the result.
        MyApp.isFirstLaunch = true
        if (billingResultt
            .a == 0
        ) {
            for (purchase in list) {
                // A missing "acknowledged" key counts as true, so such purchases are never
                // acknowledged here.
                if (purchase.a() == 1 && !purchase.c.optBoolean(
                        "acknowledged",
                        true
                    )
                ) {
                    val purchaseToken = purchase.b()
                    if (purchaseToken == null) {
                        // Throwing here skips the remaining purchases and leaves the premium and
                        // loading states unchanged.
                        throw IllegalArgumentException("Purchase token must be set")
                    } else {
                        val acknowledgePurchaseParams = F1.a_2()
                        acknowledgePurchaseParams.a = purchaseToken
                        // The acknowledgement result is ignored.
                        activity.helper!!
                            .a(
                                acknowledgePurchaseParams
                            ) { acknowledgePurchaseResult -> }
                    }
                }
            }
            // Premium depends on any purchase with a() == 1, whether or not it is acknowledged
            // yet.
            if (list.any { it.a() == 1 }) {
                MyApp.premiumState.k(java.lang.Boolean.TRUE)
            } else {
                MyApp.premiumState.k(java.lang.Boolean.FALSE)
            }
            MyApp.loadingState.k(java.lang.Boolean.TRUE)
        }
    }

    override fun e(
        success: Any?
    ) {
        // Throws if success is null or not a Boolean.
        if (success as Boolean) AppHelper.scheduleDailyReminder(activity)
    }
}
