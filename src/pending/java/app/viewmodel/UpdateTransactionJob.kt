package app.viewmodel

import app.accounts.AccountRepository
import app.ledger.model.GroupAccountsMapping

class UpdateTransactionJob(
    private val viewModel: NoteViewModel,
    private val item: GroupAccountsMapping
) {
    suspend fun execute() {
        val dao = AccountRepository.mAppDatabase.groupAccountsMappingDao()
        val db = dao.db
        // Fails fast if already inside a suspending transaction, since this one blocks.
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val adapter = dao.updateAdapter
            // Bind the entity to the shared statement and run it, always releasing the statement
            val statement = adapter.acquire()
            try {
                adapter.bind(statement, item)
                statement.executeUpdateDelete()
            } finally {
                adapter.release(statement)
            }
            // Reached only after the update ran cleanly; any throw skips it and rolls back.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
