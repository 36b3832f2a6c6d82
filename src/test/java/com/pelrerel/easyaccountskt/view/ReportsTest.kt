/*
 * Drives the report screens under Robolectric on a fixed 360x640dp screen. Each test first seeds
 * accounts and dated entries through AccountRepository inside io, and only then builds the
 * activity. The screens load their rows asynchronously on start, so idleUntil polls until an
 * adapter count or a view's text shows that the load has finished. The tests then work menus,
 * bottom sheets, chips, tabs and the search view, and check row text, credit and debit totals, and
 * the text read back from exported PDF or CSV files. The pick and shown extensions act only on
 * AllTransactionsActivity, while sharedFile and pdfText together read the file a share chooser
 * points to.
 */
package com.pelrerel.easyaccountskt.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import app.accounts.AccountRepository
import app.fragments.TransactionFilterFragment
import app.ledger.TransactionDto
import app.ledger.model.Customer
import app.ledger.model.CustomerGroups
import app.ledger.model.GroupAccountsMapping
import app.ledger.model.CustomerTransaction
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import com.pelrerel.easyaccountskt.JobTest
import com.pelrerel.easyaccountskt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlinx.coroutines.runBlocking
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/** The report screens: all transactions, the balance summary, accounts and summaries by location, with their files. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReportsTest : JobTest() {
    /**
     * Fixed to Locale.US and dd/MM/yyyy so the seeded dates parse the same on any host; every
     * entry seeded here falls in April 2024.
     */
    private val day = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    /**
     * A text match lands on a child view while the click listener sits on a row container, so this
     * climbs parents to the first view that has a listener. If none is found up to the decor view,
     * that view's parent is not a View and the cast throws.
     */
    private fun clickRow(v: View) {
        var row = v
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /**
     * Depth-first, pre-order search: returns v itself if it has the type, else the first match
     * among its children in index order, or null.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /** Asha (Pune) 500 Cr and 120.50 Dr, Bala (Nashik) 75 Dr, Chetan (Pune) no entries. */
    private fun savedAccounts(): List<Int> = io {
        // The list order fixes the indexes used below: ids[0] is Asha, ids[1] Bala and ids[2]
        // Chetan. If insertCustomer returns null, the !! throws.
        val ids = listOf("Asha Traders" to "Pune", "Bala Stores" to "Nashik", "Chetan Dairy" to "Pune")
            .map { (name, place) -> AccountRepository.insertCustomer(Customer(null, name, place, "", null, 1))!!.toInt() }
        // The sixth argument picks the side. The 1 on this Sale counts toward the credit total,
        // and the 2 on the next two entries counts toward the debit total, giving 500 against
        // 120.50 + 75 = 195.50.
        AccountRepository.insertTransaction(CustomerTransaction(null, ids[0], 1L, 500.0, day.parse("01/04/2024"), "Sale", 1, 0, "", 1))
        AccountRepository.insertTransaction(CustomerTransaction(null, ids[0], 2L, 120.5, day.parse("02/04/2024"), "Payment", 2, 0, "", 1))
        AccountRepository.insertTransaction(CustomerTransaction(null, ids[1], 3L, 75.0, day.parse("03/04/2024"), "Cement", 2, 0, "", 1))
        // Returns the ids so tests can map groups and check ledger extras against them.
        ids
    }

    /**
     * Extracts each page and joins the pages with newlines, so a phrase split across a page break
     * would fail a contains check.
     */
    private fun pdfText(file: File): String {
        val reader = PdfReader(file.absolutePath)
        return (1..reader.numberOfPages).joinToString("\n") { PdfTextExtractor(reader).getTextFromPage(it) }
    }

    /** The file a share chooser carries, under the external cache where the screens create it. */
    private fun sharedFile(activity: Activity): File {
        // The export finishes asynchronously, so this waits for the chooser to start before
        // reading it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The started intent is the chooser; the actual share intent rides inside it as
        // EXTRA_INTENT and carries the file URI as EXTRA_STREAM.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Only the URI's last segment is used, taken as a file name directly under
        // externalCacheDir; a file written in a subfolder would not be found this way.
        return File(activity.externalCacheDir, uri.lastPathSegment!!)
    }

    @Test
    fun allTransactionsListsEveryEntryWithTotalsExportsPdfAndCsvAndSearches() {
        savedAccounts()
        val activity = Robolectric.buildActivity(AllTransactionsActivity::class.java).setup().get()
        // Three rows, one per seeded entry; waiting on the count shows that the asynchronous load
        // has finished.
        idleUntil { activity.adapter?.itemCount == 3 }
        // Totals drop the decimals for whole amounts (500) and show two places otherwise (120.50 +
        // 75 = 195.50).
        assertEquals("500", activity.binding.creditTotal.text.toString())
        assertEquals("195.50", activity.binding.debitTotal.text.toString())

        shadowOf(activity).clickMenuItem(R.id.action_entries)
        val pdf = pdfText(sharedFile(activity))
        // The extracted text is passed as the assertion message, so a failure prints what the PDF
        // actually held.
        assertTrue(pdf, listOf("Asha Traders", "Bala Stores", "Cement", "500", "195.50").all { it in pdf })

        shadowOf(activity).clickMenuItem(R.id.menuCreateEexcel)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The CSV is found by walking the cache for the first name ending in .csv, because the PDF
        // from the step above sits in the same folder.
        val csv = activity.externalCacheDir!!.walk().first { it.name.endsWith(".csv") }.readText()
        // The CSV carries the unformatted 120.5, not the 120.50 shown on screen.
        assertTrue(csv, listOf("Asha Traders", "Bala Stores", "Cement", "120.5").all { it in csv })

        val search = find(activity.window.decorView, SearchView::class.java)!!
        // Passing true submits the query, as a typed search would.
        search.setQuery("Bala", true)
        // Only Bala's Cement entry matches, and the debit total is recomputed from the filtered
        // rows as 75 instead of staying at 195.50.
        idleUntil { activity.adapter?.itemCount == 1 }
        assertEquals("75", activity.binding.debitTotal.text.toString())
    }

    @Test
    fun allTransactionsFiltersByGroupAccountAndType() {
        val ids = savedAccounts()
        io {
            // On an empty table the first group gets id 1, which the mapping on the next line
            // assumes. runBlocking makes the insert finish before that mapping is written.
            runBlocking { AccountRepository.mAppDatabase.groupDao().insert(CustomerGroups(null, "Wholesale", 0, 1)) }
            AccountRepository.insertGroupMapping(GroupAccountsMapping(1, ids[1]))
        }
        val activity = Robolectric.buildActivity(AllTransactionsActivity::class.java).setup().get()
        idleUntil { activity.adapter?.itemCount == 3 }
        // Local shorthands for the extensions defined further down.
        fun pick(menu: Int, row: String) = activity.pick(menu, row)
        fun shown() = activity.shown()

        pick(R.id.action_groups, "Wholesale")
        // Row text is name, comment and the raw Double amount, hence 75.0 rather than the screen's
        // 75.
        assertEquals(listOf("Bala Stores Cement 75.0"), shown())
        // Picking an account replaces the group filter instead of narrowing it. The account view
        // adds an Opening Balance row of 0.0 ahead of Asha's two entries.
        pick(R.id.action_customer, "Asha Traders")
        assertEquals(listOf("Asha Traders Opening Balance 0.0", "Asha Traders Sale 500.0", "Asha Traders Payment 120.5"), shown())

        shadowOf(activity).clickMenuItem(R.id.action_filter)
        idle()
        // The filter sheet is looked up by the tag it is shown with; the cast throws if another
        // fragment holds that tag.
        val filter = activity.supportFragmentManager.findFragmentByTag("bottomSheet") as TransactionFilterFragment
        // Unchecking the second type and applying the financial-year range drops the Payment debit
        // and the Opening Balance row. That leaves one Sale, so the debit total falls to 0.
        filter.binding.typeTwoCheckBox.isChecked = false
        filter.binding.financialYearButton.performClick()
        idleUntil { activity.adapter?.itemCount == 1 }
        assertEquals(listOf("Asha Traders Sale 500.0"), shown())
        assertEquals("0", activity.binding.debitTotal.text.toString())
    }

    @Test
    fun oneAccountsReportStartingWithAnEntryCarriesItIntoTheClosingBalance() {
        savedAccounts()
        val activity = Robolectric.buildActivity(AllTransactionsActivity::class.java).setup().get()
        idleUntil { activity.adapter?.itemCount == 3 }
        activity.pick(R.id.action_customer, "Asha Traders")
        // Searching after choosing the account leaves two rows, where the account pick alone
        // showed three including the opening row.
        find(activity.window.decorView, SearchView::class.java)!!.setQuery("Asha", true)
        idleUntil { activity.adapter?.itemCount == 2 }
        assertEquals(listOf("Asha Traders Sale 500.0", "Asha Traders Payment 120.5"), activity.shown())

        shadowOf(activity).clickMenuItem(R.id.action_entries)
        val pdf = pdfText(sharedFile(activity))
        // The final line lists credit, debit and closing balance: 500 − 120.50 = 379.50. trimEnd
        // ignores trailing whitespace from the extractor.
        assertTrue(pdf, pdf.trimEnd().endsWith("Total 500 120.50 379.50"))
    }

    private fun AllTransactionsActivity.pick(menu: Int, row: String) {
        shadowOf(this).clickMenuItem(menu)
        idle()
        // Takes the most recently added fragment as the sheet the menu just opened.
        val sheet = supportFragmentManager.fragments.last()
        // Sheet rows load asynchronously, so the row text is awaited before clicking.
        idleUntil { sheet.view?.let { findText(it, row) } != null }
        clickRow(findText(sheet.requireView(), row)!!)
        idle()
    }

    /**
     * Every adapter item is cast to TransactionDto; an item of any other type would throw here.
     */
    private fun AllTransactionsActivity.shown() = adapter!!.items.map { (it as TransactionDto).run { "$customerName $comment $amount" } }

    /** Adds to [savedAccounts]: Chetan 40 Dr (a second debtor), Dev 200 Cr and 200 Dr (nil), Bala in the group Wholesale. */
    private fun balancesOfEveryKind(ids: List<Int>) = io {
        // Dev is also in Pune, so Pune holds three accounts once this helper has run.
        val dev = AccountRepository.insertCustomer(Customer(null, "Dev Agencies", "Pune", "", null, 1))!!.toInt()
        AccountRepository.insertTransaction(CustomerTransaction(null, ids[2], 4L, 40.0, day.parse("04/04/2024"), "Milk", 2, 0, "", 1))
        // Dev's 200 credit and 200 debit net to zero, which provides the Nil Balance case.
        AccountRepository.insertTransaction(CustomerTransaction(null, dev, 5L, 200.0, day.parse("05/04/2024"), "Advance", 1, 0, "", 1))
        AccountRepository.insertTransaction(CustomerTransaction(null, dev, 6L, 200.0, day.parse("06/04/2024"), "Settled", 2, 0, "", 1))
        // Same id-1 assumption as in the group test above: Wholesale is the first group inserted.
        runBlocking { AccountRepository.mAppDatabase.groupDao().insert(CustomerGroups(null, "Wholesale", 0, 1)) }
        AccountRepository.insertGroupMapping(GroupAccountsMapping(1, ids[1]))
    }

    @Test
    fun allTransactionsBalanceGroupsPickTheEntriesOfAccountsInCreditInDebitOrAtZero() {
        balancesOfEveryKind(savedAccounts())
        val activity = Robolectric.buildActivity(AllTransactionsActivity::class.java).setup().get()
        // Six rows: the three seeded entries plus Milk, Advance and Settled.
        idleUntil { activity.adapter?.itemCount == 6 }
        val totals = { "${activity.binding.creditTotal.text} / ${activity.binding.debitTotal.text}" }
        // Only Asha nets to credit (500 − 120.50), so Creditors shows her entries. The totals here
        // sum those entries, 500 and 120.50, not her balance.
        activity.pick(R.id.action_groups, "Creditors")
        idleUntil { activity.adapter!!.itemCount == 2 }
        assertEquals(listOf("Asha Traders Sale 500.0", "Asha Traders Payment 120.5"), activity.shown())
        assertEquals("500 / 120.50", totals())
        activity.pick(R.id.action_groups, "Debtors")
        // Creditors also had two rows, so the count alone cannot show that the list changed; the
        // first name is checked as well.
        idleUntil { activity.adapter!!.itemCount == 2 && activity.shown()[0].startsWith("Bala") }
        assertEquals(listOf("Bala Stores Cement 75.0", "Chetan Dairy Milk 40.0"), activity.shown())
        // The debtors are Bala (−75) and Chetan (−40); their entries sum to no credit and 75 + 40
        // = 115 debit.
        assertEquals("0 / 115", totals())
        activity.pick(R.id.action_groups, "Nil Balance")
        // Waits on names because the count stays at two. all on an empty list is true, so the next
        // assertion is what confirms Dev's rows.
        idleUntil { activity.shown().all { it.startsWith("Dev") } }
        assertEquals(listOf("Dev Agencies Advance 200.0", "Dev Agencies Settled 200.0"), activity.shown())
        assertEquals("200 / 200", totals())
    }

    @Test
    fun balanceSummaryChipsPickCreditorsDebtorsNilBalanceOrAGroup() {
        balancesOfEveryKind(savedAccounts())
        val activity = Robolectric.buildActivity(AllAccountsSummaryActivity::class.java).setup().get()
        val b = activity.binding
        // Four rows, one per account. The chips load separately from the list, so both are
        // awaited.
        idleUntil { b.recycler.adapter?.itemCount == 4 && b.chipGroup.childCount > 0 }
        fun pick(chip: String, count: Int): String {
            findText(b.chipGroup, chip)!!.performClick()
            // Waits for the adapter count and the laid-out children to agree, then idles a few
            // more frames so bound rows show their final text.
            idleUntil { b.recycler.adapter!!.itemCount == count && b.recycler.childCount == count }
            idle(3)
            // Joins the non-blank row texts with the credit, debit and balance totals into one
            // string for comparison.
            return "${texts(b.recycler).filter { it.isNotBlank() }} ${b.creditTotal.text} ${b.debitTotal.text} ${b.balanceTotal.text}"
        }
        // Unlike the transactions screen, these totals sum account balances: Asha's 379.50 on the
        // credit side, with the balance marked /- Cr.
        assertEquals("[Asha Traders, 379.50] 379.50 0 379.50/- Cr", pick("Creditors", 1))
        // Bala 75 + Chetan 40 = 115 on the debit side, marked Dr.
        assertEquals("[Bala Stores, 75, Chetan Dairy, 40] 0 115 115/- Dr", pick("Debtors", 2))
        // A zero balance shows as a plain 0 with no Cr or Dr suffix.
        assertEquals("[Dev Agencies, 0] 0 0 0", pick("Nil Balance", 1))
        // A group chip filters to that group's mapped accounts only, here Bala.
        assertEquals("[Bala Stores, 75] 0 75 75/- Dr", pick("Wholesale", 1))
    }

    @Test
    fun balanceSummaryKeepsOneChipPerGroupWhenAGroupIsAdded() {
        val groups = AccountRepository.mAppDatabase.groupDao()
        // This group exists before the activity starts; the next one is added while it runs.
        io { runBlocking { groups.insert(CustomerGroups(null, "Wholesale", 0, 1)) } }
        val chips = Robolectric.buildActivity(AllAccountsSummaryActivity::class.java).setup().get().binding.chipGroup
        idleUntil { findText(chips, "Wholesale") != null }
        io { runBlocking { groups.insert(CustomerGroups(null, "Retail", 0, 1)) } }
        // The chip group picks up a group inserted after launch.
        idleUntil { findText(chips, "Retail") != null }
        // Exact list: the four fixed chips first, then groups in insertion order, each once. The
        // reload after Retail does not repeat Wholesale.
        assertEquals(listOf("Add entry", "Creditors", "Debtors", "Nil Balance", "Wholesale", "Retail"), texts(chips))
    }

    @Test
    fun balanceSummaryShowsEachAccountsBalanceHidesZeroOnesAndWritesThePdf() {
        savedAccounts()
        val activity = Robolectric.buildActivity(AllAccountsSummaryActivity::class.java).setup().get()
        // Chetan has no entries but still gets a row, giving three.
        idleUntil { activity.binding.recycler.adapter?.itemCount == 3 }
        // The extra idle lets the rows bind before their text is read.
        idle()
        val shown = texts(activity.binding.recycler)
        assertTrue(shown.toString(), shown.containsAll(listOf("Asha Traders", "379.50", "Bala Stores", "75")))

        shadowOf(activity).clickMenuItem(R.id.balancing)
        // The balancing item hides zero balances at once, dropping Chetan, and is checked without
        // idling.
        assertEquals(2, activity.binding.recycler.adapter!!.itemCount)

        shadowOf(activity).clickMenuItem(R.id.pdf1)
        val pdf = pdfText(sharedFile(activity))
        // The PDF carries the same balances as the list.
        assertTrue(pdf, listOf("Asha Traders", "379.50", "Bala Stores", "75").all { it in pdf })
    }

    @Test
    fun accountsByLocationListsPlacesAndOpensTheLedgerOfAnAccountThere() {
        val ids = savedAccounts()
        val activity = Robolectric.buildActivity(ListAccountsByLocationActivity::class.java).setup().get()
        // Two places: Pune (Asha 379.50 + Chetan 0) and Nashik (Bala 75).
        idleUntil { activity.binding.recyclerView.childCount == 2 }
        val shown = texts(activity.binding.recyclerView)
        // Location totals put a space before /-, unlike the balance text on the other screens.
        assertTrue(shown.toString(), shown.containsAll(listOf("Pune", "379.50 /-", "Nashik", "75 /-")))

        // Clicking a place opens a bottom sheet of that place's accounts.
        clickRow(findText(activity.binding.recyclerView, "Pune")!!)
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("bottomSheet")!!
        // Chetan is awaited because even a zero-balance account is listed; Bala, from Nashik, must
        // not be.
        idleUntil { sheet.view?.let { findText(it, "Chetan Dairy") } != null }
        assertEquals(null, findText(sheet.requireView(), "Bala Stores"))
        // Clicking an account row starts the ledger screen, identified by the customerId extra.
        clickRow(findText(sheet.requireView(), "Asha Traders")!!)
        val ledger = shadowOf(activity).nextStartedActivity
        assertEquals(Main2Activity::class.java.name, ledger.component!!.className)
        // getIntExtra falls back to 0 if the extra is missing.
        assertEquals(ids[0], ledger.getIntExtra("customerId", 0))
    }

    @Test
    fun summaryByLocationShowsAPageForEachPlaceAndWritesItsPdf() {
        savedAccounts()
        val activity = Robolectric.buildActivity(SummaryByLocationActivity::class.java).setup().get()
        // One tab per distinct place; their order is not fixed, so they are compared as a set.
        idleUntil { activity.binding.tabLayout.tabCount == 2 }
        val tabs = (0 until 2).map { activity.binding.tabLayout.getTabAt(it)!!.text.toString() }
        assertEquals(setOf("Pune", "Nashik"), tabs.toSet())
        // Switches to Pune without smooth scrolling so the page settles at once.
        activity.binding.viewPager.setCurrentItem(tabs.indexOf("Pune"), false)
        idle()
        // The pager can keep neighbouring pages alive, so the page is found by its section_title
        // argument and a created view rather than by position.
        val page = activity.supportFragmentManager.fragments.first { it.view != null && it.arguments?.getString("section_title") == "Pune" }
        idleUntil { findText(page.requireView(), "Asha Traders") != null }
        // Chetan's zero-balance account still appears on the place's page.
        assertTrue(texts(page.requireView()).toString(), texts(page.requireView()).containsAll(listOf("Asha Traders", "Chetan Dairy")))

        // The page's fab starts ACTION_CREATE_DOCUMENT for a result, asking where to write the
        // file.
        page.requireView().findViewById<View>(R.id.fab).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.intent.action)
        val out = File(activity.cacheDir, "summary.pdf")
        // The test answers with a file URI in cacheDir, and the screen writes the PDF there; it is
        // read right after with no wait.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(out)))
        val pdf = pdfText(out)
        assertTrue(pdf, listOf("Asha Traders", "379.50", "Chetan Dairy").all { it in pdf })
        // Only the shown place is exported, so Bala, from Nashik, is absent.
        assertFalse(pdf, "Bala Stores" in pdf)
    }
}
