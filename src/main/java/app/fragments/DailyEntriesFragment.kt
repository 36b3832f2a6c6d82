/*
 * Shows one day's entries in a list, with a closing-balance label below it. onCreateView wires the
 * action button and gets the view model. If selectedDate is set, it copies it into the view model,
 * then observes that date's entries. Each non-null list replaces the adapter items, redraws the
 * label from viewModel.total, and re-registers a dateTotal observer built from the day's type 1
 * and type 2 sums. A null list shows a snackbar instead.
 */
package app.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.ActionClickListener
import adapter.TransactionAdapter3
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import app.base.BaseFragment
import app.callbacks2.BalanceLabelUpdater
import app.callbacks2.FunctionObserver
import app.callbacks.BottomSheetFirmPicker
import androidx.lifecycle.ViewModelProvider
import app.prefs.ActivityCallbacks
import app.ui.binding.DayBookBinding
import app.viewmodel.DailySummaryViewModel as ReportViewModel2
import fragments.DayBookOptionListener
import com.pelrerel.easyaccountskt.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

class DailyEntriesFragment : BaseFragment() {
    /**
     * Read only in onCreateView, so it must be assigned before the view is created. Null or empty
     * leaves the view model's date as it was.
     */
    var selectedDate: String? = null
    lateinit var binding: DayBookBinding
    lateinit var entryAdapter: TransactionAdapter3

    lateinit var viewModel : ReportViewModel2
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_daybook, container, false)
        // The host activity must implement DayBookOptionListener, or this cast throws
        // ClassCastException.
        val listener = activity as DayBookOptionListener
        binding.actionButton.setOnClickListener(ActionClickListener(6, this, listener))
        val prefs = ActivityCallbacks(requireActivity().getApplication())
        viewModel = ViewModelProvider(this, prefs).get(ReportViewModel2::class.java)

        if (!selectedDate.isNullOrEmpty()) {
            // Day comes first, then month. Text that does not parse makes SimpleDateFormat.parse
            // throw ParseException.
            viewModel.selectedDate.value = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(selectedDate!!)
        }

        entryAdapter = TransactionAdapter3(BottomSheetFirmPicker(23))
        binding.recyclerView.adapter = entryAdapter
        val divider = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        binding.recyclerView.addItemDecoration(divider)
        viewModel.transactionsOnDate?.observe(viewLifecycleOwner) {
            if(it != null) {
                entryAdapter.items = it
                updateClosingBalance()
                // The opening balance before the date, plus this day's type 1 and less its type 2 entries, gives the closing balance (as DailySummaryActivity does).
                viewModel.dateTotal.removeObservers(this)
                viewModel.dateTotal.observe(this, FunctionObserver(BalanceLabelUpdater(this, it.filter { t -> t.type == 1 }.sumOf { t -> t.amount }, it.filter { t -> t.type == 2 }.sumOf { t -> t.amount }, 1)))
            }
            else {
                binding.root.showSnackBar("Transactions not found")
            }
        }

        return binding.root
    }

    /**
     * The sign of viewModel.total picks the colour and suffix. For example, -1250.5 gives
     * "1250.50" in red with Dr, and 300.0 gives the grouped whole number in green with Cr. Zero
     * gets no suffix and keeps the current text colour.
     */
    fun updateClosingBalance() {
        if (viewModel.total > 0) {
            binding.closingBalanceView.setTextColor(Color.parseColor("#1B5E20"))
            val balance = viewModel.total.nf()
            binding.closingBalanceView.text = "Closing Balance :- $balance/- Cr"
        } else if (viewModel.total < 0) {
            binding.closingBalanceView.setTextColor(Color.RED)
            val balance = (viewModel.total  * (-1)).nf()
            binding.closingBalanceView.text = "Closing Balance :- $balance/- Dr"
        } else {
            binding.closingBalanceView.text = "Closing Balance :- 0/-"
        }
    }

    // Whole amounts use the locale's grouping, fractional ones two decimals
    private fun Double.nf(): String {
        // A value equal to its Long truncation counts as whole. For example, 1500.0 prints with
        // grouping, such as "1,500" in an English locale, while 12.345 prints as "12.35".
        val whole = toLong()
        return if (this == whole.toDouble()) {
            try {
                NumberFormat.getNumberInstance().format(this)
            } catch (e: Exception) {
                String.format("%d", whole)
            }
        } else {
            // The outer format only passes the two-decimal string through unchanged.
            String.format("%s", String.format("%.2f", this))
        }
    }
}
