/*
 * Holds state for choosing customers in or out of a group. Set groupId first, then call
 * getGroupCustomers() or getNonGroupCustomers(). Each launches a loader in viewModelScope that
 * replaces firmsLive.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.ledger.SelectAccountDto
import kotlinx.coroutines.launch
import app.accounts.AccountRepository

class GroupSelectionViewModel(application: Application) : AndroidViewModel(application) {

    val repository = AccountRepository.getInstance(application)!!
    var firmsLive: LiveData<List<SelectAccountDto>>? = null
    var groupId = 0
    var selectAll = false
    val selectedCustomers: ArrayList<Int> = ArrayList()

    /**
     * firmsLive is assigned asynchronously, so right after this returns it may still be null or
     * hold the previous list.
     */
    fun getGroupCustomers() = viewModelScope.launch { GroupCustomersLoader(this@GroupSelectionViewModel).load() }

    fun getNonGroupCustomers() = viewModelScope.launch { NonGroupCustomersLoader(this@GroupSelectionViewModel).load() }

}
