package events

import app.ledger.MonthlyBalanceDto

// A month picked from the monthly balance list
interface MonthSelectionListener {
    fun onDaySelected(monthlyBalanceDto: MonthlyBalanceDto)
}
