package app.viewmodel

import app.accounts.AccountRepository
import androidx.lifecycle.asLiveData

class RecentTransactionsLoader(private val viewModel: BalanceViewModel, private val customerId: Int) {

    fun load() {
        // This reassigns firmLiveData, and observers of the old instance keep watching it.
        viewModel.firmLiveData = AccountRepository.mAppDatabase.settingsDao().getRecentCustomerTransactions(customerId).asLiveData()
    }
}
