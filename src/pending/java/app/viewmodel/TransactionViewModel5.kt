package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.ledger.model.CustomerTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransactionViewModel5(application: Application): AndroidViewModel(application) {

    val repository = AccountRepository.getInstance(application)!!
    lateinit var transactionsLiveData: LiveData<Any>
    lateinit var balanceLiveData: LiveData<Any>
    var selectedId: Int? = null
    var pageIndex: Int = 0
    var searchQuery = ""
    var isSyncing = false
    /**
     * This stays 0 until a loadTimestamp call completes.
     */
    var lastSyncTime = 0L
    var retryCount = 0
    var pageSize = 0
    lateinit var currencyLiveData: LiveData<Any>
    lateinit var customerLiveData: LiveData<Any>

    /**
     * This returns the Job so callers can join or cancel it, and the repository write runs on
     * Dispatchers.IO.
     */
    fun loadTimestamp(request: CustomerTransaction) = viewModelScope.launch(Dispatchers.IO) {
        TimestampLoader(this@TransactionViewModel5, request).load()
    }
}
