/*
 * Publishes every transaction of the current firm, joined with its customer's details, as
 * selectedTransactions. load() reads the firm id, binds it into a Room query, and Room reruns that
 * query whenever Customer or CustomerTransaction changes.
 */
package app.viewmodel

import android.content.SharedPreferences
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import app.database.DatabaseQueryCallable
import app.ledger.CompleteTransaction
import kotlinx.coroutines.flow.Flow

class CustomerTransactionsLoader(
    val viewModel: TransactionViewModel4
) {

    suspend fun load() {
        // The firm id comes from the "currentFirm" preference, falling back to 1 if it was never
        // stored. The cast throws if delegate is not SharedPreferences.
        val firmId = (viewModel.databaseManager.delegate as SharedPreferences).getInt("currentFirm", 1)

        val dao = AccountRepository.mAppDatabase.customerTransactionDao()
        // The INNER JOIN drops transactions whose customerId matches no Customer. Rows come
        // ordered by date, each with the customer's name, location and contact.
        val query = RoomSQLiteQuery.acquire("\n                    SELECT CT.id AS id,\n                    C.id AS customerId,\n                    C.name AS customerName,\n                    C.location AS customerLocation,\n                    C.contact AS customerContact,\n                    CT.timestamp AS timestamp,\n                    CT.amount AS amount,\n                    CT.date AS date,\n                    CT.comment AS comment,\n                    CT.type AS type,\n                    CT.payMode AS payMode,\n                    CT.attachment AS attachment\n                    From Customer C\n                    INNER JOIN CustomerTransaction CT\n                    ON C.id = CT.customerId\n                    WHERE C.firmId = ?\n                    ORDER BY CT.date\n      ", 1)
        query.bindLong(1, firmId.toLong())
        val tables = arrayOf("Customer", "CustomerTransaction")

        viewModel.selectedTransactions = (CoroutinesRoom.createFlow(dao.database, false, tables, DatabaseQueryCallable(dao, query, 0)) as Flow<List<CompleteTransaction>>).asLiveData()
    }
}
