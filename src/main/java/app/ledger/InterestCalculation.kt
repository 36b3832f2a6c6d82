/*
 * Holds one customer ledger entry and computes interest on its amount. dateToString and totalDays
 * share the dd/MM/yyyy pattern, so dateToString output can be passed back as an end date.
 * totalInterest scales the signed amount by rate and period and rounds up to hundredths.
 */
package app.ledger

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

data class InterestCalculation(
    var id: Int,
    var customerId: Int,
    var customerName: String,
    var timestamp: Long,
    var amount: Double,
    var date: Date,
    var comment: String,
    var type: Int,
    var payMode: Int,
    var attachment: String,
    var selected: Boolean? = false
) {

    fun dateToString(): String {
        val simpleDateFormat =
            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return simpleDateFormat.format(date)
    }

    /**
     * A null or empty end date means now, and an unparseable string throws ParseException. Partial
     * days are dropped, and an end date before date gives 0.
     */
    fun totalDays(endDate: String?): Long {
        val endDateTime =
            if (endDate?.isNotEmpty() == true) {
                val simpleDateFormat =
                    SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                simpleDateFormat.parse(endDate)
            } else {
                Date()
            }
        val days =
            TimeUnit.DAYS.convert(endDateTime!!.time - date.time, TimeUnit.MILLISECONDS)
        return if (days > 0) days else 0
    }

    fun totalInterest(interest: Double, interestFrequency: String?, loanPeriod: Double): Double {

        // Type 2 entries are negated, so their interest comes out negative.
        var value = if (type == 2) this.amount * -1 else amount
        val interest_final = BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(interest))
            .multiply(BigDecimal.valueOf(loanPeriod)).movePointLeft(2)
        // Rounds amount × rate × period / 100 up to hundredths: 1000 × 1.5 × 2.333 = 3499.5 → 3500
        // → 35.0. CEILING moves negatives toward zero: -3499.5 → -3499 → -34.99.
        value = interest_final.movePointRight(2).setScale(0, RoundingMode.CEILING).toDouble()
        return value / 100
    }

    override fun toString(): String =
        "InterestCalculationDTO(id=$id, customerId=$customerId, customerName=$customerName, " +
            "timestamp=$timestamp, amount=$amount, date=$date, comment=$comment, type=$type, " +
            "payMode=$payMode, attachment=$attachment, selected=$selected)"
}
