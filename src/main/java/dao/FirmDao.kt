package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.ledger.model.InventoryInOut
import app.ledger.model.InventoryItem
import com.pelrerel.easyaccountskt.database.AppDatabase

/** Firms, the inventory, and emptying the tables before a CSV import replaces them. */
@Dao
abstract class FirmDao(@JvmField val database: AppDatabase) {

    @Query("DELETE FROM TransactionColorCode")
    abstract fun deleteAllTransactionColorCodes()

    @Query("DELETE FROM EntryCurrencyMapping")
    abstract fun deleteAllEntryCurrencyMappings()

    @Query("DELETE FROM CustomerTransaction")
    abstract fun deleteAllCustomerTransactions()

    @Query("DELETE FROM GroupAccountsMapping")
    abstract fun deleteAllGroupAccountsMappings()

    @Query("DELETE FROM Customer")
    abstract fun deleteAllCustomers()

    @Query("DELETE FROM ColorCodeLabels")
    abstract fun deleteAllColorCodeLabels()

    @Query("DELETE FROM BusinessFirm")
    abstract fun deleteAllBusinessFirms()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(item: InventoryItem): Long

    @Query("DELETE FROM InventoryItem WHERE id IN (:ids)")
    abstract fun deleteItems(ids: List<Int>)

    /** Saves a stock movement (a new one, or the edit of a stored one). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun save(entry: InventoryInOut)

    @Query("DELETE from InventoryInOut WHERE id = :id")
    abstract suspend fun deleteInOut(id: Long)
}
