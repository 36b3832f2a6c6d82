package com.pelrerel.easyaccountskt.view

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import app.fragments.AddInvoiceItemFragment
import app.fragments.InterestCalculationParametersFragment
import app.fragments.InvoiceTaxSettingsFragment
import app.fragments.TransactionDetailFragment
import com.google.firebase.FirebaseApp
import com.pelrerel.easyaccountskt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The calculators of the calculators menu (J17–J22), driven through their own views. */
@RunWith(RobolectricTestRunner::class)
class CalculatorsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        FirebaseApp.initializeApp(app)
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    private fun idle() = repeat(5) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }

    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    private fun rowTexts(list: RecyclerView, position: Int): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return texts(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    private fun <T : DialogFragment> sheet(activity: FragmentActivity): T {
        idle()
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentByTag("bottomSheet") as T
    }

    /** J17: 112 with the "amount includes tax" option splits into 100 + 12; 100 plus 12 % makes 112. */
    @Test
    fun salesTax() {
        val activity = Robolectric.buildActivity(SalesTaxCalculatorActivity::class.java).setup().get()
        val b = activity.binding
        b.fromTotalOption.performClick()
        b.editTextAmountSTC.setText("112")
        b.editTextTaxRateSTC.setText("12")
        assertEquals("Amount :- 100.0", b.amountText.text.toString())
        assertEquals("Total Tax :- 12.0", b.totalTaxText.text.toString())
        assertEquals("Total Amount :- 112.0", b.totalAmountText.text.toString())

        activity.findViewById<View>(R.id.id_0345).performClick()
        b.editTextAmountSTC.setText("100")
        assertEquals("Amount :- 100.0", b.amountText.text.toString())
        assertEquals("Total Tax :- 12.0", b.totalTaxText.text.toString())
        assertEquals("Total Amount :- 112.0", b.totalAmountText.text.toString())
    }

    /** J22: 100000 at 12 % a year over 12 months gives an EMI of 8884.88 and a 12-row schedule. */
    @Test
    fun loanEmi() {
        val activity = Robolectric.buildActivity(LoanCalculatorActivity::class.java).setup().get()
        val b = activity.binding
        b.principalInput.setText("100000")
        b.interestInput.setText("12")
        b.monthsInput.setText("12")
        b.resetButton.performClick()
        idle()
        assertEquals(12, b.scheduleList.adapter!!.itemCount)
        val first = rowTexts(b.scheduleList, 0)
        assertTrue(first.toString(), "8884.88" in first && "Interest: 1000.00" in first)
        assertTrue(b.resultText.text.toString(), b.resultText.text.contains("Total Months: 12"))
    }

    /** J21: 12 + 3 = 15, × 4 = 60, "Last Sum" adds the results, and the arrow sends 60 to a new entry. */
    @Test
    fun simpleCalculator() {
        val activity = Robolectric.buildActivity(SimpleCalculatorActivity::class.java).setup().get()
        val b = activity.binding
        listOf(b.thirteenthButton, b.eighteenthButton, b.secondButton, b.seventeenthButton, b.eighthButton,
            b.eleventhButton, b.tenthButton, b.eighthButton, b.firstButton).forEach { it.performClick() }
        assertEquals("15*4 = 60", b.firstTextView.text.toString())
        assertEquals("12+3 = 15\n15*4 = 60\nLast Sum = 75", b.secondTextView.text.toString())

        b.thirdButton.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AddTransactionActivity::class.java.name, next.component!!.className)
        assertEquals(60.0, next.getDoubleExtra("calculationValue", 0.0), 0.0)
    }

    /**
     * J18/J19 interest rule: an entry of 1000 on 15/03/2023 at 1 % "Per 30 Days" to 29/04/2023 is 45 days,
     * 1.5 periods, 15.0 interest; "Monthly" to 10/02/2024 is "10 M/25 D"; a date before the entry gives 0.
     */
    @Test
    fun quickInterest() {
        val activity = Robolectric.buildActivity(QuickInterestCalculatorActivity::class.java).setup().get()
        activity.binding.fab.performClick()
        val entry = sheet<TransactionDetailFragment>(activity)
        entry.binding.firstInput.setText("1000")
        entry.binding.secondInput.setText("15/03/2023")
        entry.binding.button.performClick()
        idle()
        assertEquals(1, activity.adapter.itemCount)

        fun apply(year: Int, month: Int, day: Int, interval: String, rate: String = "1") {
            shadowOf(activity).clickMenuItem(R.id.action_done)
            val params = sheet<InterestCalculationParametersFragment>(activity)
            params.binding.secondaryButton.performClick()
            idle()
            val picker = params.parentFragmentManager.findFragmentByTag("DatePicker") as DialogFragment
            val dialog = picker.dialog as DatePickerDialog
            dialog.updateDate(year, month, day)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            params.binding.inputField.setText(rate)
            val modes = activity.resources.getStringArray(R.array.interest_calculation_mode)
            params.binding.spinner.setSelection(modes.indexOf(interval))
            params.binding.primaryButton.performClick()
            idle()
        }

        apply(2023, 3, 29, "Per 30 Days")
        var row = rowTexts(activity.binding.recyclerView, 0)
        assertTrue(row.toString(), "45 D" in row && "15.0" in row && "1000.0" in row)

        apply(2024, 1, 10, "Monthly")
        row = rowTexts(activity.binding.recyclerView, 0)
        assertTrue(row.toString(), "10 M/25 D" in row)

        apply(2023, 0, 1, "Monthly")
        row = rowTexts(activity.binding.recyclerView, 0)
        assertTrue(row.toString(), "0" in row && "0.0" in row)
    }

    /** J20: an item of 4 × 25 gives 100.0; 18 % tax on top makes 118.0 payable. */
    @Test
    fun invoiceTotals() {
        val activity = Robolectric.buildActivity(InvoiceCalculatorActivity::class.java).setup().get()
        activity.binding.fab.performClick()
        val item = sheet<AddInvoiceItemFragment>(activity)
        item.binding.firstInput.setText("Pen")
        item.binding.secondInput.setText("4")
        item.binding.thirdInput.setText("25")
        item.binding.submitButton.performClick()
        idle()
        assertEquals("Amount -> 100.0", activity.binding.titleFourth.text.toString())
        assertEquals("Net Payable -> 100.0", activity.binding.titleFifth.text.toString())

        activity.binding.extendedFab.performClick()
        val tax = sheet<InvoiceTaxSettingsFragment>(activity)
        tax.binding.input.setText("18")
        tax.binding.button.performClick()
        idle()
        assertEquals("Tax -> 18.0", activity.binding.titleSixth.text.toString())
        assertEquals("Net Payable -> 118.0", activity.binding.titleFifth.text.toString())
        val row = rowTexts(activity.binding.recyclerView, 0)
        assertTrue(row.toString(), "Pen" in row)
    }
}
