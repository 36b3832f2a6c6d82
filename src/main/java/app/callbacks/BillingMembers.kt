// Members of Play Billing's client under the short names R8 gave them: e = queryProductDetailsAsync,
// g = startConnection.
package app.callbacks

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener

internal fun BillingClient.e(params: y1.d_2, listener: ProductDetailsResponseListener) =
    queryProductDetailsAsync(params.params, listener)

internal fun BillingClient.g(listener: BillingClientStateListener) = startConnection(listener)
