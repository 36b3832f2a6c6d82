package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.ledger.model.Invoice
import app.repository.RepositoryProvider

class RepoViewModelTertiary(application: Application) : AndroidViewModel(application) {
    val repository = RepositoryProvider.getInstance(application)!!
    /**
     * Left uninitialized by the constructor; assign before any read.
     */
    lateinit var statusLiveData: LiveData<List<Invoice>>
}
