package app.viewmodel

import app.accounts.AccountRepository
import app.ledger.model.PinnedAccount

class SaveTransactionJob(
    private val repository: TransactionRepository2,
    private val transaction: PinnedAccount,
) {
    suspend fun run() {
        // Inserts into the rule table through the static database on AccountRepository.
        AccountRepository.mAppDatabase.ruleDao().insert(transaction)
    }
}
