package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.observers.ViewUpdater
import app.provider.RepositoryProvider
import kotlinx.coroutines.launch

class BalanceViewModel(application: Application) : AndroidViewModel(application) {
    val repository = RepositoryProvider.get(application)!!
    val firmState = MutableLiveData<Int>(0)
    lateinit var summaryLiveData : LiveData<Any>
    lateinit var firmLiveData: LiveData<Any>
    var isLoading = false

    init {
        // ViewUpdater recomputes this whenever firmState changes, but only while it is observed.
        balanceLiveData = firmState.map(ViewUpdater(this@BalanceViewModel, 15))
        // viewModelScope cancels this when the ViewModel is cleared.
        viewModelScope.launch(block = DashboardItemsProvider(this@BalanceViewModel))
    }
    /**
     * This is declared after init but assigned there, and lateinit has no initializer to overwrite
     * it.
     */
    lateinit var balanceLiveData: LiveData<Any>
}
