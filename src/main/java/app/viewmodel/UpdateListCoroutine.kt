package app.viewmodel

import app.accounts.AccountRepository
import app.ledger.model.Customer

suspend fun updateList(viewModel: FirebaseRestoreViewModel, items: List<*>) {
    val dao = AccountRepository.mAppDatabase.customerDao();
    val database = dao.database;
    // DAO write wrapped in a database transaction
    database.assertNotMainThread();
    database.beginTransaction();
    // If the write throws, setTransactionSuccessful() is skipped while endTransaction() still runs.
    try {
        dao.insertAll(items as List<Customer>);
        database.setTransactionSuccessful();
    } finally {
        database.endTransaction();
    }
}
