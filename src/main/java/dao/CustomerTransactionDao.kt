/*
 * Room DAO for entries and the rows tied to them. Writes use REPLACE, so a row whose key already
 * exists is overwritten rather than rejected. Reads return Flows that Room re-emits when their
 * tables change. The two raw queries are built at run time, so their observed tables are named in
 * the annotation, since Room cannot read them from the SQL. deleteByIds pairs each entry's delete
 * with the removal of its links inside one transaction.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import app.ledger.DailyBalance
import app.ledger.TransactionDto
import app.ledger.model.ColorLabel
import app.ledger.model.Customer
import app.ledger.model.CustomerTransaction
import app.ledger.model.LinkedTransactionsMapping
import app.ledger.model.ReminderItem
import com.pelrerel.easyaccountskt.database.AppDatabase
import kotlinx.coroutines.flow.Flow
import model.TransactionColor
import java.util.Date

/** Entries (CustomerTransaction) and what hangs on them: links, colour tags, the day book. */
@Dao
abstract class CustomerTransactionDao(@JvmField val database: AppDatabase) {

    /**
     * Returns the SQLite rowid of the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(transaction: CustomerTransaction): Long

    /** Restore: the entries read from a backup. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTransactions(transactions: List<CustomerTransaction>)

    /** Links the two entries of a double entry. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(mapping: LinkedTransactionsMapping)

    /** The default colour tags. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(labels: List<ColorLabel>)

    /** Tags entries with a colour. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(colors: ArrayList<TransactionColor>)

    /** Deletes the selected entries and the links they are part of. */
    @Transaction
    open suspend fun deleteByIds(ids: List<Int>) {
        // Both deletes run for each id inside the transaction, so a failure rolls back every id.
        // An empty list does nothing.
        for (id in ids) {
            deleteTransaction(id)
            deleteLinks(id)
        }
    }

    @Query("DELETE FROM CustomerTransaction WHERE Id = :id")
    abstract suspend fun deleteTransaction(id: Int)

    @Query("DELETE FROM LinkedTransactionsMapping WHERE transactionOne = :id OR transactionTwo = :id")
    abstract suspend fun deleteLinks(id: Int)

    @Query("SELECT CT.id AS id, C.id AS customerId, C.name AS customerName, CT.timestamp AS timestamp, CT.amount AS amount, CT.date AS date, CT.comment AS comment, CT.type AS type, CT.payMode AS payMode, CT.attachment AS attachment From Customer C INNER JOIN CustomerTransaction CT ON C.id = CT.customerId WHERE CT.firmId = :firmId AND CT.attachment != '' ORDER BY CT.date DESC")
    abstract fun fetchAllTransactionsHasAttachment(firmId: Int): Flow<List<TransactionDto>>

    /**
     * Type 1 adds and any other type subtracts: entries of 100 (type 1) and 30 (type 2) give 70.
     * With no entries, SUM yields null rather than 0.
     */
    @Query("SELECT SUM(CASE WHEN type = 1 THEN amount ELSE -amount END) FROM CustomerTransaction WHERE customerId = :customerId")
    abstract fun fetchBalance(customerId: Int): Flow<Double?>

    /**
     * date holds epoch millis; dividing by 1000 gives seconds, and 'localtime' groups entries by
     * the device's time zone. month must be written as the year, a dash and a two-digit month; a
     * month without its leading zero matches nothing.
     */
    @Query("SELECT SUM(amount) FROM CustomerTransaction WHERE customerId = :customerId AND type = 1 AND strftime('%Y-%m', date / 1000, 'unixepoch', 'localtime') = :month")
    abstract fun fetchMonthlyCredit(customerId: Int, month: String): Flow<Double?>

    /**
     * Only type 2 counts here, so an entry whose type is neither 1 nor 2 enters the balance but
     * neither monthly sum.
     */
    @Query("SELECT SUM(amount) FROM CustomerTransaction WHERE customerId = :customerId AND type = 2 AND strftime('%Y-%m', date / 1000, 'unixepoch', 'localtime') = :month")
    abstract fun fetchMonthlyDebit(customerId: Int, month: String): Flow<Double?>

    /**
     * Uses the same month test as the sums, oldest entry first.
     */
    @Query("SELECT * FROM CustomerTransaction WHERE customerId = :customerId AND strftime('%Y-%m', date / 1000, 'unixepoch', 'localtime') = :month ORDER BY date")
    abstract fun fetchMonthlyTransactions(customerId: Int, month: String): Flow<List<CustomerTransaction>>

    /**
     * DISTINCT collapses only identical millis values, so two entries on one day with different
     * times give two dates.
     */
    @Query("SELECT DISTINCT CT.date FROM CustomerTransaction CT INNER JOIN Customer C ON CT.customerId = C.id WHERE C.firmId = :firmId ORDER BY CT.date")
    abstract fun transactionDatesLive(firmId: Int): Flow<List<Date>>

    /**
     * Matches date exactly in millis through the converter, so the argument must carry the same
     * time of day as the stored entries.
     */
    @Query("SELECT CT.id AS id, C.id AS customerId, C.name AS customerName, CT.timestamp AS timestamp, CT.amount AS amount, CT.date AS date, CT.comment AS comment, CT.type AS type, CT.payMode AS payMode, CT.attachment AS attachment From Customer C INNER JOIN CustomerTransaction CT ON C.id = CT.customerId WHERE CT.date = :date AND C.firmId = :firmId ORDER BY CT.id")
    abstract fun transactionsOnDateLive(date: Date, firmId: Int): Flow<List<TransactionDto>>

    /**
     * An entry may sit on either side of a link. A single-row Flow emits the first match, or null
     * when there is none.
     */
    @Query("SELECT * FROM LinkedTransactionsMapping WHERE transactionOne = :transactionId OR transactionTwo = :transactionId")
    abstract fun transactionMappingLive(transactionId: Int): Flow<LinkedTransactionsMapping?>

    @Query("SELECT * FROM CustomerTransaction WHERE Id = :transactionId")
    abstract fun customerTransactionByIdLive(transactionId: Int): Flow<CustomerTransaction?>

    /**
     * The five latest entries by date, newest first.
     */
    @Query("SELECT * FROM CustomerTransaction WHERE customerId = :customerId ORDER BY date DESC LIMIT 5")
    abstract fun getRecentCustomerTransactions(customerId: Int): Flow<List<CustomerTransaction>>

    /** The firm's balance, from a query the caller builds. */
    @RawQuery(observedEntities = [CustomerTransaction::class, Customer::class])
    abstract fun getQueryTransactions(query: SupportSQLiteQuery): Flow<Double?>

    /** Per day: the balance of the entries and whether a reminder is set. */
    @RawQuery(observedEntities = [CustomerTransaction::class, ReminderItem::class])
    abstract fun getTransactionAndReminderBalances(query: SupportSQLiteQuery): Flow<List<DailyBalance>>
}
