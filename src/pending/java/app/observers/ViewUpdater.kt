package app.observers

import android.view.View
import androidx.lifecycle.Observer
import app.backup.AppHelper
import app.ledger.TransactionDto
import com.pelrerel.easyaccountskt.view.AllTransactionsActivity
import com.pelrerel.easyaccountskt.view.DailySummaryActivity
import java.util.Date

/**
 * Observer function shared by several screens; [kind] picks the screen, and [target] must be that
 * screen's object (a mismatch throws ClassCastException). Kinds 4 and 5 are the report screens'.
 */
class ViewUpdater(private val target: Any, private val kind: Int) : (Any?) -> Unit, Observer<Any?> {

    override fun onChanged(value: Any?) = invoke(value)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            4 -> {
                // All transactions: the loaded entries fill the list; types 1 and 2 are summed as
                // credit and debit.
                val list = value as List<TransactionDto>? ?: return
                val activity = target as AllTransactionsActivity
                activity.adapter?.items = list
                activity.binding.creditTotal.text = AppHelper.formatAmount(list.filter { it.type == 1 }.sumOf { it.amount })
                activity.binding.debitTotal.text = AppHelper.formatAmount(list.filter { it.type == 2 }.sumOf { it.amount })
            }
            5 -> {
                // Day book: once the entry dates are known the previous/next row is shown, and with
                // no day chosen yet the latest date is selected.
                val dates = value as List<Date>? ?: return
                val activity = target as DailySummaryActivity
                if (dates.isNotEmpty()) {
                    activity.binding.extraLayout.visibility = View.VISIBLE
                    if (activity.viewModel.selectedDate.value == null) {
                        activity.viewModel.selectedDate.value = dates.last()
                    }
                }
            }
        }
    }
}
