/*
 * One month of an EMI schedule: payment split, balance, extra payment.
 */
package app.ledger

data class EmiItem(
    val month: Int,
    val emi: Double,
    val interestPaid: Double,
    val principalPaid: Double,
    val remainingBalance: Double,
    val extraPayment: Double
)
