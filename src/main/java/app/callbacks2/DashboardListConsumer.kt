/*
 * Receives a nullable list and updates one part of the dashboard, chosen by kind. Kind 0 feeds the
 * main adapter and toggles the empty view. Kind 1 turns monthly balances into bar-chart entries.
 * Kind 2 shows the creditors count, and any other kind shows the debtors count. A null list
 * changes nothing in any branch, and the result is always Unit.
 */
package app.callbacks2

import android.view.View
import app.ledger.MonthlyBalanceDto
import com.pelrerel.easyaccountskt.view.DashboardActivity

class DashboardListConsumer(
    val activity: DashboardActivity,
    val kind: kotlin.Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // A non-null argument that is not a List throws ClassCastException here.
        val v = p1 as List<*>?
        when (kind) {
    0 -> {
        if(v!=null) {
            if (!v!!.isEmpty()) activity.binding.emptyView.visibility = android.view.View.GONE
            else activity.binding.emptyView.visibility = android.view.View.VISIBLE
            activity.adapter!!.run {
                items = v!!
                notifyDataSetChanged()
            }
        }
    }
    1 -> {
        // This cast is unchecked, so a wrong element type only fails when balance is read.
        val v = v as MutableList<MonthlyBalanceDto>?
        if (v!=null) {
            // At least two entries are needed to draw the chart; an empty or single-entry list
            // shows noDataView.
            if (!v.isEmpty() && v.size > 1) {
                // pendingItems is cleared so that each call replaces the chart data instead of
                // appending to it.
                activity.viewModel.pendingItems.clear()
                activity.binding.chartView.visibility = View.VISIBLE
                activity.binding.noDataView.visibility = View.GONE
                v.forEach {
                    // Entries with a null balance are skipped but still take up an index. For
                    // example, [null, 5.0] produces one bar at x=1.
                    it.balance?.let { balance ->
                        val chartEntry = com.github.mikephil.charting.data.BarEntry(v.indexOf(it).toFloat(), balance.toFloat())
                        activity.viewModel.pendingItems.add(chartEntry)
                    }
                }
                // Chart failures are ignored, and the chart view stays visible.
                try {
                    activity.binding.chartView.refreshDrawableState()
                    activity.configureChart()
                    activity.renderChart()
                } catch (_: Exception) {
                }
            } else {
                activity.binding.chartView.visibility = View.GONE
                activity.binding.noDataView.visibility = View.VISIBLE
            }
        }
    }
    2 -> {
        if (v!=null){
            // The count goes on a second line; for example, three items show "Creditors \n3".
            activity.binding.creditorsLabel.text = "Creditors \n" + "${v.size}"
        }
    }
    else -> {
        if (v!=null){
            activity.binding.debtorsLabel.text = "Debtors \n" + "${v.size}"
        }
    }
}

        return Unit
    }
}
