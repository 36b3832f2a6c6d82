/*
 * Carries a customer's identity, contact details, balance and ads flag; the no-argument
 * constructor fills in zeros, empty strings and false.
 */
package app.ledger

data class SummaryDto(
    var customerId: Int,
    var customerName: String,
    var customerLocation: String,
    var customerContact: String,
    var balance: Double,
    var showAds: Boolean = false
) {
    constructor() : this(0, "", "", "", 0.0, false)

    override fun toString(): String {
        return "SummaryDTO(customerId=$customerId, customerName=$customerName, customerLocation=$customerLocation, customerContact=$customerContact, balance=$balance, showAds=$showAds)"
    }

    fun balanceFormatted(): String {
        // Whole balances print without decimals: 250.0 gives "250", while 250.5 stays "250.5".
        return if (balance == balance.toLong().toDouble()) String.format("%d", balance.toLong()) else String.format("%s", balance)
    }
}
