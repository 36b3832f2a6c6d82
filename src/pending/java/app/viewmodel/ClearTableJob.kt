package app.viewmodel

import app.accounts.AccountRepository

class ClearTableJob(private val owner: FirebaseRestoreViewModel) {
    suspend fun run() {
        val dao = AccountRepository.mAppDatabase.customerDao()
        val db = dao.db
        // Runs the DAO's body inside a database transaction
        db.beginTransaction()
        // Runs even if l(dao) throws, so every c() is paired with k().
        try {
            com.bumptech.glide.e_2.l(dao)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
