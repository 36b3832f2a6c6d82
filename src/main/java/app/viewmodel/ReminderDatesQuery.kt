/*
 * Returns LiveData of the distinct dates in ReminderItem, run again whenever that table changes.
 * Unlike the other query classes it returns the LiveData to the caller instead of storing it on
 * its view model.
 */
package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import app.accounts.AccountRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.database.DateReminderQueryCallable

class ReminderDatesQuery(val viewModel: ReminderViewModel) {
    @Suppress("UNCHECKED_CAST")
    fun load(): LiveData<List<java.util.Date>> {
        val repository = AccountRepository.mAppDatabase.reminderDao()
        // DISTINCT merges reminders that share the same stored date value into one entry.
        val query = RoomSQLiteQuery.acquire("SELECT distinct date FROM ReminderItem", 0)

        var table = "ReminderItem"
        var obs = table
        val observedTables = arrayOf<String>(obs)

        /* convert the query to liveData */
        val c = DateReminderQueryCallable(repository, query, 0)
        // The cast is unchecked, so the element type rests on what DateReminderQueryCallable
        // produces.
        return CoroutinesRoom.createFlow(repository.database, false, observedTables, c).asLiveData() as LiveData<List<java.util.Date>>
    }
}
