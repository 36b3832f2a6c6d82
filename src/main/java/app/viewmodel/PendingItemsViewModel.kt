/*
 * Holds the repository, a mutable list of untyped pending items and a lateinit MonthlyBalanceDto
 * stream that throws if read before it is assigned.
 */
package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.ledger.MonthlyBalanceDto

class PendingItemsViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = AccountRepository.getInstance(application)!!
    val pendingItems = mutableListOf<Any>()
    lateinit var statusLiveData: LiveData<List<MonthlyBalanceDto>>
}
