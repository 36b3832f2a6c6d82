/*
 * Listens for an opening balance and writes an opening line and a closing line into a
 * SummaryHeaderHolder. The closing figure is the received value plus openingAmount minus
 * adjustment. Both lines show the absolute amount, and the sign shows only through text colour:
 * white for zero or above, red below zero. A null value is shown as an opening of 0, and the
 * closing then comes from openingAmount and adjustment alone.
 */
package adapter

import android.graphics.Color
import androidx.lifecycle.Observer
import app.backup.AppHelper
import java.text.NumberFormat
import kotlin.math.abs

class BalanceObserver(
    private val holder: SummaryHeaderHolder,
    private val openingAmount: Double,
    private val adjustment: Double,
) : Observer<Double?> {
    override fun onChanged(obsDouble: Double?) {
        val d = obsDouble
        // The opening line goes into the holder's dateText and the closing line into its
        // openingText.
        val openingLabel = holder.dateText
        val closingLabel = holder.openingText
        if (d != null) {
            openingLabel.text = "Opening Balance :- " + AppHelper.formatAmount(abs(d)) + " /-  "
            // Example: d = -100, openingAmount = 500 and adjustment = 150 give closing 250, shown
            // white, while the opening shows 100 in red.
            val closing = d + openingAmount - adjustment
            closingLabel.text = "Closing Balance :- " + AppHelper.formatAmount(abs(closing)) + " /-  "
            if (d >= 0.0) {
                openingLabel.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                openingLabel.setTextColor(Color.RED)
            }
            if (closing >= 0.0) {
                closingLabel.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                closingLabel.setTextColor(Color.RED)
            }
        } else {
            openingLabel.text = "Opening Balance :- 0 /-  "
            openingLabel.setTextColor(Color.parseColor("#FFFFFF"))
            val closing = openingAmount - adjustment
            val closingAbs = abs(closing)
            val closingLong = closingAbs.toLong()
            val closingStr =
                if (closingAbs == closingLong.toDouble()) {
                    try {
                        NumberFormat.getNumberInstance().format(closingAbs)
                    } catch (e: Exception) {
                        // If formatting throws, the truncated value is written as plain digits.
                        String.format("%d", closingLong)
                    }
                } else {
                    String.format("%s", String.format("%.2f", closingAbs))
                }
            closingLabel.text = "Closing Balance :- $closingStr /-  "
            if (closing >= 0.0) {
                closingLabel.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                closingLabel.setTextColor(Color.RED)
            }
        }
    }
}
