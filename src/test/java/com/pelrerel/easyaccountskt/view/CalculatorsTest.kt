/*
 * Drives each calculator screen through Robolectric: it builds the activity, types into its bound
 * views, clicks its buttons and menu items, then checks the text shown, the list rows and, for
 * interest and invoices, the PDF written. Bottom sheets are reached through sheet, which settles
 * the main looper and then looks up the fragment tagged "bottomSheet", so each test opens a sheet
 * first and fetches it second. interestSheet fills the shared interest-parameters sheet, and
 * rowTexts lays a list out before reading a row, which every row check relies on. Account tests
 * seed the repository inside io before building the screen, then wait for its adapter to fill.
 */
package com.pelrerel.easyaccountskt.view

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.accounts.AccountRepository
import app.fragments.AddInvoiceItemFragment
import app.fragments.InvoiceHeaderFragment
import app.fragments.RecentInvoicesFragment
import app.ledger.model.Customer
import app.ledger.model.CustomerTransaction
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import com.pelrerel.easyaccountskt.JobTest
import app.fragments.InterestCalculationParametersFragment
import app.fragments.InvoiceTaxSettingsFragment
import app.fragments.TransactionDetailFragment
import com.pelrerel.easyaccountskt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/** The calculators of the calculators menu, driven through their own views. */
@RunWith(RobolectricTestRunner::class)
class CalculatorsTest : JobTest() {

    /**
     * Reads the texts of one list row. A RecyclerView creates no view holders until it is measured
     * and laid out, so the list first gets an exact 1080 × 1920 box. A position that does not fit
     * on that screen has no holder, and the !! throws.
     */
    private fun rowTexts(list: RecyclerView, position: Int): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return texts(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * Settles pending work first, so a sheet shown by the previous click is committed and can be
     * found by its tag. The cast to T is unchecked, so the caller's expected type must match the
     * sheet that is actually showing.
     */
    private fun <T : DialogFragment> sheet(activity: FragmentActivity): T {
        idle()
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentByTag("bottomSheet") as T
    }

    /** Fills the interest sheet the host just opened: the date through its picker, [rate] %, and [interval]. */
    private fun interestSheet(activity: FragmentActivity, year: Int, month: Int, day: Int, interval: String, rate: String = "1") {
        // The secondary button opens a date picker, found by the "DatePicker" tag in the sheet's
        // parent fragment manager. updateDate takes zero-based months, so (2023, 3, 29) means 29
        // April 2023. The date is confirmed before the rate and interval are set, and the primary
        // button then submits all three.
        val params = sheet<InterestCalculationParametersFragment>(activity)
        params.binding.secondaryButton.performClick()
        idle()
        val dialog = (params.parentFragmentManager.findFragmentByTag("DatePicker") as DialogFragment).dialog as DatePickerDialog
        dialog.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        params.binding.inputField.setText(rate)
        // The interval is chosen by its position in the interest_calculation_mode array, so the
        // string passed must match one entry exactly.
        params.binding.spinner.setSelection(activity.resources.getStringArray(R.array.interest_calculation_mode).indexOf(interval))
        params.binding.primaryButton.performClick()
        idle()
    }

    /**
     * 112 with the "amount includes tax" option splits into 100 + 12; 100 plus 12 % makes 112.
     * A lone "." in the amount reads as 0 while the rate is typed and the option switched, instead of crashing.
     */
    @Test
    fun salesTax() {
        val activity = Robolectric.buildActivity(SalesTaxCalculatorActivity::class.java).setup().get()
        val b = activity.binding
        // With this option chosen first, the amount is read as tax-inclusive: 112 / 1.12 = 100 and
        // 112 − 100 = 12. No button is pressed; the results are asserted right after the text is
        // set, so they follow each edit.
        b.fromTotalOption.performClick()
        b.editTextAmountSTC.setText("112")
        b.editTextTaxRateSTC.setText("12")
        assertEquals("Amount :- 100.0", b.amountText.text.toString())
        assertEquals("Total Tax :- 12.0", b.totalTaxText.text.toString())
        assertEquals("Total Amount :- 112.0", b.totalAmountText.text.toString())

        // After clicking the view with id id_0345, an amount of 100 gives the same figures, so the
        // amount is now taken before tax: 100 × 12 % = 12, for a total of 112.
        activity.findViewById<View>(R.id.id_0345).performClick()
        b.editTextAmountSTC.setText("100")
        assertEquals("Amount :- 100.0", b.amountText.text.toString())
        assertEquals("Total Tax :- 12.0", b.totalTaxText.text.toString())
        assertEquals("Total Amount :- 112.0", b.totalAmountText.text.toString())

        b.editTextAmountSTC.setText(".")
        b.editTextTaxRateSTC.setText("5")
        // Switching back to the inclusive option recalculates from the "." amount and still shows
        // zeros in all three views.
        b.fromTotalOption.performClick()
        assertEquals(listOf("Amount :- 0.0", "Total Tax :- 0.0", "Total Amount :- 0.0"), listOf(b.amountText, b.totalTaxText, b.totalAmountText).map { it.text.toString() })
    }

    /** 100000 at 12 % a year over 12 months gives an EMI of 8884.88 and a 12-row schedule. */
    @Test
    fun loanEmi() {
        val activity = Robolectric.buildActivity(LoanCalculatorActivity::class.java).setup().get()
        val b = activity.binding
        b.principalInput.setText("100000")
        b.interestInput.setText("12")
        b.monthsInput.setText("12")
        // The reset button is what builds the schedule from the three inputs; idle lets the list
        // adapter receive its rows.
        b.resetButton.performClick()
        idle()
        assertEquals(12, b.scheduleList.adapter!!.itemCount)
        val first = rowTexts(b.scheduleList, 0)
        // The monthly rate is 12 / 12 = 1 %, so month 1 interest is 100000 × 0.01 = 1000.00. The
        // EMI P·r·(1+r)^n / ((1+r)^n − 1) with n = 12 gives 8884.88.
        assertTrue(first.toString(), "8884.88" in first && "Interest: 1000.00" in first)
        assertTrue(b.resultText.text.toString(), b.resultText.text.contains("Total Months: 12"))
    }

    /** Picks [option] on schedule row [row] and enters [value] in the dialog it opens. */
    private fun adjustRow(activity: LoanCalculatorActivity, row: Int, option: String, value: String) {
        // Called only for its layout side effect, so the row's view holder exists before it is
        // clicked.
        rowTexts(activity.binding.scheduleList, row)
        activity.binding.scheduleList.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
        val options = ShadowDialog.getLatestDialog() as AlertDialog
        // The option index comes from its place in this two-entry list, so the menu dialog must
        // list the options in this order. The value dialog that opens next is then the latest
        // dialog.
        options.listView.performItemClick(null, listOf("Change Interest Rate", "Add Extra Payment").indexOf(option), 0)
        idle()
        val input = ShadowDialog.getLatestDialog() as AlertDialog
        (input.findViewById<EditText>(android.R.id.edit) ?: findEdit(input.window!!.decorView))!!.setText(value)
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Searches depth-first in child order and returns the first EditText met, or null when the
     * tree has none.
     */
    private fun findEdit(v: View): EditText? = v as? EditText ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findEdit(g.getChildAt(it)) } }

