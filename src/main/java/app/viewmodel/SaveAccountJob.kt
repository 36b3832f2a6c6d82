/*
 * Inserts one bank account row through the account DAO when run is called.
 */
package app.viewmodel

import app.accounts.AccountRepository
import app.ledger.model.BankAccount

class SaveAccountJob(
    private val repository: DatabaseViewModel,
    private val account: BankAccount,
) {
    suspend fun run() {
        AccountRepository.mAppDatabase.accountDao().insert(account)
    }
}
