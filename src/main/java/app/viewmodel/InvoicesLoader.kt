/*
 * Reads all invoices from mappingDao as a flow and exposes them on CustomerViewModel.transactions
 * as LiveData, which collects the flow only while observed.
 */
package app.viewmodel

import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import kotlinx.coroutines.CoroutineScope

internal class InvoicesLoader(
    private val repository: CustomerViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        val mappingDao = AccountRepository.mAppDatabase.mappingDao()
        val rawData = mappingDao.getAllInvoices()

        repository.transactions = rawData.asLiveData()
    }
}
