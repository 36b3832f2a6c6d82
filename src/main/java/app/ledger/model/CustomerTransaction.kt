/*
 * Room table row for one customer's money entry, with helpers that turn its amount, balance and
 * date into display strings. Each helper builds a new formatter on every call, and the date
 * helpers follow the device's default locale.
 */
package app.ledger.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Entity
data class CustomerTransaction(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,

    var customerId: Int = 0,

    var timestamp: Long = 0,

    var amount: Double = 0.0,
    var date: Date? = Date(),
    var comment: String = "",
    var type: Int = 0,
    var payMode: Int = 0,

    var attachment: String = "",

    var firmId: Int? = null,

    @Ignore
    var selected: Boolean? = false,

    @Ignore
    var balance: Double = 0.0,
    var synced: Int? = 0
) {

    fun amountFormatted(): String {

        // Whole values print with no decimals, e.g. 250.0 gives "250".
        if (amount == amount.toLong().toDouble()) return String.format("%d", amount.toLong())
        // Other values keep at most two decimals and drop trailing zeros, e.g. 3.456 gives "3.46"
        // and 12.5 gives "12.5".
        val df = DecimalFormat("#.##")

        return df.format(amount)
    }

    fun dateToString(): String {
        val outputStringFormat: DateFormat = SimpleDateFormat(
            "dd/MM/yyyy", Locale.getDefault()
        )
        // Only this date helper accepts a null date, returning an empty string; the ones below
        // require date to be set.
        return if (date == null) "" else outputStringFormat.format(date!!)
    }

    fun dateToStringMMMYYYY(): String {
        val outputStringFormat: DateFormat =  SimpleDateFormat("MMM yyyy", Locale.getDefault())
        return outputStringFormat.format(date!!)
    }

    fun dateToStringYYYYMM(): String {
        // Zero-padded year-month text sorts in the same order as the dates.
        val outputStringFormat: DateFormat =  SimpleDateFormat("yyyy-MM", Locale.getDefault())
        return outputStringFormat.format(date!!)
    }

    fun dateToStringddMMM(): String {
        val outputStringFormat: DateFormat =  SimpleDateFormat("dd MMM", Locale.getDefault())
        return outputStringFormat.format(date!!)
    }

    fun balanceFormatted(): String {

        // Same whole-number rule as amountFormatted, applied to balance.
        if (balance == balance.toLong().toDouble()) return String.format("%d", balance.toLong())
        val df = DecimalFormat("#.##")

        return df.format(balance)
    }
}
