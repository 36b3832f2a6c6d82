package com.pelrerel.easyaccountskt.view

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.testing.WorkManagerTestInitHelper
import app.accounts.AccountRepository
import app.ledger.model.Customer
import app.ledger.model.CustomerTransaction
import com.google.firebase.FirebaseApp
import com.pelrerel.easyaccountskt.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import java.util.concurrent.Executors

/** The account screens as the program joins them: create an account, add entries, its ledger, the list of accounts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        FirebaseApp.initializeApp(app)
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // Each test opens its own database in its own application.
        AppDatabase.INSTANCE = null
        AccountRepository.instance = null
        AccountRepository.getInstance(app)
    }

    /** Room refuses blocking reads and writes on the main thread, so they run on another one, as in the app. */
    private fun <T> io(block: () -> T): T {
        val executor = Executors.newSingleThreadExecutor()
        try { return executor.submit<T> { block() }.get() } finally { executor.shutdown() }
    }

    private fun idleUntil(done: () -> Boolean) {
        // The screens post delayed work and draw frames, so the main looper's clock moves on as it would on a device.
        repeat(250) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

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
        val intent = shadowOf(ledger).nextStartedActivity
        assertEquals(AddTransactionActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(AddTransactionActivity::class.java, intent).setup().get()
        idleUntil { true }

        activity.binding.submitButton.performClick()
        assertEquals("Amount can not be empty!!", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<CustomerTransaction>(), io { AccountRepository.getAllCustomerTransactions() })

        activity.binding.editTextAmount.setText("250")
        activity.binding.countryInput.setText("Goods sold")
        activity.binding.optionThreeRadio.isChecked = true
        activity.binding.submitButton.performClick()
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
        idleUntil { activity.binding.recyclerTransactions.childCount == 2 && activity.binding.dateText.text.startsWith("Closing") }

        assertEquals("Asha Traders", activity.binding.nameText.text.toString())
        val rows = texts(activity.binding.recyclerTransactions)
        assertTrue(rows.toString(), rows.containsAll(listOf("Sale", "Payment")))
        assertEquals("500", activity.binding.priceText.text.toString())
        assertEquals("120.50", activity.binding.authorText.text.toString())
        assertEquals("Closing Balance : 379.50/- Cr", activity.binding.dateText.text.toString())
    }

    @Test
    fun allAccountsListsTheSavedAccountsWithTheirBalances() {
        savedAccountWithTwoEntries()
        io {
            val id = AccountRepository.insertCustomer(Customer(null, "Bala Stores", "Nashik", "", null, 1))!!.toInt()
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
}