    /**
     * Loan rule: a zero rate is refused; 3000 at 12 % over 3 months pays 1020.07 a month and ends at 0.00;
     * an extra 2000 after month 1 ends the loan in month 2; reset drops it; 24 % from month 2 raises its
     * interest to 40.20 and leaves 30.60 after month 3, as the EMI stays fixed.
     */
    @Test
    fun loanEmiBranches() {
        val activity = Robolectric.buildActivity(LoanCalculatorActivity::class.java).setup().get()
        val b = activity.binding
        b.principalInput.setText("3000")
        b.interestInput.setText("0")
        b.monthsInput.setText("3")
        b.resetButton.performClick()
        // With a 0 % rate nothing is calculated: the list stays empty and the summary stays blank.
        assertEquals(0, b.scheduleList.adapter!!.itemCount)
        assertEquals("", b.resultText.text.toString())

        b.interestInput.setText("12")
        b.resetButton.performClick()
        idle()
        // At 1 % a month the balance runs 3000 → 2009.93 → 1009.96. Month 3 charges 10.10 interest
        // and clears the loan to 0.00, so interest totals 30.00 + 20.10 + 10.10 = 60.20.
        assertTrue(rowTexts(b.scheduleList, 2).containsAll(listOf("Month: 3", "1020.07", "Interest: 10.10", "0.00")))
        assertTrue(b.resultText.text.toString(), b.resultText.text.contains("Total Interest: ₹60.20"))

        // The extra payment picked on row 0 shows on row 1. Month 2 still charges 20.10 on
        // 2009.93, then the 2000 extra clears the balance. Only two rows remain, and interest is
        // 30.00 + 20.10 = 50.10.
        adjustRow(activity, 0, "Add Extra Payment", "2000")
        assertEquals(2, b.scheduleList.adapter!!.itemCount)
        assertTrue(rowTexts(b.scheduleList, 1).toString(), "Extra Payment: 2000.00" in rowTexts(b.scheduleList, 1))
        assertTrue(b.resultText.text.toString(), b.resultText.text.contains("Total Interest: ₹50.10\nTotal Months: 2"))

        // Reset rebuilds the plain 3-month schedule, so the earlier extra payment is gone.
        b.resetButton.performClick()
        idle()
        assertEquals(3, b.scheduleList.adapter!!.itemCount)
        // From month 2 the rate is 2 % a month: 2009.93 × 0.02 = 40.20. With the EMI unchanged,
        // month 3 charges 20.60 and leaves 30.60 owing. Interest totals 30.00 + 40.20 + 20.60 =
        // 90.80, and the payment total is 3000 + 90.80 = 3090.80.
        adjustRow(activity, 0, "Change Interest Rate", "24")
        assertTrue("Interest: 40.20" in rowTexts(b.scheduleList, 1))
        assertTrue("30.60" in rowTexts(b.scheduleList, 2))
        assertTrue(b.resultText.text.toString(), b.resultText.text.contains("Total Payment: ₹3090.80\nTotal Interest: ₹90.80\nTotal Months: 3"))
    }

