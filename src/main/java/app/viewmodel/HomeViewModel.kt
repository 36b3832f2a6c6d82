/*
 * Obtains the AccountRepository instance when built, throwing if getInstance returns null.
 */
package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    init {
        AccountRepository.getInstance(application)!!
    }
}
