/*
 * Holds an entry's amount and date, and derives from them an elapsed day count, a two-decimal
 * interest figure and a dd/MM/yyyy date string.
 */
package app.ledger

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

data class QuickEntryDto(var id: Int?, var amount: Double, var date: Date, var selected: Boolean? = false) {
    override fun toString(): String {
        return "QuickEntryDTO(id=$id, amount=$amount, date=$date, selected=$selected)"
    }

    @Throws(ParseException::class)
    fun totalDays(dateFrom: String?): Long {
        var dateFromParsed = Date()

        // A null or empty argument keeps the current time as the end point.
        if (!dateFrom.isNullOrEmpty()) {
            dateFromParsed = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(dateFrom)!!
        }
        // The conversion truncates, so 36 hours apart counts as 1 day.
        val totalDays = TimeUnit.DAYS.convert(dateFromParsed.time - date.time, TimeUnit.MILLISECONDS)
        // An end point before the entry date gives 0 instead of a negative count.
        return if (totalDays > 0) totalDays else 0
    }

    // The string argument is not used; the result is rounded to two decimals
    fun totalInterest(totalDays: Double, interest: String?, amount: Double): Double {
        // The amount parameter acts as a percentage rate, e.g. 1000.0 over 30 days at 2.0 gives
        // 600.0.
        return (this.amount * totalDays * amount / 100 * 100.0).roundToInt() / 100.0
    }

    fun dateToString(): String {
        return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
    }
}
