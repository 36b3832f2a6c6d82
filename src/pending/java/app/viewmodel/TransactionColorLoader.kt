package app.viewmodel

import K0.v_2
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.accounts.AccountRepository
import app.database.DatabaseQueryCallable

class TransactionColorLoader(
    val viewModel: ReportFilterViewModel
) {

    suspend fun load() {

        // All four results follow startDateLiveData. Each change reruns all four queries for the
        // current pageIndex.
        viewModel.transactionsLiveData =
            viewModel.startDateLiveData.switchMap(CustomerBalanceMapper(viewModel, 0))

        viewModel.currenciesLiveData =
            viewModel.startDateLiveData.switchMap(CustomerBalanceMapper(viewModel, 1))

        viewModel.firmLiveData =
            viewModel.startDateLiveData.switchMap(CustomerBalanceMapper(viewModel, 2))

        viewModel.periodLiveData =
            viewModel.startDateLiveData.switchMap(CustomerBalanceMapper(viewModel, 3))

        val dao = AccountRepository.mAppDatabase.customerTransactionDao()
        // No WHERE clause: color rows come back for every transaction in every firm. The inner
        // join drops codes with no matching label.
        val query = v_2.a(
            0,
            "\n        SELECT  T.transactionId as transactionId,\n                T.colorCodeId   as colorCodeId,\n                C.colorCode     as colorCode,\n                C.label         as colorLabel\n        FROM    TransactionColorCode    T \n        join    ColorCodeLabels         C \n        on      T.colorCodeId       =   C.id\n            "
        )
        val tables = arrayOf("TransactionColorCode", "ColorCodeLabels")

        // Replaces endDateLiveData, so observers must attach after load() returns.
        viewModel.endDateLiveData = y5.j.e(dao.database, tables, DatabaseQueryCallable(dao, query, 28)).asLiveData()
    }
}
