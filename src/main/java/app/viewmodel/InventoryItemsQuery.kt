/*
 * Loads every InventoryItem ordered by name into the InventoryViewModel as LiveData that runs the
 * query again whenever the InventoryItem table changes. invoke() lets it run as a coroutine block.
 */
package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import app.accounts.AccountRepository
import androidx.lifecycle.asLiveData
import app.database.QueryCallable
import kotlinx.coroutines.CoroutineScope
import app.ledger.model.InventoryItem
import kotlinx.coroutines.flow.Flow

class InventoryItemsQuery(val viewModel: InventoryViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    fun load() {
        val repository = AccountRepository.mAppDatabase.firmDao()
        // distinct * drops only rows that match in every column; the argument count is 0 because
        // nothing is bound.
        val query = RoomSQLiteQuery.acquire("SELECT distinct * from InventoryItem order by name", 0)

        var table = "InventoryItem"
        var obs = table
        val observedTables = arrayOf<String>(obs)

        /* convert the query to liveData */
        val c = QueryCallable(repository, query, 0)
        // Each load() puts a new LiveData in items, so observers must attach to viewModel.items
        // again after it runs.
        viewModel.items = (CoroutinesRoom.createFlow(repository.database, false, observedTables, c) as Flow<List<InventoryItem>>).asLiveData()
    }
}
