package app.viewmodel

import androidx.room.RoomDatabase
import app.accounts.AccountRepository
import com.pelrerel.easyaccountskt.database.AppDatabase_Impl
import app.database.RoomInsertAdapter

class DeleteItemsTask(val owner: InventoryViewModel, val ids: ArrayList<Int>) {
    fun run() {
        val repository = AccountRepository.mAppDatabase.firmDao()
        val devdb: RoomDatabase = repository.__db as AppDatabase_Impl
        devdb.assertNotMainThread()
        devdb.beginTransaction()
        // All ids go through one handleAll call; o() is skipped if it throws, but k() is not.
        try {
            (repository.inOutAdapter as RoomInsertAdapter).handleAll(ids)
            devdb.setTransactionSuccessful()
        } finally {
            devdb.endTransaction()
        }
    }
}
