package calendar

import android.view.View
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.view.ViewContainer

/** A day cell of the home calendar; day is set on every bind. */
class CalendarDayHolder(view: View) : ViewContainer(view) {
    lateinit var day: CalendarDay
}
