package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.ledger.model.Checklist
import app.ledger.model.TransactionRecord
import com.pelrerel.easyaccountskt.database.AppDatabase

/** The checklist and its ticks per date. */
@Dao
abstract class ItemDao(@JvmField val database: AppDatabase) {

    /** A new item, or the edit of a stored one. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(item: Checklist)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(record: TransactionRecord)

    /** Deletes an item and its ticks. */
    @Transaction
    open suspend fun deleteChecklist(id: Int) {
        deleteItem(id)
        deleteRecords(id)
    }

    @Query("DELETE FROM checklist_table WHERE id = :id")
    abstract suspend fun deleteItem(id: Int)

    @Query("DELETE FROM checklist_values WHERE checklistId = :id")
    abstract suspend fun deleteRecords(id: Int)
}
