/*
 * Holds the repository; each getCalendarDates() call builds a new ReminderDatesQuery and returns a
 * new LiveData of reminder dates.
 */
package app.viewmodel

import android.app.Application
import app.accounts.AccountRepository
import androidx.lifecycle.AndroidViewModel

class ReminderViewModel(application: Application) : AndroidViewModel(application) {
    val repository: AccountRepository = AccountRepository.getInstance(application)!!

    init {
        ArrayList<Int>()
    }

    fun getCalendarDates() = ReminderDatesQuery(this).load()
}
