package app.viewmodel

import app.accounts.AccountRepository
import kotlinx.coroutines.CoroutineScope

class SaveAllTransactionsJob(
    private val repository: ReportFilterViewModel,
    private val transactions: ArrayList<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Deletes the selected entries, with their links, in one transaction.
        AccountRepository.mAppDatabase.offsetMatrix().deleteByIds(transactions)
    }
}
