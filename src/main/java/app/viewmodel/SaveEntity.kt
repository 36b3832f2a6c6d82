/*
 * Inserts one Checklist through itemDao; as a suspend (CoroutineScope) -> Unit, the object can be
 * passed wherever such a block is expected.
 */
package app.viewmodel

import app.accounts.AccountRepository
import app.ledger.model.Checklist
import kotlinx.coroutines.CoroutineScope

internal class SaveEntity(
    private val viewModel: TransactionViewModel2,
    private val entity: Checklist
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        val itemDao = AccountRepository.mAppDatabase.itemDao()
        itemDao.insert(entity)
    }
}
