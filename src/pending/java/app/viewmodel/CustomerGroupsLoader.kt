package app.viewmodel

import android.content.SharedPreferences
import app.accounts.AccountRepository
import app.database.GroupQueryTask

internal class CustomerGroupsLoader(
    private val viewModel: TransactionViewModel3
) {

    suspend fun run() {

        val database = viewModel.repository
        // Firm 1 is used when no currentFirm preference is stored. The result is assigned to
        // creditBalance.
        val firmId = (database.preferences as SharedPreferences).getInt("currentFirm", 1)

        val pinnedDao = AccountRepository.mAppDatabase.pinnedDao()
        val query = K0.v_2.a(1, "SELECT * FROM CustomerGroups WHERE firmId = ? ORDER BY name")
        query.k(1, firmId.toLong())
        val tables = arrayOf("CustomerGroups")
        val task = GroupQueryTask(pinnedDao, query, 1)

        val rawData = y5.j.e(pinnedDao.database, tables, task)

        viewModel.creditBalance = androidx.lifecycle.Y_2.a(rawData)
    }
}
