package app.viewmodel

import app.accounts.AccountRepository
import app.database.DatabaseQueryCallable

internal class ColorCodeLabelsLoader(
    private val viewModel: ColorCodeViewModel
) {

    suspend fun run() {

        val settingsDao = AccountRepository.mAppDatabase.settingsDao()
        // The leading 0 matches the zero ? placeholders; the single-placeholder queries elsewhere
        // pass 1.
        val query = K0.v_2.a(0, "SELECT * FROM ColorCodeLabels")
        val tables = arrayOf("ColorCodeLabels")
        val callable = DatabaseQueryCallable(settingsDao, query, 29)

        val rawData = y5.j.e(settingsDao.database, tables, callable)

        viewModel.labels = androidx.lifecycle.Y_2.a(rawData)
    }
}
