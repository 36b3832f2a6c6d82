/*
 * Inserts one ReminderItem through the account entry DAO; execute suspends, so it must run inside
 * a coroutine.
 */
package app.viewmodel

import app.accounts.AccountRepository
import app.ledger.model.ReminderItem

class InsertAccountEntryJob(
    private val viewModel: AccountViewModel,
    private val entry: ReminderItem
) {
    suspend fun execute() {
        val dao = AccountRepository.mAppDatabase.accountEntryDao()
        dao.insert(entry)
    }
}
