package app.ledger.model

/**
 * Marks a removed customer by customerId; both ids may be null.
 */
data class DeletedCustomers(
    var id:Int?=null,
    var customerId:Int?=null
)
