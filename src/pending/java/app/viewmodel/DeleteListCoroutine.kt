package app.viewmodel

import app.accounts.AccountRepository

suspend fun deleteList(viewModel: FirebaseRestoreViewModel, items: List<*>) {
    val dao = AccountRepository.mAppDatabase.itemDao();
    val database = dao.database;
    // DAO write wrapped in a database transaction
    database.assertNotMainThread();
    database.beginTransaction();
    // If the write throws, setTransactionSuccessful() is skipped and endTransaction() still runs.
    try {
        dao.insertionAdapter.insert(items);
        database.setTransactionSuccessful();
    } finally {
        database.endTransaction();
    }
}
