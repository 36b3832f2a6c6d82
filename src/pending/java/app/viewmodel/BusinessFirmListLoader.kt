package app.viewmodel

import K0.v_2
import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import app.database.IdNameQuery

class BusinessFirmListLoader(
    val viewModel: BusinessFirmViewModel
) {

    suspend fun load() {
        val dao = AccountRepository.mAppDatabase.firmDao()
        // Lists every firm with no filter, so the firm picker sees all firms, not just the one in
        // "currentFirm".
        val query = v_2.a(0, "SELECT * FROM BusinessFirm")
        val tables = arrayOf("BusinessFirm")

        // Replaces firmsLive, so observers attached before load() keep watching the old instance.
        viewModel.firmsLive = y5.j
            .e(dao.database, tables, IdNameQuery(dao, query, 1))
            .asLiveData()
    }
}
