/*
 * Coroutine block that replaces the report filter view model's balanceLiveData with the rule DAO's
 * pinned-account query for one customer, wrapped as LiveData.
 */
package app.viewmodel

import app.accounts.AccountRepository
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope

class PinnedAccountsLoader (
    private val viewModel: ReportFilterViewModel,
    private val customerId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    fun load() {
        viewModel.balanceLiveData = AccountRepository.mAppDatabase.ruleDao().getPinnedAccounts(customerId).asLiveData()
    }
}
