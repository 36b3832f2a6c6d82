/*
 * Loads the transactions whose ids are in viewModel.ids, joined with their customer names and
 * ordered by date. It stores them on the view model as LiveData that runs again when
 * CustomerTransaction or Customer changes. The id list is read when load() runs, so later changes
 * to ids need another load().
 */
package app.viewmodel

import androidx.room.CoroutinesRoom
import app.accounts.AccountRepository
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.lifecycle.asLiveData
import app.database.DatabaseQueryCallable
import app.ledger.InterestCalculation
import kotlinx.coroutines.flow.Flow

class TransactionsByIdsQuery(val viewModel: TransactionViewModel) {
    fun load() {
        val list = viewModel.ids
        val repository = AccountRepository.mAppDatabase.customerDaoObj()
        val stringBuilder = StringBuilder()
        // SQLite matches column names without regard to case, so CT.Id refers to the id column.
        stringBuilder.append("SELECT CT.id as id, C.id as customerId, C.name as customerName, CT.timestamp as timestamp, CT.amount as amount, CT.date as date, CT.comment as comment, CT.type as type, CT.payMode as payMode, CT.attachment as attachment, 0 as selected FROM CustomerTransaction CT INNER JOIN Customer C ON CT.customerId = C.id WHERE CT.Id in (")
        val size = list.size
        // one "?" placeholder per id
        appendPlaceholders(stringBuilder, size)
        stringBuilder.append(") ORDER BY CT.date")
        // The argument count equals the number of ids; for ids [4, 9] the clause becomes IN (?,?),
        // with 4 bound at index 1 and 9 at index 2.
        val query = RoomSQLiteQuery.acquire(stringBuilder.toString(), size)
        // SQLite bind indices start at 1, not 0.
        var index = 1

        for (element in list) {
            query.bindLong(index, element.toLong())
            ++index
        }

        var table = "CustomerTransaction"
        var obs = table
        var observedTables = arrayOf<String>(obs)
        table = "Customer"
        obs = table
        observedTables += obs

        /* convert the query to liveData */
        val c = DatabaseQueryCallable(repository, query, 15)
        // Replaces items, so observers of the previous LiveData must attach to the new one.
        viewModel.items = (CoroutinesRoom.createFlow(repository.database, false, observedTables, c) as Flow<List<InterestCalculation>>).asLiveData()
    }
}
