package app.viewmodel

import app.accounts.AccountRepository

internal class TransactionJob(
    private val viewModel: TransactionViewModel2,
    private val itemId: Int
) {

    suspend fun run() {

        val itemDao = AccountRepository.mAppDatabase.itemDao()
        // The checklist and its ticks go in one transaction
        itemDao.deleteChecklist(itemId)
    }
}
