/*
 * Watches one customer's five most recent CustomerTransaction rows, newest date first, and
 * publishes them as LiveData on DashboardViewModel2.details.
 */
package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import app.database.DatabaseQueryCallable
import kotlinx.coroutines.CoroutineScope
import app.ledger.model.CustomerTransaction
import kotlinx.coroutines.flow.Flow

internal class RecentCustomerTransactionsLoader(
    private val viewModel: DashboardViewModel2,
    private val customerId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        val settingsDao = AccountRepository.mAppDatabase.settingsDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM CustomerTransaction WHERE customerId = ? ORDER BY date DESC LIMIT 5", 1)
        // Index 1 is the first ? placeholder, and the Int customerId widens to Long without loss.
        // Rows with equal dates come back in no guaranteed order.
        query.bindLong(1, customerId.toLong())
        val tables = arrayOf("CustomerTransaction")
        val callable = DatabaseQueryCallable(settingsDao, query, 12)

        // Any write to CustomerTransaction re-runs the query, even a write for another customer.
        val rawData = (CoroutinesRoom.createFlow(settingsDao.database, false, tables, callable) as Flow<List<CustomerTransaction>>)

        viewModel.details = rawData.asLiveData()
    }
}
