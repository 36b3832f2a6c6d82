package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.ledger.model.Customer
import com.pelrerel.easyaccountskt.database.AppDatabase
import kotlinx.coroutines.flow.Flow

/** Accounts. `database` is what the inline queries of the repository and loaders run on. */
@Dao
abstract class CustomerDao(@JvmField val database: AppDatabase) {

    /** An account that already has an id replaces the stored one (edit). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(customer: Customer): Long

    /** Restore: the accounts read from a backup. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(customers: List<Customer>)

    @Query("SELECT * FROM Customer WHERE firmId = :firmId AND location = :location")
    abstract fun getCustomersByLocation(firmId: Int, location: String): Flow<List<Customer>>

    /** Deletes an account with its entries, its group memberships and its pin. */
    @Transaction
    open suspend fun deleteById(customerId: Int) {
        deleteCustomer(customerId)
        deleteCustomerTransactions(customerId)
        deleteGroupMappings(customerId)
        deletePin(customerId)
    }

    @Query("DELETE FROM Customer WHERE Id = :customerId")
    abstract suspend fun deleteCustomer(customerId: Int)

    @Query("DELETE FROM CustomerTransaction WHERE customerId = :customerId")
    abstract suspend fun deleteCustomerTransactions(customerId: Int)

    @Query("DELETE FROM GroupAccountsMapping WHERE accountId = :customerId")
    abstract suspend fun deleteGroupMappings(customerId: Int)

    @Query("DELETE FROM PinnedAccount WHERE customerId = :customerId")
    abstract suspend fun deletePin(customerId: Int)

    /** Empties the tables a backup holds, before a restore writes them again. */
    @Transaction
    open fun clearBackupTables() {
        clearReminderItems()
        clearBusinessFirms()
        clearCustomers()
        clearCustomerTransactions()
        clearCustomerGroups()
        clearGroupAccountsMappings()
        clearLinkedTransactions()
        clearPinnedAccounts()
    }

    @Query("DELETE FROM ReminderItem")
    abstract fun clearReminderItems()

    @Query("DELETE FROM BusinessFirm")
    abstract fun clearBusinessFirms()

    @Query("DELETE FROM Customer")
    abstract fun clearCustomers()

    @Query("DELETE FROM CustomerTransaction")
    abstract fun clearCustomerTransactions()

    @Query("DELETE FROM CustomerGroups")
    abstract fun clearCustomerGroups()

    @Query("DELETE FROM GroupAccountsMapping")
    abstract fun clearGroupAccountsMappings()

    @Query("DELETE FROM LinkedTransactionsMapping")
    abstract fun clearLinkedTransactions()

    @Query("DELETE FROM PinnedAccount")
    abstract fun clearPinnedAccounts()
}
