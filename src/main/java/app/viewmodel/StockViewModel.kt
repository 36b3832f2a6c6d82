/*
 * At creation it launches a coroutine in viewModelScope that builds a Room query for each
 * inventory item's net stock. The query is turned into LiveData that observes both InventoryItem
 * and InventoryInOut.
 */
package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import android.app.Application
import android.content.Context
import app.accounts.AccountRepository
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.database.QueryCallable
import kotlinx.coroutines.launch

class StockViewModel(application: Application) : AndroidViewModel(application) {
    val repository = AccountRepository.getInstance(application as Context)!!

    init {
        viewModelScope.launch {
            // This local name shadows the repository property and refers to the firm DAO.
            val repository = AccountRepository.mAppDatabase.firmDao()
            // SUM adds quantity for type 1 and subtracts it for any other type: an in of 10 with
            // type 1 and an out of 3 with another type gives 7. The LEFT JOIN keeps items with no
            // movements, and for those the SUM of only NULLs is NULL, not 0.
            val query = RoomSQLiteQuery.acquire("SELECT I.id as itemId, I.name as itemName, SUM(Case WHEN IO.type = 1 THEN quantity ELSE -quantity END) as itemQuantity FROM InventoryItem I LEFT JOIN InventoryInOut IO ON I.id = IO.itemId GROUP BY I.id", 0)

            var table = "InventoryItem"
            var obs = table
            var observedTables = arrayOf<String>(obs)
            table = "InventoryInOut"
            obs = table
            observedTables += obs

            /* convert the query to liveData */
            val c = QueryCallable(repository, query, 2)
            CoroutinesRoom.createFlow(repository.database, false, observedTables, c).asLiveData()
        }
    }
}
