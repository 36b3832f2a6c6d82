package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.ledger.model.Invoice

class RepoViewModelTertiary(application: Application) : AndroidViewModel(application) {
    val repository = AccountRepository.getInstance(application)!!
    /**
     * Left uninitialized by the constructor; assign before any read.
     */
    lateinit var statusLiveData: LiveData<List<Invoice>>
}
