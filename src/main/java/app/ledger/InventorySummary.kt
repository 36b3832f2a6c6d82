/*
 * Mutable record of one inventory movement, with per-day in and out sums that start at zero.
 */
package app.ledger

import java.util.Date

data class InventorySummary(
    var id: Int?,
    var itemId: Int?,
    var date: Date?,
    var itemName: String,
    var itemQuantity: Double,
    var itemRate: Double,
    var comment: String,
    var fromTo: String,
    var type: Int,
    var daySumIn: Double = 0.0,
    var daySumOut: Double = 0.0
)
{
    /**
     * Line value is quantity times rate, so 4.0 at 2.5 gives 10.0.
     */
    fun amount() = itemQuantity * itemRate
}
