/*
 * Credit and debit balances for one customer, either of which may be null.
 */
package app.ledger

data class MonthlyAccountBalanceDto(
    var customerId: Int,
    var customerName: String,
    var crBalance: Double?,
    var drBalance: Double?
) {

}
