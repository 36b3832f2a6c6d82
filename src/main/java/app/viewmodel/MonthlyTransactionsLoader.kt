package app.viewmodel

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.accounts.AccountRepository
import kotlinx.coroutines.launch

// monthString is matched against the local transaction date formatted as yyyy-MM
fun SummaryViewModel.fetchMonthlyTransactions(customerId: Int, monthString: String) {
    viewModelScope.launch {
        // asLiveData collects the flow only while detailsLive has an active observer, so the query
        // runs only then.
        detailsLive = AccountRepository.mAppDatabase.customerTransactionDao().fetchMonthlyTransactions(customerId, monthString).asLiveData()
    }
}
