/*
 * Keeps the LiveData for one transaction shown in a detail view, looked up by id through
 * AccountRepository; summaryLiveData is lateinit.
 */
package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.ledger.model.CustomerTransaction

class DashboardViewModel3(application: Application) : AndroidViewModel(application) {
    val repository = AccountRepository.getInstance(application)!!
    lateinit var summaryLiveData : LiveData<CustomerTransaction?>

    // The entry shown by the detail sheet
    fun loadSummary(id: Int) {
        // Each call swaps in a new LiveData, so observers of the previous one must re-observe;
        // reading summaryLiveData before any call throws.
        summaryLiveData = AccountRepository.getTransactionById(id).asLiveData()
    }
}
