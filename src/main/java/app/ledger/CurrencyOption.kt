/*
 * Mutable currency choice holding a display name, symbol and code, with isSelected false unless
 * set.
 */
package app.ledger

data class CurrencyOption(
    var currencyDisplayName: String,
    var currencySymbol: String,
    var currencyCode: String,
    var isSelected: Boolean = false
) {
    override fun toString(): String {
        return "CurrencyDTO(currencyDisplayName=$currencyDisplayName, currencySymbol=$currencySymbol, currencyCode=$currencyCode, isSelected=$isSelected)"
    }
}
