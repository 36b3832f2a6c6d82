package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import androidx.lifecycle.asLiveData
import A3.PinnedAccountQueryCallable
import app.accounts.AccountRepository

internal class InvoicesLoader(
    private val repository: CustomerViewModel
) {

    suspend fun run() {

        val mappingDao = AccountRepository.mAppDatabase.mappingDao()
        // There is no firm filter, so invoices for every firm are loaded into transactions.
        val query = RoomSQLiteQuery.acquire("SELECT * from Invoices", 0)
        val tables = arrayOf("Invoices")
        val callable = PinnedAccountQueryCallable(mappingDao, query, 5, false)

        val rawData = CoroutinesRoom.createFlow(mappingDao.database, false, tables, callable)

        repository.transactions = rawData.asLiveData()
    }
}
