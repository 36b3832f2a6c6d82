package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

class DashboardViewModel2(application: Application) : AndroidViewModel(application) {

    private val repository = AccountRepository.getInstance(application)!!

    private var summary: LiveData<List<DashboardReport>>? = null
    private var details: LiveData<List<DashboardReport>>? = null
    /**
     * Stays null until fetchBalance has run, so readers must handle null.
     */
    internal var balance: LiveData<String>? = null


    /**
     * Starts at the first index.
     */
    var selectedIndex: Int = 0

}
