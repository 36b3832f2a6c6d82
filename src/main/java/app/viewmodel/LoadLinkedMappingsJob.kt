/*
 * Replaces TransactionViewModel5's currencyLiveData with a live mapping query for one transaction
 * id; observers of the earlier LiveData object are not moved over.
 */
package app.viewmodel

import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository

class LoadLinkedMappingsJob(
    private val repository: TransactionViewModel5,
    private val transactionId: Int,
) {
    suspend fun run() {
        val customerDao = AccountRepository.mAppDatabase.offsetMatrix()
        repository.currencyLiveData =
            customerDao.transactionMappingLive(transactionId).asLiveData()
    }
}
