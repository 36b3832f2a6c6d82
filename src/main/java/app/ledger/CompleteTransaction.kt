/*
 * Flattened transaction record that carries its customer's name, location and contact alongside
 * the amount, date, type, pay mode and attachment, plus helpers that turn the amount and date into
 * display text.
 */
package app.ledger

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class CompleteTransaction (
    var id: Int?,
    var customerId: Int,
    var customerName: String,
    var customerLocation: String,
    var customerContact: String,
    var timestamp: Long,
    var amount: Double,
    var date: Date?,
    var comment: String,
    var type: Int,
    var payMode: Int,
    var attachment: String
) {
    /**
     * Whole amounts print without decimals, e.g. 150.0 gives "150", while 12.5 keeps its default
     * Double text "12.5".
     */
    fun amountFormatted(): String =
        if(amount == amount.toLong().toDouble())
            String.format("%d", amount.toLong())
        else
            String.format("%s", amount)

    /**
     * A null date yields an empty string; otherwise the date is written as day/month/year in the
     * default locale.
     */
    fun dateToString(): String {
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return date?.let { format.format(it) } ?: ""
    }

    override fun toString(): String {
        return "CompleteTransactionDTO(id=$id, customerId=$customerId, customerName=$customerName, customerLocation=$customerLocation, customerContact=$customerContact, timestamp=$timestamp, amount=$amount, date=$date, comment=$comment, type=$type, payMode=$payMode, attachment=$attachment)"
    }
}
