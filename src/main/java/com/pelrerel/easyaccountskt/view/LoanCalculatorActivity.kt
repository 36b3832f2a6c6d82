/*
 * Computes an amortization schedule for a loan from the principal, annual rate and tenure entered
 * on screen, and shows it in a RecyclerView with totals. Three buttons pass their clicks to
 * LoanCalcClickListener with codes 0, 1 and 2. calculateLoanSchedule reads the inputs, builds
 * EmiItem rows and pushes them into the AmortizationAdapter. The two pair lists are public mutable
 * state that each run reads, so they must be filled before calculating. A banner ad loads only
 * when the user is not premium, has passed the account limit and the config flag is on.
 */
package com.pelrerel.easyaccountskt.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.AmortizationAdapter
import androidx.appcompat.app.AppCompatActivity
import binder.DataBinderHolder
import app.callbacks2.LoanCalcClickListener
import app.callbacks2.MultiListener
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp
import com.google.android.gms.ads.AdRequest
import app.ui.binding.LoanCalculatorBinding
import app.backup.AppHelper
import app.ledger.EmiItem

class LoanCalculatorActivity : AppCompatActivity() {

    lateinit var binding: LoanCalculatorBinding
    lateinit var emiAdapter: AmortizationAdapter
    /**
     * Each pair is a start month and the monthly rate used from that month on. The rate is applied
     * as is, without the division by 12 and 100 done for the entered rate.
     */
    @JvmField val interestRateChangeMonths = ArrayList<Pair<Int, Double>>()

    /**
     * Each pair is a month and an extra amount taken off the balance in that month; for a repeated
     * month only the first pair is used.
     */
    @JvmField val extraPayments = ArrayList<Pair<Int, Double>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        theme.applyStyle(R.style.Base_Theme_PelreRelKT, false)
        super.onCreate(savedInstanceState)
        binding = DataBinderHolder.inflate(R.layout.loan_calculator_binding,layoutInflater,null) as LoanCalculatorBinding
        setContentView(binding.root)

        // Load banner ad
        val uniqueID = MyApp.uniqueUserId
        val isUserPrime = AppHelper.getAppPreferences().getBoolean("isPrimeUser",false) || MyApp.premiumState.value == true
        if(!isUserPrime && AppHelper.hasExceededAccountLimit(this)) {
            if (MyApp.isConfigActive == true) {
                val adRequest: AdRequest = AdRequest.Builder().build()
                binding.adView.loadAd(adRequest)
            } else {
                binding.adView.visibility = View.GONE
            }
        }else{
            binding.adView.visibility = View.GONE
        }

        // Initialize RecyclerView
        binding.scheduleList.setLayoutManager(LinearLayoutManager(this))
        emiAdapter = AmortizationAdapter(MultiListener(this, 4))
        binding.scheduleList.setAdapter(emiAdapter)

        // Calculate button action
        binding.calculateButton.setOnClickListener(LoanCalcClickListener(this, 0))

        // Clear button action
        binding.clearButton.setOnClickListener(LoanCalcClickListener(this, 1))

        // Reset button action
        binding.resetButton.setOnClickListener(LoanCalcClickListener(this, 2))
    }
    /**
     * Non-numeric or empty fields read as 0, and any zero or negative input returns early, leaving
     * only the cleared result text visible.
     */
    fun calculateLoanSchedule() {
        binding.resultText.text = ""
        binding.resultText.isVisible = true

        val principal = binding.principalInput.text.toString().toDoubleOrNull() ?: 0.0
        val annualInterestRate = binding.interestInput.text.toString().toDoubleOrNull() ?: 0.0
        val tenureMonths = binding.monthsInput.text.toString().toIntOrNull() ?: 0

        if (!(principal > 0 && annualInterestRate > 0 && tenureMonths > 0)) {
            return
        }

        binding.resultLayout.isVisible = true

        var emi: Double
        run {
            val monthlyInterestRate = annualInterestRate / 12 / 100
            // P·r·(1+r)^n / ((1+r)^n − 1): for 100000 at 12% over 12 months, r is 0.01, (1.01)^12
            // is about 1.1268 and the EMI is about 8884.88.
            emi = (principal * monthlyInterestRate * Math.pow(
                (1 + monthlyInterestRate),
                tenureMonths.toDouble()
            )) / (Math.pow((1 + monthlyInterestRate), tenureMonths.toDouble()) - 1)
            val emiList: MutableList<EmiItem> =
                kotlin.collections.ArrayList()

            var remainingBalance = principal

            // Each extra payment may stretch the schedule by one month
            val lastMonth = tenureMonths + extraPayments.size

            for (month in 1.. lastMonth) {
                val extraPayment =
                    extraPayments.firstOrNull({ it.first.toInt() == month })?.second?.toDouble() ?: 0.0

                // Last listed rate change that has started applies, else the initial rate
                var currentInterestRate = monthlyInterestRate
                interestRateChangeMonths.forEach { rateChange ->
                    val monthRange = rateChange.first
                    val interestRate = rateChange.second
                    if (month >= monthRange) currentInterestRate = interestRate
                }

                // Calculate interest for the current month
                val interest = remainingBalance * currentInterestRate
                val principalPaid = emi - interest
                remainingBalance -= principalPaid

                // Add row to the amortization schedule

                emiList.add(EmiItem(
                    month = month,
                    emi = emi,
                    interestPaid = interest,
                    principalPaid = principalPaid,
                    remainingBalance = remainingBalance,
                    extraPayment = extraPayment
                ))
                // The extra payment is subtracted after the row is stored, so a row's remaining
                // balance excludes that month's extra amount; the reduction shows from the next
                // row on.
                remainingBalance -= extraPayment

                // Stop if remaining balance goes negative
                if (remainingBalance < 0) break
            }

            var totalInterest2 = 0.0

            emiList.forEach{
                it ->  totalInterest2 += it.interestPaid
            }

            // Update the list
            emiAdapter.items.clear()
            emiAdapter.items.addAll(emiList)
            emiAdapter.interestRateChangeMonths = interestRateChangeMonths
            // The adapter gets the rate change list itself but a copy of the extra payments.
            emiAdapter.extraPayments = ArrayList<Any>(extraPayments)
            emiAdapter.notifyDataSetChanged()

            // Update the result text

            val totalMonths = emiList.size


            // Extra payments are not added here; they affect the total only through the interest
            // they save.
            val totalPayment = principal + totalInterest2

            binding.resultText.text = String.format(
                "Total Payment: ₹%.2f\nTotal Interest: ₹%.2f\nTotal Months: %d",
                totalPayment,
                totalInterest2,
                totalMonths
            )
        }

    }
    companion object {
        @JvmField
        val defaultValue = 0
    }
}
