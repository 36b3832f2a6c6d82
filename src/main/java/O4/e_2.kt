// Play Billing PendingPurchasesParams under the short name R8 gave it (pending one-time products on).
package O4

import com.android.billingclient.api.PendingPurchasesParams

fun e_2(kind: Int): PendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
