/*
 * Holds the inputs and output for transaction lists: getTransactions() reads ids and
 * getTransactionsByPerson() reads dayOffset as a customer id, and both put a new LiveData in
 * items. date starts as today's date formatted dd/MM/yyyy in the default locale.
 */
package app.viewmodel

import android.app.Application
import app.accounts.AccountRepository
import adapter.MixedAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ledger.InterestCalculation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TransactionViewModel(application: Application) : AndroidViewModel(application) {
    val repository: AccountRepository = AccountRepository.getInstance(application)!!
    var items: LiveData<List<InterestCalculation>>? = null
    val ids = ArrayList<Int>()
    val date = MutableLiveData(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()))

    init {
        MutableLiveData(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()))
    }

    /**
     * Reading adapter before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var adapter:MixedAdapter
    var dayOffset: Int = 0

    fun getTransactions() = TransactionsByIdsQuery(this).load()

    fun getTransactionsByPerson() = CustomerTransactionsQuery(this).load()
}
