package app.viewmodel

import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope

/**
 * Started by BalanceViewModel: loads the firm's groups, which the summary screen shows as filter
 * chips.
 */
class DashboardItemsProvider(private val viewModel: BalanceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.firmLiveData = viewModel.repository.getCustomerGroups().asLiveData()
    }
}
