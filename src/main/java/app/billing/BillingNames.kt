// Play Billing (com.android.billingclient.api) under the readable names the premium screen uses.
package app.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener

typealias BillingConnection = BillingClient
typealias BillingOutcome = BillingResult
typealias ProductInfo = ProductDetails
typealias PlanDetails = ProductDetails
typealias SubscriptionOffer = ProductDetails.SubscriptionOfferDetails
typealias PricingPhase = ProductDetails.PricingPhase
typealias FlowParams = BillingFlowParams

/** BillingClient.Builder with the listener and pending-purchase settings as properties. */
class BillingConnectionBuilder(private val context: Context) {
    var listener: PurchasesUpdatedListener? = null
    var pendingPurchases: PendingPurchasesParams? = null

    fun build(): BillingClient {
        val builder = BillingClient.newBuilder(context)
        listener?.let { builder.setListener(it) }
        pendingPurchases?.let { builder.enablePendingPurchases(it) }
        return builder.build()
    }
}

/** Both purchase callbacks of the premium screen: updated purchases and queried product details. */
interface PurchaseUpdateCallback : PurchasesUpdatedListener, ProductDetailsResponseListener {
    fun handleProductDetails(billingResult: BillingOutcome, productDetailsList: ArrayList<*>)

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) =
        handleProductDetails(billingResult, ArrayList(productDetailsList))
}

/** BillingFlowParams.ProductDetailsParams.Builder: primary = the product details, secondary = the offer token. */
class ProductParamsBuilder(val kind: Int) {
    var primary: Any? = null
    var secondary: Any? = null
}

/** A product and its offer token made into BillingFlowParams.ProductDetailsParams. */
fun ProductParams(builder: ProductParamsBuilder): BillingFlowParams.ProductDetailsParams =
    BillingFlowParams.ProductDetailsParams.newBuilder()
        .setProductDetails(builder.primary as ProductDetails)
        .setOfferToken(builder.secondary as String)
        .build()

/**
 * Two things R8 merged under one name: the acknowledge parameters of a purchase (value = its
 * token) and the message text of a dialog.
 */
open class AdConfiguration(val text: CharSequence? = null) {
    var value: String? = null

    override fun toString(): String = text.toString()
}
