package app.backup

import com.pelrerel.easyaccountskt.misc.MyApp
import E3.a_2
import E3.b_2
import i3.l_2

class RewardedAdCallback : b_2() {
    override fun onAdLoaded(rewardedAd: a_2) {
        MyApp.adConfig = rewardedAd
    }

    /**
     * A failed load clears adConfig so no earlier value stays in use.
     */
    override fun onAdFailedToLoad(loadAdError: l_2) {
        MyApp.adConfig = null
    }
}
