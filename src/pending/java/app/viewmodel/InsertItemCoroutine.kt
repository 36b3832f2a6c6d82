package app.viewmodel

import app.accounts.AccountRepository
import app.entities.TransactionEntity

suspend fun insertItem(viewModel: RepositoryViewModel, item: TransactionEntity) {
    val dao = AccountRepository.mAppDatabase.groupDao();
    val database = dao.db;
    // DAO write wrapped in a database transaction
    database.assertNotMainThread();
    database.beginTransaction();
    try {
        // Writes a single item; k() still runs if this throws, while o() is skipped.
        dao.itemAdapter.i(item);
        database.setTransactionSuccessful();
    } finally {
        database.endTransaction();
    }
}
