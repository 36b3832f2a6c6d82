package app.ledger.model

/**
 * Links one transaction to one bank account; both ids default to 0.
 */
data class EntryBankAcMapping(
    var id:Int?=null,
    var transactionId:Int=0,
    var bankAcId:Int=0
)
