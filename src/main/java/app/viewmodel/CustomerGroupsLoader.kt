/*
 * Reads the current firm from the repository's SharedPreferences, then watches that firm's
 * CustomerGroups rows, ordered by name, and exposes them as LiveData on TransactionViewModel3.
 */
package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import androidx.lifecycle.asLiveData
import android.content.SharedPreferences
import app.accounts.AccountRepository
import app.database.GroupQueryTask
import app.ledger.model.CustomerGroups
import kotlinx.coroutines.flow.Flow

internal class CustomerGroupsLoader(
    private val viewModel: TransactionViewModel3
) {

    suspend fun run() {

        val database = viewModel.repository
        // Firm 1 is used when no currentFirm preference is stored. The result is assigned to
        // groups.
        val firmId = (database.delegate as SharedPreferences).getInt("currentFirm", 1)

        val pinnedDao = AccountRepository.mAppDatabase.pinnedDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM CustomerGroups WHERE firmId = ? ORDER BY name", 1)
        // firmId is bound once here, so a later change to currentFirm only takes effect when run
        // is called again; table changes re-run the same bound query.
        query.bindLong(1, firmId.toLong())
        val tables = arrayOf("CustomerGroups")
        val task = GroupQueryTask(pinnedDao, query, 1)

        val rawData = (CoroutinesRoom.createFlow(pinnedDao.database, false, tables, task) as Flow<List<CustomerGroups>>)

        viewModel.groups = rawData.asLiveData()
    }
}
