/*
 * Deletes one row by id through the record DAO; invoking it as a suspend block ignores the scope
 * and calls run.
 */
package app.viewmodel

import app.accounts.AccountRepository
import kotlinx.coroutines.CoroutineScope

class DeleteByIdJob(
    private val repository: ReportFilterViewModel,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        AccountRepository.mAppDatabase.recordDao().deleteById(id)
    }
}
