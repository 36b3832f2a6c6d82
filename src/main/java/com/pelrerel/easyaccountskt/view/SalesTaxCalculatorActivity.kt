/*
 * Computes sales tax either by extracting it from a tax-inclusive total or by adding it to a net
 * amount. Each method writes the amount, tax and total into three text views. Both edit texts get
 * a SalesTaxTextWatcher built with this activity and 0 or 1, and the radio group gets a
 * SalesTaxRadioListener. Nothing in this class calls the two compute methods.
 */
package com.pelrerel.easyaccountskt.view

import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.pelrerel.easyaccountskt.R
import app.ui.binding.RadioGroupFormBaseBinding
import app.callbacks2.SalesTaxRadioListener
import app.callbacks2.SalesTaxTextWatcher
import java.util.Locale

class SalesTaxCalculatorActivity : AppCompatActivity() {
    lateinit var binding: RadioGroupFormBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        theme.applyStyle(R.style.AppTheme, false)
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_sales_tax_calculator_base
            )
        binding.setLifecycleOwner(this)
        val window: Window = window
        window.statusBarColor = resources.getColor(R.color.grey_400, theme)
        binding.editTextAmountSTC.addTextChangedListener(
            SalesTaxTextWatcher(
                this,
                0
            )
        )
        binding.editTextTaxRateSTC.addTextChangedListener(
            SalesTaxTextWatcher(
                this,
                1
            )
        )
        val listener = SalesTaxRadioListener(this)
        binding.radioGroup.setOnCheckedChangeListener(listener)
    }

    /*
     * Rate per 100 formula
     */
    fun computeTaxFromTotal(amount: Double, rate: Double) {
        val actualAmount =
            String.format(Locale.US, "%.2f", amount * 100 / (rate + 100) * 100 / 100).toDouble()
        val tax = String.format(Locale.US, "%.2f", amount - actualAmount).toDouble()
        binding.amountText.setText("Amount :- $actualAmount")
        binding.totalTaxText.setText("Total Tax :- $tax")
        binding.totalAmountText.setText("Total Amount :- $amount")
    }

    fun computeTaxFromAmount(amount: Double, rate: Double) {
        // The input excludes tax: 100 at 18% gives 118.00 and a tax of 18.00. The total and the
        // tax are each rounded to two places separately, from the unrounded total.
        val total: Double = amount + rate * amount / 100 * 100 / 100
        val formattedTotal = String.format(Locale.US, "%.2f", total).toDouble()
        val tax = String.format(Locale.US, "%.2f", total - amount).toDouble()
        binding.amountText.setText("Amount :- $amount")
        binding.totalTaxText.setText("Total Tax :- $tax")
        binding.totalAmountText.setText("Total Amount :- $formattedTotal")
    }
}
