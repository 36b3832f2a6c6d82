/*
 * Coroutine block that inserts a list of transaction colors in a single insertAll call through the
 * settings DAO, on the launching dispatcher.
 */
package app.viewmodel

import app.accounts.AccountRepository
import model.TransactionColor
import kotlinx.coroutines.CoroutineScope

class SaveListJob (
    private val viewModel: ReportFilterViewModel,
    private val entries: ArrayList<TransactionColor>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        AccountRepository.mAppDatabase.settingsDao().insertAll(entries)
    }
}
