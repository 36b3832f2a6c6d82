/*
 * Holds the repository and a lateinit stream of BankAccount lists, which throws
 * UninitializedPropertyAccessException if read before something assigns it.
 */
package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.ledger.model.BankAccount

class RepoViewModelBasic(application: Application) : AndroidViewModel(application) {
    val repository = AccountRepository.getInstance(application)!!
    lateinit var statusLiveData: LiveData<List<BankAccount>>
}
