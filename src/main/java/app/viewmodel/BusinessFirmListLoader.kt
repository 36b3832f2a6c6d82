/*
 * Builds a LiveData over every BusinessFirm row, which Room re-queries whenever that table
 * changes, and stores it in the view model's firmsLive.
 */
package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import app.database.IdNameQuery
import app.ledger.model.BusinessFirm
import kotlinx.coroutines.flow.Flow

class BusinessFirmListLoader(
    val viewModel: BusinessFirmViewModel
) {

    suspend fun load() {
        val dao = AccountRepository.mAppDatabase.firmDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM BusinessFirm", 0)
        val tables = arrayOf("BusinessFirm")

        // firmsLive is replaced rather than updated, so observers must attach after load()
        // returns.
        viewModel.firmsLive = (CoroutinesRoom.createFlow(dao.database, false, tables, IdNameQuery(dao, query, 1)) as Flow<List<BusinessFirm>>)
            .asLiveData()
    }
}
