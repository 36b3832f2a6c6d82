package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.accounts.AccountRepository
import app.data.getRepository

class RepositoryViewModel(application: Application):AndroidViewModel(application) {
    /**
     * !! makes construction throw when getRepository returns null.
     */
    val repository: AccountRepository= getRepository(application)!!
}
