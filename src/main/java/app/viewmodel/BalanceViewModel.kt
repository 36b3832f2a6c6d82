package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import app.ledger.SummaryDto
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class BalanceViewModel(application: Application) : AndroidViewModel(application) {
    val repository = AccountRepository.getInstance(application)!!
    val firmState = MutableLiveData<Int>(0)
    lateinit var summaryLiveData : LiveData<Any>
    lateinit var firmLiveData: LiveData<Any>
    var isLoading = false
    /**
     * Assigned in init; lateinit has no initializer to overwrite it.
     */
    lateinit var balanceLiveData: LiveData<List<SummaryDto>>

    init {
        // Recomputed whenever firmState changes, but only while it is observed: -1 creditors, -2
        // debtors, -3 nil balance, a group id that group's accounts, 0 all accounts.
        balanceLiveData = firmState.switchMap {
            when (it) {
                -1 -> repository.getPositiveCustomerBalances()
                -2 -> repository.getNegativeCustomerBalances()
                -3 -> repository.getZeroCustomerBalances()
                0 -> repository.getCustomerBalances(false)
                else -> AccountRepository.getGroupCustomerBalances(it)
            }.asLiveData()
        }
        // viewModelScope cancels this when the ViewModel is cleared.
        viewModelScope.launch(block = DashboardItemsProvider(this@BalanceViewModel))
    }
}
