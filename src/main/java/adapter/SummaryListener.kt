package adapter

import app.ledger.SummaryDto

/** Row tap of CustomerBalanceAdapter (an account with its balance). */
fun interface SummaryListener {
    fun onItemClick(summary: SummaryDto)
}
