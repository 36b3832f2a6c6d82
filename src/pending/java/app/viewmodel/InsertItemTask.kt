package app.viewmodel

import androidx.room.RoomDatabase
import app.accounts.AccountRepository
import com.pelrerel.easyaccountskt.database.AppDatabase_Impl
import database.ItemInsertAdapter
import app.ledger.model.InventoryItem

class InsertItemTask(val owner: InventoryViewModel, val item: InventoryItem) {
    fun run() {
        val repository = AccountRepository.mAppDatabase.firmDao()
        val result: Long
        val devdb: RoomDatabase = repository.__db as AppDatabase_Impl
        devdb.assertNotMainThread()
        devdb.beginTransaction()
        // o() is reached only if the insert returns normally; k() runs in the finally either way.
        try {
            result= (repository.insertAdapter as ItemInsertAdapter).insertAndReturnId(item)
            devdb.setTransactionSuccessful()
        } finally {
            devdb.endTransaction()
        }
        // This is set after the finally, so lastInsertedId changes only when the insert returned
        // without throwing.
        owner.lastInsertedId = result
    }
}
