/*
 * Builds a Room query over every ColorCodeLabels row and wraps it in a flow that re-runs whenever
 * that table changes. It then hands the result to ColorCodeViewModel as LiveData.
 */
package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import app.database.DatabaseQueryCallable
import app.ledger.model.ColorLabel
import kotlinx.coroutines.flow.Flow

internal class ColorCodeLabelsLoader(
    private val viewModel: ColorCodeViewModel
) {

    suspend fun run() {

        val settingsDao = AccountRepository.mAppDatabase.settingsDao()
        // The 0 argument count matches the zero ? placeholders; the single-placeholder queries elsewhere
        // pass 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ColorCodeLabels", 0)
        val tables = arrayOf("ColorCodeLabels")
        val callable = DatabaseQueryCallable(settingsDao, query, 29)

        val rawData = (CoroutinesRoom.createFlow(settingsDao.database, false, tables, callable) as Flow<List<ColorLabel>>)

        // Each call replaces the LiveData, so observers of an earlier instance see no further
        // updates.
        viewModel.labels = rawData.asLiveData()
    }
}
