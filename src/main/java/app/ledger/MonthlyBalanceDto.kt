/*
 * Holds a month label and its nullable balance, printed by toString.
 */
package app.ledger

data class MonthlyBalanceDto(
    var month: String?,
    var balance: Double?
) {
    override fun toString(): String {
        return "MonthlyBalanceDTO(month=$month, balance=$balance)"
    }
}
