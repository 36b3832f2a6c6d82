/*
 * Gives screens an application-scoped ViewModel that holds the shared account repository instance.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.accounts.AccountRepository

class DatabaseViewModel(application: Application) : AndroidViewModel(application) {
    val databaseManager: AccountRepository = AccountRepository.getInstance(application)!!
}
