package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.ledger.model.PinnedAccount
import com.pelrerel.easyaccountskt.database.AppDatabase
import kotlinx.coroutines.flow.Flow

/** Pinned (favourite) accounts. */
@Dao
abstract class RuleDao(@JvmField val database: AppDatabase) {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(pin: PinnedAccount)

    @Query("DELETE FROM PinnedAccount WHERE customerId = :customerId")
    abstract suspend fun deleteById(customerId: Int)

    @Query("SELECT * FROM PinnedAccount WHERE customerId = :customerId")
    abstract fun getPinnedAccounts(customerId: Int): Flow<PinnedAccount?>
}
