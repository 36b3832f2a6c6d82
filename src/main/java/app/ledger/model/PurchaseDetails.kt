/*
 * Plain holder of purchase fields with no Room annotations; only orderId is nullable.
 */
package app.ledger.model

data class PurchaseDetails(
    var purchaseItem: String,
    var token: String,
    var orderId: String?,
    var time: String,
    var status: String
)
