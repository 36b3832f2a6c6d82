package app.viewmodel

import app.accounts.AccountRepository

class DeleteByIdJob(
    private val repository: TransactionRepository2,
    private val id: Int,
) {
    suspend fun run() {
        // Deletes the record row with this id through the static database.
        AccountRepository.mAppDatabase.recordDao().deleteById(id)
    }
}
