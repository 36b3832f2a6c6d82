/*
 * Holds currency screen state; loadCurrencies points currencies at a LiveData over the currency
 * DAO's rows, while items and both adapters are set by callers.
 */
package app.viewmodel

import android.app.Application
import adapter.MultiTypeAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.accounts.AccountRepository
import app.ledger.model.MyCurrencies
import app.ledger.CurrencyOption
import kotlinx.coroutines.launch

class CurrencyViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = AccountRepository.getInstance(application)!!

    var currencies: LiveData<List<MyCurrencies>>? = null

    var items: List<CurrencyOption>?=null
   /**
    * Reading selected or adapter before a caller assigns it throws
    * UninitializedPropertyAccessException.
    */
   lateinit var selected : MultiTypeAdapter

    lateinit var adapter: MultiTypeAdapter
    fun loadCurrencies(){
        viewModelScope.launch {
            // Each call replaces the reference, so an observer of an earlier instance stays on
            // that instance.
            currencies = AccountRepository.mAppDatabase.currencyDao().getCurrencies().asLiveData()
        }    }

}
