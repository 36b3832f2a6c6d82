/*
 * Recomputes the sales-tax result as the user edits either input: kind 0 watches the amount field
 * and any other kind watches the rate field. Both act only after a change. Each reads the other
 * field's text, treats a lone "." as zero, and calls computeTaxFromTotal or computeTaxFromAmount
 * according to fromTotalOption when both fields hold text. The before-change and during-change
 * hooks do nothing for either kind.
 */
package app.callbacks2

import android.text.Editable
import android.text.TextWatcher
import com.pelrerel.easyaccountskt.view.SalesTaxCalculatorActivity

class SalesTaxTextWatcher(val activity: SalesTaxCalculatorActivity, val kind: Int) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {
            }
            else -> {
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
            }
            else -> {
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> if (s != null && s.isNotEmpty()) {
                val parseDouble = (if (s.toString() == ".") "0." else s.toString()).toDouble()
                val rateText = activity.binding.rateInput.text
                val rateString = rateText.toString().let { if (it == ".") "0." else it }
                if (s.toString().isNotEmpty() && rateString.isNotEmpty()) {
                    if (activity.binding.fromTotalOption.isChecked) activity.computeTaxFromTotal(
                        parseDouble,
                        rateString.toDouble()
                    ) else activity.computeTaxFromAmount(parseDouble, rateString.toDouble())
                }
            }
            else -> if (s != null && s.isNotEmpty()) {
                val str = s.toString()
                // Same steps as kind 0 with the fields swapped: the edited text is the rate, and
                // the amount field supplies the first argument.
                var rate = (if (str == ".") "0." else str).toString().toDouble()
                val amountText = activity.binding.amountInput.text
                val amountString = amountText.toString().let { if (it == ".") "0." else it }
                if (s.toString().isNotEmpty() && amountString.isNotEmpty()) {
                    if (activity.binding.fromTotalOption.isChecked) activity.computeTaxFromTotal(
                        amountString.toDouble(),
                        rate
                    ) else activity.computeTaxFromAmount(amountString.toDouble(), rate)
                }
            }
        }
    }
}
