package app.viewmodel

import app.accounts.AccountRepository

class DeleteByIdStatementJob(
    private val repository: TransactionRepository2,
    private val id: Int,
) {
    suspend fun run() {
        // Deletes by id from the rule table, not the record table.
        AccountRepository.mAppDatabase.ruleDao().deleteById(id)
    }
}
