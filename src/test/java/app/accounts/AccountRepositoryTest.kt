/*
 * Stores firm 2 as the current firm and writes accounts and entries through the repository's
 * static inserts on a worker thread. It then reads the balance flow and the balance before a date
 * for the firm-2 account.
 */
package app.accounts

import androidx.preference.PreferenceManager
import app.ledger.model.Customer
import app.ledger.model.CustomerTransaction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.concurrent.Executors

/** The repository, opened as the app opens it, keeps a ledger per firm. */
@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest {
    @Test
    fun balanceOfAnAccountIsItsCreditsLessItsDebitsInTheCurrentFirm() {
        val context = RuntimeEnvironment.getApplication()
        // commit writes at once, so the firm is stored before the repository is opened and read.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("currentFirm", 2).commit()
        val repository = AccountRepository.getInstance(context)

        // The app writes from a background thread; Room refuses blocking writes on the main one.
        val io = Executors.newSingleThreadExecutor()
        // get blocks until the inserts finish and rethrows any failure inside them.
        val customerId = io.submit<Int> {
            val id = AccountRepository.insertCustomer(Customer(null, "Asha Traders", "Pune", "9800000000", null, 2))!!.toInt()
            AccountRepository.insertTransaction(CustomerTransaction(customerId = id, amount = 500.0, type = 1, firmId = 2))
            // Type 1 of 500 less type 2 of 120.5 gives the 379.5 asserted twice below.
            AccountRepository.insertTransaction(CustomerTransaction(customerId = id, amount = 120.5, type = 2, firmId = 2))
            // An account of another firm stays out of this firm's ledger.
            val other = AccountRepository.insertCustomer(Customer(null, "Other Firm Account", "Pune", "", null, 1))!!.toInt()
            AccountRepository.insertTransaction(CustomerTransaction(customerId = other, amount = 50.0, type = 1, firmId = 1))
            id
        }.get()
        io.shutdown()

        val balances = runBlocking { repository.getCustomerBalances(false).first() }
        // Only the firm-2 account appears, so the firm-1 account and its 50 stay out.
        assertEquals(listOf(customerId to 379.5), balances.map { it.customerId to it.balance })
        val tomorrow = Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000L)
        // The cutoff lies 86,400,000 ms after now, and the delta 0.0 asks for an exact match.
        assertEquals(379.5, runBlocking { AccountRepository.getCustomerTransactionsBefore(customerId, tomorrow).first() }, 0.0)
    }
}
