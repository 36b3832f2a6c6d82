package app.viewmodel

import androidx.room.CoroutinesRoom
import A3.PinnedAccountQueryCallable
import app.accounts.AccountRepository
import app.ledger.model.LedgerRecord

internal class SaveRecord(
    private val viewModel: TransactionViewModel2,
    private val record: LedgerRecord
) {

    suspend fun run() {

        val itemDao = AccountRepository.mAppDatabase.itemDao()
        // Matches SaveEntity except for this integer, which is 4 here and 3 there.
        val callable = PinnedAccountQueryCallable(itemDao, record, 4, false)

        CoroutinesRoom.execute(itemDao.database, true, callable)
    }
}
