/*
 * Room DAO for currencies: a Flow of all rows that re-emits on table changes, and a suspending
 * insert.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.ledger.model.MyCurrencies
import com.pelrerel.easyaccountskt.database.AppDatabase
import kotlinx.coroutines.flow.Flow

/** The currencies the user keeps. */
@Dao
abstract class CurrencyDao(@JvmField val database: AppDatabase) {

    @Query("SELECT * FROM MyCurrencies")
    abstract fun getCurrencies(): Flow<List<MyCurrencies>>

    /**
     * REPLACE overwrites a row with the same key; insertCurrency launches this without waiting for
     * it to finish.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(currency: MyCurrencies)
}
