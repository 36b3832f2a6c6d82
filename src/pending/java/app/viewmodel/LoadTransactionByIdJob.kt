package app.viewmodel

import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository

class LoadTransactionByIdJob(
    private val repository: AddTransactionViewModel,
    private val transactionId: Int,
) {
    suspend fun run() {
        val customerDao = AccountRepository.mAppDatabase.offsetMatrix()
        // Replaces customerLiveData with a new object; observe it only after this job completes.
        repository.customerLiveData = customerDao.customerTransactionByIdLive(transactionId)
            .asLiveData()
    }
}
