package listeners

import app.ledger.model.CustomerTransaction

// An entry of the list changed
interface ItemChangeListener {
    fun onItemChanged(customerTransaction: CustomerTransaction)
}
