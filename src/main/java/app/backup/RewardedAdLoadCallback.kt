/*
 * Keeps the latest rewarded ad in the shared MyApp.adConfig field: a successful load stores it, a
 * failed load clears it to null.
 */
package app.backup

import com.pelrerel.easyaccountskt.misc.MyApp
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdCallback : RewardedAdLoadCallback() {
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        MyApp.adConfig = rewardedAd
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        MyApp.adConfig = null
    }
}
