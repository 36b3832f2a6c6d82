/*
 * Deletes one GroupAccountsMapping row through the group mapping DAO; invoke ignores its scope and
 * runs execute, so an instance serves as a suspend (CoroutineScope) -> Unit.
 */
package app.viewmodel

import app.accounts.AccountRepository
import app.ledger.model.GroupAccountsMapping
import kotlinx.coroutines.CoroutineScope

class UpdateTransactionJob(
    private val viewModel: NoteViewModel,
    private val item: GroupAccountsMapping
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val dao = AccountRepository.mAppDatabase.groupAccountsMappingDao()
        // Removes the account from the group
        dao.delete(item)
    }
}
