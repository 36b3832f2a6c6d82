package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.accounts.AccountRepository

class RepositoryViewModel(application: Application):AndroidViewModel(application) {
    /**
     * !! makes construction throw when getInstance returns null.
     */
    val repository: AccountRepository= AccountRepository.getInstance(application)!!
}
