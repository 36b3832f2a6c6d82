package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.accounts.AccountRepository
import app.ledger.model.MyCurrencies
import kotlinx.coroutines.launch

fun CurrencyViewModel.insertCurrency(currency: MyCurrencies) {
    viewModelScope.launch {
        // The caller gets no result, and this returns before the write is known to have finished.
        AccountRepository.mAppDatabase.currencyDao().insert(currency)
    }
}
