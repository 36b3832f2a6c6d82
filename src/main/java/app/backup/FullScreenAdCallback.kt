package app.backup

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.pelrerel.easyaccountskt.misc.MyApp

/**
 * Watches the rewarded ad shown over activity. A shown ad can't be shown again, so once it is
 * dismissed, or fails to show, adConfig is cleared.
 */
class FullScreenAdCallback(val activity: Activity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        MyApp.adConfig = null
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        MyApp.adConfig = null
    }
}
