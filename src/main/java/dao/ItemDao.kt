package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.ledger.model.Checklist
import app.ledger.model.ChoiceItem
import app.ledger.model.TransactionRecord
import com.pelrerel.easyaccountskt.database.AppDatabase
import kotlinx.coroutines.flow.Flow

/** The checklist and its ticks per date. */
@Dao
abstract class ItemDao(@JvmField val database: AppDatabase) {

    /** Every item, ticked or not on the date (millis) given. */
    @Query("SELECT CL.id AS id, CL.title AS title, CL.type AS type, COALESCE(CV.checked, 0) AS isChecked FROM checklist_table CL LEFT JOIN checklist_values CV ON CV.checklistId = CL.id AND CV.date = :date ORDER BY CL.id")
    abstract fun getChecklistItems(date: Long): Flow<List<ChoiceItem>>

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
