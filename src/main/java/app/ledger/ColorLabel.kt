/*
 * Immutable pairing of a transaction id with a color code id, a label value and a code string.
 */
package app.ledger

data class ColorLabel(
    val transactionId: Int,
    val colorCodeId: Int,
    val colorLabel: Int,
    val colorCode: String,
) {
    override fun toString(): String {
        return "ColorLabelDTO(transactionId=$transactionId, colorCodeId=$colorCodeId, colorLabel=$colorLabel, colorCode=$colorCode)"
    }
}
