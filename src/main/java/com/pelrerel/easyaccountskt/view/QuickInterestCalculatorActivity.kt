/*
 * Builds a list of quick interest entries and passes the date, rate and period to a result sheet.
 * The FAB, or a picked date without the dateForParameter tag, opens TransactionDetailFragment to
 * add an entry. A date tagged dateForParameter goes to the adapter's filter instead, and the
 * result sheet opens. The adapter holds dateFilter, rate and callback (the period text). onCreate
 * seeds them, onAmountChanged replaces them, and showResultDialog reads them.
 */
package com.pelrerel.easyaccountskt.view

import adapter.MixedAdapter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import com.pelrerel.easyaccountskt.R
import app.ui.binding.BaseFabListBinding
import app.fragments.AmountListener
import app.fragments.EntryListener
import dialogs.OptionsListener
import app.fragments.TransactionDetailFragment
import app.callbacks2.MultiListener
import app.ledger.QuickEntryDto
import app.fragments.InterestCalculationParametersFragment

class QuickInterestCalculatorActivity : AppCompatActivity(), EntryListener,
    OptionsListener, View.OnClickListener, AmountListener {
    lateinit var binding: BaseFabListBinding
    /**
     * Assigned in onCreate; onEntry, onAmountChanged, onOptionsItemSelected and showResultDialog
     * all read it.
     */
    lateinit var adapter: MixedAdapter
    val initialItems: List<QuickEntryDto> = emptyList()

    override fun onEntry(year: Int, month: Int, day: Int, tagForId: String) {
        val date = "$day/${month + 1}/$year"
        // Only the tag "dateForParameter" changes the filter. Any other tag is taken as a new
        // entry's date and opens the detail sheet prefilled with that date and an empty rate.
        if ("dateForParameter" == tagForId) {
            adapter.dateFilter = date
            adapter.refresh()
            // The sheet opens right after the filter changes, using the adapter's current rate and
            // period.
            showResultDialog()
        } else {
            val bundle = Bundle()
            bundle.putString("rate", "")
            bundle.putString("dateOfTransaction", date)
            val bottomSheetDialogFragment = TransactionDetailFragment()
            bottomSheetDialogFragment.setArguments(bundle)
            bottomSheetDialogFragment.show(supportFragmentManager, "bottomSheet")
        }
    }

    /*
     * Applies the entered date, rate and interval to the adapter
     */
    override fun onAmountChanged(date: String, rate: Double, interval: String) {
        // Each setter is followed by refresh, so the adapter refreshes three times. The interval
        // becomes adapter.callback, which showResultDialog later casts to String.
        adapter.dateFilter = date
        adapter.refresh()
        adapter.rate = rate.toString()
        adapter.refresh()
        adapter.callback = interval
        adapter.refresh()
    }

    override fun onClick(view: View?) {
        if (view == binding.fab) {
            val bottomSheetDialogFragment = TransactionDetailFragment()
            val bundle = Bundle()
            bundle.putString("rate", "")
            // Both values are empty, so the sheet opens blank, unlike the date path in onEntry,
            // which prefills the date.
            bundle.putString("dateOfTransaction", "")
            bottomSheetDialogFragment.setArguments(bundle)
            bottomSheetDialogFragment.show(supportFragmentManager, "bottomSheet")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        theme.applyStyle(R.style.AppTheme, false)
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_data_entry_base)
        binding.setLifecycleOwner(this)
        val window: Window = window
        window.statusBarColor = resources.getColor(R.color.grey_400, theme)
        val supportActionBar: ActionBar? = supportActionBar
        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(
                getColor(
                    R.color.
                    blue_700
                )
            )
        )
        val actionBar: ActionBar? = this.supportActionBar
        actionBar?.show()
        adapter = MixedAdapter(
            MultiListener(
                this,
                6
            )
        )
        binding.recyclerView.adapter = adapter
        // initialItems is empty, so the list starts with no entries. The defaults set next are the
        // period "Per 30 Days" and the rate "1".
        adapter.items = initialItems
        adapter.refresh()
        adapter.callback = "Per 30 Days"
        adapter.refresh()
        adapter.rate = "1"
        adapter.refresh()
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.fab.setOnClickListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = getMenuInflater()
        inflater.inflate(R.menu.interest_form, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Done opens the result sheet. Clear keeps every entry whose selected is not true, so null
        // and false are both kept. items!! throws if items is null, and an item that is not a
        // QuickEntryDto throws ClassCastException.
        if (item.getItemId() === R.id.action_done) {
            showResultDialog()
        } else if (item.getItemId() === R.id.action_clear) {
            adapter.items = adapter.items!!.filterNot { (it as QuickEntryDto).selected == true }.toList()
            adapter.refresh()
        }
        // The superclass's return value is passed back even for the two items handled above.
        return super.onOptionsItemSelected(item)
    }

    fun showResultDialog() {
        // The cast throws if callback is null or not a String; onCreate seeds it with "Per 30
        // Days".
        val bottomSheet = InterestCalculationParametersFragment.newInstance(
            adapter.dateFilter,
            adapter.rate, adapter.callback as String
        )
        bottomSheet.show(supportFragmentManager, "bottomSheet")
    }
}
