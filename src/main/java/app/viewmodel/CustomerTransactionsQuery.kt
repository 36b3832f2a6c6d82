/*
 * Builds a Room query for one customer's transactions, joined with the customer's name and ordered
 * by date, and stores it on the TransactionViewModel as LiveData. load() reads dayOffset as the
 * customer id, so callers must set dayOffset before calling it.
 */
package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import app.accounts.AccountRepository
import androidx.lifecycle.asLiveData
import app.database.DatabaseQueryCallable
import app.ledger.InterestCalculation
import kotlinx.coroutines.flow.Flow

class CustomerTransactionsQuery(val viewModel: TransactionViewModel) {
    fun load() {
        // dayOffset is bound to C.id; for example, dayOffset 7 selects only the rows of customer
        // 7.
        val id = viewModel.dayOffset
        val repository = AccountRepository.mAppDatabase.customerDaoObj()
        val query = RoomSQLiteQuery.acquire("SELECT CT.id as id, C.id as customerId, C.name as customerName, CT.timestamp as timestamp, CT.amount as amount, CT.date as date, CT.comment as comment, CT.type as type, CT.payMode as payMode, CT.attachment as attachment, 0 as selected FROM CustomerTransaction CT INNER JOIN Customer C ON CT.customerId = C.id WHERE C.id = ? ORDER BY CT.date", 1)
        query.bindLong(1, id.toLong())

        var table = "CustomerTransaction"
        var obs = table
        var observedTables = arrayOf<String>(obs)
        table = "Customer"
        obs = table
        // observedTables ends as CustomerTransaction and Customer, so a write to either table
        // makes the flow run the query again.
        observedTables += obs

        /* convert the query to liveData */
        val c = DatabaseQueryCallable(repository, query, 16)
        // Each call puts a new LiveData in items, so observers of the earlier one get no further
        // results.
        viewModel.items = (CoroutinesRoom.createFlow(repository.database, false, observedTables, c) as Flow<List<InterestCalculation>>).asLiveData()
    }
}
