/*
 * One day's balance and reminder flag, both nullable and defaulting to zero and false.
 */
package app.ledger

import java.util.Date

data class DailyBalance (
    var day: Date,
    var balance: Double? = 0.0,
    var hasReminders: Boolean? = false
) {
    override fun toString(): String {
        return "DailyBalanceDTO(day=$day, balance=$balance, hasReminders=$hasReminders)"
    }
}
