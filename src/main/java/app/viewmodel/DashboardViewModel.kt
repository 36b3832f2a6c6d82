package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.accounts.AccountRepository
import app.ledger.SummaryDto
import app.ledger.model.Customer
import kotlinx.coroutines.launch
import adapter.MultiTypeAdapter

class DashboardViewModel(application: Application):AndroidViewModel(application){
   /**
    * !! throws during construction if getInstance returns null.
    */
   val repository: AccountRepository= AccountRepository.getInstance(application)!!;
   var dataSource: MultiTypeAdapter?= null;
   val loadingFlag: MutableLiveData<Boolean> = MutableLiveData(false);
   /**
    * switchMap swaps to the LiveData returned for each new loadingFlag value, starting from
    * false.
    */
   val loadingState:LiveData<List<SummaryDto>> = loadingFlag.switchMap { repository.getCustomerBalances(it).asLiveData() };
   /** The all-accounts search (MultiTextWatcher kind 1) filters the same balances. */
   val accountSummaries: LiveData<List<SummaryDto>> get() = loadingState
   /** The account picker's search (MultiTextWatcher kind 4) reads the picker's list and adapter under these names. */
   val customers get() = firmLiveData
   val adapter get() = dataSource
    @JvmField
    var firmLiveData:LiveData<List<Customer>>? = null;

    fun getAllCustomers() = viewModelScope.launch { CustomerListLoader(this@DashboardViewModel).run() }

    fun getPinnedCustomers() = viewModelScope.launch { PinnedCustomerListLoader(this@DashboardViewModel).run() }

    fun loadCustomerBalances() = viewModelScope.launch { loadCustomerBalances(this@DashboardViewModel) }
}
