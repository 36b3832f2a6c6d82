/*
 * Creating it only fetches the AccountRepository instance, throwing if getInstance returns null.
 */
package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel

class RepoOnlyViewModel(application: Application) : AndroidViewModel(application) {
    init {
        AccountRepository.getInstance(application)!!
    }
}
