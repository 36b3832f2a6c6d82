/*
 * Turns the current value of startDateLiveData into a live Room query for one customer, selected
 * by kind. A switchMap calls invoke on each change of that value. Each call acquires a fresh query
 * and binds the customer id. For every kind but the balance, it also binds the same filter value
 * three times. It then wraps Room's observable Flow as LiveData.
 */
package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import app.database.DatabaseQueryCallable

// kind 0: transactions, 1: balance, 2: type 1 total, otherwise: type 2 total
class CustomerBalanceMapper(
    val viewModel: ReportFilterViewModel,
    val kind: Int
) : Function1<Int?, LiveData<Any?>?> {

    /**
     * input is never read; the value is read back from startDateLiveData instead. A null value
     * returns null, so switchMap detaches the previous query and emits nothing new.
     */
    override fun invoke(input: Int?): LiveData<Any?>? {
        val currencyId = viewModel.startDateLiveData.value ?: return null
        // customerId supplies the customer id for every query below.
        val customerId = viewModel.customerId
        val dao = AccountRepository.mAppDatabase.customerTransactionDao()

        return when (kind) {
            0 -> {
                // The CASE keeps a row in three cases: the bound value is 0 (every transaction of
                // the customer), the mapped currencyId equals the value, or the value is -1 and no
                // EntryCurrencyMapping row exists. For example, 5 keeps only rows mapped to
                // currency 5. Rows are ordered by date.
                val query = RoomSQLiteQuery.acquire("\n        SELECT              CT.* \n        FROM                CustomerTransaction         CT \n        LEFT JOIN           EntryCurrencyMapping        ECM    \n        ON                  CT.id                   =   ECM.transactionId \n        WHERE               CT.customerId           =   ? \n        AND                 1   =   (\n                                        Case \n                                            WHEN ? = 0 THEN 1 \n                                            WHEN ECM.currencyId = ? THEN 1 \n                                            WHEN ? = -1 AND ECM.currencyId is null THEN 1 \n                                            ELSE 0 \n                                       END\n                                    )\n        ORDER BY            date\n        ", 4)
                query.bindLong(1, customerId.toLong())
                val currency = currencyId.toLong()
                // Positions 2 to 4 take the same value because each ? in the CASE is a separate
                // parameter.
                query.bindLong(2, currency)
                query.bindLong(3, currency)
                query.bindLong(4, currency)
                // Listing both tables makes Room rerun the query when either of them changes.
                val tables = arrayOf("CustomerTransaction", "EntryCurrencyMapping")
                CoroutinesRoom.createFlow(dao.database, false, tables, DatabaseQueryCallable(dao, query, 21))
                    .asLiveData()
            }

            1 -> {
                // Net balance across all currencies: type 1 adds and every other type subtracts.
                // For example, a type 1 of 100 and a type 2 of 30 give 70. With no rows, SUM
                // yields NULL.
                val query = RoomSQLiteQuery.acquire("SELECT SUM(Case WHEN CT.type = 1 THEN amount ELSE -amount END) AS balance FROM CustomerTransaction CT WHERE CT.customerId = ?", 1)
                query.bindLong(1, customerId.toLong())
                val tables = arrayOf("CustomerTransaction")
                CoroutinesRoom.createFlow(dao.database, false, tables, DatabaseQueryCallable(dao, query, 18))
                    .asLiveData()
            }

            2 -> {
                // Adds only type 1 amounts, under the same currency filter as kind 0; all other
                // types count as 0.
                val query = RoomSQLiteQuery.acquire("SELECT SUM(Case WHEN CT.type = 1 THEN amount ELSE 0 END) AS balance FROM CustomerTransaction CT LEFT JOIN EntryCurrencyMapping ECM ON CT.id = ECM.transactionId WHERE CT.customerId = ? AND 1 = (Case WHEN ? = 0 THEN 1 WHEN ECM.currencyId = ? THEN 1 WHEN ? = -1 AND ECM.currencyId is null THEN 1 ELSE 0 END)", 4)
                query.bindLong(1, customerId.toLong())
                val currency = currencyId.toLong()
                query.bindLong(2, currency)
                query.bindLong(3, currency)
                query.bindLong(4, currency)
                val tables = arrayOf("CustomerTransaction", "EntryCurrencyMapping")
                CoroutinesRoom.createFlow(dao.database, false, tables, DatabaseQueryCallable(dao, query, 22))
                    .asLiveData()
            }

            else -> {
                // Same as kind 2, but for type 2 amounts; any kind other than 0, 1 or 2 lands
                // here.
                val query = RoomSQLiteQuery.acquire("SELECT SUM(Case WHEN CT.type = 2 THEN amount ELSE 0 END) AS balance FROM CustomerTransaction CT LEFT JOIN EntryCurrencyMapping ECM ON CT.id = ECM.transactionId WHERE CT.customerId = ? AND 1 = (Case WHEN ? = 0 THEN 1 WHEN ECM.currencyId = ? THEN 1 WHEN ? = -1 AND ECM.currencyId is null THEN 1 ELSE 0 END)", 4)
                query.bindLong(1, customerId.toLong())
                val currency = currencyId.toLong()
                query.bindLong(2, currency)
                query.bindLong(3, currency)
                query.bindLong(4, currency)
                val tables = arrayOf("CustomerTransaction", "EntryCurrencyMapping")
                CoroutinesRoom.createFlow(dao.database, false, tables, DatabaseQueryCallable(dao, query, 23))
                    .asLiveData()
            }
        }
    }
}
