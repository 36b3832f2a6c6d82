// Members of Play Billing classes under the short names R8 gave them.
package app.callbacks2

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import org.json.JSONObject

/** BillingClient: o = queryPurchasesAsync(type), g = startConnection, a = acknowledgePurchase. */
internal fun BillingClient.o(productType: String, listener: PurchasesResponseListener) =
    queryPurchasesAsync(productType, listener)

internal fun BillingClient.g(listener: BillingClientStateListener) = startConnection(listener)

internal fun BillingClient.a(params: F1.a_2, listener: AcknowledgePurchaseResponseListener) =
    acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(params.a!!).build(), listener)

/** Purchase: a = purchase state, b = purchase token, c = the purchase's JSON. */
internal fun Purchase.a(): Int = purchaseState
internal fun Purchase.b(): String? = purchaseToken
internal val Purchase.c: JSONObject get() = JSONObject(originalJson)

/** BillingFlowParams.Builder: the one product of a SKU list. */
internal fun com.android.billingclient.api.BillingFlowParams.Builder.setSkuDetailsList(
    list: ArrayList<com.android.billingclient.api.SkuDetails>
) = setSkuDetails(list[0])
