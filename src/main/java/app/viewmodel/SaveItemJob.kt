/*
 * Coroutine block that inserts one linked-transactions mapping through the settings DAO, on
 * whatever dispatcher the launching scope supplies.
 */
package app.viewmodel

import app.accounts.AccountRepository
import app.ledger.model.LinkedTransactionsMapping
import kotlinx.coroutines.CoroutineScope

class SaveItemJob (
    private val viewModel: TransactionViewModel5,
    private val item: LinkedTransactionsMapping
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        AccountRepository.mAppDatabase.settingsDao().insert(item)
    }
}
