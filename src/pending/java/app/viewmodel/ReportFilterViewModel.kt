package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.backup.AppHelper
import app.observers.SectionMarker
import com.pelrerel.easyaccountskt.misc.MyApp
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReportFilterViewModel(application: Application) : AndroidViewModel(application) {
    val repository = AccountRepository.getInstance(application)!!
    lateinit var transactionsLiveData: LiveData<Any>
    lateinit var customersLiveData: LiveData<Any>
    lateinit var currenciesLiveData: LiveData<Any>
    lateinit var balanceLiveData: LiveData<Any>
    lateinit var firmLiveData: LiveData<Any>
    lateinit var periodLiveData: LiveData<Any>
    val dateOptions: ArrayList<Any> = arrayListOf()
    val periodOptions: ArrayList<Any> = arrayListOf()
    var selectedFilter: Any = SectionMarker
    var pageIndex = 0
    var selectedPeriod = "Per 30 Days"
    /**
     * These dates use dd/MM/yyyy, the same format as today.
     */
    val fromDateState = MutableLiveData<String>("01/01/2000")
    val toDateState = MutableLiveData<String>("31/12/9999")
    /**
     * This is read once at construction and is 1.0 when the preference is unset.
     */
    var interestRate = AppHelper.getAppPreferences().getFloat("rateOfInterest", 1.0F)
    val startDateLiveData = MutableLiveData<Int>(0)
    lateinit var endDateLiveData: LiveData<Any>
    var periodLabel: String = ""
    lateinit var today: String

    init {
        val mainActivity = MyApp.mainActivity
        // The format puts day before month, zero-pads both, and uses a four-digit year.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        // today is set once here and does not change if the ViewModel outlives the day.
        today = sdf.format(Date())
        // viewModelScope cancels this loader when the ViewModel is cleared.
        viewModelScope.launch(block = TransactionColorLoader(this@ReportFilterViewModel))
    }
}
