/*
 * Deletes the given customer group through its DAO in the view model's scope, without reporting
 * when it finishes.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.accounts.AccountRepository
import app.ledger.model.CustomerGroups
import kotlinx.coroutines.launch

fun CustomerSelectionViewModel.deleteCustomerGroup(group: CustomerGroups) {
    viewModelScope.launch {
        AccountRepository.mAppDatabase.customerGroupsDao().deleteCustomerGroup(group)
    }
}
