package app.viewmodel

import app.ledger.model.GroupAccountsMapping

class SetCurrentFirmJob(
    private val viewModel: NoteViewModel,
    private val item: GroupAccountsMapping
) {
    suspend fun execute() {
        // Delegates to the repository; no transaction is opened here.
        viewModel.repository.insert(item)
    }
}
