/*
 * Room DAO for bank accounts. The read is a Flow that emits again whenever the BankAccount table
 * changes.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.ledger.model.BankAccount
import com.pelrerel.easyaccountskt.database.AppDatabase
import kotlinx.coroutines.flow.Flow

/** Bank accounts of a firm. */
@Dao
abstract class AccountDao(@JvmField val database: AppDatabase) {

    /**
     * REPLACE overwrites a stored row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(account: BankAccount)

    @Query("SELECT BA.* FROM BankAccount BA WHERE firmId = :firmId")
    abstract fun getBankAccounts(firmId: Int): Flow<List<BankAccount>>
}
