/*
 * Pairs a display label with a numeric value, printed as IntervalDTO.
 */
package app.ledger

data class Interval(val text: String, val value: Double) {

    override fun toString(): String = "IntervalDTO(text=$text, value=$value)"
}
