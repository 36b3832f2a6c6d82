/*
 * Exposes one customer's transaction months as statusLiveData, which MonthListJob sets.
 */
package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

class RepoViewModelQuaternary(application: Application) : AndroidViewModel(application) {
    val repository = AccountRepository.getInstance(application)!!
    lateinit var statusLiveData: LiveData<List<String?>>

    /**
     * Call this before reading statusLiveData, which is lateinit; each call replaces the LiveData.
     */
    suspend fun getMonthList(customerId: Int) = MonthListJob(this, customerId).execute()
}
