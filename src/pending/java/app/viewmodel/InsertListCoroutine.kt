package app.viewmodel

import app.accounts.AccountRepository

suspend fun insertList(viewModel: FirebaseRestoreViewModel, items: List<*>) {
    val dao = AccountRepository.mAppDatabase.entryDao();
    val database = dao.database;
    // DAO write wrapped in a database transaction
    database.assertNotMainThread();
    database.beginTransaction();
    // If the write throws, setTransactionSuccessful() is skipped, but endTransaction() in finally still runs.
    try {
        dao.insertionAdapter.insert(items);
        database.setTransactionSuccessful();
    } finally {
        database.endTransaction();
    }
}
