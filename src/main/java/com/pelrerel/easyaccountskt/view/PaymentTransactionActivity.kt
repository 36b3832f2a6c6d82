/*
 * Lets the user fill a date field for a payment. Tapping the text input opens a
 * DatePickerFragment, and the chosen date comes back through onEntry, which writes it into that
 * same field as day/month/year.
 */
package com.pelrerel.easyaccountskt.view

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.pelrerel.easyaccountskt.R
import app.ui.binding.BaseInputBinding
import app.fragments.DatePickerFragment
import app.fragments.EntryListener
import app.viewmodel.RepoOnlyViewModel

class PaymentTransactionActivity : AppCompatActivity(), EntryListener,
    View.OnClickListener {
    lateinit var binding: BaseInputBinding
    override fun onEntry(year: Int, month: Int, day: Int, tagForId: String) {
        // One is added to the month, so day 5 and month 2 give "5/3/" followed by the year. There
        // is no zero padding.
        val date = "$day/${month + 1}/$year"
        binding.textInput.setText(date)
    }

    override fun onClick(view: View?) {
        if (view == binding.textInput) {
            val newFragment = DatePickerFragment()
            // onEntry ignores tagForId, so the date lands in the text input whatever tag is set
            // here.
            newFragment.requestTag = "test"
            newFragment.show(supportFragmentManager, "datePicker")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        theme.applyStyle(R.style.AppTheme, false)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_p_r_invoice)
        binding.setLifecycleOwner(this)
        val window: Window = window
        window.statusBarColor = resources.getColor(R.color.grey_400, theme)
        val viewModelProvider: ViewModelProvider = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(
                application
            )
        )
        val paymentTransactionViewModel: RepoOnlyViewModel =
            viewModelProvider.get(RepoOnlyViewModel::class.java)
        val customerId: Int = getIntent().getIntExtra("customerId", 0)
        binding.textInput.setOnClickListener(this)
    }
}
