/*
 * Holds state for a customer selection screen. firmsLive and selectedId start null until callers
 * set them, and construction throws if getInstance returns null.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.accounts.AccountRepository
import app.ledger.model.CustomerGroups

class CustomerSelectionViewModel(application: Application) : AndroidViewModel(application) {

    val repository = AccountRepository.getInstance(application)!!

    var firmsLive: LiveData<CustomerGroups?>? = null
    var selectedId: Int? = null

}
