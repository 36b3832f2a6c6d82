package app.viewmodel

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.accounts.AccountRepository
import kotlinx.coroutines.launch

fun DashboardViewModel2.fetchBalance(customerId: Int) {
    // Each call replaces balance with a new LiveData, so observers of the previous instance get no
    // further updates.
    viewModelScope.launch {
        // Credits minus debits over all of the customer's transactions
        balance =  AccountRepository.mAppDatabase.customerTransactionDao().fetchBalance(customerId).asLiveData()
    }
}
