/*
 * Writes a batch of restored CustomerTransaction rows inside one blocking Room transaction.
 */
package app.viewmodel

import app.accounts.AccountRepository
import app.ledger.model.CustomerTransaction

class RestoreInsertAllJob(
    private val viewModel: FirebaseRestoreViewModel,
    private val items: List<Any>
) {
    suspend fun execute() {
        val dao = AccountRepository.mAppDatabase.customerTransactionDao()
        val db = dao.database
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            dao.insertTransactions(items as List<CustomerTransaction>)
            db.setTransactionSuccessful()
        } finally {
            // Commits only if setTransactionSuccessful ran, so an exception from the insert rolls
            // back the whole batch.
            db.endTransaction()
        }
    }
}
