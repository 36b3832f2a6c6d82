/*
 * Holds state for creating an account: chosen customer, month and group ids, LiveData fields that
 * start null, and the id of the last inserted customer.
 */
package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.ledger.model.Customer
import app.ledger.model.CustomerGroups
import app.ledger.model.GroupAccountsMapping

class TransactionViewModel3(application: Application) : AndroidViewModel(application) {

    @JvmField
    internal val repository = AccountRepository.getInstance(application)!!

    @JvmField
    var customerTransactions : LiveData<Customer?>? =null

    var selectedCustomerId: Int? = null // Store selected customer ID
    var selectedMonth: Int? = null
    var groups: LiveData<List<CustomerGroups>>? = null
    var selectedGroupId: Int? = null
    @JvmField
    var debitBalance: LiveData<List<String>>? = null

    /**
     * Set by saveCustomer and by the insert extension; it stays 0 until one of them succeeds.
     */
    internal var insertedId: Long=0

    /**
     * loadGroups suspends on CustomerGroupsLoader's run, while the next two loaders are driven
     * directly through invokeSuspend with Unit.
     */
    suspend fun loadGroups() = CustomerGroupsLoader(this).run()

    fun loadPlaces() = ExpiryLiveDataLoader(this, null).invokeSuspend(Unit)

    fun loadCustomer(customerId: Int) = CountLiveDataLoader(this, customerId, null).invokeSuspend(Unit)

    /** Inserts or replaces the account and, when a group was chosen, maps the account into it. */
    suspend fun saveCustomer(c: Customer) {
        // The insert must come first, because the mapping needs the new row id; a null id throws
        // here and skips the mapping.
        insertedId = AccountRepository.insertCustomer(c)!!
        // The mapping is written only when selectedGroupId is set, with the Long row id converted
        // to Int.
        selectedGroupId?.let { AccountRepository.insertGroupMapping(GroupAccountsMapping(it, insertedId.toInt())) }
    }
}
