/*
 * Stores on RepoViewModelQuaternary.statusLiveData a live, ordered list of the distinct months in
 * which one customer has transactions.
 */
package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import app.database.DatabaseQueryCallable
import kotlinx.coroutines.flow.Flow

class MonthListJob(
    private val viewModel: RepoViewModelQuaternary,
    private val customerId: Int
) {
    suspend fun execute() {
        val dao = AccountRepository.mAppDatabase.customerTransactionDao()
        // date holds epoch milliseconds, so it is divided by 1000 for unixepoch; the 'YYYY-MM'
        // text sorts in calendar order, and the Flow re-runs whenever CustomerTransaction changes.
        val query = RoomSQLiteQuery.acquire("SELECT distinct strftime('%Y-%m',date/ 1000, 'unixepoch', 'localtime') as month FROM CustomerTransaction WHERE customerId = ? ORDER BY month", 1)
        query.bindLong(1, customerId.toLong())
        val tables = arrayOf("CustomerTransaction")
        viewModel.statusLiveData =
            (CoroutinesRoom.createFlow(dao.database, false, tables, DatabaseQueryCallable(dao, query, 10)) as Flow<List<String?>>).asLiveData()
    }
}
