/*
 * Two LiveData observers turn ledger data into screen content. BalanceObserver keeps the
 * transactions dated inside an inclusive date range and prepends an opening-balance row that sums
 * everything earlier. It then sets a running balance on each row, which also ends up in the
 * activity's runningBalance. In monthly view it sends month groups to a pager; otherwise it shows
 * a flat list with credit and debit totals. BalanceObserverV0 hands customer summaries to a
 * balance adapter and shows the summed positive balances and the absolute sum of the negative
 * ones.
 */
package app.callbacks2

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.backup.AppHelper
import app.ledger.SummaryDto
import app.ledger.model.CustomerTransaction
import adapter.CustomerBalanceAdapter
import com.pelrerel.easyaccountskt.misc.MyApp
import com.pelrerel.easyaccountskt.view.Main2Activity
import java.text.NumberFormat
import java.util.Date

/**
 * Both date bounds are inclusive. Every transaction's date is dereferenced with !!, so a null date
 * throws.
 */
class BalanceObserver constructor(
    private val startDate: Date,
    private val activity: Main2Activity,
    private val endDate: Date,
) : Observer<Any?>{
    /**
     * A value that is not a List throws at the cast. A null value or an empty list takes the
     * clearing branch at the end.
     */
    override fun onChanged(transactions: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = transactions as List<CustomerTransaction>?
        if (!list.isNullOrEmpty()) {
            val filteredList = list.filter { transaction ->
                transaction.date!! >= startDate && transaction.date!! <= endDate
            }
            // The filtered rows are copied into a mutable list so the opening row can be inserted
            // in front of them.
            val displayList = ArrayList(filteredList)

            // Opening Balance from transactions before the start date
            // Filter transactions older than the start date
            val previousItems: List<CustomerTransaction> = list.filter { it.date!! < startDate }

            // No opening row is added when nothing predates startDate, so the running balance then
            // starts at zero.
            if (previousItems.isNotEmpty()) {

                // Calculate Total Credit
                val creditSum: Double = previousItems
                    .filter { it.type == 1 }
                    .sumOf { it.amount }

                // Calculate Total Debit
                val debitSum: Double = previousItems
                    .filter { it.type == 2 }
                    .sumOf { it.amount }

                // Type 1 counts as credit and type 2 as debit. For example, earlier credits of 500
                // and debits of 800 give -300.
                val finalBalance: Double = creditSum - debitSum

                // The row carries the absolute balance and is dated startDate. Its type is 1 for a
                // zero or positive balance and 2 otherwise, so the loop below adds or subtracts it
                // like a real row. In the earlier example, -300 becomes an amount of 300 with type
                // 2.
                val obTxn: CustomerTransaction = CustomerTransaction(
                    0,
                    0,
                    System.currentTimeMillis(),
                    kotlin.math.abs(finalBalance),
                    startDate,
                    "Opening Balance",
                    if (finalBalance >= 0) 1 else 2,
                    0,
                    "",
                    0
                )

                // Putting the row at index 0 makes every later row's balance start from the
                // opening amount.
                displayList.add(0, obTxn)
            }

            // Calculate Running Balance
            activity.runningBalance = 0.0
            // Balances run over the shown rows (the opening row first), so each row's balance is
            // the opening plus the rows above it. A credit of 100 then a debit of 30 gives 100,
            // then 70.
            for (txn in displayList) {
                if (txn.type == 1) {
                    txn.balance = txn.amount + activity.runningBalance
                } else {
                    // Any type other than 1 is subtracted here.
                    txn.balance = activity.runningBalance - txn.amount
                }
                // After the loop, runningBalance holds the closing balance of the shown range.
                activity.runningBalance = txn.balance
            }

            // Update Adapters
            if (activity.isMonthlyView) {
                // groupBy keeps the order in which each month first appears and the row order
                // inside each month. Rows therefore keep the balances just computed.
                val map = displayList.groupBy { it.dateToStringYYYYMM() }
                activity.viewModel.selectedFilter = map.values.toList()
                val list = (activity.viewModel.selectedFilter as List<Any>).toList()

                activity.monthListAdapter?.let {
                    // Ad slots are inserted only when both checks hold. The adapter's listener is
                    // cast to Main2Activity for the first check.
                    it.items = if(AppHelper.shouldShowAds(it.listener as Main2Activity) && MyApp.isBackupEnabled){
                        val items = emptyList<Any>().toMutableList()
                        for (i in list.indices) {
                            // An empty list marks an ad slot after every four months
                            if(i % 4 == 0 && i != 0){
                                items.add(emptyList<Any>())
                            }
                            items.add(list[i])
                        }
                        items
                    }else{
                        list
                    }
                    it.notifyDataSetChanged()
                }
                // Hide Normal UI transaction
                activity.binding.apply {
                    rightPanel.visibility = View.GONE
                    centerPanel.visibility = View.GONE
                    itemList.visibility = View.GONE
                    pager.visibility = View.VISIBLE // Show Pager
                    iconView.visibility = View.GONE
                }

            } else {
                // Interest view shows the left panel and tag and hides the right and center
                // panels; the normal list view does the reverse.
                if(activity.isInterestView){
                    activity.binding.apply {
                        leftPanel.visibility = View.VISIBLE
                        tagText.visibility = View.VISIBLE
                        rightPanel.visibility = View.GONE
                        centerPanel.visibility = View.GONE
                    }
                }else{
                    activity.binding.apply {
                        leftPanel.visibility = View.GONE
                        tagText.visibility = View.GONE
                        rightPanel.visibility = View.VISIBLE
                        centerPanel.visibility = View.VISIBLE
                    }
                }
                activity.binding.apply {
                    iconView.visibility = View.VISIBLE
                    itemList.visibility = View.VISIBLE
                    pager.visibility = View.GONE // Hide Pager
                }
                activity.transactionAdapter?.let {
                    it.items = displayList
                    it.notifyDataSetChanged()
                    // The scroll waits 100 ms and then posts to the list, so the new rows are laid
                    // out first. Scrolling by the full scroll range moves the list to its last
                    // row.
                    val handler = Handler(Looper.getMainLooper())

                    try {
                        handler.postDelayed(
                            {
                                activity.binding.itemList.post {
                                    try {
                                        val itemCount =
                                            activity.binding.itemList.adapter?.itemCount ?: 0

                                        if (itemCount > 0) {
                                            var y =
                                                activity.binding.itemList.computeVerticalScrollRange()
                                            if (y < 0)
                                                y *= -1;

                                            activity.binding.itemList.scrollBy(0, y)
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }, 100
                        )
                    }catch (_: Exception){

                    }
                }
                // Update Totals text
                val income: Double = displayList
                    .filter { it.type == 1 }
                    .map { it.amount }
                    .sum()
                // Whole amounts go through the default-locale number format, for example 1500.0
                // becomes "1,500" in a US locale. Fractional amounts get two decimals, so 12.5
                // becomes "12.50".
                val amountFormatted = if (income == income.toLong().toDouble()) {
                    try {
                        NumberFormat.getNumberInstance().format(income)
                    } catch (e: Exception) {
                        String.format("%d", income.toLong())
                    }
                } else {
                    // Non-integer amounts are shown with two decimals
                    String.format("%s", String.format("%.2f", income))
                }
                activity.binding.priceText.text = amountFormatted

                // Calculate Expense (Sum type 2)
                val expense: Double = displayList
                    .filter { it.type == 2 }
                    .map { it.amount }
                    .sum()
                val amountFormatted2 = if (expense == expense.toLong().toDouble()) {
                    try {
                        NumberFormat.getNumberInstance().format(expense)
                    } catch (e: Exception) {
                        String.format("%d", expense.toLong())
                    }
                } else {
                    // Non-integer amounts are shown with two decimals
                    String.format("%s", String.format("%.2f", expense))
                }
                activity.binding.authorText.text = amountFormatted2
            }

        } else {
            // A null or empty list clears the rows, sets summaryState to 0 and zeroes both totals.
            activity.transactionAdapter?.let {
                it.items = emptyList<CustomerTransaction>()
                it.notifyDataSetChanged()
            }
            activity.transactionAdapter?.notifyDataSetChanged()

            activity.viewModel.summaryState.value = 0
            activity.binding.priceText.text = "0"
            activity.binding.authorText.text = "0"

            // Only the pager is hidden here; the month adapter keeps its previous items.
            if (activity.isMonthlyView) {
                activity.binding.pager.visibility = View.GONE
            }
        }
    }
}

/**
 * The observer only updates the adapter and the two total views it was given, with no activity
 * state involved.
 */
class BalanceObserverV0 constructor(
    private val adapter: CustomerBalanceAdapter,
    private val CRsumText: TextView,
    private val DRsumText: TextView,
) : Observer<Any?> {

    override fun onChanged(customerList: Any?) {
        // Values that are not a List are ignored, leaving the adapter and texts unchanged.
        if (customerList is List<*>) {
            // Every element reaches the adapter, but only SummaryDto elements count toward the two
            // sums.
            adapter.setItems(customerList)

            // 1. Calculate Credit Sum
            val creditSum = customerList
                .filterIsInstance<SummaryDto>()
                .filter { it.balance >= 0.0 }
                .sumOf { it.balance }

            // Format Credit
            val c: Double = creditSum
            val CRresult = if (c == c.toLong().toDouble()) {
                try {
                    NumberFormat.getNumberInstance().format(c)
                } catch (e: Exception) {
                    String.format("%d", c.toLong())
                }
            } else {
                // Non-integer amounts are shown with two decimals
                String.format("%s", String.format("%.2f", c))
            }


            // 2. Calculate Debit Sum
            val debitSum = customerList
                .filterIsInstance<SummaryDto>()
                .filter { it.balance < 0.0 }
                .sumOf { it.balance }

            // Format Debit
            val d: Double = kotlin.math.abs(debitSum)
            val DRresult = if (d == d.toLong().toDouble()) {
                try {
                    NumberFormat.getNumberInstance().format(d)
                } catch (e: Exception) {
                    String.format("%d", d.toLong())
                }
            } else {
                // Non-integer amounts are shown with two decimals
                String.format("%s", String.format("%.2f", d))
            }

            CRsumText.setText("$CRresult")
            DRsumText.setText(DRresult)
        }
    }
}
