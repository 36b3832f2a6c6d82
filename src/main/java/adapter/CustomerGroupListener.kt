package adapter

import app.ledger.model.CustomerGroups

/** Row tap of a group list. */
interface CustomerGroupListener {
    fun onAccountSelected(group: CustomerGroups)
}
