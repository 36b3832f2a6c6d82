package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.ledger.model.GroupAccountsMapping
import kotlinx.coroutines.launch

/**
 * Overloads insert(Customer) but, unlike it, does not record the inserted id.
 */
fun TransactionViewModel3.insert(count: GroupAccountsMapping) {
    viewModelScope.launch {
        repository.insert(count)
    }
}
