package app.ledger.model

/**
 * Links one transaction to one currency; both ids default to 0.
 */
data class EntryCurrencyMapping(
    var id:Int?=null,
    var transactionId:Int=0,
    var currencyId:Int=0
)
