/*
 * Publishes a LiveData to the DashboardViewModel holding the current firm's customers that have a
 * matching PinnedAccount row, joined on customer id and ordered by name. It writes the same
 * firmLiveData field as CustomerListLoader, so whichever loader runs last decides what observers
 * see.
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

class PinnedCustomerListLoader(private val holder: DashboardViewModel) {
    suspend fun run() {
        val firmId = (holder.repository.delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = AccountRepository.mAppDatabase.ledgerDao()
        // Query bound to the current firm, observed as LiveData
        val query = RoomSQLiteQuery.acquire("SELECT C.* FROM Customer C INNER JOIN PinnedAccount PA on C.id = PA.customerId WHERE C.firmId = ? ORDER by C.name", 1)
        query.bindLong(1, firmId.toLong())
        // Both joined tables are listed, so the flow re-runs when either a customer or a pin row
        // changes.
        val tables = arrayOf("Customer", "PinnedAccount")
        val task = AccountQueryTask(dao, query, 17)
        holder.firmLiveData = (CoroutinesRoom.createFlow(dao.database, false, tables, task) as Flow<List<Customer>>).asLiveData()
    }
}
