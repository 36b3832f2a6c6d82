/*
 * Takes a nullable Double opening balance and writes it into a ledger screen. Kind 0 targets a
 * DailySummaryActivity and every other kind targets a DayBookFragment, with the same steps for
 * both. The view model's total is first set to baseAmount minus deduction and updateClosingBalance
 * is called. For a positive or negative balance, the total is reset with the balance added and
 * updateClosingBalance runs a second time. The opening-balance label then gets a Cr or Dr suffix
 * and a colour.
 */
package app.callbacks2

import android.graphics.Color
import app.fragments.DayBookFragment
import com.pelrerel.easyaccountskt.view.DailySummaryActivity
import java.text.NumberFormat

class BalanceLabelUpdater(
    val target: Any,
    val baseAmount: Double,
    val deduction: Double,
    val kind: kotlin.Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
    0 -> {
        // A non-null argument that is not a Double throws ClassCastException here.
        val x = p1 as Double?
        val activity = target as DailySummaryActivity
        // The total is set before the null check, so a null, zero or NaN balance leaves it at
        // baseAmount minus deduction.
        activity.viewModel.total = baseAmount - deduction
        activity.updateClosingBalance()

        if (x == null) {
            activity.binding.openingBalanceView.text = "Opening Balance :- 0/-"
        } else if (x!! > 0) {
            // Example: x=500, baseAmount=1000, deduction=200 gives a total of 1300.
            activity.viewModel.total = x!! + baseAmount - deduction
            activity.updateClosingBalance()

            // Whole numbers are formatted with the default locale's grouping, for example 1500.0
            // becomes "1,500" in an English locale. Fractions go through "%.2f", so 12.5 becomes
            // "12.50".
            val thousand = x!!.toLong()
            var y: String = ""
            if (x == thousand.toDouble()) {
                try {
                    y = NumberFormat.getNumberInstance().format(x!!)
                } catch (_: Exception) {
                    // If NumberFormat throws, the value falls back to plain digits with no
                    // grouping.
                    y = String.format("%d", thousand)
                }
            } else y = String.format("%s", String.format("%.2f", x))

            activity.binding.openingBalanceView.text = "Opening Balance :- $y/- Cr"
            val greenColor = Color.parseColor("#1B5E20")
            activity.binding.openingBalanceView.setTextColor(greenColor)
        } else if (x!! < 0) {
            // The total uses the signed balance, so x=-250 with baseAmount=1000 and deduction=0
            // gives 750.
            activity.viewModel.total = x!! + baseAmount - deduction
            activity.updateClosingBalance()

            // Only the magnitude is displayed, so -250.0 is shown as "250/- Dr" in red.
            val x: Double = x!! * -1

            val thousand = x.toLong()
            var y: String = ""
            if (x == thousand.toDouble()) {
                try {
                    y = NumberFormat.getNumberInstance().format(x)
                } catch (_: Exception) {
                    y = String.format("%d", thousand)
                }
            } else y = String.format("%s", String.format("%.2f", x))

            activity.binding.openingBalanceView.text = "Opening Balance :- $y/- Dr"
            activity.binding.openingBalanceView.setTextColor(Color.RED)
        } else {
            // Reached for 0.0, -0.0 and NaN. Zero shows the labelled "0/-"; NaN shows the raw
            // toString without the label.
            activity.binding.openingBalanceView.text = if (x == 0.0) "Opening Balance :- 0/-" else x.toString()
            activity.binding.openingBalanceView.setTextColor(Color.BLACK)
        }


    }
    else -> {
        // This branch mirrors kind 0 exactly, but casts the target to DayBookFragment.
        val x = p1 as Double?
        val fragment = target as DayBookFragment
        fragment.viewModel.total = baseAmount - deduction
        fragment.updateClosingBalance()

        if (x == null) {
            fragment.binding.openingBalanceView.text = "Opening Balance :- 0/-"
        } else if (x!! > 0) {
            fragment.viewModel.total = x!! + baseAmount - deduction
            fragment.updateClosingBalance()

            val thousand = x!!.toLong()
            var y: String = ""
            if (x == thousand.toDouble()) {
                try {
                    y = NumberFormat.getNumberInstance().format(x!!)
                } catch (_: Exception) {
                    y = String.format("%d", thousand)
                }
            } else y = String.format("%s", String.format("%.2f", x))

            fragment.binding.openingBalanceView.text = "Opening Balance :- $y/- Cr"
            val greenColor = Color.parseColor("#1B5E20")
            fragment.binding.openingBalanceView.setTextColor(greenColor)
        } else if (x!! < 0) {
            fragment.viewModel.total = x!! + baseAmount - deduction
            fragment.updateClosingBalance()

            val x: Double = x!! * -1

            val thousand = x.toLong()
            var y: String = ""
            if (x == thousand.toDouble()) {
                try {
                    y = NumberFormat.getNumberInstance().format(x)
                } catch (_: Exception) {
                    y = String.format("%d", thousand)
                }
            } else y = String.format("%s", String.format("%.2f", x))

            fragment.binding.openingBalanceView.text = "Opening Balance :- $y/- Dr"
            fragment.binding.openingBalanceView.setTextColor(Color.RED)
        } else {
            // As in kind 0, zero shows the labelled "0/-" and NaN shows its raw toString. Both
            // leave the total unchanged from the first assignment.
            fragment.binding.openingBalanceView.text = if (x == 0.0) "Opening Balance :- 0/-" else x.toString()
            fragment.binding.openingBalanceView.setTextColor(Color.BLACK)
        }


    }
}

        // The result is always Unit, so callers receive nothing back.
        return Unit
    }
}
