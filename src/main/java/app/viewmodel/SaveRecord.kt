/*
 * Inserts one TransactionRecord through itemDao; TransactionViewModel2.saveRecord creates and runs
 * it.
 */
package app.viewmodel

import app.accounts.AccountRepository
import app.ledger.model.TransactionRecord

internal class SaveRecord(
    private val viewModel: TransactionViewModel2,
    private val record: TransactionRecord
) {

    suspend fun run() {

        val itemDao = AccountRepository.mAppDatabase.itemDao()
        itemDao.insert(record)
    }
}
