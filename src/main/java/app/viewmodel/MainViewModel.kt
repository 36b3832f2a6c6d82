/*
 * Holds the main screen's period state. periodSelection starts at 1 and drives five derived
 * LiveData values, each built by a QueryDispatcher given this view model and an index from 0 to 4.
 * selectedDate starts at today with the time part dropped.
 */
package app.viewmodel

import androidx.lifecycle.switchMap
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.accounts.AccountRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The !! makes construction throw if getInstance returns null.
     */
    val repository: AccountRepository = AccountRepository.getInstance(application)!!
    val periodSelection = MutableLiveData(1)

    // Today's date with the time part dropped
    val selectedDate: MutableLiveData<Date> =
        MutableLiveData(
            SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.getDefault()
            ).parse(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()))!!
        )

    /**
     * Each time periodSelection changes, switchMap drops the previous source, so only the latest
     * selection feeds these values.
     */
    val periodLabel = periodSelection.switchMap(QueryDispatcher(this, 0))
    val periodStart = periodSelection.switchMap(QueryDispatcher(this, 1))
    val periodEnd = periodSelection.switchMap(QueryDispatcher(this, 2))
    val periodTotal = periodSelection.switchMap(QueryDispatcher(this, 3))
    val periodCount = periodSelection.switchMap(QueryDispatcher(this, 4))

    suspend fun insertDefaultTags() = InsertDefaultTagsJob(this).run()
}
