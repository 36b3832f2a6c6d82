// Members of view models and the repository under the names the fragments use.
package app.fragments

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import app.accounts.AccountRepository
import app.ledger.model.ReminderItem
import app.viewmodel.AccountViewModel
import app.viewmodel.DashboardViewModel2
import app.viewmodel.RecentCustomerTransactionsLoader
import app.viewmodel.SummaryViewModel
import app.viewmodel.fetchBalance
import app.viewmodel.fetchMonthlyCredit
import app.viewmodel.fetchMonthlyDebit
import app.viewmodel.fetchMonthlyTransactions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The app preferences the repository wraps. */
internal val AccountRepository.preferences get() = delegate as SharedPreferences

/** launch for the view models' Java loader classes (coroutine bodies of two arguments). */
@Suppress("UNCHECKED_CAST")
internal fun CoroutineScope.launch(block: (Any?, Any?) -> Any?): Job =
    launch(block = block as suspend CoroutineScope.() -> Unit)

/** Loads the account's balance into the view model (fetchBalance) as a coroutine body. */
internal class CustomerBalanceLoader(
    private val viewModel: DashboardViewModel2,
    private val customerId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchBalance(customerId)
}

/** The account's five newest entries (see RecentCustomerTransactionsLoader). */
internal val DashboardViewModel2.transactions get() = details
internal suspend fun loadRecentTransactions(viewModel: DashboardViewModel2, customerId: Int) =
    RecentCustomerTransactionsLoader(viewModel, customerId).run()

internal fun SummaryViewModel.getMonthlyTransactions(customerId: Int, month: String) = fetchMonthlyTransactions(customerId, month)
internal fun SummaryViewModel.getMonthlyDebitLiveData(customerId: Int, month: String) = fetchMonthlyDebit(customerId, month)
internal fun SummaryViewModel.getMonthlyCreditLiveData(customerId: Int, month: String) = fetchMonthlyCredit(customerId, month)

internal var AccountViewModel.reminders: LiveData<List<ReminderItem>>?
    get() = accounts
    set(value) { accounts = value }
