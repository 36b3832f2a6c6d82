package app.ledger.model

/**
 * Marks a removed transaction by transactionId; both ids may be null.
 */
data class DeletedTransactions(
    var id:Int?=null,
    var transactionId:Int?=null
)
