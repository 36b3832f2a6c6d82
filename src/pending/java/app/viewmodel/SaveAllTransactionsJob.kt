package app.viewmodel

import app.accounts.AccountRepository
import app.ledger.model.PinnedAccount

class SaveAllTransactionsJob(
    private val repository: TransactionRepository2,
    private val transactions: ArrayList<PinnedAccount>,
) {
    suspend fun run() {
        // Writes the whole list in a single insertAll call on offsetMatrix.
        AccountRepository.mAppDatabase.offsetMatrix().insertAll(transactions)
    }
}
