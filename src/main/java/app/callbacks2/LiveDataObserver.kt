/*
 * Serves as one LiveData observer for three screens, with position choosing how each emitted value
 * is cast and shown. Position 0 fills the attachments list, position 1 groups transactions into
 * monthly cards, and any other position fills the reminder list. Each branch that has data hands
 * it to an adapter and calls notifyDataSetChanged, then toggles empty, loading or error views to
 * match. The roles of obj and obj2 swap between branches, so callers must pass them in the order
 * the branch casts them.
 */
package app.callbacks2

import android.view.View
import androidx.lifecycle.Observer
import adapter.MultiTypeAdapter
import adapter.SectionedListAdapter
import app.fragments.ReminderListFragment
import app.ledger.MonthlyTransactions
import app.ledger.TransactionDto
import com.pelrerel.easyaccountskt.view.ListAllAttachmentsActivity
import com.pelrerel.easyaccountskt.view.MonthlySummaryActivity
import java.text.SimpleDateFormat
import java.util.Locale

internal class LiveDataObserver(
    private val position: Int,
    private val obj: Any, private val obj2: Any
) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (position) {
            0 -> {
                val collection = t as List<Any>?
                if (collection != null) {
                    val activity = obj2 as ListAllAttachmentsActivity
                    if (!collection.isEmpty()) {
                        val adapter = obj as SectionedListAdapter
                        adapter.items = collection
                        adapter.notifyDataSetChanged()
                        activity.binding.titleView.visibility = View.GONE
                    } else {
                        activity.binding.titleView.visibility = View.VISIBLE
                        activity.binding.listView.visibility = View.GONE
                    }
                }
            }
            1 -> {
                // first: month keys ("yyyy-MM"), second: the transactions to group by month
                val pair = t as Pair<List<String>?, List<TransactionDto>?>
                val adapter1 = obj2 as SectionedListAdapter
                val activity = obj as MonthlySummaryActivity
                val months = pair.first
                val transactions = pair.second
                // Null or empty month keys mean there is nothing to summarise: loading is hidden
                // and only the error view is shown.
                if (months != null && months.isNotEmpty()) {
                    with(activity.binding) {
                        contentLayout.visibility = View.VISIBLE
                        summaryView.visibility = View.VISIBLE
                    }
                    // With keys but no transactions, the content is made visible while the adapter
                    // and loading view are left as they were.
                    if (transactions != null && transactions.isNotEmpty()) {
                        val viewModel = activity.viewModel
                        // Cleared first so that each emission rebuilds the groups rather than
                        // adding to the previous ones.
                        viewModel.pendingSelections.clear()
                        // distinct keeps one group per month; keys A, A, B give two groups, A then
                        // B.
                        months.distinct().forEach { s ->
                            viewModel.pendingSelections.add(MonthlyTransactions(s,
                                transactions.filter {
                                    // Each transaction's date is formatted to yyyy-MM and compared
                                    // with the key, so a transaction is grouped only if its month
                                    // appears among the keys; a null date throws here.
                                    it.date!!.let { date ->
                                        SimpleDateFormat(
                                            "yyyy-MM",
                                            Locale.getDefault()
                                        ).format(date)
                                    } == s
                                }))
                        }
                        // One item per month (the adapter's month card), in month-key order, each
                        // keeping its transactions' original order.
                        adapter1.items =
                            viewModel.pendingSelections.map { (it as MonthlyTransactions).listOfTransactions }
                                .toList()
                        adapter1.notifyDataSetChanged()
                        activity.binding.loadingView.visibility = View.GONE
                    }
                } else {
                    with(activity.binding) {
                        loadingView.visibility = View.GONE
                        errorView.visibility = View.VISIBLE
                        summaryView.visibility = View.GONE
                        contentLayout.visibility = View.GONE
                    }
                }
            }
            else -> {
                val list = t as List<Any?>?
                val fragment = obj as ReminderListFragment
                val adapter2 = obj2 as MultiTypeAdapter

                // A null or empty list shows rightLayout; a null list also reaches the adapter as
                // an empty list.
                if (list?.isNotEmpty() == true) {
                    fragment.binding.rightLayout.visibility = View.GONE
                } else fragment.binding.rightLayout.visibility = View.VISIBLE
                adapter2.items = list ?: emptyList<Any?>()
                adapter2.notifyDataSetChanged()
            }
        }
    }


}
