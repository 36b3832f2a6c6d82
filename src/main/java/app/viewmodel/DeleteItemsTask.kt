package app.viewmodel

import androidx.room.RoomDatabase
import app.accounts.AccountRepository

class DeleteItemsTask(val owner: InventoryViewModel, val ids: ArrayList<Int>) {
    fun run() {
        val repository = AccountRepository.mAppDatabase.firmDao()
        val devdb: RoomDatabase = repository.database
        devdb.assertNotMainThread()
        devdb.beginTransaction()
        // All ids go through one handleAll call; setTransactionSuccessful() is skipped if it throws, but endTransaction() is not.
        try {
            repository.deleteItems(ids)
            devdb.setTransactionSuccessful()
        } finally {
            devdb.endTransaction()
        }
    }
}
