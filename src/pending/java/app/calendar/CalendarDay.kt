/*
 * Pairs a date with its DayPosition as a serializable value type.
 */
package app.calendar

import java.io.Serializable
import java.time.LocalDate

data class CalendarDay(
    val date: LocalDate,
    val position: DayPosition,
) : Serializable
