// Play Billing QueryProductDetailsParams under the short names R8 gave it.
package y1

import com.android.billingclient.api.QueryProductDetailsParams

/** QueryProductDetailsParams.Builder: z = setProductList, b = the product list. */
class c_2(kind: Int) {
    @JvmField var b: List<QueryProductDetailsParams.Product>? = null

    @Suppress("UNCHECKED_CAST")
    fun z(productList: List<*>) {
        b = productList as List<QueryProductDetailsParams.Product>
    }
}

/** QueryProductDetailsParams built from a c_2 builder. */
class d_2(builder: c_2) {
    @JvmField val params: QueryProductDetailsParams =
        QueryProductDetailsParams.newBuilder().setProductList(builder.b!!).build()
}
