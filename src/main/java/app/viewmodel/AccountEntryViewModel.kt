/*
 * Holds a customer-balance query's state: the repository, an Int input, an untyped result and a
 * balance stream. getCustomerBalance runs CustomerBalanceJob in viewModelScope, and that job reads
 * resultLiveData as a location and sets balanceLiveData.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.accounts.AccountRepository
import app.backup.sectionLabel
import app.ledger.SummaryDto
import kotlinx.coroutines.launch

class AccountEntryViewModel(application: Application) : AndroidViewModel(application) {

    val repository = AccountRepository.getInstance(application)!!

    val queryLiveData = MutableLiveData<Int>()

    val resultLiveData = MutableLiveData<Any>()

    /**
     * Lateinit, so reading it before the job started by getCustomerBalance has assigned it throws.
     */
    lateinit var balanceLiveData: LiveData<List<SummaryDto>>

    init {
        queryLiveData.map(sectionLabel)
    }

    fun getCustomerBalance() = viewModelScope.launch { CustomerBalanceJob(this@AccountEntryViewModel).execute() }
}
