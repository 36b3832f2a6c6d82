/*
 * Holds the repository and a lateinit stream of monthly account balances.
 */
package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.ledger.MonthlyAccountBalanceDto

class RepoViewModelPrimary(application: Application) : AndroidViewModel(application) {
    val repository = AccountRepository.getInstance(application)!!
    lateinit var statusLiveData: LiveData<List<MonthlyAccountBalanceDto>>

    /**
     * Passes this view model and the month to loadMonthlyBalances; it suspends, so call it from a
     * coroutine.
     */
    suspend fun getMonthlyBalance(month: String) = loadMonthlyBalances(this, month)
}
