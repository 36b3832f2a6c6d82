package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.ledger.model.Invoices
import com.pelrerel.easyaccountskt.database.AppDatabase
import kotlinx.coroutines.flow.Flow

/** Saved invoices (the invoice calculator's drafts and recents). */
@Dao
abstract class MappingDao(@JvmField val database: AppDatabase) {

    @Query("SELECT * from Invoices")
    abstract fun getAllInvoices(): Flow<List<Invoices>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(invoice: Invoices)

    @Query("DELETE from Invoices WHERE id = :id")
    abstract suspend fun deleteById(id: Long)
}
