/*
 * Refreshes MonthlySummaryActivity's summary panel for the section at index in the adapter's
 * items. It copies that section into activity.records and shows the total, credit (type 1) and
 * debit (type 2) counts. It then rebuilds the customer chips from scratch.
 */
package app.callbacks2

import com.pelrerel.easyaccountskt.view.MonthlySummaryActivity
import com.google.android.material.chip.Chip
import adapter.SectionedListAdapter
import app.clicks.MultiClickListener
import app.ledger.TransactionDto

class MonthlySummaryUpdater(
    val activity: MonthlySummaryActivity,
    val state: SectionedListAdapter,
    val index: Int
) :
    () -> Unit {
    override operator fun invoke() {
        activity.records = (
            state.items.get(index) as Iterable<TransactionDto>
        ).toList()
        activity.binding.totalTransactionsText.text = "Total Transactions :- " + activity.records.size
        val l = activity.records.filter(
            { x -> x.type == 1 })
        activity.binding.creditTransactionsText.text = "Credit Transactions :- " + l.size
        val n = activity.records.filter(
            { x -> x.type == 2 })
        activity.binding.debitTransactionsText.text = "Debit Transactions :- " + n.size
        activity.binding.customerChipGroup.removeAllViews()
        val names = (state.items.get(index) as Iterable<TransactionDto>).map { it.customerName }
        // Names are de-duplicated and sorted, so each customer gets one chip in a stable order.
        // For example, ["Bo","Al","Bo"] gives chips Al then Bo. The chip whose name equals
        // secondaryListener starts checked.
        val list: List<String> = names.distinct().sorted()
        for (name in list) {
            val c = Chip(activity)
            c.text = name
            c.isCheckable = true
            c.isChecked = state.secondaryListener == name
            c.setOnClickListener(MultiClickListener(state, 5))
            activity.binding.customerChipGroup.addView(c)
        }
    }
}
