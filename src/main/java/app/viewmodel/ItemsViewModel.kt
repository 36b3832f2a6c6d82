/*
 * Holds list state for items: LiveData fields assigned elsewhere, an items state seeded with an
 * empty list, a count starting at 1, and a pending list.
 */
package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ItemsViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = AccountRepository.getInstance(application)!!
    lateinit var itemsLiveData : LiveData<Any>
    lateinit var summaryLiveData : LiveData<Any>
    lateinit var detailsLiveData: LiveData<Any>
    lateinit var totalsLiveData: LiveData<Any>
    @JvmField
    var itemsState: LiveData<Any> = MutableLiveData<Any>(arrayListOf<Any>())
    @JvmField
    val countState = MutableLiveData<Int>(1)
    val pendingItems: ArrayList<Any> = arrayListOf()

    init {
        // Runs SourcesLiveDataInitializer in viewModelScope, so the work is cancelled when the
        // view model is cleared; the lateinit fields throw if read first.
        viewModelScope.launch(
            block = { SourcesLiveDataInitializer(this@ItemsViewModel, null).invokeSuspend(Unit) }
        )
    }

}
