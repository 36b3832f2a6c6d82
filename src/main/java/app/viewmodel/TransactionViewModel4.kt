/*
 * Holds working state for a transaction screen: the shared repository, in-memory customer and
 * account lists, and a firm id that defaults to 1. ResolveCustomerIdsJob reads databaseManager
 * from it to check customer names.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.accounts.AccountRepository
import app.ledger.CompleteTransaction
import app.ledger.TransactionDto
import app.ledger.model.Customer
import adapter.MultiTypeAdapter

class TransactionViewModel4(application: Application) : AndroidViewModel(application) {
    val databaseManager: AccountRepository = AccountRepository.getInstance(application)!!
    var pendingTransactions: ArrayList<Any> = arrayListOf()
    val customers = arrayListOf<Customer>()
    val accounts = arrayListOf<TransactionDto>()
    var selectedFirm: Int = 1
    var selectedTransactions: LiveData<List<CompleteTransaction>>? = null
    var filterState: MultiTypeAdapter? = null
}
