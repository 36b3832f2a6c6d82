/*
 * Exposes, for one firm, the dates that have transactions and, for a chosen date, that day's
 * transactions and a total from the repository. Setting selectedDate drives both per-date streams
 * through switchMap.
 */
package app.viewmodel

import android.content.SharedPreferences
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.accounts.AccountRepository
import kotlinx.coroutines.launch
import java.util.Date

class DailySummaryViewModel(application: Application) : AndroidViewModel(application) {
    val databaseManager: AccountRepository = AccountRepository.getInstance(application)!!
    val selectedDate = MutableLiveData<Date?>(null)
    var dates: LiveData<List<Date>>? = null
    var total = 0.0
    var dateTotal: LiveData<Double> = MutableLiveData(0.0)

    init {
        viewModelScope.launch {
            // The firm id comes from the "currentFirm" preference and defaults to 1; dates stays
            // null until this launched block assigns it.
            val firmId = (databaseManager.delegate as SharedPreferences).getInt("currentFirm", 1)
            dates = AccountRepository.mAppDatabase.offsetMatrix().transactionDatesLive(firmId).asLiveData()
        }
    }

    // Both mappings read the current value of selectedDate; no date gives no source
    val transactionsOnDate = selectedDate.switchMap {
        selectedDate.value?.let { date ->
            val firmId = (databaseManager.delegate as SharedPreferences).getInt("currentFirm", 1)
            // The firm is read again on every date change, so a firm switch takes effect at the
            // next date selection.
            AccountRepository.mAppDatabase.offsetMatrix().transactionsOnDateLive(date, firmId).asLiveData()
        }
    }

    init {
        // This replaces the placeholder 0.0 source, because init blocks and property initializers
        // run in textual order.
        dateTotal = selectedDate.switchMap {
            selectedDate.value?.let { date -> databaseManager.getFirmTransactionsBefore(date).asLiveData() }
        }
    }
}
