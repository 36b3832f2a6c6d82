package app.viewmodel

import app.accounts.AccountRepository
import kotlinx.coroutines.CoroutineScope

class DeleteFirmTransactionsJob(
    private val viewModel: NoteViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val position = viewModel.position
        val dao = AccountRepository.mAppDatabase.groupAccountsMappingDao()
        // The group and its memberships go in one transaction, so a failure deletes neither.
        dao.deleteGroup(position)
    }
}
