package app.viewmodel

import app.accounts.AccountRepository
import app.ledger.model.AccountEntry

class InsertAccountEntryJob(
    private val viewModel: AccountViewModel,
    private val entry: AccountEntry
) {
    suspend fun execute() {
        val dao = AccountRepository.mAppDatabase.accountEntryDao()
        val db = dao.db
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            // Runs in its own transaction; if insert throws, endTransaction rolls it back.
            dao.insertionAdapter.insert(entry)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
