package app.accounts

import kotlinx.coroutines.flow.first
import java.util.Locale
import java.text.SimpleDateFormat
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.pelrerel.easyaccountskt.database.AppDatabase
import app.database.AccountQueryTask
import app.database.DatabaseQueryCallable
import app.database.GroupQueryTask
import app.database.IdNameQuery
import converter.DateConverter
import app.ledger.MonthlyBalanceDto
import app.ledger.SummaryDto
import app.ledger.TransactionDto
import app.ledger.model.BusinessFirm
import app.ledger.model.Customer
import app.ledger.model.CustomerGroups
import app.ledger.model.CustomerTransaction
import app.ledger.model.DeletedCustomers
import app.ledger.model.DeletedTransactions
import app.ledger.model.GroupAccountsMapping
import app.ledger.model.LinkedTransactionsMapping
import app.ledger.model.PinnedAccount
import app.ledger.model.ReminderItem
import kotlinx.coroutines.flow.Flow
import java.util.Calendar
import java.util.Date

/**
 * Holds one int type and one untyped delegate. Most instance methods cast delegate to the class
 * they need, so a method called on an instance built around a different delegate throws
 * ClassCastException. The companion holds the direct database reads and writes.
 */
@Suppress("UNCHECKED_CAST")
class AccountRepository {

    @JvmField
    val type: Int

    @JvmField
    var delegate: Any? = null

    /**
     * The reminder worker's list (RemindersProcess): today's stored reminders, which the reminder sheet saves per
     * day, each one still to be notified.
     */
    suspend fun getReminders(
        list: ArrayList<com.pelrerel.easyaccountskt.misc.ReminderItem>,
        kind: Int
    ): List<com.pelrerel.easyaccountskt.misc.ReminderItem> {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val today = day.parse(day.format(Date()))!!
        return mAppDatabase.reminderDao().getRemindersByDate(today).first().map {
            com.pelrerel.easyaccountskt.misc.ReminderItem(
                it.comments, true, false, com.pelrerel.easyaccountskt.misc.ReminderInterval.ONCE, it.date?.time ?: 0L
            )
        }
    }

    suspend fun deleteReminder(item: com.pelrerel.easyaccountskt.misc.ReminderItem) {
        mAppDatabase.reminderDao().delete(Date(item.createdTime), item.reminderMessage)
    }

