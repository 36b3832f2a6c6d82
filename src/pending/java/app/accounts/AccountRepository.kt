package app.accounts

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pelrerel.easyaccountskt.database.AppDatabase
import com.pelrerel.easyaccountskt.view.AllGroupsActivity
import com.pelrerel.easyaccountskt.view.GroupSummaryActivity
import com.google.android.gms.internal.ads.zzfzv
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import app.database.AccountQueryTask
import app.database.DatabaseQueryCallable
import app.database.GroupQueryTask
import app.database.IdNameQuery
import app.database.PinnedAccountDao
import app.callbacks.DateConverter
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
import app.listeners.GroupClickListener
import P3.b_2
import J0.L_2
import J0.M_2
import J0.c0_2
import J0.m0_2
import Q1.A_2
import Q1.F_2
import Q1.G_2
import Q1.u_2
import U.H0_2
import U.N_2
import U.Z_2
import V.w_2
import i.y_2
import app.callbacks.B0_2
import app.callbacks.Q_2
import app.callbacks.a0_2
import app.callbacks.l1_2
import app.callbacks.z0_2
import l5.n_2
import p.j1_2
import p.t1_2
import p.u1_2
import adapter.I_2
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.EnumMap
import java.util.HashMap
import java.util.concurrent.locks.ReentrantLock

/**
 * Holds one int type and one untyped delegate. Most instance methods cast delegate to the class
 * they need, so a method called on an instance built around a different delegate throws
 * ClassCastException. The companion holds the direct database reads and writes.
 */
