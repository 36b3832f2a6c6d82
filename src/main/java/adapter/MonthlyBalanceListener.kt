package adapter

import app.ledger.MonthlyBalanceDto

/** Tap on a month of a monthly balance list. */
interface MonthlyBalanceListener {
    fun onItemClick(balance: MonthlyBalanceDto)
}
