/*
 * Opens each summary screen the way a user reaches it. A home, ledger or dashboard control is
 * clicked, started picks out the intent that click produced, and the target activity is built from
 * that intent so it receives the real extras. saveEntries seeds one account whose entries give
 * fixed running balances: April nets 299.50, and May brings the total to 599.50. The tests check
 * those figures in rows, opening and closing balances, chart entry counts and exported PDF text.
 * The dashboard test also adds two firms, switches between them through the firm sheets, and
 * checks the stored currentFirm value.
 */
package com.pelrerel.easyaccountskt.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.accounts.AccountRepository
import app.fragments.CreateFirmFragment
import app.fragments.ListBusinessFirmsFragment
import app.fragments.ManageFirmFragment
import app.fragments.MsgDialogFragment
import app.ledger.model.BusinessFirm
import app.ledger.model.Customer
import app.ledger.model.CustomerTransaction
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import com.pelrerel.easyaccountskt.JobTest
import com.pelrerel.easyaccountskt.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/** The summaries: day book, month pager, month-wise sale/purchase, dashboard. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SummariesTest : JobTest() {
    /**
     * Locale.US and dd/MM/yyyy keep the seeded dates fixed on any host.
     */
    private val day = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    /**
     * One account with four entries. In April the 500 Sale stands against the 2 April debits of
     * 120.50 Payment and 80 Freight, netting 500 − 200.50 = 299.50. In May the 300 Goods credit
     * brings the running total to 599.50. Returns the account id.
     */
    private fun saveEntries(): Int = io {
        val id = AccountRepository.insertCustomer(Customer(null, "Asha Traders", "Pune", "9800000000", null, 1))!!.toInt()
        AccountRepository.insertTransaction(CustomerTransaction(null, id, 1L, 500.0, day.parse("01/04/2024"), "Sale", 1, 0, "", 1))
        AccountRepository.insertTransaction(CustomerTransaction(null, id, 2L, 120.5, day.parse("02/04/2024"), "Payment", 2, 0, "", 1))
        AccountRepository.insertTransaction(CustomerTransaction(null, id, 3L, 80.0, day.parse("02/04/2024"), "Freight", 2, 0, "", 1))
        AccountRepository.insertTransaction(CustomerTransaction(null, id, 4L, 300.0, day.parse("05/05/2024"), "Goods", 1, 0, "", 1))
        id
    }

    /** The next started activity that matches, skipping others the screens start (the home's permission request). */
    private fun started(activity: Activity, match: (Intent) -> Boolean): Intent {
        // Drains started intents in order, dropping each one that does not match, until one
        // matches; dropped intents are gone for later calls.
        var found: Intent? = null
        // generateSequence ends when nextStartedActivity returns null, so each poll scans only
        // what has started so far.
        idleUntil { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull(match)?.also { found = it } != null }
        // Non-null once idleUntil returns, because it returns only after also has stored a match.
        return found!!
    }

    /**
     * Depth-first search returning v or its first descendant of the given type, else null.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? =
        if (type.isInstance(v)) type.cast(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /**
     * Reads only the first page, so these checks assume a one-page export.
     */
    private fun pdfText(stream: java.io.InputStream) = PdfTextExtractor(PdfReader(stream)).getTextFromPage(1)

    @Test
    fun dailySummaryShowsEachDayWithItsClosingBalanceAndSharesItsPdf() {
        saveEntries()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The intent comes from the home click rather than being built by hand, so the screen gets
        // whatever extras home supplies.
        home.binding.fourthButton.performClick()
        val intent = started(home) { it.component?.className == DailySummaryActivity::class.java.name }
        val activity = Robolectric.buildActivity(DailySummaryActivity::class.java, intent).setup().get()
        val b = activity.binding
        // The screen opens on the last day with entries, 5 May, which holds only the Goods row.
        idleUntil { b.recyclerView.childCount == 1 && b.closingBalanceText.text.isNotEmpty() }
        assertEquals(View.VISIBLE, b.checklistButton.visibility)
        // A row shows the name and the comment in one text, separated by a newline.
        assertTrue(texts(b.recyclerView).toString(), texts(b.recyclerView).contains("Asha Traders\nGoods"))
        // Opening is the April net of 299.50, and closing is 299.50 + 300 = 599.50.
        assertEquals("Opening Balance :- 299.50/- Cr", b.openingBalanceView.text.toString())
        assertEquals("Closing Balance :- 599.50/- Cr", b.closingBalanceText.text.toString())
        // Moving past the last day keeps the shown data and displays a No More Data message.
        b.nextButton.performClick()
        idle(2)
        assertNotNull(findText(activity.window.decorView, "No More Data"))

        // Previous skips the empty days back to 2 April, the latest earlier day with entries. It
        // shows two debit rows, 120.50 + 80 = 200.50, and a closing balance of 500 − 200.50 =
        // 299.50.
        b.previousButton.performClick()
        idleUntil { b.recyclerView.childCount == 2 && b.closingBalanceText.text.contains("299.50") }
        assertEquals("200.50", b.debitTotal.text.toString())
        assertEquals("Closing Balance :- 299.50/- Cr", b.closingBalanceText.text.toString())

        // Export first asks through a dialog fragment tagged dialog; its positive button confirms,
        // and the share chooser follows.
        b.exportButton.performClick()
        idle(5)
        (activity.supportFragmentManager.findFragmentByTag("dialog") as MsgDialogFragment).binding.buttonPositive.performClick()
        val send = started(activity) { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The PDF is read through the content resolver from the URI the share intent carries.
        val pdf = pdfText(activity.contentResolver.openInputStream(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!)
        // Only the shown day's entries are exported, so the May Goods entry is absent.
        assertTrue(pdf, listOf("02/04/2024", "Payment", "120.50", "Freight", "80", "Total").all { it in pdf })
        assertTrue(pdf, "Goods" !in pdf)
    }

    @Test
    fun monthlySummaryPagesMonthsAndWritesThePdfOfTheShownMonth() {
        saveEntries()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.binding.fifthButton.performClick()
        val intent = started(home) { it.component?.className == MonthlySummaryActivity::class.java.name }
        val activity = Robolectric.buildActivity(MonthlySummaryActivity::class.java, intent).setup().get()
        val b = activity.binding
        // Two month pages, April and May; a non-empty records list marks the load as done, with
        // April shown first.
        idleUntil { b.rvMonthList.adapter?.itemCount == 2 && activity.records.isNotEmpty() }
        // April holds three entries, two of them debits.
        assertEquals("Total Transactions :- 3", b.totalTransactionsText.text.toString())
        assertEquals("Debit Transactions :- 2", b.debitTransactionsText.text.toString())

        // Moving to the second page shows May; the appearance of its 599.50 closing balance marks
        // the refresh.
        b.rvMonthList.currentItem = 1
        idleUntil { texts(b.rvMonthList).contains("599.50") }
        assertEquals("Total Transactions :- 1", b.totalTransactionsText.text.toString())
        // The neighbouring April page stays laid out, so its label and 299.50 are found as well.
        assertTrue(texts(b.rvMonthList).toString(), texts(b.rvMonthList).containsAll(listOf("Apr 2024", "May 2024", "299.50", "Asha Traders\nGoods")))

        b.exportButton.performClick()
        // The export button starts ACTION_CREATE_DOCUMENT for a result to ask where to write the
        // file.
        val create = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.action)
        val out = File(app.cacheDir, "month.pdf")
        // Answering with a file URI makes the screen write the PDF there and then start an
        // ACTION_SEND for it.
        shadowOf(activity).receiveResult(create.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(out)))
        assertEquals(Intent.ACTION_SEND, started(activity) { it.action == Intent.ACTION_SEND }.action)
        val pdf = pdfText(out.inputStream())
        // The PDF holds only the shown month: May's Goods 300, not April's Sale.
        assertTrue(pdf, listOf("Goods", "300").all { it in pdf } && "Sale" !in pdf)
    }

    @Test
    fun monthlySalePurchaseListsTheNetOfEachMonth() {
        saveEntries()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The menu item is dispatched straight to onOptionsItemSelected instead of opening the
        // menu.
        home.onOptionsItemSelected(RoboMenuItem(R.id.nav_monthly_sale_purchase))
        val intent = started(home) { it.component?.className == MonthlySalePurchaseActivity::class.java.name }
        val activity = Robolectric.buildActivity(MonthlySalePurchaseActivity::class.java, intent).setup().get()
        idleUntil { activity.binding.recyclerView.childCount == 2 }
        // Each month's net as a raw Double: April is 500 − 120.5 − 80 = 299.5, and May is 300.0.
        assertEquals(listOf("Apr 2024", "299.5", "May 2024", "300.0"), texts(activity.binding.recyclerView))
        // One chart entry per month.
        assertEquals(2, activity.binding.chart.data!!.entryCount)
    }

    @Test
    fun dashboardOpensEachJobShowsTheChartAndFollowsTheChosenFirm() {
        val id = saveEntries()
        // The firms are inserted through groupDao, which also accepts BusinessFirm. On an empty
        // table they get ids 1 and 2, and the switch below expects 2 for Branch.
        io { runBlocking { AccountRepository.mAppDatabase.groupDao().run { insert(BusinessFirm(null, "Main Firm")); insert(BusinessFirm(null, "Branch")) } } }
        // multi_firm turns on the firm picker used at the end of this test.
        prefs.edit().putBoolean("multi_firm", true).commit()
        val ledger = Robolectric.buildActivity(Main2Activity::class.java, Intent(app, Main2Activity::class.java).putExtra("customerId", id).putExtra("sourceActivity", "Dashboard")).setup().get()
        // With sourceActivity set to Dashboard, going back from the ledger starts the dashboard,
        // which is captured like the other screens.
        ledger.onBackPressed()
        val intent = started(ledger) { it.component?.className == DashboardActivity::class.java.name }
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        val b = activity.binding
        // The button shows Main Firm, firm 1, which the seeded account and entries carry.
        idleUntil { b.lineChart.data != null && activity.adapter.itemCount == 4 && b.bottomSheetButton.text == "Main Firm" }
        assertEquals(2, b.lineChart.data.entryCount)
        // One creditor: Asha nets 599.50 Cr.
        assertEquals("Creditors \n1", activity.findViewById<android.widget.TextView>(R.id.creditorsLabel).text.toString())
        mapOf(b.dailySummaryCard to DailySummaryActivity::class, b.monthlySummaryCard to MonthlySummaryActivity::class,
            b.allTransactionsCard to AllTransactionsActivity::class, b.accountsSummaryCard to AllAccountsSummaryActivity::class,
            b.locationSummaryCard to SummaryByLocationActivity::class, b.groupsCard to AllGroupsActivity::class,
            b.csvToolCard to CsvToolActivityActivity::class, b.addTransactionCard to AddTransactionActivity::class).forEach { (card, screen) ->
            card.performClick()
            // Each card's click is checked against the next started activity, consuming them in
            // order.
            assertEquals(screen.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }

        // The firm button opens the manage sheet, and that sheet's action button opens the list of
        // firms.
        b.bottomSheetButton.performClick(); idle(5)
        val fm = activity.supportFragmentManager
        fm.fragments.filterIsInstance<ManageFirmFragment>().last().binding.actionButton.performClick()
        var row: View? = null
        // Polls for the firm list's RecyclerView and a row showing Branch, since both sheets build
        // asynchronously.
        idleUntil {
            val list = fm.fragments.filterIsInstance<ListBusinessFirmsFragment>().lastOrNull()?.view?.let { find(it, RecyclerView::class.java) }
            row = list?.let { r -> (0 until r.childCount).map(r::getChildAt).firstOrNull { findText(it, "Branch") != null } }
            row != null
        }
        // Choosing Branch stores currentFirm 2 and reloads. Firm 2 has no accounts, so the list
        // empties and the creditor count drops to 0.
        row!!.performClick()
        idleUntil { activity.adapter.itemCount == 0 && b.bottomSheetButton.text == "Branch" }
        assertEquals(2, prefs.getInt("currentFirm", 0))
        assertEquals("Creditors \n0", activity.findViewById<android.widget.TextView>(R.id.creditorsLabel).text.toString())
    }
}
