package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.ledger.model.BusinessFirm
import app.ledger.model.ColorLabel
import app.ledger.model.CustomerGroups
import app.ledger.model.EntryCurrencyMapping
import app.ledger.model.GroupAccountsMapping
import app.ledger.model.MyCurrencies
import com.pelrerel.easyaccountskt.database.AppDatabase
import kotlinx.coroutines.flow.Flow

/** Groups and their members, firms and the currency of an entry. */
@Dao
abstract class GroupDao(@JvmField val database: AppDatabase) {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(mapping: GroupAccountsMapping)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(firm: BusinessFirm)

    /** Create or edit a group (CreateGroupActivity). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(group: CustomerGroups)

    /** Restore: the colour tags read from a backup. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(labels: List<ColorLabel>)

    /** Takes an account out of a group. */
    @Delete
    abstract suspend fun delete(mapping: GroupAccountsMapping)

    @Query("SELECT * FROM CustomerGroups WHERE Id = :id")
    abstract fun fetchCustomerGroup(id: Int): Flow<CustomerGroups?>

    @Delete
    abstract suspend fun deleteCustomerGroup(group: CustomerGroups)

    /** Deletes a group and its member list. */
    @Transaction
    open suspend fun deleteGroup(groupId: Int) {
        deleteGroupRow(groupId)
        deleteGroupMembers(groupId)
    }

    @Query("DELETE FROM CustomerGroups WHERE Id = :groupId")
    abstract suspend fun deleteGroupRow(groupId: Int)

    @Query("DELETE FROM GroupAccountsMapping WHERE groupId = :groupId")
    abstract suspend fun deleteGroupMembers(groupId: Int)

    /** The currencies used by an account's entries. */
    @Query("SELECT DISTINCT MC.* FROM MyCurrencies MC INNER JOIN EntryCurrencyMapping ECM ON ECM.currencyId = MC.id INNER JOIN CustomerTransaction CT ON CT.id = ECM.transactionId WHERE CT.customerId = :customerId")
    abstract fun getCustomerCurrencies(customerId: Int): Flow<List<MyCurrencies>>

    @Query("DELETE FROM EntryCurrencyMapping WHERE transactionId = :transactionId")
    abstract fun deleteCurrencyMapping(transactionId: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(mapping: EntryCurrencyMapping)
}
