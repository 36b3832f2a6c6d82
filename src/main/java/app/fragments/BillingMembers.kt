// Members of Play Billing classes under the short or readable names the premium screen calls.
package app.fragments

import app.billing.AdConfiguration
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

/** The offer token of a one-time offer (its accessor has no readable name in Play Billing 7). */
internal val ProductDetails.OneTimePurchaseOfferDetails.offerToken: String? get() = zzb()

/** BillingFlowParams.Builder: the product list as a property. */
internal var BillingFlowParams.Builder.productParamsList: List<*>
    get() = throw UnsupportedOperationException("write-only")
    set(value) {
        @Suppress("UNCHECKED_CAST")
        setProductDetailsParamsList(value as List<BillingFlowParams.ProductDetailsParams>)
    }

/** Acknowledges the purchase whose token the parameters hold. */
internal fun BillingClient.acknowledgePurchase(params: AdConfiguration, listener: AcknowledgePurchaseResponseListener) =
    acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(params.value!!).build(), listener)
