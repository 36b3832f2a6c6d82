package app.viewmodel

import app.accounts.AccountRepository

suspend fun updateList(viewModel: TransactionRepository, items: List<*>) {
    val dao = AccountRepository.mAppDatabase.customerDao();
    val database = dao.db;
    // DAO write wrapped in a database transaction
    database.assertNotMainThread();
    database.beginTransaction();
    // If the write throws, o() is skipped while k() still runs.
    try {
        dao.insertionAdapter.h(items);
        database.setTransactionSuccessful();
    } finally {
        database.endTransaction();
    }
}
