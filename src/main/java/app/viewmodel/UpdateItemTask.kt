/*
 * Saves one InventoryInOut record through the firm DAO inside a Room transaction. invoke() lets
 * the task be used as a coroutine block.
 */
package app.viewmodel

import androidx.room.RoomDatabase
import app.accounts.AccountRepository
import app.ledger.model.InventoryInOut
import kotlinx.coroutines.CoroutineScope

class UpdateItemTask(val owner: InventoryViewModel, val item: InventoryInOut) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        val repository = AccountRepository.mAppDatabase.firmDao()
        val devdb: RoomDatabase = repository.database
        // Throws when called on the main thread unless the database allows main-thread queries, so
        // run() must be called from a background thread.
        devdb.assertNotMainThread()
        devdb.beginTransaction()
        // setTransactionSuccessful() runs only if save returns normally; endTransaction() always runs, even when save throws.
        try {
            repository.save(item)
            devdb.setTransactionSuccessful()
        } finally {
            devdb.endTransaction()
        }
    }
}
