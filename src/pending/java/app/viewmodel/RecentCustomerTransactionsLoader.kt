package app.viewmodel

import app.accounts.AccountRepository
import app.database.DatabaseQueryCallable

internal class RecentCustomerTransactionsLoader(
    private val viewModel: DashboardViewModel2,
    private val customerId: Int
) {

    suspend fun run() {

        val settingsDao = AccountRepository.mAppDatabase.settingsDao()
        // Newest first and at most five rows; the one ? is bound to customerId as a Long, so 42
        // becomes 42L.
        val query = K0.v_2.a(1, "SELECT * FROM CustomerTransaction WHERE customerId = ? ORDER BY date DESC LIMIT 5")
        query.k(1, customerId.toLong())
        val tables = arrayOf("CustomerTransaction")
        val callable = DatabaseQueryCallable(settingsDao, query, 12)

        val rawData = y5.j.e(settingsDao.database, tables, callable)

        viewModel.details = androidx.lifecycle.Y_2.a(rawData)
    }
}