class AccountRepository : zzfzv, F4.j, m0_2, GroupClickListener, Q1.v_2, Q1.a_2, F_2, w_2, U.v_2, j1_2, n_2,
    I_2 {

    @JvmField
    val type: Int

    @JvmField
    var delegate: Any? = null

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
            val query = K0.v_2.a(0, "SELECT * FROM CustomerTransaction")
            val database = dao.database
            database.b()
            val cursor = H6.b_2.w(database, query)
            val list: ArrayList<CustomerTransaction>
            try {
                val idIndex = G1.a_2.n(cursor, "id")
                val customerIdIndex = G1.a_2.n(cursor, "customerId")
                val timestampIndex = G1.a_2.n(cursor, "timestamp")
                val amountIndex = G1.a_2.n(cursor, "amount")
                val dateIndex = G1.a_2.n(cursor, "date")
                val commentIndex = G1.a_2.n(cursor, "comment")
                val typeIndex = G1.a_2.n(cursor, "type")
                val payModeIndex = G1.a_2.n(cursor, "payMode")
                val attachmentIndex = G1.a_2.n(cursor, "attachment")
                val firmIdIndex = G1.a_2.n(cursor, "firmId")
                val syncedIndex = G1.a_2.n(cursor, "synced")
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
                query.b()
            }
            return list
        }

        @JvmStatic
        fun getUnsyncedCustomers(): ArrayList<Customer> {
            val dao = mAppDatabase.customerDao()
            // In SQL, synced != 1 is NULL when synced is NULL, so rows with a NULL synced are not
            // returned. LIMIT 250 caps each batch; getting every unsynced row takes repeated calls
            // after each batch is marked synced.
            val query = K0.v_2.a(0, "SELECT * FROM Customer where synced != 1 LIMIT 250")
            val database = dao.database
            database.b()
            val cursor = H6.b_2.w(database, query)
            val list: ArrayList<Customer>
            try {
                val idIndex = G1.a_2.n(cursor, "id")
                val nameIndex = G1.a_2.n(cursor, "name")
                val locationIndex = G1.a_2.n(cursor, "location")
                val contactIndex = G1.a_2.n(cursor, "contact")
                val refIdIndex = G1.a_2.n(cursor, "refId")
                val firmIdIndex = G1.a_2.n(cursor, "firmId")
                val syncedIndex = G1.a_2.n(cursor, "synced")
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
                query.b()
            }
            return list
        }

        @JvmStatic
        fun getUnsyncedTransactions(): ArrayList<CustomerTransaction> {
            val dao = mAppDatabase.customerTransactionDao()
            // Same rules as getUnsyncedCustomers: NULL synced rows are left out and each call
            // returns at most 250 rows.
            val query = K0.v_2.a(0, "SELECT * FROM CustomerTransaction where synced != 1 LIMIT 250")
            val database = dao.database
            database.b()
            val cursor = H6.b_2.w(database, query)
            val list: ArrayList<CustomerTransaction>
            try {
                val idIndex = G1.a_2.n(cursor, "id")
                val customerIdIndex = G1.a_2.n(cursor, "customerId")
                val timestampIndex = G1.a_2.n(cursor, "timestamp")
                val amountIndex = G1.a_2.n(cursor, "amount")
                val dateIndex = G1.a_2.n(cursor, "date")
                val commentIndex = G1.a_2.n(cursor, "comment")
                val typeIndex = G1.a_2.n(cursor, "type")
                val payModeIndex = G1.a_2.n(cursor, "payMode")
                val attachmentIndex = G1.a_2.n(cursor, "attachment")
                val firmIdIndex = G1.a_2.n(cursor, "firmId")
                val syncedIndex = G1.a_2.n(cursor, "synced")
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
                query.b()
            }
            return list
        }

        @JvmStatic
        fun getCustomerById(id: Int): y6.c_2 {
            val dao = mAppDatabase.customerDao()
            // SQLite column names are case-insensitive, so Id matches the id column. Bind indexes
            // start at 1.
            val query = K0.v_2.a(1, "SELECT * FROM Customer WHERE Id = ?")
            query.k(1, id.toLong())
            val tables = arrayOf("Customer")
            val task = AccountQueryTask(dao, query, 3)
            return y5.j.e(dao.database, tables, task)
        }

        @JvmStatic
        fun getCustomerTransactionsBefore(customerId: Int, date: Date?): y6.c_2 {
            val dao = mAppDatabase.customerTransactionDao()
            // Type 1 adds the amount and any other type subtracts it: a type 1 entry of 500 and a
            // type 2 entry of 200 give 300. SUM over no rows is NULL, not 0.
            val query = K0.v_2.a(
                2,
                "SELECT SUM(Case WHEN CT.type = 1 THEN amount ELSE -amount END) AS balance FROM CustomerTransaction CT INNER JOIN Customer C ON CT.customerId = C.id WHERE CT.date < ? and CT.customerId = ?"
            )
            val timestamp = DateConverter.dateToTimestamp(date)
            // A null date is bound as NULL; CT.date < NULL is never true, so the sum is then NULL.
            if (timestamp == null) {
                query.r(1)
            } else {
                query.k(1, timestamp)
            }
            query.k(2, customerId.toLong())
            val tables = arrayOf("CustomerTransaction", "Customer")
            val callable = DatabaseQueryCallable(dao, query, 8)
            return y5.j.e(dao.database, tables, callable)
        }

        @JvmStatic
        fun getGroupCustomerBalances(groupId: Int): y6.c_2 {
            val dao = mAppDatabase.customerDao()
            // The LEFT JOIN keeps group members with no transactions, with a NULL balance. Rows
            // are grouped by name, so two members sharing a name come back as one row holding
            // their combined sum.
            val query = K0.v_2.a(
                1,
                "SELECT C.id AS customerId, C.name AS customerName, C.location AS customerLocation, C.contact AS customerContact,SUM(Case WHEN CT.type = 1 THEN amount ELSE -amount END) AS balance FROM Customer C LEFT JOIN CustomerTransaction CT ON C.id = CT.customerId INNER JOIN GroupAccountsMapping GAM ON GAM.accountId = C.id WHERE GAM.groupId = ? Group By C.name"
            )
            query.k(1, groupId.toLong())
            val tables = arrayOf("Customer", "CustomerTransaction", "GroupAccountsMapping")
            val task = AccountQueryTask(dao, query, 7)
            return y5.j.e(dao.database, tables, task)
        }

        @JvmStatic
        fun getTransactionById(id: Int): y6.c_2 {
            val dao = mAppDatabase.customerTransactionDao()
            val query = K0.v_2.a(1, "SELECT * FROM CustomerTransaction WHERE Id = ?")
            query.k(1, id.toLong())
            val tables = arrayOf("CustomerTransaction")
            val callable = DatabaseQueryCallable(dao, query, 14)
            return y5.j.e(dao.database, tables, callable)
        }

        @JvmStatic
        fun insertCustomer(customer: Customer): Long? {
            val dao = mAppDatabase.customerDao()
            val database = dao.database
            database.b()
            database.c()
            val id: Long
            try {
                // o() is reached only when the insert returns normally; k() runs in every case,
                // including when the insert throws.
                id = dao.insertionAdapter.j(customer)
                database.o()
            } finally {
                database.k()
            }
            // Declared nullable, but this path always returns the inserted value or throws.
            return id
        }

        @JvmStatic
        fun insertTransaction(transaction: CustomerTransaction): Long? {
            val dao = mAppDatabase.customerTransactionDao()
            val database = dao.database
            database.b()
            database.c()
            val id: Long
            try {
                // Same o()/k() ordering as insertCustomer.
                id = dao.insertionAdapter.j(transaction)
                database.o()
            } finally {
                database.k()
            }
            return id
        }

        @JvmStatic
        fun insertGroupMapping(mapping: GroupAccountsMapping) {
            val dao = mAppDatabase.groupDao()
            val database = dao.database
            database.b()
            database.c()
            try {
                dao.mappingInsertionAdapter.i(mapping)
                database.o()
            } finally {
                database.k()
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
            database.b()
            val builder = StringBuilder()
            builder.append("UPDATE Customer SET synced = 1 WHERE id IN (")
            Z3.a_2.c(builder, ids.size)
            val statement = database.d(builder.append(")").toString())
            var index = 1
            for (id in ids) {
                statement.k(index, id.toLong())
                index++
            }
            // The statement is built and bound before c(); only statement.b() runs between c() and
            // o().
            database.c()
            try {
                statement.b()
                database.o()
            } finally {
                database.k()
            }
        }

        /**
         * Same pattern as markCustomersSynced, applied to CustomerTransaction.
         */
        @JvmStatic
        fun markTransactionsSynced(ids: ArrayList<Int>) {
            val database = mAppDatabase.customerTransactionDao().database
            database.b()
            val builder = StringBuilder()
            builder.append("UPDATE CustomerTransaction SET synced = 1 WHERE id IN (")
            Z3.a_2.c(builder, ids.size)
            val statement = database.d(builder.append(")").toString())
            var index = 1
            for (id in ids) {
                statement.k(index, id.toLong())
                index++
            }
            database.c()
            try {
                statement.b()
                database.o()
            } finally {
                database.k()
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

        @JvmStatic
        fun getAllBusinessFirms(): ArrayList<BusinessFirm> {
            val dao = mAppDatabase.businessFirmDao()
            val query = K0.v_2.a(0, "SELECT * FROM BusinessFirm")
            val database = dao.database
            database.b()
            val cursor = H6.b_2.w(database, query)
            val list: ArrayList<BusinessFirm>
            try {
                val idIndex = G1.a_2.n(cursor, "id")
                val nameIndex = G1.a_2.n(cursor, "name")
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                    val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    list.add(BusinessFirm(id, name))
                }
            } finally {
                cursor.close()
                query.b()
            }
            return list
        }

        @JvmStatic
        fun getDeletedCustomers(): ArrayList<DeletedCustomers> {
            val dao = mAppDatabase.customerDao()
            val query = K0.v_2.a(0, "SELECT * FROM DeletedCustomers")
            val database = dao.database
            database.b()
            val cursor = H6.b_2.w(database, query)
            val list: ArrayList<DeletedCustomers>
            try {
                val idIndex = G1.a_2.n(cursor, "id")
                val customerIdIndex = G1.a_2.n(cursor, "customerId")
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                    val customerId = if (cursor.isNull(customerIdIndex)) null else cursor.getInt(customerIdIndex)
                    list.add(DeletedCustomers(id, customerId))
                }
            } finally {
                cursor.close()
                query.b()
            }
            return list
        }

        @JvmStatic
        fun getDeletedTransactions(): ArrayList<DeletedTransactions> {
            val dao = mAppDatabase.customerTransactionDao()
            val query = K0.v_2.a(0, "SELECT * FROM DeletedTransactions")
            val database = dao.database
            database.b()
            val cursor = H6.b_2.w(database, query)
            val list: ArrayList<DeletedTransactions>
            try {
                val idIndex = G1.a_2.n(cursor, "id")
                val transactionIdIndex = G1.a_2.n(cursor, "transactionId")
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                    val transactionId =
                        if (cursor.isNull(transactionIdIndex)) null else cursor.getInt(transactionIdIndex)
                    list.add(DeletedTransactions(id, transactionId))
                }
            } finally {
                cursor.close()
                query.b()
            }
            return list
        }

        @JvmStatic
        fun getAllCustomers(): ArrayList<Customer> {
            val dao = mAppDatabase.customerDao()
            val query = K0.v_2.a(0, "SELECT * FROM Customer")
            val database = dao.database
            database.b()
            val cursor = H6.b_2.w(database, query)
            val list: ArrayList<Customer>
            try {
                val idIndex = G1.a_2.n(cursor, "id")
                val nameIndex = G1.a_2.n(cursor, "name")
                val locationIndex = G1.a_2.n(cursor, "location")
                val contactIndex = G1.a_2.n(cursor, "contact")
                val refIdIndex = G1.a_2.n(cursor, "refId")
                val firmIdIndex = G1.a_2.n(cursor, "firmId")
                val syncedIndex = G1.a_2.n(cursor, "synced")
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
                query.b()
            }
            return list
        }

        @JvmStatic
        fun getAllGroups(): ArrayList<CustomerGroups> {
            val dao = mAppDatabase.groupDao()
            val query = K0.v_2.a(0, "SELECT * FROM CustomerGroups ORDER BY name")
            val database = dao.database
            database.b()
            val cursor = H6.b_2.w(database, query)
            val list: ArrayList<CustomerGroups>
            try {
                val idIndex = G1.a_2.n(cursor, "id")
                val nameIndex = G1.a_2.n(cursor, "name")
                val groupTypeIndex = G1.a_2.n(cursor, "groupType")
                val firmIdIndex = G1.a_2.n(cursor, "firmId")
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
                query.b()
            }
            return list
        }

        @JvmStatic
        fun getAllGroupMappings(): ArrayList<GroupAccountsMapping> {
            val dao = mAppDatabase.groupDao()
            val query = K0.v_2.a(0, "SELECT * FROM GroupAccountsMapping")
            val database = dao.database
            database.b()
            val cursor = H6.b_2.w(database, query)
            val list: ArrayList<GroupAccountsMapping>
            try {
                val groupIdIndex = G1.a_2.n(cursor, "groupId")
                val accountIdIndex = G1.a_2.n(cursor, "accountId")
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val groupId = cursor.getInt(groupIdIndex)
                    val accountId = cursor.getInt(accountIdIndex)
                    list.add(GroupAccountsMapping(groupId, accountId))
                }
            } finally {
                cursor.close()
                query.b()
            }
            return list
        }

        @JvmStatic
        fun getLinkedTransactions(): ArrayList<LinkedTransactionsMapping> {
            val dao = mAppDatabase.customerTransactionDao()
            val query = K0.v_2.a(0, "SELECT * FROM LinkedTransactionsMapping")
            val database = dao.database
            database.b()
            val cursor = H6.b_2.w(database, query)
            val list: ArrayList<LinkedTransactionsMapping>
            try {
                val idIndex = G1.a_2.n(cursor, "id")
                val transactionOneIndex = G1.a_2.n(cursor, "transactionOne")
                val transactionTwoIndex = G1.a_2.n(cursor, "transactionTwo")
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                    val transactionOne = cursor.getInt(transactionOneIndex)
                    val transactionTwo = cursor.getInt(transactionTwoIndex)
                    list.add(LinkedTransactionsMapping(id, transactionOne, transactionTwo))
                }
            } finally {
                cursor.close()
                query.b()
            }
            return list
        }

        @JvmStatic
        fun getPinnedAccounts(): ArrayList<PinnedAccount> {
            val dao = mAppDatabase.pinnedAccountDao()
            val query = K0.v_2.a(0, "SELECT * FROM PinnedAccount")
            val database = dao.database
            database.b()
            val cursor = H6.b_2.w(database, query)
            val list: ArrayList<PinnedAccount>
            try {
                val idIndex = G1.a_2.n(cursor, "id")
                val customerIdIndex = G1.a_2.n(cursor, "customerId")
                list = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                    val customerId = cursor.getInt(customerIdIndex)
                    list.add(PinnedAccount(id, customerId))
                }
            } finally {
                cursor.close()
                query.b()
            }
            return list
        }

        @JvmStatic
        fun getReminderItems(): ArrayList<ReminderItem> {
            val dao = mAppDatabase.reminderDao()
            val query = K0.v_2.a(0, "SELECT * FROM ReminderItem")
            val database = dao.database
            database.b()
            val cursor = H6.b_2.w(database, query)
            val list: ArrayList<ReminderItem>
            try {
                val idIndex = G1.a_2.n(cursor, "id")
                val dateIndex = G1.a_2.n(cursor, "date")
                val commentsIndex = G1.a_2.n(cursor, "comments")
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
                query.b()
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
     * Type 0. delegate is the b_2 storage, and b() and c() run on it before the constructor
     * returns.
     */
    constructor(context: Context) {
        type = 0
        val storage = b_2.a(context)
        delegate = storage
        storage.b()
        storage.c()
    }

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

    /**
     * Scoped to the firm stored under currentFirm, which defaults to 1 when none is stored. Runs
     * on the calling thread. It returns null when no row matches, and LIMIT 1 returns only one of
     * several customers sharing the name.
     */
    fun getCustomerIdByName(name: String): Long? {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = mAppDatabase.customerDao()
        val query = K0.v_2.a(2, "SELECT C.id From Customer C WHERE C.name = ? and C.firmId = ? LIMIT 1")
        query.e(1, name)
        query.k(2, firmId.toLong())
        val database = dao.database
        database.b()
        val cursor = H6.b_2.w(database, query)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.b()
        }
    }

    /**
     * The firm id is bound when this is called, so a later change to currentFirm does not affect
     * the returned query.
     */
    fun getLocations(): y6.c_2 {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = mAppDatabase.customerDao()
        val query = K0.v_2.a(1, "SELECT distinct location from Customer WHERE firmId = ? ORDER BY location")
        query.k(1, firmId.toLong())
        val tables = arrayOf("Customer")
        val task = AccountQueryTask(dao, query, 15)
        return y5.j.e(dao.database, tables, task)
    }

    fun getCurrentBusinessFirm(): y6.c_2 {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = mAppDatabase.businessFirmDao()
        val query = K0.v_2.a(1, "SELECT * FROM BusinessFirm WHERE Id = ?")
        query.k(1, firmId.toLong())
        val tables = arrayOf("BusinessFirm")
        val firmQuery = IdNameQuery(dao, query, 0)
        return y5.j.e(dao.database, tables, firmQuery)
    }

    /**
     * CT.date is in milliseconds, hence the division by 1000 before 'unixepoch'; months are formed
     * in local time. The inner query takes the 12 latest months that have transactions, and the
     * outer one returns them oldest first. Months without transactions are absent rather than 0.
     */
    fun getMonthlyFirmTotal(): y6.c_2 {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = mAppDatabase.customerDao()
        val query = K0.v_2.a(
            1,
            "\n        SELECT * FROM (\n                SELECT      SUM(Case WHEN CT.type = 1 THEN amount ELSE -amount END)     AS balance, \n                            strftime('%Y-%m',CT.date/ 1000, 'unixepoch', 'localtime')   as month \n                            From                CustomerTransaction CT \n                            INNER JOIN          Customer            C \n                            ON                  CT.customerId   =   C.id \n                            WHERE               C.firmId        =   ? \n                            GROUP BY            month \n                            ORDER BY            month           DESC LIMIT 12\n        ) t1 ORDER BY t1.month\n    "
        )
        query.k(1, firmId.toLong())
        val tables = arrayOf("CustomerTransaction", "Customer")
        val task = AccountQueryTask(dao, query, 13)
        return y5.j.e(dao.database, tables, task)
    }

    fun getFirmTransactionsBefore(date: Date?): y6.c_2 {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = mAppDatabase.customerTransactionDao()
        val query = K0.v_2.a(
            2,
            "SELECT SUM(Case WHEN CT.type = 1 THEN amount ELSE -amount END) AS balance FROM CustomerTransaction CT INNER JOIN Customer C ON CT.customerId = C.id WHERE CT.date < ? AND C.firmId = ?"
        )
        val timestamp = DateConverter.dateToTimestamp(date)
        if (timestamp == null) {
            query.r(1)
        } else {
            query.k(1, timestamp)
        }
        query.k(2, firmId.toLong())
        val tables = arrayOf("CustomerTransaction", "Customer")
        val callable = DatabaseQueryCallable(dao, query, 9)
        return y5.j.e(dao.database, tables, callable)
    }

    /**
     * Filters on CT.firmId, where the balance queries filter on C.firmId. It takes the five
     * highest transaction ids, not the five latest dates.
     */
    fun getRecentTransactions(): y6.c_2 {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = mAppDatabase.customerTransactionDao()
        val query = K0.v_2.a(
            1,
            "SELECT CT.id AS id, C.id AS customerId, C.name AS customerName, CT.timestamp AS timestamp, CT.amount AS amount, CT.date AS date, CT.comment AS comment, CT.type AS type, CT.payMode AS payMode, CT.attachment AS attachment From Customer C INNER JOIN CustomerTransaction CT ON C.id = CT.customerId WHERE CT.firmId = ? ORDER BY CT.id DESC LIMIT 5"
        )
        query.k(1, firmId.toLong())
        val tables = arrayOf("Customer", "CustomerTransaction")
        val callable = DatabaseQueryCallable(dao, query, 26)
        return y5.j.e(dao.database, tables, callable)
    }

    /**
     * With showMonthly, the date test sits in the ON clause, not in WHERE, so customers with no
     * transactions this month still appear, with a NULL balance; in WHERE it would drop them.
     */
    fun getCustomerBalances(showMonthly: Boolean): y6.c_2 {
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
            val query = K0.v_2.a(
                2,
                "\n                SELECT      customerId, customerName, customerLocation, customerContact, SUM(balance) AS balance\n                FROM (\n                        SELECT      C.id    AS customerId,\n                                    C.name  AS customerName,\n                                    C.location AS customerLocation,\n                                    C.contact AS customerContact,\n                                    SUM(CASE WHEN CT.type = 1 THEN amount ELSE -amount END) AS balance\n                        FROM        Customer            C\n                        LEFT JOIN   CustomerTransaction CT\n                        ON          C.id            =   CT.customerId\n                        AND         (CT.date >= ?)  \n                        WHERE       C.firmId        =   ?\n                        GROUP BY    C.id\n                     )  t\n                GROUP BY customerId\n            "
            )
            val timestamp = DateConverter.dateToTimestamp(monthStart)
            if (timestamp == null) {
                query.r(1)
            } else {
                query.k(1, timestamp)
            }
            query.k(2, firmId.toLong())
            val tables = arrayOf("Customer", "CustomerTransaction")
            val task = AccountQueryTask(dao, query, 5)
            return y5.j.e(dao.database, tables, task)
        }
        val dao = mAppDatabase.customerDao()
        val query = K0.v_2.a(
            1,
            "\n                select      customerId, customerName, customerLocation, customerContact, sum(balance) balance\n                from (\n                        SELECT      C.id    AS customerId,\n                                    C.name  AS customerName,\n                                    C.location as customerLocation,\n                                    C.contact AS customerContact,\n                                    SUM(Case WHEN CT.type = 1 THEN amount ELSE -amount END) AS balance\n                        FROM        Customer            C\n                        LEFT JOIN   CustomerTransaction CT\n                        ON          C.id            =   CT.customerId\n                        WHERE       C.firmId        =   ?\n                        Group By    C.id\n                     )  t\n                group by customerId\n            "
        )
        query.k(1, firmId.toLong())
        val tables = arrayOf("Customer", "CustomerTransaction")
        val task = AccountQueryTask(dao, query, 4)
        return y5.j.e(dao.database, tables, task)
    }

    /**
     * Customers with no transactions have a NULL SUM, and NULL > 0 is not true, so they never
     * appear here. Grouping is by name, as in getGroupCustomerBalances.
     */
    fun getPositiveCustomerBalances(): y6.c_2 {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = mAppDatabase.customerDao()
        val query = K0.v_2.a(
            1,
            "SELECT C.id AS customerId, C.name AS customerName, C.location AS customerLocation, C.contact AS customerContact,SUM(Case WHEN CT.type = 1 THEN amount ELSE -amount END) AS balance FROM Customer C LEFT JOIN CustomerTransaction CT ON C.id = CT.customerId WHERE C.firmId = ? Group By C.name having balance > 0"
        )
        query.k(1, firmId.toLong())
        val tables = arrayOf("Customer", "CustomerTransaction")
        val task = AccountQueryTask(dao, query, 8)
        return y5.j.e(dao.database, tables, task)
    }

    /**
     * Same rules as getPositiveCustomerBalances with balance < 0.
     */
    fun getNegativeCustomerBalances(): y6.c_2 {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = mAppDatabase.customerDao()
        val query = K0.v_2.a(
            1,
            "SELECT C.id AS customerId, C.name AS customerName, C.location AS customerLocation, C.contact AS customerContact,SUM(Case WHEN CT.type = 1 THEN amount ELSE -amount END) AS balance FROM Customer C LEFT JOIN CustomerTransaction CT ON C.id = CT.customerId WHERE C.firmId = ? Group By C.name having balance < 0"
        )
        query.k(1, firmId.toLong())
        val tables = arrayOf("Customer", "CustomerTransaction")
        val task = AccountQueryTask(dao, query, 9)
        return y5.j.e(dao.database, tables, task)
    }

    /**
     * This query starts from CustomerTransaction, so only customers with at least one entry can
     * appear. The test is an exact equality on a REAL sum, so entries that cancel only
     * approximately do not give 0.
     */
    fun getZeroCustomerBalances(): y6.c_2 {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = mAppDatabase.customerDao()
        val query = K0.v_2.a(
            1,
            "SELECT C.id AS customerId, C.name AS customerName, C.location AS customerLocation, C.contact AS customerContact,SUM(Case WHEN CT.type = 1 THEN amount ELSE -amount END) AS balance FROM CustomerTransaction CT LEFT JOIN Customer C ON C.id = CT.customerId WHERE C.firmId = ? Group By C.name having balance = 0"
        )
        query.k(1, firmId.toLong())
        val tables = arrayOf("CustomerTransaction", "Customer")
        val task = AccountQueryTask(dao, query, 10)
        return y5.j.e(dao.database, tables, task)
    }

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

    /**
     * Three fixed rows with null id, null firmId and groupType 0 come first, followed by the saved
     * groups of the current firm. UNION ALL keeps duplicates, so a saved group with one of the
     * fixed names is listed twice.
     */
    fun getCustomerGroups(): y6.c_2 {
        val firmId = (delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = mAppDatabase.groupDao()
        val query = K0.v_2.a(
            1,
            "SELECT  null as id, 'Creditors' as name, 0 as groupType, null as firmId union all SELECT null as id, 'Debtors' as name, 0 as groupType, null as firmId union all SELECT null as id, 'Nil Balance' as name, 0 as groupType, null as firmId union all SELECT * FROM CustomerGroups WHERE firmId = ?"
        )
        query.k(1, firmId.toLong())
        val tables = arrayOf("CustomerGroups")
        val task = GroupQueryTask(dao, query, 3)
        return y5.j.e(dao.database, tables, task)
    }

    override fun zza(): f5.b_2 {
        val adLoader = delegate as A3.n_2
        return adLoader.C(adLoader.b, null, "BANNER", null, null, 0, null, Bundle(), null).zzb()
    }
}
