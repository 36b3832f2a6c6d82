/*
 * Holds a customer summary's state: four nullable LiveData fields and a totalAmount that starts at
 * 0.0. repo and totalsLive appear to Java as plain fields.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.ledger.model.CustomerTransaction
import java.util.Date
import app.accounts.AccountRepository

class SummaryViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repo = AccountRepository.getInstance(application)!!
    var summaryLive : LiveData<Double?> ?= null
    @JvmField
    var totalsLive : LiveData<Double> ?= null
    var pendingLive : LiveData<Double?> ?= null
    var detailsLive : LiveData<List<CustomerTransaction>> ?= null
    var totalAmount : Double = 0.0

    /**
     * Calls invokeSuspend on DateRangeLiveDataLoader directly, passing Unit along with this view
     * model, the customer and the date.
     */
    fun getDateRangeLiveData(customerId: Int, date: Date) = DateRangeLiveDataLoader(this, customerId, date, null).invokeSuspend(Unit)
}
