package app.viewmodel

import app.accounts.AccountRepository
import kotlinx.coroutines.CoroutineScope

class ClearTableJob(private val owner: FirebaseRestoreViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val dao = AccountRepository.mAppDatabase.customerDao()
        val db = dao.database
        // Runs the DAO's body inside a database transaction
        db.beginTransaction()
        // Runs even if clearBackupTables() throws, so every beginTransaction() is paired with endTransaction().
        try {
            dao.clearBackupTables()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
