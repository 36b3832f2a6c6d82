package adapter

import app.ledger.TransactionDto

/** Row tap of TransactionAdapter3. */
interface TransactionCallback {
    fun onTransactionClick(transaction: TransactionDto)
}
