/*
 * Shows one customer's ledger for a month. onCreate reads customerId, date and monthString, then
 * gets a SummaryViewModel. It starts a date-range load only when date is non-empty, and always
 * starts the monthly transactions, debit and credit loads. onCreateView attaches BalanceObserver2
 * with codes 0, 1 and 2 to three LiveData fields. BalanceObserver2 writes through the public
 * binding and viewModel and calls updateClosingBalance, so both must be set before any value
 * arrives. The transaction list is fed by a ListObserver.
 */
package app.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.pelrerel.easyaccountskt.R
import adapter.TransactionAdapter2
import app.callbacks2.MultiTargetListener
import app.ui.binding.DailySummaryBinding
import app.viewmodel.SummaryViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import app.base.BaseFragment

class LedgerDetailFragment : BaseFragment() {
    private var customerId: Int? = null
    private var date: String? = null
    private var monthString: String? = null
    lateinit var binding: DailySummaryBinding
    lateinit var viewModel: SummaryViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives 0, not null.
            customerId = it.getInt("customerId")
            date = it.getString("date")
            monthString = it.getString("monthString")
        }
        val application = requireActivity().getApplication()
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        val vm = ViewModelProvider(this, factory).get(SummaryViewModel::class.java)
        if (date != null) {
            if (!date!!.isEmpty()) {
                val dayCustomerId = customerId!!
                // The date must match dd/MM/yyyy, or parse throws a ParseException and onCreate
                // fails.
                val day = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(date!!)!!
                vm.viewModelScope.launch {
                    vm.getDateRangeLiveData(dayCustomerId, day)
                }
            }
        }
        // customerId and monthString must both be present, or these !! throw, even when the date
        // branch already ran.
        val id = customerId!!
        val month = monthString!!
        // These are three separate launches with no ordering guarantee between them.
        vm.viewModelScope.launch {
            vm.getMonthlyTransactions(id, month)
        }
        vm.viewModelScope.launch {
            vm.getMonthlyDebitLiveData(id, month)
        }
        vm.viewModelScope.launch {
            vm.getMonthlyCreditLiveData(id, month)
        }
        viewModel = vm
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.daily_summary, group, false)
        // The codes pick the field each observer updates: 0 for the opening text, 1 for credit, 2
        // for debit.
        viewModel.totalsLive?.observe(viewLifecycleOwner, BalanceObserver2(this, 0))
        viewModel.pendingLive?.observe(viewLifecycleOwner, BalanceObserver2(this, 1))
        viewModel.summaryLive?.observe(viewLifecycleOwner, BalanceObserver2(this, 2))
        val adapter = TransactionAdapter2(MultiTargetListener(this))
        binding.recyclerView.setAdapter((adapter))
        viewModel.detailsLive?.observe(viewLifecycleOwner, ListObserver(adapter, 1))

        binding.recyclerView.addItemDecoration(DividerItemDecoration(getActivity(), 1))
        return binding.getRoot()
    }

    /**
     * Formats the running total. Example: -150.0 gives "Closing Balance :- 150.0 Dr/-" in red, and
     * 80.0 gives "80.0 Cr/-" in green.
     */
    fun updateClosingBalance() {
        val total = viewModel.totalAmount
        if (total > 0) {
            binding.closingText.setTextColor(Color.parseColor("#1B5E20"))
            binding.closingText.setText("Closing Balance :- " + viewModel.totalAmount + " Cr/-")
        } else if (total < 0) {
            binding.closingText.setTextColor(Color.RED)
            binding.closingText.setText("Closing Balance :- " + (viewModel.totalAmount * -1) + " Dr/-")
        } else {
            // The zero branch sets no color, so the text keeps the color it was last given.
            binding.closingText.setText("Closing Balance :- 0/-")
        }
    }
}
