package adapter

import app.ledger.model.CustomerTransaction

/** Row tap of TransactionAdapter2. */
interface TransactionSelectionListener {
    fun onItemClick(transaction: CustomerTransaction)
}
