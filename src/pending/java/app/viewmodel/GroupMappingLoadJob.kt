package app.viewmodel

import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import app.database.GroupQueryTask
import app.flow.FlowBuilder
import app.room.RoomQuery

class GroupMappingLoadJob(
    private val viewModel: DateRangeViewModel
) {
    suspend fun execute() {
        val dao = AccountRepository.mAppDatabase.groupAccountsMappingDao()
        // No placeholders, hence argument count 0; every row is returned.
        val query = RoomQuery.acquire(0, "SELECT * FROM GroupAccountsMapping")
        val tables = arrayOf("GroupAccountsMapping")
        // Any GroupAccountsMapping change makes this flow emit the full table again.
        viewModel.totals =
            FlowBuilder.createFlow(dao.db, tables, GroupQueryTask(dao, query, 0)).asLiveData()
    }
}
