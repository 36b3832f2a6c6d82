/*
 * Lists every date that has a reminder as a column of text rows. onCreate builds a
 * ReminderViewModel through MultiHandler, gets LiveData of dates from getCalendarDates inside
 * viewModelScope, and observes it with this activity as the lifecycle owner.
 */
package com.pelrerel.easyaccountskt.view

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.prefs.ActivityCallbacks
import app.dispatch.MultiHandler
import app.ui.binding.RootOnlyBinding
import app.viewmodel.ReminderViewModel
import com.pelrerel.easyaccountskt.R
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class CalendarViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        theme.applyStyle(2132017540, false)
        super.onCreate(savedInstanceState)
        val binding: RootOnlyBinding = DataBindingUtil.setContentView(this, R.layout.root_only)
        binding.lifecycleOwner = this
        window.statusBarColor = resources.getColor(R.color.white, theme)
        val viewModelFactory = ActivityCallbacks(application)
        val viewModel = MultiHandler(this, viewModelFactory).getViewModel(ReminderViewModel::class.java)
        viewModel.viewModelScope.launch {
            // Each date that holds a reminder is listed on the screen.
            viewModel.getCalendarDates().observe(this@CalendarViewActivity) { dates ->
                val list = binding.root.findViewById<LinearLayout>(R.id.reminderDates)
                // Old rows are removed on each emission, so a changed date list replaces the
                // previous one instead of adding to it.
                list.removeAllViews()
                // Each date gets its own dd/MM/yyyy formatter and TextView, in the order the list
                // holds them.
                dates.forEach { list.addView(TextView(this@CalendarViewActivity).apply { text = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(it) }) }
            }
        }
    }
}
