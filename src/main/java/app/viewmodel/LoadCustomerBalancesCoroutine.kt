/*
 * Builds a Room flow of balances for the current firm's pinned customers. It uses a raw query with
 * the firm id, taken from preferences, bound to its single parameter.
 */
package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import android.content.SharedPreferences
import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import app.database.AccountQueryTask

suspend fun loadCustomerBalances(viewModel: DashboardViewModel) {
    val prefs = viewModel.repository.delegate as SharedPreferences;
    // getInt returns firm 1 when no current firm has been stored.
    val firmId: Int = prefs.getInt("currentFirm", 1);
    val dao= AccountRepository.mAppDatabase.customerDao();
    // For each pinned customer, the inner query adds type 1 amounts and subtracts all other
    // amounts; for example, a type 1 entry of 100 and another entry of 50 give a balance of 50.
    // The LEFT JOIN keeps customers with no transactions, and their sum comes out null.
    val query = "\n                select      customerId, customerName, customerLocation, customerContact, sum(balance) balance\n                from (\n                        SELECT      C.id    AS customerId,\n                                    C.name  AS customerName,\n                                    C.location AS customerLocation,\n                                    C.contact AS customerContact,\n                                    SUM(Case WHEN CT.type = 1 THEN amount ELSE -amount END) AS balance\n                        FROM        Customer            C\n                        INNER JOIN  PinnedAccount       PA \n                        ON          C.id            =   PA.customerId\n                        LEFT JOIN   CustomerTransaction CT\n                        ON          C.id            =   CT.customerId\n                        WHERE       C.firmId        =   ?\n                        Group By    C.id\n                     )  t\n                group by customerId\n            ";
    // query statement with the firm id bound to its single parameter
    val statement = RoomSQLiteQuery.acquire(query, 1);
    statement.bindLong(1, firmId.toLong());
    // Room watches these three tables, so a write to any of them re-runs the query and emits a new
    // result.
    val args = arrayOf("Customer", "PinnedAccount", "CustomerTransaction")
    // false runs the query outside a transaction; the task receives the DAO and the bound
    // statement.
    CoroutinesRoom.createFlow(dao.database, false, args, AccountQueryTask(dao, statement, 6)).asLiveData();
}
