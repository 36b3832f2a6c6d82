package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.ledger.model.GroupAccountsMapping
import app.repository.RepositoryProvider

class PendingItemsViewModel(application: Application) : AndroidViewModel(application) {
    val repository = RepositoryProvider.getInstance(application)!!
    /**
     * Untyped and initially empty; it lives as long as this ViewModel, across configuration
     * changes.
     */
    val pendingItems = mutableListOf<Any>()
    lateinit var statusLiveData: LiveData<List<GroupAccountsMapping>>
}
