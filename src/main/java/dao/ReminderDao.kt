package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.ledger.model.ReminderItem
import com.pelrerel.easyaccountskt.database.AppDatabase
import kotlinx.coroutines.flow.Flow
import java.util.Date

@Dao
abstract class ReminderDao(@JvmField val database: AppDatabase) {

    @Query("SELECT * FROM ReminderItem WHERE date = :date")
    abstract fun getRemindersByDate(date: Date): Flow<List<ReminderItem>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(item: ReminderItem)

    /** The reminder worker removes a done one-time reminder by its day and text. */
    @Query("DELETE FROM ReminderItem WHERE date = :date AND comments = :comments")
    abstract suspend fun delete(date: Date, comments: String)
}
