/*
 * Takes a list of interest calculations and puts it into the activity's adapter, together with the
 * fixed period "Per 30 Days" and the rate given at construction. It then sums each item's interest
 * and shows the total rounded to two decimals; a null list leaves the screen unchanged.
 */
package app.callbacks2

import app.ledger.InterestCalculation
import app.backup.AppHelper
import com.pelrerel.easyaccountskt.view.CalculateInterestActivity
import java.util.Date
import kotlin.math.round

class InterestResultCallback(
    private val activity: CalculateInterestActivity,
    private val rate: Float
) : (Any?) -> Any? {
    override fun invoke(items: Any?): Any? {
        val list = items as List<InterestCalculation>?
        if (list != null) {
            val itemsAdapter = activity.viewModel.adapter
            itemsAdapter.currentItems = list
            itemsAdapter.notifyDataSetChanged()
            val periodAdapter = activity.viewModel.adapter
            // The period and rate must be stored before the sum below, because the sum reads both
            // back from the adapter.
            periodAdapter.callback = "Per 30 Days"
            periodAdapter.notifyDataSetChanged()
            val rateAdapter = activity.viewModel.adapter
            rateAdapter.rate = rate.toString()
            rateAdapter.notifyDataSetChanged()
            var value =
                activity.viewModel.adapter
                    .currentItems.sumOf {
                        it.totalInterest(
                            activity.viewModel.adapter.rate.toDouble(),
                            AppHelper.formatDate(Date()),
                            AppHelper.calculateInterest(
                                it.date,
                                AppHelper.parseDate(
                                    activity.viewModel.adapter
                                        .dateFilter
                                )!!, activity.viewModel.adapter
                                    .callback as String
                            ).value
                        )
                    } * 100
            // Round to two decimal places
            value = round(value)
            // Rounding works on the value times 100: 1234.567 becomes 123456.7, rounds to 123457.0
            // and divides back to 1234.57. kotlin.math.round sends exact halves to the even
            // neighbour.
            value /= 100
            activity.binding.textView.text = "Total Interest :- $value /-"
        } else {
            val marker = CalculateInterestActivity.DEFAULT_ID
        }
        return Unit
    }
}
