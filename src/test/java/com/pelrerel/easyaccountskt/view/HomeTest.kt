/*
 * Exercises the home screen's jobs end to end: the first-launch intro, the calculators sheet, firm
 * creation and switching, sharing, premium-locked settings, checklists, day navigation, the
 * account list and the header. Most tests seed accounts through twoAccounts and then open home().
 * They find bottom sheets as the last fragment of a type in the activity's fragment manager, and
 * find rows by searching view trees for text. Some actions replace a fragment instead of updating
 * it, such as saving a checklist item or creating a firm, so the code looks such fragments up
 * again after each action instead of keeping the old reference. Dates are compared as dd/MM/yyyy
 * strings in the default locale.
 */
package com.pelrerel.easyaccountskt.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import android.app.DatePickerDialog
import android.content.DialogInterface
import app.accounts.AccountRepository
import app.fragments.AccountsBottomSheetFragment
import app.fragments.ChecklistFragment
import app.fragments.CreateChecklistFragment
import app.fragments.CustomerListFragment2
import app.fragments.DailyEntriesFragment
import app.fragments.DatePickerFragment
import app.fragments.ReminderListFragment
import app.ledger.model.BusinessFirm
import app.ledger.model.Customer
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import app.ledger.model.CustomerTransaction
import com.pelrerel.easyaccountskt.JobTest
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import app.fragments.CreateFirmFragment
import app.fragments.ListBusinessFirmsFragment
import app.fragments.ManageFirmFragment
import app.ui.binding.FiveTextBindingBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Home screen jobs: first launch, calculators sheet, firms, share, settings, checklist, day actions, account list. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : JobTest() {
    /**
     * Builds and sets up MainActivity, then idles once before returning it, so that startup work
     * has run before the test clicks anything.
     */
    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * Depth-first search for a Button whose text matches exactly. The first match in child order
     * wins, and null means none was found.
     */
    private fun findButton(v: View, text: String): Button? {
        if (v is Button && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findButton(v.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun firstLaunchShowsIntroThenHome() {
        prefs.edit().putBoolean("IsFirstTimeLaunch", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With the flag set, MainActivity is expected to start WelcomeActivity during setup.
        val intro = shadowOf(main).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, intro.component!!.className)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, intro).setup().get()
        idle()
        findButton(welcome.window.decorView, "DONE")!!.performClick()
        idle()
        // DONE must clear the flag, so the next launch skips the intro.
        assertFalse(prefs.getBoolean("IsFirstTimeLaunch", true))
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The safe calls let the check pass both when no activity is started and when some other
        // activity is started.
        assertTrue(shadowOf(again).nextStartedActivity?.component?.className != WelcomeActivity::class.java.name)
    }

    @Test
    fun calculatorsSheetOpensEachCalculator() {
        val main = home()
        // Each pair maps a text view of the calculators sheet's binding to the activity it must
        // start. The views are deliberately not in the same order as the activities.
        val expected = listOf(
            { b: FiveTextBindingBase -> b.fifthText } to SalesTaxCalculatorActivity::class.java,
            { b: FiveTextBindingBase -> b.secondText } to QuickInterestCalculatorActivity::class.java,
            { b: FiveTextBindingBase -> b.thirdText } to InvoiceCalculatorActivity::class.java,
            { b: FiveTextBindingBase -> b.fourthText } to SimpleCalculatorActivity::class.java,
            { b: FiveTextBindingBase -> b.firstText } to LoanCalculatorActivity::class.java,
        )
        for ((item, activity) in expected) {
            // The sheet is reopened on every pass. `last()` picks the newest instance, because
            // earlier sheets may still be listed in the fragment manager.
            main.binding.eighthButton.performClick()
            idle(5)
            val sheet = main.supportFragmentManager.fragments.filterIsInstance<AccountsBottomSheetFragment>().last()
            // Reads the binding already attached to the sheet's root view instead of inflating a
            // new one, so the click reaches the live view.
            item(DataBindingUtil.getBinding<FiveTextBindingBase>(sheet.requireView())!!).performClick()
            idle(5)
            assertEquals(activity.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun createFirmThenSwitchToIt() {
        prefs.edit().putBoolean("multi_firm", true).commit()
        val main = home()
        // No firm is current before the test starts.
        assertFalse(prefs.contains("currentFirm"))
        main.binding.cell7.performClick()
        idle(5)
        val manage = main.supportFragmentManager.fragments.filterIsInstance<ManageFirmFragment>().last()
        // From the manage sheet, the clear button leads to the create-firm sheet.
        manage.binding.clearButton.performClick()
        idle(5)
        val create = main.supportFragmentManager.fragments.filterIsInstance<CreateFirmFragment>().last()
        create.binding.input.setText("Second Firm")
        create.binding.button.performClick()
        var list: ListBusinessFirmsFragment? = null
        var row: View? = null
        // Polls up to 200 times. Each pass idles, then looks up the firm list fragment and its
        // RecyclerView again, because they may only appear or be rebuilt after the save. Once the
        // row is found, the remaining passes do nothing.
        repeat(200) {
            if (row == null) {
                idle(1)
                list = main.supportFragmentManager.fragments.filterIsInstance<ListBusinessFirmsFragment>().lastOrNull()
                val rv = list?.view?.let { findRecycler(it) }
                row = rv?.let { r -> (0 until r.childCount).map { r.getChildAt(it) }.firstOrNull { findText(it, "Second Firm") != null } }
            }
        }
        assertNotNull("new firm listed", row)
        row!!.performClick()
        idle(5)
        // The new firm's id is taken from the list's own LiveData, so the assertions compare
        // against the id the screen used.
        val firmId = list!!.viewModel.firmsLive!!.value!!.single { it.name == "Second Firm" }.id!!.toInt()
        assertTrue(prefs.contains("currentFirm"))
        assertEquals(firmId, prefs.getInt("currentFirm", -1))
        // Choosing a firm must update both the stored "currentFirm" preference and the home view
        // model's periodSelection.
        assertEquals(firmId, main.viewModel.periodSelection.value)

        main.binding.cell7.performClick()
        idle(5)
        // Opening the manage sheet again now edits the chosen firm, and saving renames it.
        val rename = main.supportFragmentManager.fragments.filterIsInstance<ManageFirmFragment>().last()
        rename.binding.input.setText("Second Firm Ltd")
        rename.binding.button.performClick()
        // Filtering by firmId and expecting exactly one name shows that the rename kept the same
        // id and added no new firm.
        fun renamed() = io { AccountRepository.getAllBusinessFirms() }.filter { it.id == firmId }.map { it.name }
        idleUntil { renamed() == listOf("Second Firm Ltd") }
        assertEquals(listOf("Second Firm Ltd"), renamed())
    }

    /**
     * Depth-first search returning the first RecyclerView in the tree, or null if there is none.
     */
    private fun findRecycler(v: View): RecyclerView? {
        if (v is RecyclerView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findRecycler(v.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun shareAppOpensChooserWithText() {
        val main = home()
        main.binding.img10.performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and the shared text must
        // contain the app's store listing address.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id=com.pelrerel.easyaccountskt"))
    }

    @Test
    fun premiumSwitchesRefuseUnpaidUser() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        val fragment = settings.supportFragmentManager.fragments.filterIsInstance<SettingsActivity.SettingsFragment>().single()
        // For each premium-only switch, a click from a user who has not paid must show a dialog
        // and leave both the switch and its preference off.
        for (key in listOf("auto_backup", "multi_firm")) {
            val switch = fragment.findPreference<SwitchPreferenceCompat>(key)!!
            switch.performClick()
            idle(5)
            assertTrue(key, ShadowDialog.getLatestDialog()?.isShowing == true)
            assertFalse(key, switch.isChecked)
            assertFalse(key, prefs.getBoolean(key, false))
        }
    }

    /**
     * The pattern has no locale argument, so it uses the default locale.
     */
    private val day = SimpleDateFormat("dd/MM/yyyy")
    /**
     * Formatting and parsing the current time again drops the time of day. For example, 14:30
     * today becomes 00:00 today, so saved dates compare equal to this value.
     */
    private val today: Date get() = day.parse(day.format(Date()))

    /** Asha Traders: 500 received today; Ravi Stores: 120.50 paid yesterday. */
    private fun twoAccounts(): Int = io {
        // Subtracts one calendar day through Calendar, which handles month and year rollover. For
        // example, 1 March gives the last day of February.
        val yesterday = Calendar.getInstance().apply { time = today; add(Calendar.DATE, -1) }.time
        val a = AccountRepository.insertCustomer(Customer(null, "Asha Traders", "Pune", "9800000000", null, 1))!!.toInt()
        val b = AccountRepository.insertCustomer(Customer(null, "Ravi Stores", "Nagpur", "", null, 1))!!.toInt()
        AccountRepository.insertTransaction(CustomerTransaction(null, a, 1L, 500.0, today, "Sale", 1, 0, "", 1))
        AccountRepository.insertTransaction(CustomerTransaction(null, b, 2L, 120.5, yesterday, "Payment", 2, 0, "", 1))
        // Returns only the first account's id. Tests that need it compare it with the account
        // sheet's customerId.
        a
    }

    private fun row(list: RecyclerView, text: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { findText(it, text) != null }

    /**
     * Returns the newest fragment of type T. It throws NoSuchElementException if none is attached,
     * and a ClassCastException does not occur because filterIsInstance already narrowed the list.
     */
    private inline fun <reified T> MainActivity.sheet(): T = supportFragmentManager.fragments.filterIsInstance<T>().last()

    @Test
    fun checklistItemsAreTickedPerDate() {
        twoAccounts()
        val main = home()
        // The Checklist button's visibility comes from a loaded config, so the test waits for it
        // instead of asserting at once.
        idleUntil { main.binding.ninthButton.visibility == View.VISIBLE }
        assertEquals("the loaded config shows the Checklist button", View.VISIBLE, main.binding.ninthButton.visibility)
        main.binding.ninthButton.performClick()
        idle(5)
        var list = main.sheet<ChecklistFragment>()
        for (name in listOf("Attendance", "Stock check")) {
            list.binding.actionButton.performClick()
            idle(5)
            val create = main.sheet<CreateChecklistFragment>()
            // An empty name is refused with a toast before the real name is typed.
            create.binding.button.performClick()
            assertEquals("name can not be empty.", ShadowToast.getTextOfLatestToast())
            create.binding.input.setText(name)
            create.binding.button.performClick()
            // Saving replaces the list fragment. The wait requires a new instance (`!== list`)
            // whose view already shows the saved name, and then `list` is reassigned to it.
            idleUntil { main.supportFragmentManager.fragments.filterIsInstance<ChecklistFragment>().lastOrNull().let { it != null && it !== list && it.view != null && findText(it.requireView(), name) != null } }
            list = main.sheet()
        }
        assertEquals(2, list.binding.recyclerView.childCount)
        // Looks the row up again on every call, because rebinding can change which view holds
        // "Attendance".
        val ticked = { row(list.binding.recyclerView, "Attendance").findViewById<View>(com.pelrerel.easyaccountskt.R.id.icon).visibility == View.VISIBLE }
        row(list.binding.recyclerView, "Attendance").performClick()
        idleUntil(ticked)
        assertTrue(ticked())
        // The assertions expect the tick to vanish after secondImage and to return after
        // firstImage, consistent with ticks being stored per date.
        list.binding.secondImage.performClick()
        idleUntil { !ticked() }
        assertFalse(ticked())
        list.binding.firstImage.performClick()
        idleUntil(ticked)
        assertTrue(ticked())
    }

    @Test
    fun dayArrowsAndPickerMoveTheHomeDate() {
        // The qualifier is set before home() builds the activity, so the activity is created with
        // this screen height.
        RuntimeEnvironment.setQualifiers("h800dp")
        twoAccounts()
        val main = home()
        // Opens the daily entries sheet and waits for rows and a closing balance ending in "/- ".
        // It collects every text in the sheet, then dismisses it and idles, so the next call's
        // sheet() finds the new instance.
        fun entriesSheet(): List<String> {
            main.binding.img11.performClick()
            idle(5)
            val sheet = main.sheet<DailyEntriesFragment>()
            idleUntil { sheet.binding.recyclerView.childCount > 0 && sheet.binding.closingBalanceView.text.contains("/- ") }
            return texts(sheet.requireView()).also { sheet.dismiss(); idle(3) }
        }
        main.binding.img7.performClick()
        idle(3)
        val yesterday = entriesSheet()
        // Yesterday holds only the 120.50 payment, so its closing balance is 120.50 Dr. A single
        // text view is expected to hold the account name and the note joined by a newline.
        assertTrue(yesterday.toString(), "Ravi Stores\nPayment" in yesterday && "Closing Balance :- 120.50/- Dr" in yesterday)
        main.binding.img8.performClick()
        idle(3)
        val todays = entriesSheet()
        // The closing balance carries over from yesterday: 500 Cr today minus 120.50 Dr yesterday
        // gives 379.50 Cr.
        assertTrue(todays.toString(), "Asha Traders\nSale" in todays && "Closing Balance :- 379.50/- Cr" in todays)
        main.binding.img9.performClick()
        idle(3)
        val picker = main.sheet<DatePickerFragment>().dialog as DatePickerDialog
        // DatePickerDialog months are zero-based, so month 3 is April. This is why the expected
        // date below is 02/04/2024.
        picker.updateDate(2024, 3, 2)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(3)
        main.binding.img4.performClick()
        idle(3)
        assertEquals(day.parse("02/04/2024"), main.sheet<ReminderListFragment>().date)
    }

    @Test
    fun homeListRowOpensTheAccountSheet() {
        val asha = twoAccounts()
        val main = home()
        idleUntil { main.binding.rv1.childCount == 2 }
        val rows = texts(main.binding.rv1)
        // Whole amounts are expected without decimals ("500") and others with two digits
        // ("120.50").
        assertTrue(rows.toString(), rows.containsAll(listOf("Asha Traders", "500", "Ravi Stores", "120.50")))
        row(main.binding.rv1, "Asha Traders").performClick()
        idle(5)
        val sheet = main.sheet<CustomerListFragment2>()
        assertEquals(asha, sheet.customerId)
        idleUntil { findText(sheet.requireView(), "Sale") != null }
        assertNotNull(findText(sheet.requireView(), "Sale"))
    }

    /**
     * Collects text from visible views only. A view that is not VISIBLE is skipped together with
     * all its children, even if they are visible. The default list is shared through the
     * recursion.
     */
    private fun visibleTexts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) visibleTexts(v.getChildAt(i), out)
        return out
    }

    @Test
    fun homeHeaderShowsDateBalanceAndFirmAndFollowsTheChosenFirm() {
        prefs.edit().putBoolean("calendar_view", true).commit()
        val main = home()
        val b = main.binding
        // Fails on any visible text that starts with "[" or reads "null", which is what a printed
        // list or a missing value would look like.
        fun noRawText() = visibleTexts(main.window.decorView).forEach { assertFalse(it, it.startsWith("[") || it == "null") }
        noRawText()
        // With no data, the header balance is expected to read "0/-".
        assertEquals("0/-", b.headerText.text.toString())

        // Inserts two firms straight through the DAO. The code below expects "Main Firm" to be
        // shown as the first firm.
        io { runBlocking { AccountRepository.mAppDatabase.groupDao().run { insert(BusinessFirm(null, "Main Firm")); insert(BusinessFirm(null, "Branch")) } } }
        twoAccounts()
        io {
            // The last argument 2 on this account and its transaction matches the firm id passed
            // to onResult below. This keeps the account out of the first firm's list and totals.
            val c = AccountRepository.insertCustomer(Customer(null, "Kiran Hardware", "Thane", "", null, 2))!!.toInt()
            AccountRepository.insertTransaction(CustomerTransaction(null, c, 3L, 75.0, today, "Bolts", 2, 0, "", 2))
        }
        // With the first firm showing, the list holds only its two accounts, and the header holds
        // their net 500 − 120.50 = 379.50 Cr.
        idleUntil { b.rv1.childCount == 2 && b.startDate.text.toString() == "Main Firm" && b.headerText.text.toString() == "379.50/- Cr" }
        assertEquals(day.format(today), b.dashboardTimePeriod.text.toString())
        assertEquals("379.50/- Cr", b.headerText.text.toString())
        assertEquals("Main Firm", b.startDate.text.toString())
        // The monthly figure only includes yesterday's payment when yesterday falls in the current
        // month: 500 − 120.50 = 379.50. On the first day of a month, yesterday belongs to the
        // previous month, so the figure is 500.
        val sameMonth = YearMonth.now() == YearMonth.from(java.time.LocalDate.now().minusDays(1))
        assertEquals("Monthly Income: ₹ " + (if (sameMonth) "379.50" else "500"), b.monthlyTotalTxt.text.toString())
        // Builds the English month name and year, for example "April 2024", which the calendar
        // view must show.
        val month = YearMonth.now().month.getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + YearMonth.now().year
        idleUntil { b.calendarView.visibility == View.VISIBLE && findText(b.calendarView, month) != null }
        assertNotNull(findText(b.calendarView, month))
        noRawText()

        b.img7.performClick()
        idle(3)
        // The back arrow moves the shown date to exactly one day before today.
        assertEquals(day.format(Calendar.getInstance().apply { time = today; add(Calendar.DATE, -1) }.time), b.dashboardTimePeriod.text.toString())

        // Switches to firm 2. The list then shows only the account in that firm, and the header
        // shows its 75 as Dr.
        main.onResult(2, "Branch")
        idleUntil { b.rv1.childCount == 1 && b.startDate.text.toString() == "Branch" }
        assertEquals(listOf("Kiran Hardware", "75"), texts(b.rv1).filter { it == "Kiran Hardware" || it == "75" })
        assertEquals("75/- Dr", b.headerText.text.toString())
        noRawText()
    }
}