    /**
     * 12 + 3 = 15, × 4 = 60, "Last Sum" adds the results, and the arrow sends 60 to a new entry;
     * after that result a lone "." then "+" starts over from 0 instead of crashing.
     */
    @Test
    fun simpleCalculator() {
        val activity = Robolectric.buildActivity(SimpleCalculatorActivity::class.java).setup().get()
        val b = activity.binding
        // The nine clicks enter 1, 2, +, 3, =, ×, 4, = and then Last Sum, as the asserted texts
        // show; the eighth button is = both times.
        listOf(b.thirteenthButton, b.eighteenthButton, b.secondButton, b.seventeenthButton, b.eighthButton,
            b.eleventhButton, b.tenthButton, b.eighthButton, b.firstButton).forEach { it.performClick() }
        assertEquals("15*4 = 60", b.firstTextView.text.toString())
        // The second view keeps every line so far, and Last Sum adds their results: 15 + 60 = 75.
        assertEquals("12+3 = 15\n15*4 = 60\nLast Sum = 75", b.secondTextView.text.toString())

        b.thirdButton.performClick()
        // The arrow starts AddTransactionActivity with the last result as the "calculationValue"
        // extra.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AddTransactionActivity::class.java.name, next.component!!.className)
        assertEquals(60.0, next.getDoubleExtra("calculationValue", 0.0), 0.0)

        listOf(b.sixthButton, b.secondButton).forEach { it.performClick() }
        assertEquals("0+", b.firstTextView.text.toString())
    }

