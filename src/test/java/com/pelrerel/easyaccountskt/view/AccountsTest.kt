/*
 * Exercises the account flows end to end through their activities: creating and editing an
 * account, adding entries from the ledger, the ledger's balance and sharing menu, and the
 * all-accounts list. Data is seeded straight through AccountRepository inside io, because Room
 * refuses the main thread, and screens are then built with a "customerId" extra pointing at it.
 * Saves happen off the main thread, so each check polls with idleUntil on either the laid-out
 * views or fresh repository reads. Started activities and results are read from Robolectric
 * shadows rather than actually launched.
 */
package com.pelrerel.easyaccountskt.view

import android.Manifest
import android.app.DatePickerDialog
import android.content.Intent
import android.content.DialogInterface
import android.provider.ContactsContract
import android.view.View
import app.accounts.AccountRepository
import app.fragments.EditEntryFragment
import app.fragments.MsgDialogFragment
import app.ledger.model.Customer
import app.ledger.model.CustomerGroups
import app.ledger.model.CustomerTransaction
import app.ledger.model.GroupAccountsMapping
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import com.pelrerel.easyaccountskt.JobTest
import com.pelrerel.easyaccountskt.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Locale

/** The account screens as the program joins them: create an account, add entries, its ledger, the list of accounts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountsTest : JobTest() {
    /**
     * Seeds one account with a type 1 entry of 500 on 1 April 2024 and a type 2 entry of 120.5 on
     * 2 April. The ledger tests expect these to give a closing balance of 500 − 120.50 = 379.50
     * Cr. Dates are parsed with Locale.US so the pattern reads the same on any default locale.
     */
    private fun savedAccountWithTwoEntries(): Int = io {
        val id = AccountRepository.insertCustomer(Customer(null, "Asha Traders", "Pune", "9800000000", null, 1))!!.toInt()
        val day = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        AccountRepository.insertTransaction(CustomerTransaction(null, id, 1L, 500.0, day.parse("01/04/2024"), "Sale", 1, 0, "", 1))
        AccountRepository.insertTransaction(CustomerTransaction(null, id, 2L, 120.5, day.parse("02/04/2024"), "Payment", 2, 0, "", 1))
        id
    }

    @Test
    fun addTransactionFromTheLedgerStoresTheEntryWithItsTypeAndRefusesAnEmptyAmount() {
        val customerId = io { AccountRepository.insertCustomer(Customer(null, "Asha Traders", "Pune", "9800000000", null, 1))!!.toInt() }
        val ledger = Robolectric.buildActivity(Main2Activity::class.java, Intent(app, Main2Activity::class.java).putExtra("customerId", customerId)).setup().get()
        ledger.binding.fabButton.performClick()
        // Reading the shadow's next started intent consumes it, so it is built here by hand to get
        // the entry screen with the ledger's extras.
        val intent = shadowOf(ledger).nextStartedActivity
        assertEquals(AddTransactionActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(AddTransactionActivity::class.java, intent).setup().get()
        // With a condition that is already true, this runs the main looper for a single 20 ms step
        // and returns.
        idleUntil { true }

        activity.binding.submitButton.performClick()
        // An empty amount is refused before anything is written, so the table stays empty.
        assertEquals("Amount can not be empty!!", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<CustomerTransaction>(), io { AccountRepository.getAllCustomerTransactions() })

        activity.binding.editTextAmount.setText("250")
        activity.binding.countryInput.setText("Goods sold")
        // The third radio option is stored as type 2, as the check below shows.
        activity.binding.optionThreeRadio.isChecked = true
        activity.binding.submitButton.performClick()
        // Waiting for the next started activity is waiting for the save to finish, since the
        // return to the ledger is only started after it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val stored = io { AccountRepository.getAllCustomerTransactions() }
        assertEquals(listOf(listOf<Any?>(customerId, 250.0, 2, "Goods sold")), stored.map { listOf(it.customerId, it.amount, it.type, it.comment) })
        // Saved, the screen returns to the account's ledger.
        val back = shadowOf(activity).nextStartedActivity
        assertEquals(Main2Activity::class.java.name, back.component!!.className)
        assertEquals(customerId, back.getIntExtra("customerId", 0))
    }

    @Test
    fun ledgerShowsTheAccountsEntriesAndBalance() {
        val customerId = savedAccountWithTwoEntries()
        val activity = Robolectric.buildActivity(Main2Activity::class.java, Intent(app, Main2Activity::class.java).putExtra("customerId", customerId)).setup().get()
        // Waiting for the "Closing" prefix matters because the balance line is set after the rows
        // load.
        idleUntil { activity.binding.recyclerTransactions.childCount == 2 && activity.binding.dateText.text.startsWith("Closing") }

        assertEquals("Asha Traders", activity.binding.nameText.text.toString())
        val rows = texts(activity.binding.recyclerTransactions)
        assertTrue(rows.toString(), rows.containsAll(listOf("Sale", "Payment")))
        // priceText holds 500 shown without decimals, while authorText holds 120.5 shown with two
        // decimals.
        assertEquals("500", activity.binding.priceText.text.toString())
        assertEquals("120.50", activity.binding.authorText.text.toString())
        // 500 − 120.50 = 379.50, printed with two decimals and the Cr suffix.
        assertEquals("Closing Balance : 379.50/- Cr", activity.binding.dateText.text.toString())
    }

    @Test
    fun allAccountsListsTheSavedAccountsWithTheirBalances() {
        savedAccountWithTwoEntries()
        io {
            val id = AccountRepository.insertCustomer(Customer(null, "Bala Stores", "Nashik", "", null, 1))!!.toInt()
            // A single type 2 entry of 75 with no date and an empty comment; the list is expected
            // to show it as "75 /-".
            AccountRepository.insertTransaction(CustomerTransaction(null, id, 3L, 75.0, null, "", 2, 0, "", 1))
        }
        val activity = Robolectric.buildActivity(AllAccountsActivity::class.java).setup().get()
        idleUntil { activity.binding.itemList.childCount > 0 }

        // The rows are tall: the user scrolls to the second one.
        val shown = texts(activity.binding.itemList).toMutableList()
        activity.binding.itemList.scrollToPosition(1)
        idleUntil { texts(activity.binding.itemList).contains("Bala Stores") }
        shown += texts(activity.binding.itemList)
        assertTrue(shown.toString(), shown.containsAll(listOf("Asha Traders", "379.50 /-", "Bala Stores", "75 /-")))
    }

    @Test
    fun createAccountSavesNamePlaceMobileAndGroupThenEditsItAndRefusesAnEmptyName() {
        // Inserts one group first, so the spinner has exactly one item to pick.
        io { runBlocking { AccountRepository.mAppDatabase.groupDao().insert(CustomerGroups(null, "Retail", 0, 1)) } }
        val create = Robolectric.buildActivity(CreateAccountActivity::class.java, Intent(app, CreateAccountActivity::class.java)).setup().get()
        idleUntil { create.binding.spinner.adapter?.count == 1 }

        // An empty name is refused: focus moves to the name field and no customer is written.
        create.binding.button.performClick()
        idle(5)
        assertTrue(create.binding.nameInput.hasFocus())
        assertEquals(emptyList<Customer>(), io { AccountRepository.getAllCustomers() })

        // Once the contacts permission is granted, the contact button starts a picker on the phone
        // numbers URI, and that request is checked but never answered.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        create.binding.statusText.performClick()
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, shadowOf(create).nextStartedActivityForResult.intent.data)
        create.binding.nameInput.setText("Asha Traders")
        create.binding.autoCompleteInput.setText("Pune")
        create.binding.textInput.setText("9800000000")
        // The value in passwordInput is stored as the customer's refId, and the edit check below
        // reads it back there.
        create.binding.passwordInput.setText("R-17")
        // With the toggle on and a group in the spinner, the save also writes a group mapping,
        // which is the last thing the poll waits for.
        create.binding.toggle.isChecked = true
        create.binding.button.performClick()
        idleUntil { io { AccountRepository.getAllGroupMappings() }.isNotEmpty() }
        val saved = io { AccountRepository.getAllCustomers() }.single()
        assertEquals(listOf("Asha Traders", "Pune", "9800000000"), listOf(saved.name, saved.location, saved.contact))
        assertEquals(listOf(GroupAccountsMapping(io { AccountRepository.getAllGroups() }.single().id!!, saved.id!!)), io { AccountRepository.getAllGroupMappings() })

        // The same activity opened with a "customerId" extra loads that customer for editing.
        val edit = Robolectric.buildActivity(CreateAccountActivity::class.java, Intent(app, CreateAccountActivity::class.java).putExtra("customerId", saved.id!!)).setup().get()
        idleUntil { edit.binding.nameInput.text.toString() == "Asha Traders" }
        assertEquals("Pune", edit.binding.autoCompleteInput.text.toString())
        edit.binding.nameInput.setText("Asha & Sons")
        edit.binding.button.performClick()
        idleUntil { io { AccountRepository.getAllCustomers() }.single().name == "Asha & Sons" }
        // single() proves the edit updated the row in place; the id, place, mobile and refId are
        // kept unchanged.
        assertEquals(listOf(saved.id, "Pune", "9800000000", "R-17"), io { AccountRepository.getAllCustomers() }.single().let { listOf(it.id, it.location, it.contact, it.refId) })
    }

    @Test
    fun anAccountPutInAGroupBeforeAnyGroupExistsIsSavedWithoutOne() {
        val create = Robolectric.buildActivity(CreateAccountActivity::class.java, Intent(app, CreateAccountActivity::class.java)).setup().get()
        create.binding.nameInput.setText("Asha Traders")
        create.binding.autoCompleteInput.setText("Pune")
        // The toggle is on but no group exists, so the account is saved without any mapping rather
        // than failing.
        create.binding.toggle.isChecked = true
        create.binding.button.performClick()
        idleUntil { io { AccountRepository.getAllCustomers() }.isNotEmpty() }
        assertEquals(listOf("Asha Traders"), io { AccountRepository.getAllCustomers() }.map { it.name })
        assertEquals(emptyList<GroupAccountsMapping>(), io { AccountRepository.getAllGroupMappings() })
    }

    @Test
    fun paymentEntryScreenFillsItsDateFieldFromThePicker() {
        val activity = Robolectric.buildActivity(PaymentTransactionActivity::class.java, Intent(app, PaymentTransactionActivity::class.java).putExtra("customerId", 1)).setup().get()
        activity.binding.textInput.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Month is zero-based in DatePickerDialog, so 3 is April; the field shows day/month/year
        // without zero padding, "5/4/2024".
        picker.updateDate(2024, 3, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(5)
        assertEquals("5/4/2024", activity.binding.textInput.text.toString())
    }

    @Test
    fun ledgerMenuSharesTheStatementAsPdfCsvAndSms() {
        val customerId = savedAccountWithTwoEntries()
        val ledger = Robolectric.buildActivity(Main2Activity::class.java, Intent(app, Main2Activity::class.java).putExtra("customerId", customerId)).setup().get()
        idleUntil { ledger.binding.recyclerTransactions.childCount == 2 && ledger.binding.dateText.text.startsWith("Closing") }
        // Each share goes through a chooser, and the actual share intent is wrapped in its
        // EXTRA_INTENT; reading the next started activity consumes it.
        fun shared(): Intent? = shadowOf(ledger).nextStartedActivity?.getParcelableExtra(Intent.EXTRA_INTENT)
        // Each export is expected to leave exactly one file with that suffix in the external
        // cache; single throws on zero or several.
        fun written(suffix: String) = ledger.externalCacheDir!!.listFiles()!!.single { it.name.endsWith(suffix) }

        shadowOf(ledger).clickMenuItem(R.id.menu_export_pdf)
        // The PDF export first asks through a dialog fragment tagged "dialog", and only its
        // positive button goes on to write and share.
        idleUntil { ledger.supportFragmentManager.findFragmentByTag("dialog") != null }
        val sheet = ledger.supportFragmentManager.findFragmentByTag("dialog") as MsgDialogFragment
        sheet.binding.buttonPositive.performClick()
        var pdf: Intent? = null
        idleUntil { pdf = shared(); pdf != null }
        assertEquals("application/pdf", pdf!!.type)
        // The text is pulled from page one with OpenPDF's extractor so that names and amounts can
        // be checked in the written file.
        val text = PdfTextExtractor(PdfReader(written(".pdf").readBytes())).getTextFromPage(1)
        assertTrue(text, listOf("Asha Traders", "Sale", "Payment", "500", "120.5").all { it in text })

        shadowOf(ledger).clickMenuItem(R.id.action_export_txt)
        idleUntil { shared() != null }
        val rows = written(".csv").readText()
        // CSV fields are quoted, and the Payment row has an empty column before 120.5, so the two
        // types put their amounts in different columns.
        assertTrue(rows, listOf("Asha Traders", "\"Sale\",\"500.0\"", "\"Payment\",\"\",\"120.5\"").all { it in rows })

        shadowOf(ledger).clickMenuItem(R.id.menu_share_transaction_sms)
        // The SMS share is checked at once, without polling, since it needs no file to be written
        // first.
        val sms = shared()!!
        // The SMS goes to the account's stored mobile number, taken from the seeded customer.
        assertEquals("smsto:9800000000", sms.data.toString())
        val body = sms.getStringExtra("sms_body")!!
        assertTrue(body, "Asha Traders" in body && "Closing Balance : 379.50/- Cr" in body)
    }

    @Test
    fun aLonePointInTheSettleAmountIsRefusedInsteadOfCrashing() {
        savedAccountWithTwoEntries()
        val activity = Robolectric.buildActivity(AllAccountsActivity::class.java).setup().get()
        idleUntil { activity.binding.itemList.childCount > 0 }
        // The tv_report view in the first row opens the sheet for a new entry on that account.
        activity.binding.itemList.getChildAt(0).findViewById<View>(R.id.tv_report).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("bottomSheet")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("bottomSheet") as EditEntryFragment
        sheet.binding.transactionDate.setText("05/04/2024")
        // A lone "." is not a number, so saving is refused: the sheet stays open with focus on the
        // amount.
        sheet.binding.transactionAmount.setText(".")
        sheet.binding.saveTransactionButton.performClick()
        idle(5)
        assertTrue(sheet.isAdded && sheet.binding.transactionAmount.hasFocus())
        // Only the two seeded entries remain, so nothing was written.
        assertEquals(2, io { AccountRepository.getAllCustomerTransactions() }.size)
    }
}
