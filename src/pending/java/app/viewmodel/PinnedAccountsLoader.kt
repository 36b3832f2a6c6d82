package app.viewmodel

import app.accounts.AccountRepository
import androidx.lifecycle.asLiveData

class PinnedAccountsLoader (
    private val viewModel: ReportFilterViewModel,
    private val customerId: Int
) {

    fun load() {
        // This reassigns balanceLiveData, and observers of the old instance keep watching it.
        viewModel.balanceLiveData = AccountRepository.mAppDatabase.ruleDao().getPinnedAccounts(customerId).asLiveData()
    }
}