    /**
     * Interest rule: an entry of 1000 on 15/03/2023 at 1 % "Per 30 Days" to 29/04/2023 is 45 days,
     * 1.5 periods, 15.0 interest; "Monthly" to 10/02/2024 is "10 M/25 D"; "Yearly" to 10/03/2024 is
     * "0 Y/11 M/25 D" (the day borrow carries into the year); a date before the entry gives 0.
     */
    @Test
    fun quickInterest() {
        val activity = Robolectric.buildActivity(QuickInterestCalculatorActivity::class.java).setup().get()
        // The fab opens the entry sheet, and the date is typed as dd/MM/yyyy text.
        activity.binding.fab.performClick()
        val entry = sheet<TransactionDetailFragment>(activity)
        entry.binding.firstInput.setText("1000")
        entry.binding.secondInput.setText("15/03/2023")
        entry.binding.button.performClick()
        idle()
        assertEquals(1, activity.adapter.itemCount)

        // Each run reopens the interest sheet from the done menu item and recalculates the same
        // single entry.
        shadowOf(activity).clickMenuItem(R.id.action_done)
        // Month 3 is April. The 16 days left in March plus 29 in April make 45 days; 45 / 30 = 1.5
        // periods, and 1000 × 1 % × 1.5 = 15.0.
        interestSheet(activity, 2023, 3, 29, "Per 30 Days")
        var row = rowTexts(activity.binding.recyclerView, 0)
        assertTrue(row.toString(), "45 D" in row && "15.0" in row && "1000.0" in row)

        shadowOf(activity).clickMenuItem(R.id.action_done)
        // Month 1 is February. The expected 10 M/25 D matches borrowing a 30-day month: 10 + 30 −
        // 15 = 25 days, leaving 10 whole months counted from March.
        interestSheet(activity, 2024, 1, 10, "Monthly")
        row = rowTexts(activity.binding.recyclerView, 0)
        assertTrue(row.toString(), "10 M/25 D" in row)

        shadowOf(activity).clickMenuItem(R.id.action_done)
        // Month 2 is March 2024. After the day borrow, fewer than twelve months are left, so the
        // result is 0 years, 11 months and 25 days.
        interestSheet(activity, 2024, 2, 10, "Yearly")
        row = rowTexts(activity.binding.recyclerView, 0)
        assertTrue(row.toString(), "0 Y/11 M/25 D" in row)

        shadowOf(activity).clickMenuItem(R.id.action_done)
        // Month 0 is January 2023, before the entry date, so the days, and with them the interest,
        // come out 0.
        interestSheet(activity, 2023, 0, 1, "Monthly")
        row = rowTexts(activity.binding.recyclerView, 0)
        assertTrue(row.toString(), "0" in row && "0.0" in row)
    }

    /**
     * Interest rule at 2 %: 1000 Cr of 01/05/2024, 400 Dr of 31/05/2024, 300 Cr of 01/09/2024. To 30/07/2024 (90 and 60 days;
     * the 300 is later and counts 0): per 90 days 20 − 5.33 = 14.67; per 180 days 10 − 2.66 = 7.34 (a debit rounds up);
     * monthly 2 M/29 D and 1 M/29 D give 59.34 − 15.73 = 43.61. Yearly to 30/07/2025: 1 Y/2 M/29 D etc. give
     * 24.95 − 9.31 + 5.49 = 21.13. An empty rate leaves the sheet open.
     */
    @Test
    fun accountInterestBranches() {
        // Accounts are seeded through the io helper before the screen is built, so the screen
        // loads them from storage.
        val customerId = io {
            val id = AccountRepository.insertCustomer(Customer(null, "Asha Traders", "Pune", "9800000000", null, 1))!!.toInt()
            val day = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            // The third value of each triple is 1 for the two credits and 2 for the 400 debit.
            for ((i, e) in listOf(Triple(1000.0, "01/05/2024", 1), Triple(400.0, "31/05/2024", 2), Triple(300.0, "01/09/2024", 1)).withIndex())
                AccountRepository.insertTransaction(CustomerTransaction(null, id, i.toLong(), e.first, day.parse(e.second), "", e.third, 0, "", 1))
            id
        }
        val activity = Robolectric.buildActivity(CalculateInterestActivity::class.java, Intent(app, CalculateInterestActivity::class.java).putExtra("customerId", customerId)).setup().get()
        // The adapter fills after an asynchronous load, so the test waits for all three rows
        // before opening the sheet.
        idleUntil { activity.viewModel.adapter.itemCount == 3 }
        // Each call opens the sheet from the date menu item, sets 30 July (month 6) of the given
        // year at 2 %, and returns the summary text.
        fun total(year: Int, interval: String): String {
            shadowOf(activity).clickMenuItem(R.id.it_date)
            interestSheet(activity, year, 6, 30, interval, "2")
            return activity.binding.textView.text.toString()
        }
        assertEquals("Total Interest :- 14.67 /-", total(2024, "Per 90 Days"))
        assertEquals("Total Interest :- 7.34 /-", total(2024, "Per 180 Days"))
        assertEquals("Total Interest :- 43.61 /-", total(2024, "Monthly"))
        assertEquals("Total Interest :- 21.13 /-", total(2025, "Yearly"))
        // Row 0 is the 1000 credit; 01/05/2024 to 30/07/2025 counts as 1 year, 2 months and 29
        // days.
        assertTrue("1 Y/2 M/29 D" in rowTexts(activity.binding.recyclerView, 0))

        shadowOf(activity).clickMenuItem(R.id.it_date)
        val params = sheet<InterestCalculationParametersFragment>(activity)
        // With the rate cleared, the primary button does not close the sheet, and the last total
        // stays as it was.
        params.binding.inputField.setText("")
        params.binding.primaryButton.performClick()
        idle()
        assertTrue(params.isAdded)
        assertEquals("Total Interest :- 21.13 /-", activity.binding.textView.text.toString())
    }

