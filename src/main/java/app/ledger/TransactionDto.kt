/*
 * Represents one customer transaction, with display helpers for its amount and date and a color
 * taken from the shared palette.
 */
package app.ledger

import palette.ColorPalette
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

data class TransactionDto(var id: Int?, var customerId: Int, var customerName: String, var timestamp: Long, var amount: Double,
                          var date: Date?, var comment: String, var type: Int, var payMode: Int, var attachment: String) {
    override fun toString(): String {
        return "TransactionDTO(id=$id, customerId=$customerId, customerName=$customerName, timestamp=$timestamp, amount=$amount, date=$date, comment=$comment, type=$type, payMode=$payMode, attachment=$attachment)"
    }

    fun amountFormatted(): String {
        // Integral amounts drop the fraction: 40.0 prints "40", while 40.25 prints "40.25".
        return if (amount == amount.toLong().toDouble()) String.format("%d", amount.toLong()) else String.format("%s", amount)
    }

    fun dateToString(): String {
        val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        // A missing date yields an empty string.
        return if (date == null) "" else format.format(date!!)
    }

    /**
     * Each call draws a random palette entry using the palette's shared Random, so the same
     * transaction can get a different color on each call.
     */
    fun getColor(): Int {
        val colorGenerator: ColorPalette = ColorPalette.shared
        val random: Random = colorGenerator.random
        val colors = colorGenerator.colors
        return colors.get(random.nextInt(colors.size)) as Int
    }
}
