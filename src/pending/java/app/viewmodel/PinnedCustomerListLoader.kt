package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import android.content.SharedPreferences
import app.accounts.AccountRepository
import app.database.AccountQueryTask
import com.pelrerel.easyaccountskt.database.AppDatabase_Impl

class PinnedCustomerListLoader(private val holder: DashboardViewModel) {
    suspend fun run() {
        // Falls back to firm 1 when no "currentFirm" preference is stored.
        val firmId = (holder.repository.preferences as SharedPreferences).getInt("currentFirm", 1)
        val dao = AccountRepository.mAppDatabase.ledgerDao()
        // Query bound to the current firm, observed as LiveData
        val query = RoomSQLiteQuery.acquire("SELECT C.* FROM Customer C INNER JOIN PinnedAccount PA on C.id = PA.customerId WHERE C.firmId = ? ORDER by C.name", 1)
        // Only customers with a PinnedAccount row appear, sorted by C.name without the upper()
        // used in the full list.
        query.bindLong(1, firmId)
        val tables = arrayOf("Customer", "PinnedAccount")
        val task = AccountQueryTask(dao, query, 17)
        // Shares firmLiveData with CustomerListLoader, so whichever runs last sets the list.
        holder.firmLiveData = androidx.lifecycle.Y_2.a(CoroutinesRoom.createFlow(dao.db as AppDatabase_Impl, false, tables, task))
    }
}
