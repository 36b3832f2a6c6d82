/*
 * Inserts one GroupAccountsMapping through AccountRepository.insertGroupMapping; invoke ignores
 * its scope, so an instance works as a suspend (CoroutineScope) -> Unit.
 */
package app.viewmodel

import app.accounts.AccountRepository
import app.ledger.model.GroupAccountsMapping
import kotlinx.coroutines.CoroutineScope

class SetCurrentFirmJob(
    private val viewModel: NoteViewModel,
    private val item: GroupAccountsMapping
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        AccountRepository.insertGroupMapping(item)
    }
}
