package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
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
        val query = RoomSQLiteQuery.acquire("\n        SELECT  T.transactionId as transactionId,\n                T.colorCodeId   as colorCodeId,\n                C.colorCode     as colorCode,\n                C.label         as colorLabel\n        FROM    TransactionColorCode    T \n        join    ColorCodeLabels         C \n        on      T.colorCodeId       =   C.id\n            ", 0)
        val tables = arrayOf("TransactionColorCode", "ColorCodeLabels")

        // Replaces endDateLiveData, so observers must attach after load() returns.
        viewModel.endDateLiveData = CoroutinesRoom.createFlow(dao.database, false, tables, DatabaseQueryCallable(dao, query, 28)).asLiveData()
    }
}
