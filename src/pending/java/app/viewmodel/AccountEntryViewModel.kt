package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.backup.SwitchLambda
import app.ledger.model.CustomerBalance
import app.repository.RepositoryProvider

class AccountEntryViewModel(application: Application) : AndroidViewModel(application) {

    val repository = RepositoryProvider.getInstance(application)!!

    val queryLiveData = MutableLiveData<String>()

    /**
     * CustomerBalanceJob casts this to a String location, so it must hold one before that job
     * runs.
     */
    val resultLiveData = MutableLiveData<Any>()

    lateinit var balanceLiveData: LiveData<List<CustomerBalance>>

    init {
        queryLiveData.map(SwitchLambda(5))
    }
}
