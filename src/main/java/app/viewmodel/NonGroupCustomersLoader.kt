/*
 * Publishes the current firm's customers that are not in viewModel.groupId, sorted by name. It
 * writes the same firmsLive as GroupCustomersLoader, so whichever loader assigns last decides what
 * new observers see.
 */
package app.viewmodel

import android.content.SharedPreferences
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import app.database.AccountQueryTask
import app.ledger.SelectAccountDto
import kotlinx.coroutines.flow.Flow

class NonGroupCustomersLoader(
    val viewModel: GroupSelectionViewModel
) {

    suspend fun load() {
        val repository = viewModel.repository
        val groupId = viewModel.groupId
        // The firm id falls back to 1 when "currentFirm" was never stored.
        val firmId = (repository.delegate as SharedPreferences).getInt("currentFirm", 1)

        val dao = AccountRepository.mAppDatabase.customerDao()
        // A customer mapped only to other groups is kept. When groupId has no mapping rows, every
        // customer of the firm is returned, each with selected = 0.
        val query = RoomSQLiteQuery.acquire("\n\n        SELECT      C.id            as  customerId, \n                    C.name          as  customerName, \n                    0               as  selected \n        FROM        Customer            C \n        WHERE       C.id            not in (SELECT accountId FROM GroupAccountsMapping WHERE groupId = ?)\n        and         firmId      =   ? \n        ORDER BY    upper(name)\n    ", 2)
        query.bindLong(1, groupId.toLong())
        query.bindLong(2, firmId.toLong())
        val tables = arrayOf("Customer", "GroupAccountsMapping")

        viewModel.firmsLive = (CoroutinesRoom.createFlow(dao.database, false, tables, AccountQueryTask(dao, query, 1)) as Flow<List<SelectAccountDto>>).asLiveData()
    }
}
