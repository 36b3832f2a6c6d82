/*
 * Takes one value and applies it to a screen, picking a branch by kind and casting owner and host
 * to the adapter, activity or fragment that branch expects. Most branches put a list into an
 * adapter and switch empty-state views. The account and group summary branches also total credit
 * and debit balances into labels, and the monthly branch rebuilds and animates a bar chart. Two
 * branches refresh or notify a listener and then dismiss a dialog fragment. The only state kept
 * between calls is the dateTotal observer that branch 1 registers.
 */
package app.callbacks2

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import app.backup.AppHelper
import app.charts.ChartColors
import app.charts.animation.Easings
import app.charts.axis.ChartXLabels
import app.charts.data.ChartData
import app.charts.data.ChartDataSet
import app.charts.data.ChartEntry
import app.ledger.MonthlyBalanceDto
import app.ledger.SummaryDto
import app.ledger.TransactionDto
import app.fragments.AccountMonthListFragment
import app.fragments.ChecklistFragment
import app.fragments.CreateChecklistFragment
import app.fragments.CreateFirmFragment
import app.fragments.DataChangeListener
import app.fragments.GroupsListFragment
import app.fragments.Refreshable
import app.fragments.RecentInvoicesFragment
import adapter.CustomerBalanceAdapter
import adapter.ModeAdapter
import adapter.MultiTypeAdapter
import adapter.SectionedListAdapter
import adapter.TransactionAdapter3
import com.pelrerel.easyaccountskt.view.AllAccountsSummaryActivity
import com.pelrerel.easyaccountskt.view.DailySummaryActivity
import com.pelrerel.easyaccountskt.view.GroupSummaryActivity
import com.pelrerel.easyaccountskt.view.MonthlySalePurchaseActivity
import java.text.SimpleDateFormat
import java.util.Locale

