package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.repository.RepositoryProvider

class RepoViewModelSecondary(application: Application) : AndroidViewModel(application) {
    val repository = RepositoryProvider.getInstance(application)!!
    /**
     * Starts unassigned; whoever observes it must set it first.
     */
    lateinit var statusLiveData: LiveData<List<app.ledger.model.LedgerEntry>>
}
