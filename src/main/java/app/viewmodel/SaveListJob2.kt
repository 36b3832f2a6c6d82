package app.viewmodel

import app.ledger.model.ColorLabel
import app.accounts.AccountRepository

class SaveListJob2(
    private val owner: FirebaseRestoreViewModel,
    private val tags: List<ColorLabel>
) {
    suspend fun run() {
        val dao = AccountRepository.mAppDatabase.pinnedDao()
        val db = dao.database
        // Inserts the list inside a database transaction
        db.assertNotMainThread()
        db.beginTransaction()
        try {
            dao.insertAll(tags)
            // Reached only when insertAll(tags) returns without throwing.
            db.setTransactionSuccessful()
        } finally {
            // Runs even if insertAll(tags) throws, so beginTransaction() is always paired with endTransaction().
            db.endTransaction()
        }
    }
}
