/*
 * Updates LedgerDetailFragment from one LiveData value, chosen by code. Code 0 fills the opening
 * balance, code 1 fills the credit total, and any other code fills the debit total. Opening and
 * credit amounts are added to viewModel.totalAmount and debits are subtracted from it. After each
 * change, updateClosingBalance redraws the closing line.
 */
package app.fragments

import android.graphics.Color
import androidx.lifecycle.Observer

class BalanceObserver2(
    private val fragment: LedgerDetailFragment,
    private val code: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // A non-null value that is not a Double throws a ClassCastException here.
        val data = t as Double?
        if (code != 0) {
            // Any code other than 0 or 1 lands in the debit branch.
            if (code != 1) {
                if (data == null) {
                    fragment.binding.debitText.text = "0"
                } else {
                    // Example: a total of 500.0 with a debit of 200.0 becomes 300.0. Each emission
                    // adjusts the running total again; nothing here resets it.
                    fragment.viewModel.totalAmount -= data
                    fragment.updateClosingBalance()
                    fragment.binding.debitText.text = data.toString()
                }
            } else if (data == null) {
                fragment.binding.creditText.text = "0"
            } else {
                fragment.viewModel.totalAmount = fragment.viewModel.totalAmount + data
                fragment.updateClosingBalance()
                fragment.binding.creditText.text = data.toString()
            }
        } else if (data == null) {
            fragment.binding.openingText.text = "Opening Balance :- 0/-"
        } else if (data > 0) {
            fragment.viewModel.totalAmount = fragment.viewModel.totalAmount + data
            fragment.updateClosingBalance()
            fragment.binding.openingText.text = "Opening Balance :- " + data.toString() + "/- Cr"
            fragment.binding.openingText.setTextColor(Color.parseColor("#1B5E20"))
        } else if (data < 0) {
            fragment.viewModel.totalAmount = fragment.viewModel.totalAmount + data
            fragment.updateClosingBalance()
            fragment.binding.openingText.text = "Opening Balance :- " + data * -1 + "/- Dr"
            fragment.binding.openingText.setTextColor(Color.RED)
        } else {
            // Reached for 0.0, -0.0 and NaN. Zero leaves the total unchanged, while NaN fails the
            // equality test and is shown as "NaN".
            fragment.binding.openingText.text = if (data == 0.0) "Opening Balance :- 0/-" else data.toString()
            fragment.binding.openingText.setTextColor(Color.BLACK)
        }
    }
}
