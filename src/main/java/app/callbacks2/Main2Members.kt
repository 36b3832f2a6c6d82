// Members of the account statement screen and its view model under the names the callbacks use.
package app.callbacks2

import app.viewmodel.ReportFilterViewModel
import com.pelrerel.easyaccountskt.view.Main2Activity

internal var Main2Activity.runningBalance: Double
    get() = selectedTotal
    set(value) { selectedTotal = value }
internal val Main2Activity.sharedMessage get() = msgValue

internal val ReportFilterViewModel.customersLiveData get() = customer
internal val ReportFilterViewModel.transactionsLiveData get() = transactions
/** The closing balance. */
internal val ReportFilterViewModel.currenciesLiveData get() = openingBalance
/** The entry types shown. */
internal val ReportFilterViewModel.periodOptions get() = types
internal val ReportFilterViewModel.pageIndex get() = customerId
internal val ReportFilterViewModel.summaryState get() = startDateLiveData
