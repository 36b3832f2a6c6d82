package app.viewmodel

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.accounts.AccountRepository
import kotlinx.coroutines.launch

// Sum of the customer's type 2 transactions in the given yyyy-MM month
fun SummaryViewModel.fetchMonthlyDebit(customerId: Int, monthString: String) {
    viewModelScope.launch {
        // Each call replaces pendingLive, so observers must subscribe again to see another month's
        // debit.
        pendingLive = AccountRepository.mAppDatabase.customerTransactionDao().fetchMonthlyDebit(customerId, monthString).asLiveData()
    }
}