// Callbacks for the summary screens and list fragments; [kind] selects which one runs.
class SummaryObserver(val kind: Int, val owner: Any, val host: Any?) :
    (Any?) -> Unit {
    /**
     * Holds the last observer this instance attached to the daily screen's dateTotal, so the next
     * kind 1 call can detach it before attaching a new one.
     */
    private var dateTotalObserver: Observer<Any?>? = null

    /**
     * Pairing a kind with the wrong owner or host throws ClassCastException at that branch's cast.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null list leaves the adapter and the totals untouched.
                val state = value as List<SummaryDto>?
                if (state != null) {
                    (owner as CustomerBalanceAdapter).setItems(state)

                    // Non-negative balances count as credit and negative ones as debit, so a zero
                    // balance falls on the credit side and debitBalance is always zero or
                    // negative.
                    val creditBalance = state.filter { it.balance >= 0.0 }.map { it.balance }.sum()
                    val debitBalance = state.filter { it.balance < 0.0 }.map { it.balance }.sum()

                    val atv = host as AllAccountsSummaryActivity

                    atv.binding.creditTotal.setText(AppHelper.formatAmount(creditBalance))
                    // Negating and then taking the absolute value shows the debit total as a
                    // positive amount.
                    atv.binding.debitTotal.setText(AppHelper.formatAmount(Math.abs(-1 * debitBalance)))
                    // Example: credits 500 and debits -200 give 300, shown as the formatted 300
                    // plus "/- Cr" in green. Credits 100 and debits -250 give -150, shown as 150
                    // plus "/- Dr" in red. An exact zero is shown in black with no suffix.
                    val netBalance = creditBalance + debitBalance
                    if (netBalance > 0) {
                        atv.binding.balanceTotal.setText(AppHelper.formatAmount(netBalance) + "/- Cr")
                        atv.binding.balanceTotal.setTextColor(Color.parseColor("#1B5E20"))
                    } else {
                        if (netBalance < 0) {
                            atv.binding.balanceTotal.setText(AppHelper.formatAmount(Math.abs(netBalance)) + "/- Dr")
                            atv.binding.balanceTotal.setTextColor(Color.RED)
                        } else {
                            atv.binding.balanceTotal.setText(AppHelper.formatAmount(netBalance).toString())
                            atv.binding.balanceTotal.setTextColor(Color.BLACK)
                        }
                    }
                }
            }

            1 -> {
                val list = value as List<TransactionDto>
                (owner as TransactionAdapter3).items = list

                // Type 1 entries add to credit and type 2 entries add to debit. An entry of any
                // other type is listed but counted in neither total.
                val creditBalance = list.filter { it.type == 1 }.map { it.amount }.sum()
                val debitBalance = list.filter { it.type == 2 }.map { it.amount }.sum()

                val atv = host as DailySummaryActivity

                atv.binding.creditTotal.setText(AppHelper.formatAmount(creditBalance))
                atv.binding.debitTotal.setText(AppHelper.formatAmount(debitBalance))

                // Detaching the previous observer first means this instance keeps only one
                // dateTotal observer alive. Without it, each new list would add another observer
                // carrying older totals.
                dateTotalObserver?.let { atv.viewModel.dateTotal.removeObserver(it) }
                // This call's credit and debit sums are passed into BalanceLabelUpdater, so the
                // registered observer carries the totals of the current list.
                val totalObserver = FunctionObserver(
                    BalanceLabelUpdater(atv, creditBalance, debitBalance, 0)
                ) as Observer<Any?>
                dateTotalObserver = totalObserver
                // The observation is tied to the activity's lifecycle.
                atv.viewModel.dateTotal.observe(
                    atv,
                    totalObserver
                )
            }

            2 -> {
                val state = value as List<SummaryDto>?
                if (state != null) {
                    (owner as CustomerBalanceAdapter).setItems(state)

                    val atv = host as GroupSummaryActivity
                    atv.binding.accountCount.setText("No. of Accounts :- ${state.size}")

                    // Same split as kind 0: zero balances count as credit and debitBal is never
                    // positive.
                    val creditBal = state.filter { it.balance >= 0.0 }.map { it.balance }.sum()
                    val debitBal = state.filter { it.balance < 0.0 }.map { it.balance }.sum()

                    atv.binding.creditTotal.setText(AppHelper.formatAmount(creditBal))
                    atv.binding.debitTotal.setText(AppHelper.formatAmount(Math.abs(debitBal)))
                    // Unlike kind 0, a zero remainder is labelled Cr here. For example, credits
                    // 400 and debits -400 give "Balance = " plus the formatted zero and " /- Cr".
                    val rem = creditBal + debitBal
                    atv.binding.balanceTotal.setText("Balance = ${if (rem >= 0) AppHelper.formatAmount(rem) + " /- Cr" else AppHelper.formatAmount(
                        Math.abs(rem)
                    ) + " /- Dr"}")
                }
            }

            3 -> {
                val list = value as List<MonthlyBalanceDto>
                val modeAdapter = owner as ModeAdapter
                modeAdapter.items = list
                modeAdapter.notifyDataSetChanged()

                val atv = host as MonthlySalePurchaseActivity

                // Chart update for Sale/Purchase screen
                for (item in list) {
                    // A month with a null balance gets no chart entry but still keeps its list
                    // index as x, so each bar stays on the same index as its month label.
                    val balance = item.balance
                    if (balance != null) {
                        // Entries are appended to the view model's pendingItems, and the data set
                        // below wraps that same list.
                        atv.viewModel.pendingItems.add(
                            ChartEntry(
                                list.indexOf(item).toFloat(),
                                balance.toFloat()
                            )
                        )
                    }
                }
                // One bar per entry, in the shared palette's colours, with value labels drawn
                // above the bars.
                val set1 = ChartDataSet("Monthly Credit Debit Difference", atv.viewModel.pendingItems).apply {
                    stackSize = 1
                    shadowColor = Color.rgb(215, 215, 215)
                    borderColor = Color.BLACK
                    highlightAlpha = 120
                    stackLabels = arrayOf("Stack")
                    highlightColor = Color.rgb(0, 0, 0)
                    colors = ArrayList(ChartColors.palette.toList())
                    drawValues = true
                }
                // Start with inverted bounds so the first calculation replaces them
                val data = ChartData()
                data.yMax = -Float.MAX_VALUE
                data.yMin = Float.MAX_VALUE
                data.xMax = -Float.MAX_VALUE
                data.xMin = Float.MAX_VALUE
                data.leftYMax = -Float.MAX_VALUE
                data.leftYMin = Float.MAX_VALUE
                data.rightYMax = -Float.MAX_VALUE
                data.rightYMin = Float.MAX_VALUE
                data.dataSets = arrayListOf(set1)
                data.calcMinMax()
                // Entries sit one x unit apart, so a width of 0.85 leaves a 0.15 gap between
                // neighbouring bars.
                data.barWidth = 0.85f
                atv.binding.chart.setData(data)
                atv.binding.chart.invalidate()
                val animatorY = atv.binding.chart.chartAnimator
                val ease = Easings.defaultEasing
                // Animating phaseY from 0 to 1 over 500 ms grows the bars from the axis, and each
                // update posts a redraw so every intermediate phase is drawn.
                val animator = ObjectAnimator.ofFloat(animatorY, "phaseY", 0f, 1f)
                animator.setInterpolator(ease)
                animator.setDuration(500)
                animator.addUpdateListener { atv.binding.chart.postInvalidateOnAnimation() }
                animator.start()
                val xAxis = atv.binding.chart.xAxis
                val monthLabels = ChartXLabels()
                monthLabels.labels = arrayOf()
                monthLabels.labelCount = 0
                // Label i is the month of list item i, which matches the x value given to that
                // item's chart entry.
                val months = list.map { it.month }.toTypedArray()
                monthLabels.labels = months
                monthLabels.labelCount = months.size
                xAxis.valueFormatter = monthLabels
                // An empty list shows only the empty view and hides the title, chart and list.
                if (list.isEmpty()) {
                    atv.binding.emptyView.visibility = View.VISIBLE
                    atv.binding.titleView.visibility = View.GONE
                    atv.binding.chart.visibility = View.GONE
                    atv.binding.recyclerView.visibility = View.GONE
                } else {
                    atv.binding.emptyView.visibility = View.GONE
                    atv.binding.titleView.visibility = View.VISIBLE
                    atv.binding.chart.visibility = View.VISIBLE
                    atv.binding.recyclerView.visibility = View.VISIBLE
                }
            }

            4 -> {
                val list = value as List<SummaryDto>
                val listAdapter = host as MultiTypeAdapter
                // The adapter gets a copy of the list, and the fragment's title text is shown only
                // when the list is empty.
                listAdapter.items = list.toList()
                listAdapter.notifyDataSetChanged()

                (owner as AccountMonthListFragment).binding.titleText.visibility =
                    if (list.isEmpty()) View.VISIBLE else View.GONE
            }

            5 -> {
                val all = value as List<Any?>?
                val f = owner as ChecklistFragment
                // A null list and an empty list are treated the same way: the header and fixed
                // title are shown, and the list and footer are hidden.
                if (all.isNullOrEmpty()) {
                    f.binding.headerLayout.visibility = View.VISIBLE
                    f.binding.recyclerView.visibility = View.GONE
                    f.binding.titleText.text = "Checklists And Attendance Management"
                    f.binding.footerLayout.visibility = View.GONE
                    f.binding.headerLayout.visibility = View.VISIBLE
                } else {
                    val sectionAdapter = host as SectionedListAdapter
                    sectionAdapter.items = all
                    sectionAdapter.notifyDataSetChanged()
                    f.binding.headerLayout.visibility = View.GONE
                    f.binding.recyclerView.visibility = View.VISIBLE
                    // The pattern gives an abbreviated month, a two-digit day and a four-digit
                    // year in the device's default locale.
                    val formattedDate =
                        SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(f.date)
                    f.binding.titleText.text = formattedDate
                    f.binding.footerLayout.visibility = View.VISIBLE
                    f.binding.headerLayout.visibility = View.GONE
                    // The fragment's count is set to the number of items handed to the section
                    // adapter.
                    f.count = all.size
                }
            }

            // The owner is refreshed before the checklist dialog closes.
            6 -> {
                (owner as Refreshable).refresh()
                (host as CreateChecklistFragment).dismiss()
            }

            7 -> {
                // The analytics event is logged, the listener is told the data changed, and then
                // the firm dialog is dismissed.
                AppHelper.logAnalyticsEvent("firmNameSet")
                (owner as DataChangeListener).onDataChanged()
                (host as CreateFirmFragment).dismiss()
            }

            8 -> {
                val list = value as List<TransactionDto>
                if (list != null) {
                    val listAdapter = host as MultiTypeAdapter
                    // The first three entries are skipped, so a five-entry list gives the adapter
                    // the items at indexes 3 and 4. The title view is shown only when exactly
                    // three entries arrive, which leaves the adapter nothing to show.
                    listAdapter.items = list.subList(3, list.size)
                    listAdapter.notifyDataSetChanged()
                }

                (owner as GroupsListFragment).binding.titleView.visibility =
                    if (list.size == 3) View.VISIBLE else View.GONE
            }

            else -> {
                // Any kind not matched above lands here, including negative values and values
                // above 8.
                val list = value as List<SummaryDto>
                val listAdapter = host as MultiTypeAdapter
                listAdapter.items = list.toList()
                listAdapter.notifyDataSetChanged()

                (owner as RecentInvoicesFragment).binding.textView.visibility =
                    if (list.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

}
