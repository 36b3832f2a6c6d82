// Play Billing QueryProductDetailsParams.Product.Builder under the short name R8 gave it:
// b = product id, c = product type, a = build.
package k1

import com.android.billingclient.api.QueryProductDetailsParams

class b_2(kind: Int) {
    @JvmField var b: String? = null
    @JvmField var c: String? = null

    fun a(): QueryProductDetailsParams.Product =
        QueryProductDetailsParams.Product.newBuilder().setProductId(b!!).setProductType(c!!).build()
}
