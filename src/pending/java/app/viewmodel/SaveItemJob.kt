package app.viewmodel

import app.accounts.AccountRepository
import app.ledger.model.LinkedTransactionsMapping

class SaveItemJob (
    private val viewModel: TransactionViewModel5,
    private val item: LinkedTransactionsMapping
) {

    fun run() {
        // This writes one mapping on the calling thread through settingsDao.
        AccountRepository.mAppDatabase.settingsDao().insert(item)
    }
}
