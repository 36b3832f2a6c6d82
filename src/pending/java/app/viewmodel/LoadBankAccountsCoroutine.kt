package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import android.content.SharedPreferences
import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import app.queries.BankAccountQueryTask

suspend fun loadBankAccounts(viewModel: BankAccountViewModel) {
    val prefs = viewModel.repository.preferences as SharedPreferences;
    // Falls back to firm 1 when no current firm is stored.
    val firmId: Int = prefs.getInt("currentFirm", 1);
    val dao= AccountRepository.mAppDatabase.bankAccountDao();
    val query = "SELECT BA.* FROM BankAccount BA WHERE firmId = ?";
    // query statement with the firm id bound to its single parameter
    val statement = RoomSQLiteQuery.acquire(query, 1);
    statement.bindLong(1, firmId.toLong());
    val args = arrayOf("BankAccount")
    // Holds only the accounts of the current firm.
    viewModel.bankAccounts = CoroutinesRoom.createFlow(dao.db, false, args, BankAccountQueryTask(dao, statement, 1, false)).asLiveData();
}
