/*
 * Writes a group-to-account mapping through the repository on the IO dispatcher, without waiting
 * for or returning a result.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.ledger.model.GroupAccountsMapping
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.accounts.AccountRepository

fun TransactionViewModel3.insert(count: GroupAccountsMapping) {
    viewModelScope.launch(Dispatchers.IO) {
        AccountRepository.insertGroupMapping(count)
    }
}
