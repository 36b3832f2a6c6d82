package app.viewmodel

import app.database.DaoInsertionAdapter
import app.ledger.model.ColorLabel
import com.pelrerel.easyaccountskt.database.AppDatabase_Impl
import app.accounts.AccountRepository

class SaveListJob2(
    private val owner: FirebaseRestoreViewModel,
    private val tags: List<ColorLabel>
) {
    suspend fun run() {
        val dao = AccountRepository.mAppDatabase.pinnedDao()
        val db = dao.db as AppDatabase_Impl
        // Inserts the list inside a database transaction
        db.assertNotMainThread()
        db.beginTransaction()
        try {
            (dao.insertionAdapter as DaoInsertionAdapter).h(tags)
            // Reached only when h(tags) returns without throwing.
            db.setTransactionSuccessful()
        } finally {
            // Runs even if h(tags) throws, so c() is always paired with k().
            db.endTransaction()
        }
    }
}
