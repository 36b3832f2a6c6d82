/*
 * Turns a location held by AccountEntryViewModel and the current firm id into a live Room query of
 * per-customer balances, then stores that query on the view model's balanceLiveData.
 */
package app.viewmodel

import android.content.SharedPreferences
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import app.database.AccountQueryTask
import app.ledger.SummaryDto
import kotlinx.coroutines.flow.Flow

class CustomerBalanceJob(
    private val viewModel: AccountEntryViewModel
) {

    suspend fun execute() {
        // Throws if resultLiveData is still empty or holds something other than a String.
        val location = viewModel.resultLiveData.value!! as String

        // Firm 1 is used when no currentFirm value is stored.
        val firmId = (viewModel.repository.delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = AccountRepository.mAppDatabase.customerDao()
        // Type 1 amounts add and all others subtract, e.g. 100 of type 1 plus 30 of type 2 gives
        // 70; the LEFT JOIN keeps customers without transactions, whose SUM is NULL.
        val query = RoomSQLiteQuery.acquire("SELECT C.id AS customerId, C.name AS customerName, C.location AS customerLocation, C.contact AS customerContact,SUM(Case WHEN CT.type = 1 THEN amount ELSE -amount END) AS balance FROM Customer C LEFT JOIN CustomerTransaction CT ON C.id = CT.customerId WHERE C.location = ? AND C.firmId = ? Group By C.name", 2)
        query.bindString(1, location)
        query.bindLong(2, firmId.toLong())
        val tables = arrayOf("Customer", "CustomerTransaction")
        viewModel.balanceLiveData =
            (CoroutinesRoom.createFlow(dao.database, false, tables, AccountQueryTask(dao, query, 11)) as Flow<List<SummaryDto>>).asLiveData()
    }
}
