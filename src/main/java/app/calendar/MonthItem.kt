// The calendar view's month (com.kizitonwose.calendar) under the name the month-header binder uses.
package app.calendar

typealias MonthItem = com.kizitonwose.calendar.core.CalendarMonth
