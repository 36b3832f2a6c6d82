package app.viewmodel

import androidx.room.CoroutinesRoom
import A3.PinnedAccountQueryCallable
import app.accounts.AccountRepository
import app.ledger.model.LedgerEntry

internal class SaveEntity(
    private val viewModel: TransactionViewModel2,
    private val entity: LedgerEntry
) {

    suspend fun run() {

        val itemDao = AccountRepository.mAppDatabase.itemDao()
        // Matches SaveRecord except for this integer, which is 3 here and 4 there.
        val callable = PinnedAccountQueryCallable(itemDao, entity, 3, false)

        CoroutinesRoom.execute(itemDao.database, true, callable)
    }
}
