/*
 * Stores a live query for one customer transaction in TransactionViewModel5's customerLiveData,
 * and invoke ignores its scope. The flow is only collected once that LiveData has an active
 * observer.
 */
package app.viewmodel

import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import kotlinx.coroutines.CoroutineScope

class LoadTransactionByIdJob(
    private val repository: TransactionViewModel5,
    private val transactionId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val customerDao = AccountRepository.mAppDatabase.offsetMatrix()
        repository.customerLiveData = customerDao.customerTransactionByIdLive(transactionId)
            .asLiveData()
    }
}
