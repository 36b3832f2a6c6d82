package app.config

import com.android.billingclient.api.PendingPurchasesParams

/** Play Billing's pending-purchase settings: pending one-time products on. */
fun PendingPurchasesConfig(kind: Int): PendingPurchasesParams =
    PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
