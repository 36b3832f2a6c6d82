package app.viewmodel

import app.accounts.AccountRepository
import com.pelrerel.easyaccountskt.database.AppDatabase_Impl
import app.database.RoomInsertAdapter
import app.ledger.model.InventoryInOut

class UpdateItemTask(val owner: InventoryViewModel, val item: InventoryInOut) {
    fun run() {
        val repository = AccountRepository.mAppDatabase.firmDao()
        val devdb: K0.r_2 = repository.__db as AppDatabase_Impl
        devdb.b()
        devdb.c()
        // o() runs only if handle returns normally; k() always runs, even when handle throws.
        try {
            (repository.inOutAdapter as RoomInsertAdapter).handle(item)
            devdb.o()
        } finally {
            devdb.k()
        }
    }
}
