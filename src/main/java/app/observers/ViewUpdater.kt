package app.observers

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.backup.AppHelper
import adapter.MultiTypeAdapter
import app.ledger.SelectAccountDto
import app.ledger.SummaryDto
import app.ledger.TransactionDto
import com.pelrerel.easyaccountskt.view.AllAccountsActivity
import com.pelrerel.easyaccountskt.view.AllGroupsActivity
import com.pelrerel.easyaccountskt.view.AllTransactionsActivity
import com.pelrerel.easyaccountskt.view.DailySummaryActivity
import com.pelrerel.easyaccountskt.view.GroupSummaryActivity
import java.util.Date

/**
 * Observer function shared by several screens; [kind] picks the screen, and [target] must be that
 * screen's object (a mismatch throws ClassCastException). Kinds 4 and 5 are the report screens';
 * 1 and 6 the group screens'; 2 the accounts list's.
 */
class ViewUpdater(private val target: Any, private val kind: Int) : (Any?) -> Unit, Observer<Any?> {

    override fun onChanged(value: Any?) = invoke(value)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                // Account picker of a group: the loaded rows fill the adapter.
                val list = value as List<SelectAccountDto>? ?: return
                (target as MultiTypeAdapter).setItems(list)
            }
            2 -> {
                // All accounts: with none yet the create-account panel shows; otherwise the list is
                // filled sorted by name and the count is shown.
                val list = value as List<SummaryDto>? ?: return
                val activity = target as AllAccountsActivity
                if (list.isEmpty()) {
                    activity.setLoading(true)
                } else {
                    activity.setLoading(false)
                    activity.adapter.items = list.sortedBy { it.customerName }
                    activity.adapter.notifyDataSetChanged()
                    activity.binding.subtitleView.text = "Total Accounts : " + list.size
                }
            }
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
            6 -> {
                // A deleted group: its summary closes and the group list opens. The job ends on a
                // background thread, so this runs on the main thread.
                val activity = target as GroupSummaryActivity
                activity.runOnUiThread {
                    activity.startActivity(Intent(activity, AllGroupsActivity::class.java))
                    activity.finish()
                }
            }
        }
    }
}