    companion object {
        @JvmField
        var instance: AccountRepository? = null

        @JvmField
        var secondaryInstance: AccountRepository? = null

        /**
         * Must be assigned before any query here runs; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mAppDatabase: AppDatabase

        /**
         * Reads every transaction on the calling thread and returns an empty list for an empty
         * table.
         */
        @JvmStatic
        fun getAllCustomerTransactions(): ArrayList<CustomerTransaction> {
            val dao = mAppDatabase.customerTransactionDao()
            val query = RoomSQLiteQuery.acquire("SELECT * FROM CustomerTransaction", 0)
            val database = dao.database
            database.assertNotMainThread()
            val cursor = query(database, query, false, null)
            val list: ArrayList<CustomerTransaction>
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val customerIdIndex = getColumnIndexOrThrow(cursor, "customerId")
                val timestampIndex = getColumnIndexOrThrow(cursor, "timestamp")
                val amountIndex = getColumnIndexOrThrow(cursor, "amount")
                val dateIndex = getColumnIndexOrThrow(cursor, "date")
                val commentIndex = getColumnIndexOrThrow(cursor, "comment")
                val typeIndex = getColumnIndexOrThrow(cursor, "type")
                val payModeIndex = getColumnIndexOrThrow(cursor, "payMode")
                val attachmentIndex = getColumnIndexOrThrow(cursor, "attachment")
                val firmIdIndex = getColumnIndexOrThrow(cursor, "firmId")
                val syncedIndex = getColumnIndexOrThrow(cursor, "synced")
                // Sized to the row count, so the list never grows while it fills.
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val transaction = CustomerTransaction()
                    transaction.id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                    // customerId, timestamp, amount, type and payMode are read without a null
                    // check, unlike id, firmId and synced.
                    transaction.customerId = cursor.getInt(customerIdIndex)
                    transaction.timestamp = cursor.getLong(timestampIndex)
                    transaction.amount = cursor.getDouble(amountIndex)
                    transaction.date = DateConverter.fromTimestamp(
                        if (cursor.isNull(dateIndex)) null else cursor.getLong(dateIndex)
                    )
                    transaction.comment = cursor.getString(commentIndex)
                    transaction.type = cursor.getInt(typeIndex)
                    transaction.payMode = cursor.getInt(payModeIndex)
                    transaction.attachment = cursor.getString(attachmentIndex)
                    transaction.firmId = if (cursor.isNull(firmIdIndex)) null else cursor.getInt(firmIdIndex)
                    transaction.synced = if (cursor.isNull(syncedIndex)) null else cursor.getInt(syncedIndex)
                    list.add(transaction)
                }
            } finally {
                // The cursor is closed and the query released even when mapping a row throws.
                cursor.close()
                query.release()
            }
            return list
        }

        @JvmStatic
        fun getUnsyncedCustomers(): ArrayList<Customer> {
            val dao = mAppDatabase.customerDao()
            // In SQL, synced != 1 is NULL when synced is NULL, so rows with a NULL synced are not
            // returned. LIMIT 250 caps each batch; getting every unsynced row takes repeated calls
            // after each batch is marked synced.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM Customer where synced != 1 LIMIT 250", 0)
            val database = dao.database
            database.assertNotMainThread()
            val cursor = query(database, query, false, null)
            val list: ArrayList<Customer>
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                val locationIndex = getColumnIndexOrThrow(cursor, "location")
                val contactIndex = getColumnIndexOrThrow(cursor, "contact")
                val refIdIndex = getColumnIndexOrThrow(cursor, "refId")
                val firmIdIndex = getColumnIndexOrThrow(cursor, "firmId")
                val syncedIndex = getColumnIndexOrThrow(cursor, "synced")
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                    val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    val location = if (cursor.isNull(locationIndex)) null else cursor.getString(locationIndex)
                    val contact = if (cursor.isNull(contactIndex)) null else cursor.getString(contactIndex)
                    val refId = if (cursor.isNull(refIdIndex)) null else cursor.getString(refIdIndex)
                    val firmId = if (cursor.isNull(firmIdIndex)) null else cursor.getInt(firmIdIndex)
                    val synced = if (cursor.isNull(syncedIndex)) null else cursor.getInt(syncedIndex)
                    list.add(Customer(id, name, location, contact, refId, firmId, synced))
                }
            } finally {
                cursor.close()
                query.release()
            }
            return list
        }

        @JvmStatic
        fun getUnsyncedTransactions(): ArrayList<CustomerTransaction> {
            val dao = mAppDatabase.customerTransactionDao()
            // Same rules as getUnsyncedCustomers: NULL synced rows are left out and each call
            // returns at most 250 rows.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM CustomerTransaction where synced != 1 LIMIT 250", 0)
            val database = dao.database
            database.assertNotMainThread()
            val cursor = query(database, query, false, null)
            val list: ArrayList<CustomerTransaction>
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val customerIdIndex = getColumnIndexOrThrow(cursor, "customerId")
                val timestampIndex = getColumnIndexOrThrow(cursor, "timestamp")
                val amountIndex = getColumnIndexOrThrow(cursor, "amount")
                val dateIndex = getColumnIndexOrThrow(cursor, "date")
                val commentIndex = getColumnIndexOrThrow(cursor, "comment")
                val typeIndex = getColumnIndexOrThrow(cursor, "type")
                val payModeIndex = getColumnIndexOrThrow(cursor, "payMode")
                val attachmentIndex = getColumnIndexOrThrow(cursor, "attachment")
                val firmIdIndex = getColumnIndexOrThrow(cursor, "firmId")
                val syncedIndex = getColumnIndexOrThrow(cursor, "synced")
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val transaction = CustomerTransaction()
                    transaction.id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                    transaction.customerId = cursor.getInt(customerIdIndex)
                    transaction.timestamp = cursor.getLong(timestampIndex)
                    transaction.amount = cursor.getDouble(amountIndex)
                    transaction.date = DateConverter.fromTimestamp(
                        if (cursor.isNull(dateIndex)) null else cursor.getLong(dateIndex)
                    )
                    transaction.comment = cursor.getString(commentIndex)
                    transaction.type = cursor.getInt(typeIndex)
                    transaction.payMode = cursor.getInt(payModeIndex)
                    transaction.attachment = cursor.getString(attachmentIndex)
                    transaction.firmId = if (cursor.isNull(firmIdIndex)) null else cursor.getInt(firmIdIndex)
                    transaction.synced = if (cursor.isNull(syncedIndex)) null else cursor.getInt(syncedIndex)
                    list.add(transaction)
                }
            } finally {
                cursor.close()
                query.release()
            }
            return list
        }

        @JvmStatic
        fun getCustomerById(id: Int): Flow<Customer?> {
            val dao = mAppDatabase.customerDao()
            // SQLite column names are case-insensitive, so Id matches the id column. Bind indexes
            // start at 1.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM Customer WHERE Id = ?", 1)
            query.bindLong(1, id.toLong())
            val tables = arrayOf("Customer")
            val task = AccountQueryTask(dao, query, 3)
            return CoroutinesRoom.createFlow(dao.database, false, tables, task) as Flow<Customer?>
        }

        @JvmStatic
        fun getCustomerTransactionsBefore(customerId: Int, date: Date?): Flow<Double> {
            val dao = mAppDatabase.customerTransactionDao()
            // Type 1 adds the amount and any other type subtracts it: a type 1 entry of 500 and a
            // type 2 entry of 200 give 300. SUM over no rows is NULL, not 0.
            val query = RoomSQLiteQuery.acquire("SELECT SUM(Case WHEN CT.type = 1 THEN amount ELSE -amount END) AS balance FROM CustomerTransaction CT INNER JOIN Customer C ON CT.customerId = C.id WHERE CT.date < ? and CT.customerId = ?", 2)
            val timestamp = DateConverter.dateToTimestamp(date)
            // A null date is bound as NULL; CT.date < NULL is never true, so the sum is then NULL.
            if (timestamp == null) {
                query.bindNull(1)
            } else {
                query.bindLong(1, timestamp)
            }
            query.bindLong(2, customerId.toLong())
            val tables = arrayOf("CustomerTransaction", "Customer")
            val callable = DatabaseQueryCallable(dao, query, 8)
            return CoroutinesRoom.createFlow(dao.database, false, tables, callable) as Flow<Double>
        }

        @JvmStatic
        fun getGroupCustomerBalances(groupId: Int): Flow<List<SummaryDto>> {
            val dao = mAppDatabase.customerDao()
            // The LEFT JOIN keeps group members with no transactions, with a NULL balance. Rows
            // are grouped by name, so two members sharing a name come back as one row holding
            // their combined sum.
            val query = RoomSQLiteQuery.acquire("SELECT C.id AS customerId, C.name AS customerName, C.location AS customerLocation, C.contact AS customerContact,SUM(Case WHEN CT.type = 1 THEN amount ELSE -amount END) AS balance FROM Customer C LEFT JOIN CustomerTransaction CT ON C.id = CT.customerId INNER JOIN GroupAccountsMapping GAM ON GAM.accountId = C.id WHERE GAM.groupId = ? Group By C.name", 1)
            query.bindLong(1, groupId.toLong())
            val tables = arrayOf("Customer", "CustomerTransaction", "GroupAccountsMapping")
            val task = AccountQueryTask(dao, query, 7)
            return CoroutinesRoom.createFlow(dao.database, false, tables, task) as Flow<List<SummaryDto>>
        }

        @JvmStatic
        fun getTransactionById(id: Int): Flow<CustomerTransaction?> {
            val dao = mAppDatabase.customerTransactionDao()
            val query = RoomSQLiteQuery.acquire("SELECT * FROM CustomerTransaction WHERE Id = ?", 1)
            query.bindLong(1, id.toLong())
            val tables = arrayOf("CustomerTransaction")
            val callable = DatabaseQueryCallable(dao, query, 14)
            return CoroutinesRoom.createFlow(dao.database, false, tables, callable) as Flow<CustomerTransaction?>
        }

        @JvmStatic
        fun insertCustomer(customer: Customer): Long? {
            val dao = mAppDatabase.customerDao()
            val database = dao.database
            database.assertNotMainThread()
            database.beginTransaction()
            val id: Long
            try {
                // setTransactionSuccessful() is reached only when the insert returns normally;
                // endTransaction() runs in every case,
                // including when the insert throws.
                id = dao.insert(customer)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            // Declared nullable, but this path always returns the inserted value or throws.
            return id
        }

        @JvmStatic
        fun insertTransaction(transaction: CustomerTransaction): Long? {
            val dao = mAppDatabase.customerTransactionDao()
            val database = dao.database
            database.assertNotMainThread()
            database.beginTransaction()
            val id: Long
            try {
                // Same setTransactionSuccessful()/endTransaction() ordering as insertCustomer.
                id = dao.insert(transaction)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            return id
        }

        @JvmStatic
        fun insertGroupMapping(mapping: GroupAccountsMapping) {
            val dao = mAppDatabase.groupDao()
            val database = dao.database
            database.assertNotMainThread()
            database.beginTransaction()
            try {
                dao.insert(mapping)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

        /**
         * One placeholder is requested per id, and the loop binds exactly that many values
         * starting at index 1: ids [4, 9] bind 4 at 1 and 9 at 2. Each id adds a bound parameter,
         * so the list size is limited by SQLite's parameter limit.
         */
        @JvmStatic
        fun markCustomersSynced(ids: ArrayList<Int>) {
            val database = mAppDatabase.customerDao().database
            database.assertNotMainThread()
            val builder = StringBuilder()
            builder.append("UPDATE Customer SET synced = 1 WHERE id IN (")
            appendPlaceholders(builder, ids.size)
            val statement = database.compileStatement(builder.append(")").toString())
            var index = 1
            for (id in ids) {
                statement.bindLong(index, id.toLong())
                index++
            }
            // The statement is built and bound before beginTransaction(); only
            // executeUpdateDelete() runs between beginTransaction() and setTransactionSuccessful().
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

        /**
         * Same pattern as markCustomersSynced, applied to CustomerTransaction.
         */
        @JvmStatic
        fun markTransactionsSynced(ids: ArrayList<Int>) {
            val database = mAppDatabase.customerTransactionDao().database
            database.assertNotMainThread()
            val builder = StringBuilder()
            builder.append("UPDATE CustomerTransaction SET synced = 1 WHERE id IN (")
            appendPlaceholders(builder, ids.size)
            val statement = database.compileStatement(builder.append(")").toString())
            var index = 1
            for (id in ids) {
                statement.bindLong(index, id.toLong())
                index++
            }
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

        /**
         * Passes the application context, so the cached instance is never built from a short-lived
         * Activity context.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AccountRepository {
            return getOrCreateInstance(context.applicationContext)
        }

        /**
         * Both factories are synchronized on the companion, so concurrent first calls create one
         * instance. It is built through the Context constructor, with type 0.
         */
        @JvmStatic
        @Synchronized
        fun getOrCreateInstance(context: Context): AccountRepository {
            val existing = instance
            if (existing != null) {
                return existing
            }
            val created = AccountRepository(context)
            instance = created
            return created
        }

        /* Library code merged into this class by the app's shrinker; it implements library-internal
         * interfaces and calls library internals that no served library offers, so it stays out of
         * the build.
        /**
         * An empty list returns normally; otherwise whatever C0.a_2.f builds from the iterator is
         * thrown.
         */
        @JvmStatic
        fun requireEmpty(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw C0.a_2.f(iterator)
            }
        }

        // Wraps the status encoded by a single character; anything else is uninitialized.
        @JvmStatic
        fun fromStatusString(value: String?): AccountRepository {
            // null, "" and "ab" all give UNINITIALIZED; "x" is passed on as the char 'x'.
            val status = if (!TextUtils.isEmpty(value) && value!!.length <= 1) z0_2.f(value[0]) else B0_2.UNINITIALIZED
            return AccountRepository(status, 23)
        }
        */

        @JvmStatic
        fun getAllBusinessFirms(): ArrayList<BusinessFirm> {
            val dao = mAppDatabase.businessFirmDao()
            val query = RoomSQLiteQuery.acquire("SELECT * FROM BusinessFirm", 0)
            val database = dao.database
            database.assertNotMainThread()
            val cursor = query(database, query, false, null)
            val list: ArrayList<BusinessFirm>
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                    val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    list.add(BusinessFirm(id, name))
                }
            } finally {
                cursor.close()
                query.release()
            }
            return list
        }

        @JvmStatic
        fun getDeletedCustomers(): ArrayList<DeletedCustomers> {
            val dao = mAppDatabase.customerDao()
            val query = RoomSQLiteQuery.acquire("SELECT * FROM DeletedCustomers", 0)
            val database = dao.database
            database.assertNotMainThread()
            val cursor = query(database, query, false, null)
            val list: ArrayList<DeletedCustomers>
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val customerIdIndex = getColumnIndexOrThrow(cursor, "customerId")
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                    val customerId = if (cursor.isNull(customerIdIndex)) null else cursor.getInt(customerIdIndex)
                    list.add(DeletedCustomers(id, customerId))
                }
            } finally {
                cursor.close()
                query.release()
            }
            return list
        }

        @JvmStatic
        fun getDeletedTransactions(): ArrayList<DeletedTransactions> {
            val dao = mAppDatabase.customerTransactionDao()
            val query = RoomSQLiteQuery.acquire("SELECT * FROM DeletedTransactions", 0)
            val database = dao.database
            database.assertNotMainThread()
            val cursor = query(database, query, false, null)
            val list: ArrayList<DeletedTransactions>
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val transactionIdIndex = getColumnIndexOrThrow(cursor, "transactionId")
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                    val transactionId =
                        if (cursor.isNull(transactionIdIndex)) null else cursor.getInt(transactionIdIndex)
                    list.add(DeletedTransactions(id, transactionId))
                }
            } finally {
                cursor.close()
                query.release()
            }
            return list
        }

        @JvmStatic
        fun getAllCustomers(): ArrayList<Customer> {
            val dao = mAppDatabase.customerDao()
            val query = RoomSQLiteQuery.acquire("SELECT * FROM Customer", 0)
            val database = dao.database
            database.assertNotMainThread()
            val cursor = query(database, query, false, null)
            val list: ArrayList<Customer>
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                val locationIndex = getColumnIndexOrThrow(cursor, "location")
                val contactIndex = getColumnIndexOrThrow(cursor, "contact")
                val refIdIndex = getColumnIndexOrThrow(cursor, "refId")
                val firmIdIndex = getColumnIndexOrThrow(cursor, "firmId")
                val syncedIndex = getColumnIndexOrThrow(cursor, "synced")
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                    val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    val location = if (cursor.isNull(locationIndex)) null else cursor.getString(locationIndex)
                    val contact = if (cursor.isNull(contactIndex)) null else cursor.getString(contactIndex)
                    val refId = if (cursor.isNull(refIdIndex)) null else cursor.getString(refIdIndex)
                    val firmId = if (cursor.isNull(firmIdIndex)) null else cursor.getInt(firmIdIndex)
                    val synced = if (cursor.isNull(syncedIndex)) null else cursor.getInt(syncedIndex)
                    list.add(Customer(id, name, location, contact, refId, firmId, synced))
                }
            } finally {
                cursor.close()
                query.release()
            }
            return list
        }

        @JvmStatic
        fun getAllGroups(): ArrayList<CustomerGroups> {
            val dao = mAppDatabase.groupDao()
            val query = RoomSQLiteQuery.acquire("SELECT * FROM CustomerGroups ORDER BY name", 0)
            val database = dao.database
            database.assertNotMainThread()
            val cursor = query(database, query, false, null)
            val list: ArrayList<CustomerGroups>
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                val groupTypeIndex = getColumnIndexOrThrow(cursor, "groupType")
                val firmIdIndex = getColumnIndexOrThrow(cursor, "firmId")
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                    val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    // groupType is read without a null check, unlike the other columns.
                    val groupType = cursor.getInt(groupTypeIndex)
                    val firmId = if (cursor.isNull(firmIdIndex)) null else cursor.getInt(firmIdIndex)
                    list.add(CustomerGroups(id, name, groupType, firmId))
                }
            } finally {
                cursor.close()
                query.release()
            }
            return list
        }

        @JvmStatic
        fun getAllGroupMappings(): ArrayList<GroupAccountsMapping> {
            val dao = mAppDatabase.groupDao()
            val query = RoomSQLiteQuery.acquire("SELECT * FROM GroupAccountsMapping", 0)
            val database = dao.database
            database.assertNotMainThread()
            val cursor = query(database, query, false, null)
            val list: ArrayList<GroupAccountsMapping>
            try {
                val groupIdIndex = getColumnIndexOrThrow(cursor, "groupId")
                val accountIdIndex = getColumnIndexOrThrow(cursor, "accountId")
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val groupId = cursor.getInt(groupIdIndex)
                    val accountId = cursor.getInt(accountIdIndex)
                    list.add(GroupAccountsMapping(groupId, accountId))
                }
            } finally {
                cursor.close()
                query.release()
            }
            return list
        }

        @JvmStatic
        fun getLinkedTransactions(): ArrayList<LinkedTransactionsMapping> {
            val dao = mAppDatabase.customerTransactionDao()
            val query = RoomSQLiteQuery.acquire("SELECT * FROM LinkedTransactionsMapping", 0)
            val database = dao.database
            database.assertNotMainThread()
            val cursor = query(database, query, false, null)
            val list: ArrayList<LinkedTransactionsMapping>
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val transactionOneIndex = getColumnIndexOrThrow(cursor, "transactionOne")
                val transactionTwoIndex = getColumnIndexOrThrow(cursor, "transactionTwo")
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                    val transactionOne = cursor.getInt(transactionOneIndex)
                    val transactionTwo = cursor.getInt(transactionTwoIndex)
                    list.add(LinkedTransactionsMapping(id, transactionOne, transactionTwo))
                }
            } finally {
                cursor.close()
                query.release()
            }
            return list
        }

        @JvmStatic
        fun getPinnedAccounts(): ArrayList<PinnedAccount> {
            val dao = mAppDatabase.pinnedAccountDao()
            val query = RoomSQLiteQuery.acquire("SELECT * FROM PinnedAccount", 0)
            val database = dao.database
            database.assertNotMainThread()
            val cursor = query(database, query, false, null)
            val list: ArrayList<PinnedAccount>
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val customerIdIndex = getColumnIndexOrThrow(cursor, "customerId")
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                    val customerId = cursor.getInt(customerIdIndex)
                    list.add(PinnedAccount(id, customerId))
                }
            } finally {
                cursor.close()
                query.release()
            }
            return list
        }

        @JvmStatic
        fun getReminderItems(): ArrayList<ReminderItem> {
            val dao = mAppDatabase.reminderDao()
            val query = RoomSQLiteQuery.acquire("SELECT * FROM ReminderItem", 0)
            val database = dao.database
            database.assertNotMainThread()
            val cursor = query(database, query, false, null)
            val list: ArrayList<ReminderItem>
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val dateIndex = getColumnIndexOrThrow(cursor, "date")
                val commentsIndex = getColumnIndexOrThrow(cursor, "comments")
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                    val date = DateConverter.fromTimestamp(
                        if (cursor.isNull(dateIndex)) null else cursor.getLong(dateIndex)
                    )
                    val comments = cursor.getString(commentsIndex)
                    list.add(ReminderItem(id, date, comments))
                }
            } finally {
                cursor.close()
                query.release()
            }
            return list
        }
    }

    /**
     * flag is ignored; only type is kept and delegate stays null.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(delegate: Any?, type: Int) {
        this.type = type
        this.delegate = delegate
    }

    /**
     * Type 0. delegate is the app's SharedPreferences, which hold "currentFirm"; the database is
     * opened (built on first use) before the constructor returns.
     */
    constructor(context: Context) {
        type = 0
        delegate = PreferenceManager.getDefaultSharedPreferences(context)
        mAppDatabase = AppDatabase.getDatabase(context)
    }

    /* Library code merged into this class by the app's shrinker; it implements library-internal
     * interfaces and calls library internals that no served library offers, so it stays out of the
     * build.
    /**
     * builder.b is copied into a new HashMap before wrapping, so later changes to the builder's
     * map do not show through.
     */
    constructor(builder: y1.d_2) {
        type = 19
        delegate = Collections.unmodifiableMap(HashMap(builder.b as HashMap<*, *>))
    }

    /**
     * Type 11 gets a HashMap; every other type gets the ArrayDeque that obtainFromPool and
     * releaseToPool expect.
     */
    constructor(type: Int) {
        this.type = type
        delegate = when (type) {
            11 -> HashMap<Any?, Any?>()
            else -> ArrayDeque<Any?>()
        }
    }
    */

    /**
     * Scoped to the firm stored under currentFirm, which defaults to 1 when none is stored. Runs
     * on the calling thread. It returns null when no row matches, and LIMIT 1 returns only one of
     * several customers sharing the name.
     */
    fun getCustomerIdByName(name: String): Long? {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = mAppDatabase.customerDao()
        val query = RoomSQLiteQuery.acquire("SELECT C.id From Customer C WHERE C.name = ? and C.firmId = ? LIMIT 1", 2)
        query.bindString(1, name)
        query.bindLong(2, firmId.toLong())
        val database = dao.database
        database.assertNotMainThread()
        val cursor = query(database, query, false, null)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * The firm id is bound when this is called, so a later change to currentFirm does not affect
     * the returned query.
     */
    fun getLocations(): Flow<List<String>> {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = mAppDatabase.customerDao()
        val query = RoomSQLiteQuery.acquire("SELECT distinct location from Customer WHERE firmId = ? ORDER BY location", 1)
        query.bindLong(1, firmId.toLong())
        val tables = arrayOf("Customer")
        val task = AccountQueryTask(dao, query, 15)
        return CoroutinesRoom.createFlow(dao.database, false, tables, task) as Flow<List<String>>
    }

    fun getCurrentBusinessFirm(): Flow<BusinessFirm?> {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = mAppDatabase.businessFirmDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM BusinessFirm WHERE Id = ?", 1)
        query.bindLong(1, firmId.toLong())
        val tables = arrayOf("BusinessFirm")
        val firmQuery = IdNameQuery(dao, query, 0)
        return CoroutinesRoom.createFlow(dao.database, false, tables, firmQuery) as Flow<BusinessFirm?>
    }

    /**
     * CT.date is in milliseconds, hence the division by 1000 before 'unixepoch'; months are formed
     * in local time. The inner query takes the 12 latest months that have transactions, and the
     * outer one returns them oldest first. Months without transactions are absent rather than 0.
     */
    fun getMonthlyFirmTotal(): Flow<List<MonthlyBalanceDto>> {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = mAppDatabase.customerDao()
        val query = RoomSQLiteQuery.acquire("\n        SELECT * FROM (\n                SELECT      SUM(Case WHEN CT.type = 1 THEN amount ELSE -amount END)     AS balance, \n                            strftime('%Y-%m',CT.date/ 1000, 'unixepoch', 'localtime')   as month \n                            From                CustomerTransaction CT \n                            INNER JOIN          Customer            C \n                            ON                  CT.customerId   =   C.id \n                            WHERE               C.firmId        =   ? \n                            GROUP BY            month \n                            ORDER BY            month           DESC LIMIT 12\n        ) t1 ORDER BY t1.month\n    ", 1)
        query.bindLong(1, firmId.toLong())
        val tables = arrayOf("CustomerTransaction", "Customer")
        val task = AccountQueryTask(dao, query, 13)
        return CoroutinesRoom.createFlow(dao.database, false, tables, task) as Flow<List<MonthlyBalanceDto>>
    }

    fun getFirmTransactionsBefore(date: Date?): Flow<Double> {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = mAppDatabase.customerTransactionDao()
        val query = RoomSQLiteQuery.acquire("SELECT SUM(Case WHEN CT.type = 1 THEN amount ELSE -amount END) AS balance FROM CustomerTransaction CT INNER JOIN Customer C ON CT.customerId = C.id WHERE CT.date < ? AND C.firmId = ?", 2)
        val timestamp = DateConverter.dateToTimestamp(date)
        if (timestamp == null) {
            query.bindNull(1)
        } else {
            query.bindLong(1, timestamp)
        }
        query.bindLong(2, firmId.toLong())
        val tables = arrayOf("CustomerTransaction", "Customer")
        val callable = DatabaseQueryCallable(dao, query, 9)
        return CoroutinesRoom.createFlow(dao.database, false, tables, callable) as Flow<Double>
    }

    /**
     * Filters on CT.firmId, where the balance queries filter on C.firmId. It takes the five
     * highest transaction ids, not the five latest dates.
     */
    fun getRecentTransactions(): Flow<List<TransactionDto>> {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = mAppDatabase.customerTransactionDao()
        val query = RoomSQLiteQuery.acquire("SELECT CT.id AS id, C.id AS customerId, C.name AS customerName, CT.timestamp AS timestamp, CT.amount AS amount, CT.date AS date, CT.comment AS comment, CT.type AS type, CT.payMode AS payMode, CT.attachment AS attachment From Customer C INNER JOIN CustomerTransaction CT ON C.id = CT.customerId WHERE CT.firmId = ? ORDER BY CT.id DESC LIMIT 5", 1)
        query.bindLong(1, firmId.toLong())
        val tables = arrayOf("Customer", "CustomerTransaction")
        val callable = DatabaseQueryCallable(dao, query, 26)
        return CoroutinesRoom.createFlow(dao.database, false, tables, callable) as Flow<List<TransactionDto>>
    }

    /**
     * With showMonthly, the date test sits in the ON clause, not in WHERE, so customers with no
     * transactions this month still appear, with a NULL balance; in WHERE it would drop them.
     */
    fun getCustomerBalances(showMonthly: Boolean): Flow<List<SummaryDto>> {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        if (showMonthly) {
            val dao = mAppDatabase.customerDao()
            // Balances only count transactions from the start of the current month.
            val calendar = Calendar.getInstance()
            // All time fields are zeroed, so the bound is local midnight of day 1, and
            // transactions on day 1 itself count because the test is >=.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val monthStart = calendar.time
            val query = RoomSQLiteQuery.acquire("\n                SELECT      customerId, customerName, customerLocation, customerContact, SUM(balance) AS balance\n                FROM (\n                        SELECT      C.id    AS customerId,\n                                    C.name  AS customerName,\n                                    C.location AS customerLocation,\n                                    C.contact AS customerContact,\n                                    SUM(CASE WHEN CT.type = 1 THEN amount ELSE -amount END) AS balance\n                        FROM        Customer            C\n                        LEFT JOIN   CustomerTransaction CT\n                        ON          C.id            =   CT.customerId\n                        AND         (CT.date >= ?)  \n                        WHERE       C.firmId        =   ?\n                        GROUP BY    C.id\n                     )  t\n                GROUP BY customerId\n            ", 2)
            val timestamp = DateConverter.dateToTimestamp(monthStart)
            if (timestamp == null) {
                query.bindNull(1)
            } else {
                query.bindLong(1, timestamp)
            }
            query.bindLong(2, firmId.toLong())
            val tables = arrayOf("Customer", "CustomerTransaction")
            val task = AccountQueryTask(dao, query, 5)
            return CoroutinesRoom.createFlow(dao.database, false, tables, task) as Flow<List<SummaryDto>>
        }
        val dao = mAppDatabase.customerDao()
        val query = RoomSQLiteQuery.acquire("\n                select      customerId, customerName, customerLocation, customerContact, sum(balance) balance\n                from (\n                        SELECT      C.id    AS customerId,\n                                    C.name  AS customerName,\n                                    C.location as customerLocation,\n                                    C.contact AS customerContact,\n                                    SUM(Case WHEN CT.type = 1 THEN amount ELSE -amount END) AS balance\n                        FROM        Customer            C\n                        LEFT JOIN   CustomerTransaction CT\n                        ON          C.id            =   CT.customerId\n                        WHERE       C.firmId        =   ?\n                        Group By    C.id\n                     )  t\n                group by customerId\n            ", 1)
        query.bindLong(1, firmId.toLong())
        val tables = arrayOf("Customer", "CustomerTransaction")
        val task = AccountQueryTask(dao, query, 4)
        return CoroutinesRoom.createFlow(dao.database, false, tables, task) as Flow<List<SummaryDto>>
    }

    /**
     * Customers with no transactions have a NULL SUM, and NULL > 0 is not true, so they never
     * appear here. Grouping is by name, as in getGroupCustomerBalances.
     */
    fun getPositiveCustomerBalances(): Flow<List<SummaryDto>> {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = mAppDatabase.customerDao()
        val query = RoomSQLiteQuery.acquire("SELECT C.id AS customerId, C.name AS customerName, C.location AS customerLocation, C.contact AS customerContact,SUM(Case WHEN CT.type = 1 THEN amount ELSE -amount END) AS balance FROM Customer C LEFT JOIN CustomerTransaction CT ON C.id = CT.customerId WHERE C.firmId = ? Group By C.name having balance > 0", 1)
        query.bindLong(1, firmId.toLong())
        val tables = arrayOf("Customer", "CustomerTransaction")
        val task = AccountQueryTask(dao, query, 8)
        return CoroutinesRoom.createFlow(dao.database, false, tables, task) as Flow<List<SummaryDto>>
    }

    /**
     * Same rules as getPositiveCustomerBalances with balance < 0.
     */
    fun getNegativeCustomerBalances(): Flow<List<SummaryDto>> {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = mAppDatabase.customerDao()
        val query = RoomSQLiteQuery.acquire("SELECT C.id AS customerId, C.name AS customerName, C.location AS customerLocation, C.contact AS customerContact,SUM(Case WHEN CT.type = 1 THEN amount ELSE -amount END) AS balance FROM Customer C LEFT JOIN CustomerTransaction CT ON C.id = CT.customerId WHERE C.firmId = ? Group By C.name having balance < 0", 1)
        query.bindLong(1, firmId.toLong())
        val tables = arrayOf("Customer", "CustomerTransaction")
        val task = AccountQueryTask(dao, query, 9)
        return CoroutinesRoom.createFlow(dao.database, false, tables, task) as Flow<List<SummaryDto>>
    }

    /**
     * This query starts from CustomerTransaction, so only customers with at least one entry can
     * appear. The test is an exact equality on a REAL sum, so entries that cancel only
     * approximately do not give 0.
     */
    fun getZeroCustomerBalances(): Flow<List<SummaryDto>> {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = mAppDatabase.customerDao()
        val query = RoomSQLiteQuery.acquire("SELECT C.id AS customerId, C.name AS customerName, C.location AS customerLocation, C.contact AS customerContact,SUM(Case WHEN CT.type = 1 THEN amount ELSE -amount END) AS balance FROM CustomerTransaction CT LEFT JOIN Customer C ON C.id = CT.customerId WHERE C.firmId = ? Group By C.name having balance = 0", 1)
        query.bindLong(1, firmId.toLong())
        val tables = arrayOf("CustomerTransaction", "Customer")
        val task = AccountQueryTask(dao, query, 10)
        return CoroutinesRoom.createFlow(dao.database, false, tables, task) as Flow<List<SummaryDto>>
    }

    /* Library code merged into this class by the app's shrinker; it implements library-internal
     * interfaces and calls library internals that no served library offers, so it stays out of the
     * build.
    /**
     * Returns a pooled item, or a new O1.b_2 when the pool is empty. The poll is synchronized on
     * the deque because ArrayDeque is not thread-safe.
     */
    @Suppress("UNCHECKED_CAST")
    fun obtainFromPool(): O1.b_2 {
        val pool = delegate as ArrayDeque<O1.b_2>
        val item = synchronized(pool) {
            pool.poll()
        }
        return item ?: O1.b_2()
    }

    // The pool keeps at most 10 instances.
    @Suppress("UNCHECKED_CAST")
    fun releaseToPool(item: O1.b_2) {
        val pool = delegate as ArrayDeque<O1.b_2>
        // The size check and the offer share one lock, so two concurrent releases cannot both pass
        // the check at size 9. An item offered to a full pool is dropped.
        synchronized(pool) {
            if (pool.size < 10) {
                pool.offer(item)
            }
        }
    }

    /**
     * When the position changed, g() receives the old and new offsets and decides whether to
     * animate. Otherwise the view starts at alpha 0 and is queued in animator.i. X() runs only
     * when g() returned true or a view was queued.
     */
    override fun Y(holder: c0_2, preInfo: C5.h_2?, postInfo: C5.h_2) {
        val recyclerView = delegate as RecyclerView
        holder.o(false)
        val animator = recyclerView.g0 as J0.k_2
        val animating: Boolean
        if (preInfo != null && (preInfo.a != postInfo.a || preInfo.b != postInfo.b)) {
            animating = animator.g(holder, preInfo.a, preInfo.b, postInfo.a, postInfo.b)
        } else {
            animator.l(holder)
            holder.a.alpha = 0.0f
            animator.i.add(holder)
            animating = true
        }
        if (animating) {
            recyclerView.X()
        }
    }

    /**
     * Missing postInfo falls back to the view's current left and top. The view is laid out at the
     * new position first, and g() then gets the old and new coordinates.
     */
    override fun Z(holder: c0_2, preInfo: C5.h_2, postInfo: C5.h_2?) {
        val recyclerView = delegate as RecyclerView
        recyclerView.c.l(holder)
        recyclerView.h(holder)
        holder.o(false)
        val animator = recyclerView.g0 as J0.k_2
        val oldLeft = preInfo.a
        val oldTop = preInfo.b
        val itemView = holder.a
        val newLeft = if (postInfo == null) itemView.left else postInfo.a
        val newTop = if (postInfo == null) itemView.top else postInfo.b
        val animating: Boolean
        if (!holder.i() && (oldLeft != newLeft || oldTop != newTop)) {
            itemView.layout(newLeft, newTop, itemView.width + newLeft, itemView.height + newTop)
            animating = animator.g(holder, oldLeft, oldTop, newLeft, newTop)
        } else {
            animator.l(holder)
            animator.h.add(holder)
            animating = true
        }
        if (animating) {
            recyclerView.X()
        }
    }

    override fun onGroupClick(group: CustomerGroups) {
        val activity = delegate as AllGroupsActivity
        Q4.i_2.f(activity.findViewById<View>(android.R.id.content), group.name.toString(), 0).g()
        val intent = Intent(activity, GroupSummaryActivity::class.java)
        intent.putExtra("groupName", group.name)
        intent.putExtra("groupId", group.id)
        activity.startActivity(intent)
    }

    override fun b(view: View): Boolean {
        val nextItem = (view as ViewPager2).currentItem + 1
        val viewPager = (delegate as j2.l_2).d as ViewPager2
        if (viewPager.I) {
            viewPager.b(nextItem)
        }
        return true
    }

    @Synchronized
    fun clearStorage() {
        val storage = delegate as b_2
        // The lock is released in finally, so a thrown error never leaves it held.
        val lock: ReentrantLock = storage.a
        lock.lock()
        try {
            storage.b.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Left edge minus the inset in b.left and the left margin: left 40, inset 8 and margin 4 give
     * 28.
     */
    override fun c(view: View): Int {
        val layoutParams = view.layoutParams as M_2
        return view.left - (view.layoutParams as M_2).b.left - layoutParams.leftMargin
    }

    /**
     * E is set to true whenever q() holds for now. A session starts here only when the process
     * importance is also 100.
     */
    fun checkForegroundSession() {
        val manager = delegate as l1_2
        manager.l()
        val state: a0_2 = manager.i()
        if (state.q(System.currentTimeMillis())) {
            manager.i().E.a(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance == 100) {
                manager.zzj().F.b("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    override fun f(): Int {
        return (delegate as ExtendedFloatingActionButton).getCollapsedPadding()
    }

    fun resumeSession(timestamp: Long) {
        val manager = delegate as l1_2
        manager.l()
        manager.s()
        if (manager.i().q(timestamp)) {
            manager.i().E.a(true)
            (manager.b as k4.m0_2).j().u()
        }
        manager.i().I.b(timestamp)
        if (manager.i().E.b()) {
            startSession(timestamp)
        }
    }

    /**
     * Returns without touching any state when service.e() is false. E is cleared only after _sid
     * is recorded.
     */
    fun startSession(timestamp: Long) {
        val manager = delegate as l1_2
        manager.l()
        val service = manager.b as k4.m0_2
        if (!service.e()) {
            return
        }
        manager.i().I.b(timestamp)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logger: Q_2 = manager.zzj()
        logger.F.c("Session started, time", elapsedRealtime)
        // The session id is the timestamp in whole seconds: 1234567 ms gives 1234.
        val sessionId = timestamp / 1000L
        manager.m().s(timestamp, sessionId, "auto", "_sid")
        manager.i().J.b(sessionId)
        manager.i().E.a(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        manager.m().y("auto", "_s", bundle, timestamp)
        val referrer = manager.i().O.h()
        // The _ssr event is sent only when the stored referrer text is non-empty.
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", referrer)
            manager.m().y("auto", "_ssr", referrerBundle, timestamp)
        }
    }

    override fun getHeight(): Int {
        return (delegate as ExtendedFloatingActionButton).getCollapsedSize()
    }

    /**
     * Both sides use the collapsed size, so the layout is square.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val button = delegate as ExtendedFloatingActionButton
        return ViewGroup.LayoutParams(button.getCollapsedSize(), button.getCollapsedSize())
    }

    override fun getWidth(): Int {
        return (delegate as ExtendedFloatingActionButton).getCollapsedSize()
    }

    override fun h(): Any {
        val holder = delegate as K.d_2
        return M1.k_2(holder.b as Q3.i_2, holder.c as PinnedAccountDao)
    }

    override fun i(): Int {
        return (delegate as L_2).E()
    }

    // Type 10 builds the asset loader; every other type the generic one.
    override fun j(factory: A_2): u_2 {
        return when (type) {
            10 -> Q1.b_2(0, delegate as AssetManager, this)
            else -> G_2(this)
        }
    }

    /**
     * n minus F(): 1080 and 48 give 1032.
     */
    override fun m(): Int {
        val layoutManager = delegate as L_2
        return layoutManager.n - layoutManager.F()
    }

    override fun n(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(delegate as ContentResolver, uri, 1)
    }

    override fun o(): Int {
        return (delegate as ExtendedFloatingActionButton).getCollapsedPadding()
    }

    // Fits the action mode bar below the system bars and shows a status guard view behind it.
    override fun p(view: View, insets: H0_2): H0_2 {
        // Kept to compare with newTop at the end.
        val originalTop = insets.d()
        val delegateImpl = delegate as y_2
        var newTop = insets.d()
        val showStatusGuard: Boolean
        val actionModeView = delegateImpl.M
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegateImpl.M.layoutParams as ViewGroup.MarginLayoutParams
            val layoutParamsChanged: Boolean
            if (delegateImpl.M.isShown) {
                // Both Rects are created on the first pass and reused afterwards, so later passes
                // allocate nothing.
                if (delegateImpl.t0 == null) {
                    delegateImpl.t0 = Rect()
                    delegateImpl.u0 = Rect()
                }
                val insetsRect = delegateImpl.t0
                val localInsets = delegateImpl.u0
                insetsRect.set(insets.b(), insets.d(), insets.c(), insets.a())
                val subDecor = delegateImpl.R
                // From API 29 on, t1_2.a is called directly; older releases fall back to
                // View.computeFitSystemWindows found by reflection.
                if (Build.VERSION.SDK_INT >= 29) {
                    t1_2.a(subDecor, insetsRect, localInsets)
                } else {
                    // u1_2.a records that the reflective lookup was already tried, so a missing
                    // computeFitSystemWindows is searched for once per process and later passes go
                    // straight to the null check on u1_2.b.
                    if (!u1_2.a) {
                        u1_2.a = true
                        try {
                            u1_2.b = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows",
                                Rect::class.java,
                                Rect::class.java
                            )
                            if (!u1_2.b.isAccessible) {
                                u1_2.b.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method: Method? = u1_2.b
                    // When no method was found or the call throws, insetsRect keeps the raw values
                    // set from insets above, so the bar's margins become the full system insets.
                    if (method != null) {
                        try {
                            method.invoke(subDecor, insetsRect, localInsets)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val top = insetsRect.top
                val left = insetsRect.left
                val right = insetsRect.right
                val rootInsets = N_2.a(delegateImpl.R)
                val rootLeft = rootInsets?.b() ?: 0
                val rootRight = rootInsets?.c() ?: 0
                val marginsChanged: Boolean
                // Margins are written only when they differ, so the bar's layoutParams is
                // reassigned only on a real change.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left &&
                    layoutParams.rightMargin == right
                ) {
                    marginsChanged = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    marginsChanged = true
                }
                val context = delegateImpl.B
                // The guard is created once, on the first pass with a positive top inset, and
                // starts GONE; its visibility is settled after the margins. It is as tall as the
                // bar's top margin and is inset by the root view's side insets.
                if (top > 0 && delegateImpl.T == null) {
                    val guard = View(context)
                    delegateImpl.T = guard
                    guard.visibility = View.GONE
                    val params = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    params.leftMargin = rootLeft
                    params.rightMargin = rootRight
                    delegateImpl.R.addView(delegateImpl.T, -1, params)
                } else {
                    val existingGuard = delegateImpl.T
                    if (existingGuard != null) {
                        val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardParams.height
                        val topMargin = layoutParams.topMargin
                        if (height != topMargin || guardParams.leftMargin != rootLeft ||
                            guardParams.rightMargin != rootRight
                        ) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            delegateImpl.T.layoutParams = guardParams
                        }
                    }
                }
                val currentGuard: View? = delegateImpl.T
                showStatusGuard = currentGuard != null
                // The color is picked only while the guard is not yet visible; one bit of
                // windowSystemUiVisibility selects between the two color resources.
                if (currentGuard != null && currentGuard.visibility != View.VISIBLE) {
                    val guard = delegateImpl.T
                    guard.setBackgroundColor(
                        if ((guard.windowSystemUiVisibility and 0x2000) != 0)
                            I.h_2.getColor(context, 2131099654)
                        else
                            I.h_2.getColor(context, 2131099653)
                    )
                }
                // When Y is false and a guard view exists, the top inset is passed on as 0,
                // because the guard already covers that strip; otherwise the original top is kept.
                if (!delegateImpl.Y && showStatusGuard) {
                    newTop = 0
                }
                layoutParamsChanged = marginsChanged
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showStatusGuard = false
                layoutParamsChanged = true
            } else {
                showStatusGuard = false
                layoutParamsChanged = false
            }
            if (layoutParamsChanged) {
                delegateImpl.M.layoutParams = layoutParams
            }
        } else {
            showStatusGuard = false
        }
        val statusGuard: View? = delegateImpl.T
        if (statusGuard != null) {
            statusGuard.visibility = if (!showStatusGuard) View.GONE else View.VISIBLE
        }
        // A new insets object is built only when the top changed; otherwise the original insets
        // pass through unchanged.
        return Z_2.i(
            view,
            if (originalTop != newTop) insets.f(insets.b(), newTop, insets.c(), insets.a()) else insets
        )
    }

    override fun q(manager: AssetManager, path: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.j(manager, path, 0)
    }

    override fun r(index: Int): View {
        return (delegate as L_2).u(index)
    }

    /**
     * Right edge plus the inset in b.right and the right margin: right 200, inset 8 and margin 4
     * give 212.
     */
    override fun s(view: View): Int {
        val layoutParams = view.layoutParams as M_2
        return view.right + (view.layoutParams as M_2).b.right + layoutParams.rightMargin
    }

    /**
     * Only a parameterized type whose first argument is a Class is accepted. EnumMap<K, V> with K
     * a type variable or a wildcard throws j5.p_2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun t(): Any {
        val mapType = delegate as Type
        if (mapType !is ParameterizedType) {
            throw j5.p_2("Invalid EnumMap type: " + mapType.toString())
        }
        val keyType = mapType.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw j5.p_2("Invalid EnumMap type: " + mapType.toString())
        }
        return EnumMap<Nothing, Any?>(keyType as Class<Nothing>)
    }
    */

    /**
     * Three fixed rows with null id, null firmId and groupType 0 come first, followed by the saved
     * groups of the current firm. UNION ALL keeps duplicates, so a saved group with one of the
     * fixed names is listed twice.
     */
    fun getCustomerGroups(): Flow<List<CustomerGroups>> {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = mAppDatabase.groupDao()
        val query = RoomSQLiteQuery.acquire("SELECT  null as id, 'Creditors' as name, 0 as groupType, null as firmId union all SELECT null as id, 'Debtors' as name, 0 as groupType, null as firmId union all SELECT null as id, 'Nil Balance' as name, 0 as groupType, null as firmId union all SELECT * FROM CustomerGroups WHERE firmId = ?", 1)
        query.bindLong(1, firmId.toLong())
        val tables = arrayOf("CustomerGroups")
        val task = GroupQueryTask(dao, query, 3)
        return CoroutinesRoom.createFlow(dao.database, false, tables, task) as Flow<List<CustomerGroups>>
    }

    /* Library code merged into this class by the app's shrinker; it implements library-internal
     * interfaces and calls library internals that no served library offers, so it stays out of the
     * build.
    override fun zza(): f5.b_2 {
        val adLoader = delegate as A3.n_2
        return adLoader.C(adLoader.b, null, "BANNER", null, null, 0, null, Bundle(), null).zzb()
    }
    */
}
