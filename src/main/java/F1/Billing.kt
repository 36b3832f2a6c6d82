// Play Billing (com.android.billingclient.api) under the short names R8 gave it.
package F1

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener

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

/** PurchasesResponseListener: b = onQueryPurchasesResponse. */
interface o_2 : PurchasesResponseListener {
    fun b(billingResult: h_2, list: List<Purchase>)

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<Purchase>) =
        b(h_2(billingResult), list)
}

/** AcknowledgePurchaseParams.Builder: a = purchase token. */
class a_2 {
    @JvmField var a: String? = null
}

/** BillingClient.Builder: c = listener, b = pending purchases, a = build. */
class c_2(private val context: Context) {
    @JvmField var c: PurchasesUpdatedListener? = null
    @JvmField var b: PendingPurchasesParams? = null

    fun a(): BillingClient {
        val builder = BillingClient.newBuilder(context)
        c?.let { builder.setListener(it) }
        b?.let { builder.enablePendingPurchases(it) }
        return builder.build()
    }
}
