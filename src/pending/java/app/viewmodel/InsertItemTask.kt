package app.viewmodel

import app.accounts.AccountRepository
import com.pelrerel.easyaccountskt.database.AppDatabase_Impl
import database.ItemInsertAdapter
import app.ledger.model.InventoryItem

class InsertItemTask(val owner: InventoryViewModel, val item: InventoryItem) {
    fun run() {
        val repository = AccountRepository.mAppDatabase.firmDao()
        val result: Long
        val devdb: K0.r_2 = repository.__db as AppDatabase_Impl
        devdb.b()
        devdb.c()
        // o() is reached only if the insert returns normally; k() runs in the finally either way.
        try {
            result= (repository.insertAdapter as ItemInsertAdapter).insertAndReturnId(item)
            devdb.o()
        } finally {
            devdb.k()
        }
        // This is set after the finally, so lastInsertedId changes only when the insert returned
        // without throwing.
        owner.lastInsertedId = result
    }
}
