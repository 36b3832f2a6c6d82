/*
 * Holds an item's nullable id, its name and a fractional quantity, printed as InventoryStatusDTO.
 */
package app.ledger

data class InventoryStatus(
    var itemId: Int?,
    var itemName: String,
    var itemQuantity: Double,
) {

    override fun toString(): String =
        "InventoryStatusDTO(itemId=$itemId, itemName=$itemName, itemQuantity=$itemQuantity)"
}
