/*
 * Inserts a transaction through the repository and stores the result in lastSyncTime; a null
 * result throws.
 */
package app.viewmodel

import app.accounts.AccountRepository
import app.ledger.model.CustomerTransaction

class TimestampLoader(
    private val viewModel2: TransactionViewModel5,
    private val request: CustomerTransaction
) {

    suspend fun load() {
        viewModel2.lastSyncTime = AccountRepository.insertTransaction(request)!!
    }
}
