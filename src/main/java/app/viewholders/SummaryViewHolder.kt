/*
 * Holds one summary row's view and looks up its eight text views once, when built, so binding code
 * can fill them without searching again.
 */
package app.viewholders

import android.view.View
import android.widget.TextView
import app.base.BaseHolder
import com.pelrerel.easyaccountskt.R

/**
 * The base constructor stores the row view as value, with kind 1.
 */
class SummaryViewHolder(view: View) : BaseHolder(view) {
    /**
     * Each field is null when the layout has no view with its id.
     */
    @JvmField
    val titleView: TextView?
    @JvmField
    val amountView: TextView?
    @JvmField
    val balanceView: TextView?
    @JvmField
    val statusView: TextView?
    @JvmField
    val dueView: TextView?
    @JvmField
    val paidView: TextView?
    @JvmField
    val overdueView: TextView?
    @JvmField
    val totalView: TextView?

    init {
        titleView = view.findViewById(R.id.categorys)
        // amountView takes the view with id total, while totalView takes id budget.
        amountView = view.findViewById(R.id.total)
        balanceView = view.findViewById(R.id.balance)
        statusView = view.findViewById(R.id.status)
        dueView = view.findViewById(R.id.due)
        paidView = view.findViewById(R.id.paid)
        overdueView = view.findViewById(R.id.overdue)
        totalView = view.findViewById(R.id.budget)
    }
}
