/*
 * Holds the repository and a lateinit stream of SummaryDto lists.
 */
package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.ledger.SummaryDto

class RepoViewModelTertiary(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = AccountRepository.getInstance(application)!!
    lateinit var statusLiveData: LiveData<List<SummaryDto>>

    /**
     * Calls invokeSuspend with Unit on a ListCountLiveDataLoader built from this view model and
     * null.
     */
    fun loadListCount() = ListCountLiveDataLoader(this, null).invokeSuspend(Unit)
}