    /** 100 Cr at 1.1 % for exactly one 30-day period earns 1.1, not a cent more from binary rounding. */
    @Test
    fun accountInterestOnExactCentsIsNotRoundedUp() {
        val customerId = io {
            val id = AccountRepository.insertCustomer(Customer(null, "Asha Traders", "Pune", "9800000000", null, 1))!!.toInt()
            AccountRepository.insertTransaction(CustomerTransaction(null, id, 1L, 100.0, SimpleDateFormat("dd/MM/yyyy", Locale.US).parse("01/04/2024"), "", 1, 0, "", 1))
            id
        }
        val activity = Robolectric.buildActivity(CalculateInterestActivity::class.java, Intent(app, CalculateInterestActivity::class.java).putExtra("customerId", customerId)).setup().get()
        idleUntil { activity.viewModel.adapter.itemCount == 1 }
        shadowOf(activity).clickMenuItem(R.id.it_date)
        // Month 4 is May. 01/04/2024 to 01/05/2024 is 30 days, exactly one period, so the expected
        // interest is 100 × 1.1 % = 1.1.
        interestSheet(activity, 2024, 4, 1, "Per 30 Days", "1.1")
        assertEquals("Total Interest :- 1.1 /-", activity.binding.textView.text.toString())
    }

    /** An item of 4 × 25 gives 100.0; 18 % tax on top makes 118.0 payable. */
    @Test
    fun invoiceTotals() {
        val activity = Robolectric.buildActivity(InvoiceCalculatorActivity::class.java).setup().get()
        // The fab opens the item sheet, which takes name, quantity and rate in that order. 4 × 25
        // = 100.0 shows as both the amount and the net payable while no tax is set.
        activity.binding.fab.performClick()
        val item = sheet<AddInvoiceItemFragment>(activity)
        item.binding.firstInput.setText("Pen")
        item.binding.secondInput.setText("4")
        item.binding.thirdInput.setText("25")
        item.binding.submitButton.performClick()
        idle()
        assertEquals("Amount -> 100.0", activity.binding.titleFourth.text.toString())
        assertEquals("Net Payable -> 100.0", activity.binding.titleFifth.text.toString())

        // The extended fab opens the tax sheet; 18 % of 100.0 is 18.0, added on top for 118.0.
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

    /**
     * From an account's ledger menu, interest to 01/05/2024 at 1 % per 30 days on 500 of 01/04 (30 days: 5.0)
     * and a payment of 120.5 of 02/04 (29 days: -1.1648, rounded up to -1.16) totals 3.84; its PDF holds both rows.
     */
    @Test
    fun accountInterestAndPdf() {
        val customerId = io {
            val id = AccountRepository.insertCustomer(Customer(null, "Asha Traders", "Pune", "9800000000", null, 1))!!.toInt()
            val day = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            AccountRepository.insertTransaction(CustomerTransaction(null, id, 1L, 500.0, day.parse("01/04/2024"), "Sale", 1, 0, "", 1))
            AccountRepository.insertTransaction(CustomerTransaction(null, id, 2L, 120.5, day.parse("02/04/2024"), "Payment", 2, 0, "", 1))
            id
        }
        // The ledger is built for the seeded account, and idle lets it load before its menu is
        // used.
        val ledger = Robolectric.buildActivity(Main2Activity::class.java, Intent(app, Main2Activity::class.java).putExtra("customerId", customerId)).setup().get()
        idle()
        shadowOf(ledger).clickMenuItem(R.id.action_calculate_interest)
        // The intent the ledger started is reused to build the interest screen, so the new screen
        // carries the same customer.
        val activity = Robolectric.buildActivity(CalculateInterestActivity::class.java, shadowOf(ledger).nextStartedActivity).setup().get()
        idleUntil { activity.viewModel.adapter.itemCount == 2 }
        shadowOf(activity).clickMenuItem(R.id.it_date)
        interestSheet(activity, 2024, 4, 1, "Per 30 Days")
        assertEquals("Total Interest :- 3.84 /-", activity.binding.textView.text.toString())

        shadowOf(activity).clickMenuItem(R.id.it_pdf)
        val file = File(app.cacheDir, "interest.pdf")
        // The PDF item starts an activity for a result. Answering it with a file URI in the cache
        // makes the screen write the PDF there, and page 1 is then read back as text.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val text = PdfTextExtractor(PdfReader(file.path)).getTextFromPage(1)
        assertTrue(text, "Asha Traders" in text && "500.0" in text && "120.5" in text && "3.84" in text)
    }

    /**
     * "Print PDF" saves the invoice and shares a PDF holding its rows; "Recent Invoices" reopens it with its totals.
     * A row picked and taken out with "Remove Selected Items" before printing stays out of the saved invoice.
     */
    @Test
    fun invoiceDraftRecentsAndPdf() {
        val activity = Robolectric.buildActivity(InvoiceCalculatorActivity::class.java).setup().get()
        // Adds three items worth 100, 100 and 30. The sheet call at the top of each pass settles
        // the previous submit.
        for ((name, qty, rate) in listOf(Triple("Pen", "4", "25"), Triple("Book", "2", "50"), Triple("Ink", "1", "30"))) {
            activity.binding.fab.performClick()
            val item = sheet<AddInvoiceItemFragment>(activity)
            item.binding.firstInput.setText(name)
            item.binding.secondInput.setText(qty)
            item.binding.thirdInput.setText(rate)
            item.binding.submitButton.performClick()
        }
        // Row 2 is the Ink line. Clicking it selects it, and the action_zero item removes it,
        // leaving 100 + 100 = 200 before tax.
        activity.binding.recyclerView.also { rowTexts(it, 2) }.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(activity).clickMenuItem(R.id.action_zero)
        activity.binding.extendedFab.performClick()
        val tax = sheet<InvoiceTaxSettingsFragment>(activity)
        tax.binding.input.setText("18")
        tax.binding.button.performClick()
        // Saving asks for a header through its own sheet. 200 plus 18 % gives the 236.0 net
        // payable.
        shadowOf(activity).clickMenuItem(R.id.action_save)
        val header = sheet<InvoiceHeaderFragment>(activity)
        header.binding.firstInput.setText("Asha Traders")
        header.binding.secondInput.setText("01/04/2024")
        header.binding.thirdInput.setText("7")
        header.binding.button.performClick()
        idle()
        assertEquals("Net Payable -> 236.0", activity.binding.titleFifth.text.toString())

        shadowOf(activity).clickMenuItem(R.id.action_print)
        // Printing finishes in the background, so the test waits until the share chooser is
        // started.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        // The newest .pdf in the external cache is taken as the one just written.
        val pdf = activity.externalCacheDir!!.listFiles { f -> f.name.endsWith(".pdf") }!!.maxBy { it.lastModified() }
        val text = PdfTextExtractor(PdfReader(pdf.path)).getTextFromPage(1)
        assertTrue(text, "Asha Traders" in text && "Pen" in text && "Book" in text && "236.0" in text && "18% Exclusive" in text)

        // A fresh screen can reach the saved invoice only through Recent Invoices, whose list
        // loads asynchronously.
        val reopened = Robolectric.buildActivity(InvoiceCalculatorActivity::class.java).setup().get()
        shadowOf(reopened).clickMenuItem(R.id.action_recents)
        val recents = sheet<RecentInvoicesFragment>(reopened)
        idleUntil { recents.binding.recyclerView.adapter!!.itemCount == 1 }
        val row = recents.binding.recyclerView.also { rowTexts(it, 0) }.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(row).toString(), "Asha Traders" in texts(row) && "236.0 /-" in texts(row))
        row.performClick()
        idle()
        // Opening the saved invoice brings back its two remaining items and the 236.0 total.
        // Printing it again puts its header name and date on the page.
        assertEquals(2, reopened.viewModel.items.size)
        assertEquals("Net Payable -> 236.0", reopened.binding.titleFifth.text.toString())
        shadowOf(reopened).clickMenuItem(R.id.action_print)
        idleUntil { shadowOf(reopened).peekNextStartedActivity() != null }
        val again = reopened.externalCacheDir!!.listFiles { f -> f.name.endsWith(".pdf") }!!.maxBy { it.lastModified() }
        val printed = PdfTextExtractor(PdfReader(again.path)).getTextFromPage(1)
        assertTrue(printed, listOf("For -> Asha Traders", "Date -> 01/04/2024", "236.0").all { it in printed })
    }
}
