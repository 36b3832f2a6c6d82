package app.callbacks2

import adapter.ActionClickListener
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.backup.BooleanCallback
import calendar.CalendarDayHolder
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.view.MonthDayBinder
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.view.MainActivity
import java.time.format.TextStyle
import java.util.Locale

/**
 * The home calendar's day binder (MainActivity): each cell shows its day of the month, and a tap on
 * a day of the shown month opens the day's options (ActionClickListener 1). As the "Ok" answer of
 * the new-account prompt (CreateAccountActivity) it closes the screen.
 */
class DashboardItemsProvider(private val activity: AppCompatActivity) : MonthDayBinder<CalendarDayHolder>, BooleanCallback {
    override fun create(view: View): CalendarDayHolder = CalendarDayHolder(view)

    override fun bind(container: CalendarDayHolder, data: CalendarDay) {
        container.day = data
        val dayText = container.view.findViewById<TextView>(R.id.calendarDayText)
        dayText.text = data.date.dayOfMonth.toString()
        // Days of the neighbouring months are dimmed and open nothing.
        if (data.position == DayPosition.MonthDate) {
            dayText.alpha = 1f
            container.view.setOnClickListener(ActionClickListener(1, activity, container))
        } else {
            dayText.alpha = 0.3f
            container.view.setOnClickListener(null)
        }
    }

    override fun onConfirm(confirmed: Boolean) {
        activity.finish()
    }
}

/** Full weekday names in the device language, from the locale's first day of the week (as the calendar's setup). */
internal val MainActivity.weekDays: List<String>
    get() = daysOfWeek().map { it.getDisplayName(TextStyle.FULL, Locale.getDefault()) }
