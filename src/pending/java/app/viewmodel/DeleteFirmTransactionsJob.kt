package app.viewmodel

import app.accounts.AccountRepository
import app.dao.GroupAccountsMappingDaoDefaults

class DeleteFirmTransactionsJob(
    private val viewModel: NoteViewModel
) {
    suspend fun execute() {
        val position = viewModel.position
        val dao = AccountRepository.mAppDatabase.groupAccountsMappingDao()
        val db = dao.db
        db.beginTransaction()
        try {
            // Commits only if this returns without throwing; otherwise endTransaction rolls the
            // deletion back.
            GroupAccountsMappingDaoDefaults.deleteFirmTransactions(dao, position)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
