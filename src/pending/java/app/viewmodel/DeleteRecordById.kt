package app.viewmodel

import app.accounts.AccountRepository

internal class DeleteRecordById(
    private val repository: CustomerViewModel,
    private val recordId: Long
) {

    suspend fun run() {

        val mappingDao = AccountRepository.mAppDatabase.mappingDao()
        val database = mappingDao.database
        database.assertNotMainThread()
        // Bind the id to the shared delete statement and run it inside a transaction
        val deleteStatement = mappingDao.deleteStatement
        val statement = deleteStatement.a()
        // Binds recordId to the single placeholder at index 1; placeholder indices start at 1, not
        // 0.
        statement.bindLong(1, recordId)
        // The inner finally always runs k() once c() returns, and the outer finally hands the
        // statement back through e() even if the delete fails.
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
