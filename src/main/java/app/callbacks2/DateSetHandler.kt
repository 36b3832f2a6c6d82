/*
 * Formats the date chosen in a date picker as day/month/year and writes it into the loan
 * calculator's date field.
 */
package app.callbacks2

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.pelrerel.easyaccountskt.view.LoanCalculatorActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateSetHandler(private val activity: LoanCalculatorActivity):DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val instance = Calendar.getInstance()
        // Sets year, month and day on the current time; the picker's month is zero-based as
        // Calendar expects, so month 0 formats as 01.
        instance[year, month] = dayOfMonth
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val binding = activity.binding
        val date = format.format(instance.time)
        binding.dateField.setText(date)
    }
}
