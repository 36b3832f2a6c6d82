/*
 * Points firmsLive at a LiveData for the customer group with the given id, read through the groups
 * DAO.
 */
package app.viewmodel

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.accounts.AccountRepository
import kotlinx.coroutines.launch

fun CustomerSelectionViewModel.fetchCustomerGroup(id: Int) {
    viewModelScope.launch {
        firmsLive = AccountRepository.mAppDatabase.customerGroupsDao().fetchCustomerGroup(id).asLiveData()
    }
}
