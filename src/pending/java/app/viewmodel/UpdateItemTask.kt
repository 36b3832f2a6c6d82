package app.viewmodel

import androidx.room.RoomDatabase
import app.accounts.AccountRepository
import com.pelrerel.easyaccountskt.database.AppDatabase_Impl
import app.database.RoomInsertAdapter
import app.ledger.model.InventoryInOut

class UpdateItemTask(val owner: InventoryViewModel, val item: InventoryInOut) {
    fun run() {
        val repository = AccountRepository.mAppDatabase.firmDao()
        val devdb: RoomDatabase = repository.__db as AppDatabase_Impl
        devdb.assertNotMainThread()
        devdb.beginTransaction()
        // o() runs only if handle returns normally; k() always runs, even when handle throws.
        try {
            (repository.inOutAdapter as RoomInsertAdapter).handle(item)
            devdb.setTransactionSuccessful()
        } finally {
            devdb.endTransaction()
        }
    }
}
