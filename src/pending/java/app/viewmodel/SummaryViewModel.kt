package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.accounts.AccountRepository

class SummaryViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The !! throws at construction if the repository lookup returns null.
     */
    val repo = AccountRepository.getInstance(application)!!
    /**
     * These stay null until a loader assigns them; read them only after that.
     */
    var summaryLive : LiveData<Pair<Double, Double>> ?= null
    var totalsLive : LiveData<List<TotalsItem>> ?= null
    var pendingLive : LiveData<List<ReminderItem>> ?= null
    var detailsLive : LiveData<List<SummaryUiModel>> ?= null
    /**
     * Starts at 0.0 and is never derived from the LiveData fields in this class.
     */
    var totalAmount : Double = 0.0
}
