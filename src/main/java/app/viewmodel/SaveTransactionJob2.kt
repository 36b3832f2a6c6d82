package app.viewmodel

import app.accounts.AccountRepository
import app.ledger.model.EntryCurrencyMapping
import kotlinx.coroutines.CoroutineScope

class SaveTransactionJob2(private val viewModel: ReportFilterViewModel, private val transaction: EntryCurrencyMapping) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        val transactionId = transaction.transactionId
        val dao = AccountRepository.mAppDatabase.groupDao()
        val db = AccountRepository.mAppDatabase
        // The currency mapping is replaced inside a single database transaction.
        db.beginTransaction()
        try {
            dao.deleteCurrencyMapping(transactionId)
            dao.insert(transaction)
            // Without this, endTransaction rolls back, so an exception from the replace leaves
            // nothing half-written.
            db.setTransactionSuccessful()
        } finally {
            // The finally block always closes the transaction, even on exception.
            db.endTransaction()
        }
    }
}
