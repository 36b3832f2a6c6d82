/*
 * Inserts one PinnedAccount row through the rule DAO; invoking it as a suspend block ignores the
 * scope and delegates to run.
 */
package app.viewmodel

import app.accounts.AccountRepository
import app.ledger.model.PinnedAccount
import kotlinx.coroutines.CoroutineScope

class SaveTransactionJob(
    private val repository: ReportFilterViewModel,
    private val transaction: PinnedAccount,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        AccountRepository.mAppDatabase.ruleDao().insert(transaction)
    }
}
