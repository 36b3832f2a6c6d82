/*
 * Inserts one InventoryItem through the firm DAO inside a Room transaction and records the
 * returned row id on the InventoryViewModel. invoke() lets the task be passed as a coroutine
 * block.
 */
package app.viewmodel

import androidx.room.RoomDatabase
import app.accounts.AccountRepository
import app.ledger.model.InventoryItem
import kotlinx.coroutines.CoroutineScope

class InsertItemTask(val owner: InventoryViewModel, val item: InventoryItem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        val repository = AccountRepository.mAppDatabase.firmDao()
        val result: Long
        val devdb: RoomDatabase = repository.database
        // Throws when called on the main thread unless the database allows main-thread queries.
        devdb.assertNotMainThread()
        devdb.beginTransaction()
        // setTransactionSuccessful() is reached only if the insert returns normally; endTransaction() runs in the finally either way.
        try {
            result= repository.insert(item)
            devdb.setTransactionSuccessful()
        } finally {
            devdb.endTransaction()
        }
        // Reached only when the insert did not throw; otherwise lastInsertedId keeps its earlier
        // value.
        owner.lastInsertedId = result
    }
}
