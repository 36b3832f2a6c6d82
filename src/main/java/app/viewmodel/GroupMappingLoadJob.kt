/*
 * Stores a Room-backed LiveData of every GroupAccountsMapping row on DateRangeViewModel.totals;
 * invoke ignores the given scope and just runs execute.
 */
package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import app.database.GroupQueryTask
import kotlinx.coroutines.CoroutineScope
import app.ledger.model.GroupAccountsMapping
import kotlinx.coroutines.flow.Flow

class GroupMappingLoadJob(
    private val viewModel: DateRangeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val dao = AccountRepository.mAppDatabase.groupAccountsMappingDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM GroupAccountsMapping", 0)
        val tables = arrayOf("GroupAccountsMapping")
        // Each run assigns a fresh LiveData, so observers must attach to totals after this
        // returns; the Flow re-queries whenever GroupAccountsMapping changes.
        viewModel.totals =
            (CoroutinesRoom.createFlow(dao.database, false, tables, GroupQueryTask(dao, query, 0)) as Flow<List<GroupAccountsMapping>>).asLiveData()
    }
}
