/*
 * Holds the repository and a lateinit stream of CustomerGroups lists.
 */
package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

class RepoViewModelSecondary(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = AccountRepository.getInstance(application)!!
    lateinit var statusLiveData: LiveData<List<app.ledger.model.CustomerGroups>>

    /**
     * Calls invokeSuspend with Unit on a SecondCoroutineLiveDataLoader built from this view model
     * and null.
     */
    fun loadGroups() = SecondCoroutineLiveDataLoader(this, null).invokeSuspend(Unit)
}
