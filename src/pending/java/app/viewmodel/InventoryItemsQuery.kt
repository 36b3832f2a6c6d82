package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import app.accounts.AccountRepository
import androidx.lifecycle.asLiveData
import com.pelrerel.easyaccountskt.database.AppDatabase_Impl
import app.database.QueryCallable

class InventoryItemsQuery(val viewModel: InventoryViewModel) {
    fun load() {
        val repository = AccountRepository.mAppDatabase.firmDao()
        // The argument count is zero because the SQL has no placeholders; rows come back ordered
        // by name.
        val query = RoomSQLiteQuery.acquire("SELECT distinct * from InventoryItem order by name", 0)

        var table = "InventoryItem"
        var obs = table
        // InventoryItem is the only table read, so it is the only one observed.
        val observedTables = arrayOf<String>(obs)

        /* convert the query to liveData */
        val c = QueryCallable(repository, query, 0)
        viewModel.items = CoroutinesRoom.createFlow(repository.__db as AppDatabase_Impl, false, observedTables, c).asLiveData()
    }
}
