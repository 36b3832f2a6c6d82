/*
 * Drives the bank account, currency and attachment flows through their real screens and checks
 * what reaches the database and the lists. Each flow opens a bottom sheet tagged "bottomSheet"
 * from a host activity, fills and taps its views, then polls either the DAOs (read off the main
 * thread through io) or the laid-out rows until the saved data shows. The base class gives each
 * test a fresh database, so counts such as two rows or three transactions include only what the
 * test itself inserts.
 */
package com.pelrerel.easyaccountskt.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.accounts.AccountRepository
import app.fragments.AttachmentImageFragment
import app.fragments.BankAccountFragment
import app.fragments.CurrencyPickerFragment
import app.fragments.SelectedCurrenciesFragment
import app.ledger.model.Customer
import app.ledger.model.CustomerTransaction
import com.pelrerel.easyaccountskt.JobTest
import com.pelrerel.easyaccountskt.R
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Bank accounts, currencies and attachments: the screens the entry form and the intents of the program open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountExtrasTest : JobTest() {

    /**
     * The fields are filled before the save click because the sheet reads them when it is tapped;
     * the save happens asynchronously, so callers must wait afterwards.
     */
    private fun fillBankAccount(sheet: BankAccountFragment, name: String, number: String, bank: String) {
        sheet.binding.editTextAccountName.setText(name)
        sheet.binding.editTextAccountNumber.setText(number)
        sheet.binding.autoCompleteBankName.setText(bank)
        sheet.binding.buttonSave.performClick()
    }

    @Test
    fun bankAccountsAddedFromAnEntryAndFromTheListAreListed() {
        val entry = Robolectric.buildActivity(AddTransactionActivity::class.java, Intent(app, AddTransactionActivity::class.java)).setup().get()
        // Tapping this view on the entry screen opens the bank account sheet.
        entry.binding.titleText.performClick()
        idle(2)
        val sheet = entry.supportFragmentManager.findFragmentByTag("bottomSheet") as BankAccountFragment
        // With an empty name the save is refused, so the same sheet is still added and can be
        // reused for the valid attempt.
        fillBankAccount(sheet, "", "1", "HDFC")
        idle(2)
        assertTrue(sheet.isAdded)
        fillBankAccount(sheet, "Shop current", "50100123", "HDFC")
        // The row is written off the main thread, so the DAO flow's first emission is polled until
        // it is non-empty instead of being read once.
        idleUntil { io { runBlocking { AccountRepository.mAppDatabase.bankAccountDao().getBankAccounts(1).first() } }.isNotEmpty() }

        val list = Robolectric.buildActivity(ListBankAccountsActivity::class.java, Intent(app, ListBankAccountsActivity::class.java)).setup().get()
        list.binding.actionButton.performClick()
        idle(2)
        val add = list.supportFragmentManager.findFragmentByTag("bottomSheet") as BankAccountFragment
        // Choosing the second type is what makes the list row read "saving" in the check below.
        add.binding.radioButtonType2.isChecked = true
        fillBankAccount(add, "Home savings", "778899", "SBI")
        val rows = list.binding.listView
        // Both counts are required: the adapter can report two items before the RecyclerView has
        // laid out two child views whose texts can be read.
        idleUntil { rows.adapter!!.itemCount == 2 && rows.childCount == 2 }
        val shown = texts(rows)
        assertTrue(shown.toString(), shown.containsAll(listOf("HDFC", "Shop current", "50100123", "SBI", "Home savings", "778899", "saving")))
    }

    /**
     * Returns the first laid-out row with a TextView whose text is exactly the given one; first
     * throws if none matches, so the row must be on screen.
     */
    private fun findRow(list: RecyclerView, text: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { findText(it, text) != null }

    /**
     * The search must narrow the picker to exactly one visible row; that row is then tapped to add
     * the currency.
     */
    private fun pickCurrency(screen: ManageCurrenciesActivity, name: String) {
        screen.binding.fab.performClick()
        idle(2)
        val picker = screen.supportFragmentManager.findFragmentByTag("bottomSheet") as CurrencyPickerFragment
        picker.binding.searchInput.setText(name)
        idleUntil { picker.binding.recyclerView.childCount == 1 }
        picker.binding.recyclerView.getChildAt(0).performClick()
        idle(2)
    }

    @Test
    fun currenciesPickedAreKeptAndAnEntryTakesOne() {
        val screen = Robolectric.buildActivity(ManageCurrenciesActivity::class.java, Intent(app, ManageCurrenciesActivity::class.java)).setup().get()
        pickCurrency(screen, "Euro")
        pickCurrency(screen, "Japanese Yen")
        val rows = screen.binding.recyclerView
        idleUntil { rows.childCount == 2 }
        assertTrue(texts(rows).toString(), texts(rows).containsAll(listOf("Euro", "Japanese Yen")))
        // Picking a currency already in the list adds nothing and shows a toast instead.
        pickCurrency(screen, "Euro")
        assertEquals("Already Exists.", ShadowToast.getTextOfLatestToast())

        val customerId = io { AccountRepository.insertCustomer(Customer(null, "Asha Traders", "Pune", "9800000000", null, 1))!!.toInt() }
        // Two entries with ids 1 and 2, amounts 500 and 120.5, and types 1 and 2 from i + 1.
        io { listOf(500.0, 120.5).forEachIndexed { i, a -> AccountRepository.insertTransaction(CustomerTransaction(null, customerId, 1L + i, a, Date(), "Sale", i + 1, 0, "", 1)) } }
        val ledger = Robolectric.buildActivity(Main2Activity::class.java, Intent(app, Main2Activity::class.java).putExtra("customerId", customerId)).setup().get()
        val entries = ledger.binding.recyclerTransactions
        idleUntil { entries.childCount == 2 }
        // Taps the second entry's row before using the menu, as a user would on the ledger.
        entries.getChildAt(1).performClick()
        shadowOf(ledger).clickMenuItem(R.id.action_change_currency)
        idle(2)
        val sheet = ledger.supportFragmentManager.findFragmentByTag("bottomSheet") as SelectedCurrenciesFragment
        // The sheet lists three rows, one more than the two currencies picked, and the check waits
        // for all of them before tapping.
        idleUntil { sheet.binding.recyclerView.childCount == 3 }
        sheet.binding.button.performClick()
        // Confirming with no row selected is refused with a toast, and nothing is stored.
        assertEquals("No Currency Select!!", ShadowToast.getTextOfLatestToast())
        findRow(sheet.binding.recyclerView, "Euro").performClick()
        sheet.binding.button.performClick()
        idleUntil { io { runBlocking { AccountRepository.mAppDatabase.groupDao().getCustomerCurrencies(customerId).first() } }.isNotEmpty() }
        // Only Euro was selected, so exactly one currency, coded EUR, is linked to the customer.
        assertEquals(listOf("EUR"), io { runBlocking { AccountRepository.mAppDatabase.groupDao().getCustomerCurrencies(customerId).first() } }.map { it.currencyCode })
    }

    @Test
    fun anImageAttachedToAnEntryIsStoredAndListed() {
        val customerId = io { AccountRepository.insertCustomer(Customer(null, "Asha Traders", "Pune", "9800000000", null, 1))!!.toInt() }
        // One entry already has an attachment path and one has an empty one, so the list below
        // must show the first and leave out the second.
        io { AccountRepository.insertTransaction(CustomerTransaction(null, customerId, 1L, 75.0, Date(), "Bill", 2, 0, "/bills/old.jpg", 1)) }
        io { AccountRepository.insertTransaction(CustomerTransaction(null, customerId, 2L, 40.0, Date(), "Plain", 2, 0, "", 1)) }
        val ledger = Robolectric.buildActivity(Main2Activity::class.java, Intent(app, Main2Activity::class.java).putExtra("customerId", customerId)).setup().get()
        ledger.binding.fabButton.performClick()
        val entry = Robolectric.buildActivity(AddTransactionActivity::class.java, shadowOf(ledger).nextStartedActivity).setup().get()
        entry.binding.errorText.performClick()
        idle(2)
        val sheet = entry.supportFragmentManager.findFragmentByTag("bottomSheet") as AttachmentImageFragment
        // This button starts an image picker for a result; the test answers it by hand with a
        // fixed content URI, since no picker exists here.
        sheet.binding.secondaryButton.performClick()
        val picked = Uri.parse("content://media/picker/0/images/42")
        shadowOf(entry).receiveResult(shadowOf(entry).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        idle(2)
        // Confirming the sheet puts the count on the entry screen, so one picked image reads "1
        // Attachment".
        sheet.binding.secondaryFab.performClick()
        assertEquals("1 Attachment", entry.binding.errorText.text.toString())
        entry.binding.editTextAmount.setText("250")
        entry.binding.countryInput.setText("Goods sold")
        entry.binding.submitButton.performClick()
        // Two seeded entries plus the new one make three once the background save finishes.
        idleUntil { io { AccountRepository.getAllCustomerTransactions() }.size == 3 }
        // The attachment is stored as the picked URI's string form.
        assertEquals(picked.toString(), io { AccountRepository.getAllCustomerTransactions() }.single { it.comment == "Goods sold" }.attachment)

        val list = Robolectric.buildActivity(ListAllAttachmentsActivity::class.java, Intent(app, ListAllAttachmentsActivity::class.java)).setup().get()
        idleUntil { texts(list.binding.listView).joinToString().contains("Goods sold") }
        val shown = texts(list.binding.listView).joinToString()
        // Rows read "comment, amount /-" with the amount as a Double, and an entry with an empty
        // attachment is not listed.
        assertTrue(shown, shown.contains("Goods sold, 250.0 /-") && shown.contains("Bill, 75.0 /-") && !shown.contains("Plain"))
    }
}
