/*
 * Looks up the opening balance for the first transaction's date and observes it for the activity's
 * lifecycle. BalanceObserver updates the summary header each time a value arrives.
 */
package adapter

import androidx.lifecycle.asLiveData
import app.ledger.TransactionDto
import com.pelrerel.easyaccountskt.view.MonthlySummaryActivity

suspend fun loadBalance(
    activity: MonthlySummaryActivity,
    rawDisplayItems: List<TransactionDto>,
    holder: SummaryHeaderHolder,
    openingAmount: Double,
    adjustment: Double,
) {
    // Needs a non-empty list whose first item has a non-null date; otherwise this throws.
    val date = rawDisplayItems[0].date
    val liveData = activity.viewModel.repository.getOpeningBalance(date!!).asLiveData()
    liveData.observe(activity, BalanceObserver(holder, openingAmount, adjustment))
}
