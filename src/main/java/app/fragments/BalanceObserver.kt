/*
 * Writes a customer's details or closing balance onto a CustomerFragment's binding each time an
 * observed value changes; the constructor's kind decides which. Kind 0 expects a Customer, and
 * every other kind expects a nullable Double.
 */
package app.fragments

import android.graphics.Color
import androidx.lifecycle.Observer
import app.ledger.model.Customer

class BalanceObserver(
    private val fragment: CustomerFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val d = data as Customer
                fragment.binding.nameText.text = "Name : ${d.name}"

                fragment.binding.contactText.text = "Contact : ${d.contact}"
            }
            else -> {
                val d = data as Double?

                if (d != null) {
                    // Positive balances show as credit in dark green. Negative ones are negated
                    // and shown as debit in red, so -250.0 becomes "Closing Balance : 250.0/- Dr".
                    if (d > 0){
                        fragment.binding.balanceText.text = "Closing Balance : $d/- Cr"
                        fragment.binding.balanceText.setTextColor(Color.parseColor("#1B5E20"))
                    }else if (d < 0){
                        fragment.binding.balanceText.text = "Closing Balance : ${d * -1}/- Dr"
                        fragment.binding.balanceText.setTextColor(Color.RED)
                    }else{
                        // Exactly zero prints only the number, "0.0", in black. A null balance
                        // leaves the text and colour as they were.
                        fragment.binding.balanceText.text = "$d"
                        fragment.binding.balanceText.setTextColor(Color.BLACK)
                    }
                }
            }
        }
    }
}
