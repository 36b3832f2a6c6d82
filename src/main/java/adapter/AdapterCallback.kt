package adapter

import app.ledger.CurrencyOption

/** Row tap of a currency list. */
interface AdapterCallback {
    fun onItemClick(option: CurrencyOption)
}
