/*
 * Coroutine block that, when invoked, asks the group DAO for one customer's currencies, wrapping
 * the query as LiveData on the launching coroutine's dispatcher.
 */
package app.viewmodel

import app.accounts.AccountRepository
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope

class CustomerCurrenciesLoader (
    private val viewModel: ReportFilterViewModel,
    private val customerId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    fun load() {
        AccountRepository.mAppDatabase.groupDao().getCustomerCurrencies(customerId).asLiveData()
    }
}
