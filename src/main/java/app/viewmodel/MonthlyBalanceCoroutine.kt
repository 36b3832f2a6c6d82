/*
 * Sets the view model's statusLiveData to per-customer credit and debit totals for one month of
 * the current firm. The data comes from a Room flow that re-queries whenever transactions or
 * customers change.
 */
package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import android.content.SharedPreferences
import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import app.database.AccountQueryTask
import app.ledger.MonthlyAccountBalanceDto
import kotlinx.coroutines.flow.Flow

suspend fun loadMonthlyBalances(viewModel: RepoViewModelPrimary, month: String) {
    val prefs = viewModel.repository.delegate as SharedPreferences;
    val firmId: Int = prefs.getInt("currentFirm", 1);
    val dao= AccountRepository.mAppDatabase.customerDao();
    // Dates are stored in milliseconds and divided by 1000 before strftime formats them as YYYY-MM
    // in local time, so month must use that form. Type 1 amounts go to crBalance and all others to
    // drBalance, and rows are ordered by customer name.
    val query = "SELECT CT.customerId as customerId, C.name as customerName, SUM(Case WHEN CT.type = 1 THEN amount ELSE 0 END) AS crBalance, SUM(Case WHEN CT.type = 1 THEN 0 ELSE amount END) AS drBalance From CustomerTransaction CT INNER JOIN Customer C ON CT.customerId = C.id WHERE strftime('%Y-%m',CT.date/ 1000, 'unixepoch', 'localtime') = ? AND C.firmId = ? GROUP BY customerId ORDER BY customerName";
    // query statement with the month and the firm id bound to its parameters
    val statement = RoomSQLiteQuery.acquire(query, 2);
    statement.bindString(1, month);
    statement.bindLong(2, firmId.toLong());
    val args = arrayOf("CustomerTransaction", "Customer")
    // The cast gives the flow its element type before it is converted to LiveData.
    viewModel.statusLiveData = (CoroutinesRoom.createFlow(dao.database, false, args, AccountQueryTask(dao, statement, 14)) as Flow<List<MonthlyAccountBalanceDto>>).asLiveData();
}
