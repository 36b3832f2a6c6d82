package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

class TransactionViewModel3(application: Application) : AndroidViewModel(application) {

    /**
     * Construction throws NullPointerException if the provider returns null.
     */
    internal val repository = AccountRepository.getInstance(application)!!

    private var customerTransactions : LiveData<List<CustomerDetail>>? =null

    var selectedCustomerId: Int? = null // Store selected customer ID
    var selectedMonth: Int? = null
    private var creditBalance: LiveData<Double>? = null
    private var debitBalance: LiveData<Double>? = null

    /**
     * Set by insert(Customer) once the repository returns, and 0 until the first insert completes.
     */
    internal var insertedId: Long=0

}
