/*
 * Holds the shared account repository and an accounts LiveData of ReminderItem, which stays null
 * until other code assigns it; construction throws if getInstance returns null.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import app.accounts.AccountRepository
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.ledger.model.ReminderItem

class AccountViewModel(application: Application) : AndroidViewModel(application) {
    val repository = AccountRepository.getInstance(application as Context)!!
    var accounts: LiveData<List<ReminderItem>>? = null
}
