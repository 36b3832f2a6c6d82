package adapter

import app.ledger.TransactionDto

/** Row tap of a recent-entry list (MultiTypeAdapter ledger rows): opens that entry's account. */
interface CustomerClickListener {
    fun openCustomerDetail(transaction: TransactionDto)
}
