package app.viewmodel

import app.accounts.AccountRepository

internal class DeleteInOutRecord(
    private val viewModel: InventoryViewModel2,
    private val recordId: Long
) {

    suspend fun run() {

        val firmDao = AccountRepository.mAppDatabase.firmDao()
        val database = firmDao.database
        database.assertNotMainThread()
        // Bind the id to the shared delete statement and run it inside a transaction
        val deleteStatement = firmDao.deleteStatement
        val statement = deleteStatement.a()
        statement.bindLong(1, recordId)
        // The inner finally runs k() whenever c() has returned, and the outer finally returns the
        // statement through e() even when the delete throws.
        try {
            database.beginTransaction()
            try {
                statement.b()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteStatement.e(statement)
        }
    }
}
