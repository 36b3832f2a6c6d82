/*
 * Removes the record with recordId through firmDao.deleteInOut; implementing suspend
 * (CoroutineScope) -> Unit lets the object be passed where a coroutine block is expected.
 */
package app.viewmodel

import app.accounts.AccountRepository
import kotlinx.coroutines.CoroutineScope

internal class DeleteInOutRecord(
    private val viewModel: InventoryViewModel2,
    private val recordId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        val firmDao = AccountRepository.mAppDatabase.firmDao()
        firmDao.deleteInOut(recordId)
    }
}
