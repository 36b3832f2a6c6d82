package app.viewmodel

import app.accounts.AccountRepository

internal class DeleteInOutRecord(
    private val viewModel: InventoryViewModel2,
    private val recordId: Long
) {

    suspend fun run() {

        val firmDao = AccountRepository.mAppDatabase.firmDao()
        val database = firmDao.database
        database.b()
        // Bind the id to the shared delete statement and run it inside a transaction
        val deleteStatement = firmDao.deleteStatement
        val statement = deleteStatement.a()
        statement.k(1, recordId)
        // The inner finally runs k() whenever c() has returned, and the outer finally returns the
        // statement through e() even when the delete throws.
        try {
            database.c()
            try {
                statement.b()
                database.o()
            } finally {
                database.k()
            }
        } finally {
            deleteStatement.e(statement)
        }
    }
}
