package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import adapter.SectionedListAdapter
import app.base.BaseFragment
import app.callbacks2.FunctionObserver
import app.callbacks2.MultiListener
import app.callbacks2.MultiTargetListener
import app.callbacks2.SummaryObserver
import androidx.lifecycle.ViewModelProvider
import app.prefs.ActivityCallbacks
import app.ui.binding.ScreenBindingBase
import app.viewmodel.TransactionViewModel2
import com.pelrerel.easyaccountskt.R
import java.util.Date

/**
 * Checklists of one day with their ticks. The caller sets date before showing the sheet; the
 * arrows step it by a day and the button starts a new checklist through the host's ResultListener.
 */
class ChecklistFragment : BaseFragment() {
    lateinit var date: Date
    val selectedDate: Date get() = date
    lateinit var binding: ScreenBindingBase
    lateinit var viewModel: TransactionViewModel2
    var resultListener: ResultListener? = null
    /** Number of checklists shown for the day; SummaryObserver kind 5 sets it. */
    var count = 0
    val checklistCount: Int get() = count

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
        viewModel = ViewModelProvider(this, ActivityCallbacks(requireActivity().application)).get(TransactionViewModel2::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checklist, container, false)
        // The host activity must implement ResultListener, or this cast throws.
        resultListener = activity as ResultListener
        // Taps tick a checklist for the date (ClickDispatcher 14); long taps edit or delete it.
        val adapter = SectionedListAdapter(MultiTargetListener(this), MultiListener(this, 0))
        binding.recyclerView.adapter = adapter
        viewModel.transactions.observe(viewLifecycleOwner, FunctionObserver(SummaryObserver(5, this, adapter)))
        viewModel.query.value = date
        binding.iconImage.setOnClickListener(DashboardClickListener(this, 0))
        binding.actionButton.setOnClickListener(DashboardClickListener(this, 1))
        binding.firstImage.setOnClickListener(DashboardClickListener(this, 2))
        binding.secondImage.setOnClickListener(DashboardClickListener(this, 3))
        return binding.root
    }

    /** Hides the sheet when another sheet takes its place. */
    fun updateVisibility(visible: Boolean, animate: Boolean) {
        if (!visible) dismiss()
    }
}
