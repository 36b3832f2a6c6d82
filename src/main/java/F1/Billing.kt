// Play Billing (com.android.billingclient.api) under the short names R8 gave it.
package F1

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/** BillingResult: a = responseCode. */
class h_2(@JvmField val result: BillingResult) {
    @JvmField val a: Int = result.responseCode
}

/** BillingClientStateListener: b = onBillingSetupFinished, h = onBillingServiceDisconnected. */
interface e_2 : BillingClientStateListener {
    fun b(billingResult: h_2)

    fun h()

    override fun onBillingSetupFinished(billingResult: BillingResult) = b(h_2(billingResult))

    override fun onBillingServiceDisconnected() = h()
}
