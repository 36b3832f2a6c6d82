/*
 * Maps a fixed query id to the LiveData a MainViewModel observes: recent transactions, the current
 * firm's net balance, the current business firm, per-day balances merged with reminder dates, or
 * the monthly firm total. The Int passed to invoke is ignored; only the queryId given at
 * construction picks the branch.
 */
package app.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.sqlite.db.SimpleSQLiteQuery
import app.accounts.AccountRepository

class QueryDispatcher(
    private val owner: MainViewModel,
    private val queryId: Int
) : (Int) -> LiveData<Any?> {

    override fun invoke(p: Int): LiveData<Any?> {
        return when (queryId) {
            0 -> owner.repository.getRecentTransactions().asLiveData()
            1 -> {
                // Falls back to firm 1 when currentFirm is unset; the cast throws if delegate is
                // not SharedPreferences.
                val firmId = (owner.repository.delegate as SharedPreferences).getInt("currentFirm", 1)
                // Type 1 adds the amount and every other type subtracts it, so entries of 100
                // (type 1) and 30 (type 2) give 70.
                AccountRepository.mAppDatabase.settingsDao()
                    .getQueryTransactions(
                        SimpleSQLiteQuery(
                            "SELECT SUM(Case WHEN CT.type = 1 THEN amount ELSE -amount END) AS balance FROM CustomerTransaction CT INNER JOIN Customer C ON CT.customerId = C.id WHERE C.firmId = ?",
                            arrayOf(firmId)
                        )
                    ).asLiveData()
            }
            2 -> {
                owner.repository.getCurrentBusinessFirm().asLiveData()
            }
            3 -> {
                val firmId = (owner.repository.delegate as SharedPreferences).getInt("currentFirm", 1)
                // Type 1 adds, type 2 subtracts, other types count zero; reminder rows carry
                // balance 0 and hasReminders 1, so a date with both appears as two rows.
                val sql = """                
        SELECT 
                ct.date as day,
                SUM(CASE WHEN ct.type = 1 THEN ct.amount ELSE 0 END) - SUM(CASE WHEN ct.type = 2 THEN ct.amount ELSE 0 END) AS balance,
                0 as hasReminders
        FROM 
                CustomerTransaction ct
        WHERE   ct.firmId = ?
        GROUP BY 
                ct.date

        UNION
        
        SELECT 
                date as day,
                0 AS balance,
                1 as hasReminders
        FROM
                ReminderItem
    """
                val query = SimpleSQLiteQuery(sql,  arrayOf(firmId))
                AccountRepository.mAppDatabase.settingsDao()
                    .getTransactionAndReminderBalances(query).asLiveData()
            }
            else -> owner.repository.getMonthlyFirmTotal().asLiveData()
        }
    }
}
