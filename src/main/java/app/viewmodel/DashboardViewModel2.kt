/*
 * Holds dashboard state for one customer; summary, details and balance start null, and balance is
 * filled by fetchBalance, while selectedIndex starts at 0.
 */
package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.ledger.model.Customer
import app.ledger.model.CustomerTransaction

class DashboardViewModel2(application: Application) : AndroidViewModel(application) {

    @JvmField
    val repository = AccountRepository.getInstance(application)!!

    @JvmField
    var summary: LiveData<Customer?>? = null
    var details: LiveData<List<CustomerTransaction>>? = null
    internal var balance: LiveData<Double?>? = null


    var selectedIndex: Int = 0

}
