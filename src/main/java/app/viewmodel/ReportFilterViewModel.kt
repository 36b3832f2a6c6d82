/*
 * Keeps a report's filter settings and the data feeds built from them: a date range as dd/MM/yyyy
 * strings, types and date options, interest rate and interval, and lateinit LiveData fields that
 * loader jobs such as PinnedAccountsLoader assign. On creation it stamps today's date into
 * interestDate and starts TransactionColorLoader; writes run as separate jobs on Dispatchers.IO
 * inside viewModelScope.
 */
package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ledger.ColorLabel
import app.ledger.model.Customer
import app.ledger.model.CustomerTransaction
import app.ledger.model.PinnedAccount
import kotlinx.coroutines.Dispatchers
import app.backup.AppHelper
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReportFilterViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = AccountRepository.getInstance(application)!!
    lateinit var transactions: LiveData<List<CustomerTransaction>>
    lateinit var customer: LiveData<Customer?>
    lateinit var openingBalance: LiveData<Double>
    lateinit var balanceLiveData: LiveData<PinnedAccount?>
    lateinit var firmLiveData: LiveData<Double>
    lateinit var periodLiveData: LiveData<Double>
    val dateOptions: ArrayList<Int> = arrayListOf()
    val types: ArrayList<Int> = arrayListOf()
    var selectedFilter: Any = emptyList<Any>()
    var customerId = 0
    var sourceActivity = ""
    var interestInterval = "Per 30 Days"
    /**
     * The default range runs from 01/01/2000 to 31/12/9999, in the same dd/MM/yyyy form that
     * interestDate uses.
     */
    val fromDateState = MutableLiveData<String>("01/01/2000")
    val toDateState = MutableLiveData<String>("31/12/9999")
    /**
     * Read once at construction from app preferences, 1.0 when rateOfInterest is unset; later
     * preference changes are not picked up.
     */
    var interestRate = AppHelper.getAppPreferences().getFloat("rateOfInterest", 1.0F)
    val startDateLiveData = MutableLiveData<Int>(0)
    lateinit var colorRules: LiveData<List<ColorLabel>>
    var periodLabel: String = ""
    lateinit var interestDate: String

    init {
        // Uses the device locale, so interestDate holds today's date as day/month/year in that
        // locale's digits.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        interestDate = sdf.format(Date())
        viewModelScope.launch(block = TransactionColorLoader(this@ReportFilterViewModel))
    }

    // Deletes the selected entries
    fun saveAllTransactions(ids: ArrayList<Int>) = viewModelScope.launch(Dispatchers.IO, block = SaveAllTransactionsJob(this, ids))

    /**
     * Returns the launched Job so a caller can join or cancel it; the parameter shadows the
     * customerId property.
     */
    fun deleteAccountById(customerId: Int) = viewModelScope.launch(Dispatchers.IO, block = DeleteByIdJob(this, customerId))
}
