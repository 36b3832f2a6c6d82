/*
 * Holds the firm list for a screen: firmsLive stays null until loadFirms() runs from a coroutine
 * and fills it through BusinessFirmListLoader.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.accounts.AccountRepository
import app.ledger.model.BusinessFirm

class BusinessFirmViewModel(application: Application) : AndroidViewModel(application) {
    val repository = AccountRepository.getInstance(application)!!
    var firmsLive: LiveData<List<BusinessFirm>>? = null

    suspend fun loadFirms() = BusinessFirmListLoader(this).load()
}
