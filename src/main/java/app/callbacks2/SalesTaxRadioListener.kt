package app.callbacks2

import android.widget.RadioGroup
import com.pelrerel.easyaccountskt.view.SalesTaxCalculatorActivity

class SalesTaxRadioListener(val activity: SalesTaxCalculatorActivity) :
    RadioGroup.OnCheckedChangeListener {
    /**
     * Recomputes only when both fields hold text; fromTotalOption picks which computation runs.
     * A lone "." reads as 0; other text that isn't a number throws NumberFormatException.
     */
    override fun onCheckedChanged(group: RadioGroup, i: Int) {
        val amountText = activity.binding.amountInput.text.toString().let { if (it == ".") "0." else it }
        val rateText = activity.binding.rateInput.text.toString().let { if (it == ".") "0." else it }
        if (!amountText.isNullOrEmpty() && !rateText.isNullOrEmpty()) {
            if (activity.binding.fromTotalOption.isChecked) activity.computeTaxFromTotal(
                amountText.toString().toDouble(),
                rateText.toString().toDouble()
            ) else activity.computeTaxFromAmount(
                amountText.toString().toDouble(),
                rateText.toString().toDouble()
            )
        }
    }
}
