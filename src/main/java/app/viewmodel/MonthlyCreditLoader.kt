package app.viewmodel

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.accounts.AccountRepository
import kotlinx.coroutines.launch

// Sum of the customer's type 1 transactions in the given yyyy-MM month
fun SummaryViewModel.fetchMonthlyCredit(customerId: Int, monthString: String) {
    viewModelScope.launch {
        // The credit total goes to summaryLive, and each call replaces the instance observers
        // hold.
        summaryLive = AccountRepository.mAppDatabase.customerTransactionDao().fetchMonthlyCredit(customerId, monthString).asLiveData()
    }
}
