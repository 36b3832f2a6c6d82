package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.accounts.AccountRepository

class BusinessFirmViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The !! throws if the repository lookup returns null.
     */
    val repository = AccountRepository.getInstance(application)!!
    /**
     * Stays null until BusinessFirmListLoader.load() assigns it.
     */
    var firmsLive: LiveData<List<FirmForFirmSelection>>? = null
}
