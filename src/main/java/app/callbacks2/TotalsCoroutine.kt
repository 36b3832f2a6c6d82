/*
 * Takes the month at index from the activity's month list adapter and stores a copy as the
 * activity's transaction items. It then sets the activity's totals from those items, type 1 and
 * type 2 each summed as absolute amounts. The last item's balance becomes the opening balance
 * amount.
 */
package app.callbacks2

import app.ledger.model.CustomerTransaction
import com.pelrerel.easyaccountskt.view.Main2Activity
import kotlin.math.abs

class TotalsCoroutine(
    private val activity: Main2Activity,
    private val index: Int
) {
    fun compute() {
        // The casts are unchecked, and an index outside the month list throws.
        val monthList = (activity.monthListAdapter?.items as List<*>?)?.get(index) as List<CustomerTransaction>?
        activity.transactionItems = monthList?.toList()
        val transactions = activity.transactionItems
        if (!transactions.isNullOrEmpty()) {
            activity.totalBalance = transactions.filter { it.type == 1 }.sumOf { abs(it.amount) }
            activity.totalDebit = transactions.filter { it.type == 2 }.sumOf { abs(it.amount) }
            activity.openingBalanceAmount = transactions.last().balance
        } else {
            // A missing or empty month resets all three values to zero.
            activity.openingBalanceAmount = 0.0
            activity.totalBalance = 0.0
            activity.totalDebit = 0.0
        }
    }
}
