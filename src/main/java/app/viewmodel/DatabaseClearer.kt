package app.viewmodel

import app.accounts.AccountRepository

class DatabaseClearer(
    val owner: TransactionViewModel4
) {

    suspend fun clear() {
        val dao = AccountRepository.mAppDatabase.firmDao()
        val database = dao.database

        // All tables are cleared inside a single database transaction
        database.beginTransaction()
        // database.endTransaction() runs even if a delete throws, but database.setTransactionSuccessful() is reached only after every
        // delete succeeds.
        try {
            // Mapping and transaction rows are removed before customers, and customers before
            // firms.
            dao.deleteAllTransactionColorCodes()
            dao.deleteAllEntryCurrencyMappings()
            dao.deleteAllCustomerTransactions()
            dao.deleteAllGroupAccountsMappings()
            dao.deleteAllCustomers()
            dao.deleteAllColorCodeLabels()
            dao.deleteAllBusinessFirms()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
