package app.viewmodel

import A3.PinnedAccountQueryCallable
import app.accounts.AccountRepository

internal class InvoicesLoader(
    private val repository: CustomerViewModel
) {

    suspend fun run() {

        val mappingDao = AccountRepository.mAppDatabase.mappingDao()
        // There is no firm filter, so invoices for every firm are loaded into transactions.
        val query = K0.v_2.a(0, "SELECT * from Invoices")
        val tables = arrayOf("Invoices")
        val callable = PinnedAccountQueryCallable(mappingDao, query, 5, false)

        val rawData = y5.j.e(mappingDao.database, tables, callable)

        repository.transactions = androidx.lifecycle.Y_2.a(rawData)
    }
}
