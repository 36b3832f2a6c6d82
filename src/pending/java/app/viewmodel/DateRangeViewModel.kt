package app.viewmodel

import android.app.Application
import app.accounts.AccountRepository
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DateRangeViewModel(application: Application) : AndroidViewModel(application) {
    val repository: AccountRepository = AccountRepository.getInstance(application)!!

    /**
     * Dates are dd/MM/yyyy strings, and the default range runs from 01/01/2022 to 31/12/9999.
     */
    val startDate = MutableLiveData("01/01/2022")
    val endDate = MutableLiveData("31/12/9999")
    val selectedIds = ArrayList<Int>()
    val searchText = MutableLiveData("")

    var query = ""

    init {
        // The load runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch { RefreshLiveDataCoroutine(this@DateRangeViewModel).load() }
    }

    /**
     * These stay null until assigned, so observers must check before use.
     */
    var entries : LiveData<List<Entry>>? = null
    var summaries: LiveData<List<AccountSummary>>? = null
    var totals: LiveData<List<TransactionSummary>>? = null
}
