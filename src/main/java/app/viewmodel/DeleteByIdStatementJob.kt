/*
 * Deletes one row by id through the rule DAO; invoke ignores its scope argument and delegates to
 * run.
 */
package app.viewmodel

import app.accounts.AccountRepository
import kotlinx.coroutines.CoroutineScope

class DeleteByIdStatementJob(
    private val repository: ReportFilterViewModel,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        AccountRepository.mAppDatabase.ruleDao().deleteById(id)
    }
}
