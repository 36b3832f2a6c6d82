/*
 * Reads the current firm id from shared preferences, builds a Room query for that firm's customers
 * sorted case-insensitively by name, and stores it on the DashboardViewModel's firmLiveData, which
 * PinnedCustomerListLoader also overwrites.
 */
package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import android.content.SharedPreferences
import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import app.database.AccountQueryTask
import app.ledger.model.Customer
import kotlinx.coroutines.flow.Flow

class CustomerListLoader(private val holder: DashboardViewModel) {
    suspend fun run() {
        // Uses firm 1 when no "currentFirm" key is stored, and the cast throws if the delegate is
        // not a SharedPreferences.
        val firmId = (holder.repository.delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = AccountRepository.mAppDatabase.ledgerDao()
        // Query bound to the current firm, observed as LiveData
        val query = RoomSQLiteQuery.acquire("SELECT C.* FROM Customer C WHERE firmId = ? ORDER BY upper(name)", 1)
        query.bindLong(1, firmId.toLong())
        // Room re-runs the query whenever the Customer table changes.
        val tables = arrayOf("Customer")
        val task = AccountQueryTask(dao, query, 16)
        holder.firmLiveData = (CoroutinesRoom.createFlow(dao.database, false, tables, task) as Flow<List<Customer>>).asLiveData()
    }
}
