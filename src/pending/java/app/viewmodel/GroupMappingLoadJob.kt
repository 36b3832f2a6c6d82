package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import app.database.GroupQueryTask

class GroupMappingLoadJob(
    private val viewModel: DateRangeViewModel
) {
    suspend fun execute() {
        val dao = AccountRepository.mAppDatabase.groupAccountsMappingDao()
        // No placeholders, hence argument count 0; every row is returned.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM GroupAccountsMapping", 0)
        val tables = arrayOf("GroupAccountsMapping")
        // Any GroupAccountsMapping change makes this flow emit the full table again.
        viewModel.totals =
            CoroutinesRoom.createFlow(dao.db, false, tables, GroupQueryTask(dao, query, 0)).asLiveData()
    }
}
