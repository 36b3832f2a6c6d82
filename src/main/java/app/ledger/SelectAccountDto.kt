/*
 * Holds a customer id and name with a selection flag that defaults to false.
 */
package app.ledger

data class SelectAccountDto(
    var customerId: Int,
    var customerName: String,
    var selected: Boolean = false
) {
    override fun toString(): String {
        return "SelectAccountDTO(customerId=$customerId, customerName=$customerName, selected=$selected)"
    }
}
