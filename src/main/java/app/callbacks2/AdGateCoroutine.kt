/*
 * Shows a full-screen ad or goes straight on with actionLabel. The ad is shown only when
 * MyApp.adConfig is set, the "isPrimeUser" preference is false, premiumState is not true (null
 * counts as not premium) and AppHelper.hasExceededAccountLimit holds. In every other case it calls
 * startMainWithMessage.
 */
package app.callbacks2

import app.backup.AppHelper
import app.backup.FullScreenAdCallback
import auth.callbacks.AdDismissCallback
import com.pelrerel.easyaccountskt.misc.MyApp
import com.pelrerel.easyaccountskt.view.AddTransactionActivity

class AdGateCoroutine(
    val activity: AddTransactionActivity,
    val actionLabel: String
) {
    suspend fun run() {
        if (MyApp.adConfig != null &&
            !AppHelper.getAppPreferences().getBoolean("isPrimeUser", false) &&
            MyApp.premiumState.value != true &&
            AppHelper.hasExceededAccountLimit(activity)) {
            MyApp.adConfig?.fullScreenContentCallback = FullScreenAdCallback(activity)
            // In this branch run itself never calls startMainWithMessage; the label goes to
            // AdDismissCallback along with 17 instead.
            MyApp.adConfig?.show(activity, AdDismissCallback(17, activity, actionLabel))
        } else {
            AddTransactionActivity.startMainWithMessage(activity, actionLabel)
        }
    }
}
