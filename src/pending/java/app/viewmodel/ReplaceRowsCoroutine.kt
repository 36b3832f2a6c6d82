package app.viewmodel

import app.accounts.AccountRepository

suspend fun replaceRows(viewModel: FirebaseRestoreViewModel, items: List<*>) {
    val dao = AccountRepository.mAppDatabase.groupDao();
    val database = dao.database;
    // DAO write wrapped in a database transaction
    database.assertNotMainThread();
    database.beginTransaction();
    // If the write throws, setTransactionSuccessful() is skipped and endTransaction() still runs.
    try {
        dao.listAdapter.insert(items);
        database.setTransactionSuccessful();
    } finally {
        database.endTransaction();
    }
}
