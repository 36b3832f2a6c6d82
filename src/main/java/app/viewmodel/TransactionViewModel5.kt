/*
 * Holds transaction editing state and LiveData feeds for a customer and its transactions, handing
 * each load or write to a helper class. loadTimestamp runs TimestampLoader on Dispatchers.IO, so
 * lastSyncTime is written off the main thread. The lateinit LiveData fields throw if read before a
 * loader sets them.
 */
package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.ledger.model.Customer
import app.ledger.model.CustomerTransaction
import app.ledger.model.LinkedTransactionsMapping
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransactionViewModel5(application: Application): AndroidViewModel(application) {

    @JvmField
    val repository = AccountRepository.getInstance(application)!!
    lateinit var transactionsLiveData: LiveData<Customer?>
    lateinit var balanceLiveData: LiveData<CustomerTransaction?>
    var selectedId: Int? = null
    var pageIndex: Int = 0
    var searchQuery = ""
    var isSyncing = false
    var lastSyncTime = 0L
    var retryCount = 0
    var pageSize = 0
    lateinit var currencyLiveData: LiveData<LinkedTransactionsMapping?>
    lateinit var customerLiveData: LiveData<CustomerTransaction?>

    /**
     * Returns the Job; lastSyncTime changes only after the insert finishes, so reading it right
     * after the call may still show the old value.
     */
    fun loadTimestamp(request: CustomerTransaction) = viewModelScope.launch(Dispatchers.IO) {
        TimestampLoader(this@TransactionViewModel5, request).load()
    }

    /**
     * Calls the loader's invokeSuspend directly on the caller's thread, with no coroutine
     * launched.
     */
    fun loadTotalLiveData(customerId: Int) = TotalLiveDataLoader(this, customerId, null).invokeSuspend(Unit)

    fun loadStatsLiveData(transactionId: Int) = StatsLiveDataLoader(this, transactionId, null).invokeSuspend(Unit)

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun loadLinkedMappings(transactionId: Int) = LoadLinkedMappingsJob(this, transactionId).run()
}
