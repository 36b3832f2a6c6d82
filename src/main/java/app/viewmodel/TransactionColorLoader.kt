package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.accounts.AccountRepository
import app.database.DatabaseQueryCallable
import app.ledger.model.CustomerTransaction
import kotlinx.coroutines.CoroutineScope
import app.ledger.ColorLabel
import kotlinx.coroutines.flow.Flow

/**
 * Wires a ReportFilterViewModel's report data: four switchMap results from CustomerBalanceMapper
 * with kinds 0 to 3, plus a live list of transaction color labels. As a suspend function of
 * CoroutineScope, it can be passed directly as a coroutine body, where invoke simply calls load().
 */
class TransactionColorLoader(
    val viewModel: ReportFilterViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {

        // All four results follow startDateLiveData. Each change reruns all four queries for the
        // current customerId.
        viewModel.transactions =
            viewModel.startDateLiveData.switchMap(CustomerBalanceMapper(viewModel, 0)) as LiveData<List<CustomerTransaction>>

        // The casts are unchecked. Kind 1 yields the balance as LiveData<Any?>, read here as
        // LiveData<Double>, so a NULL sum still reaches observers as null.
        viewModel.openingBalance =
            viewModel.startDateLiveData.switchMap(CustomerBalanceMapper(viewModel, 1)) as LiveData<Double>

        viewModel.firmLiveData =
            viewModel.startDateLiveData.switchMap(CustomerBalanceMapper(viewModel, 2)) as LiveData<Double>

        // Kind 3 falls to the mapper's else branch, which gives the type 2 total.
        viewModel.periodLiveData =
            viewModel.startDateLiveData.switchMap(CustomerBalanceMapper(viewModel, 3)) as LiveData<Double>

        val dao = AccountRepository.mAppDatabase.customerTransactionDao()
        // This query ignores customer and startDateLiveData and returns every colored transaction
        // with its label. The join drops codes that have no ColorCodeLabels row.
        val query = RoomSQLiteQuery.acquire("\n        SELECT  T.transactionId as transactionId,\n                T.colorCodeId   as colorCodeId,\n                C.colorCode     as colorCode,\n                C.label         as colorLabel\n        FROM    TransactionColorCode    T \n        join    ColorCodeLabels         C \n        on      T.colorCodeId       =   C.id\n            ", 0)
        val tables = arrayOf("TransactionColorCode", "ColorCodeLabels")

        // Replaces colorRules, so observers must attach after load() returns.
        viewModel.colorRules = (CoroutinesRoom.createFlow(dao.database, false, tables, DatabaseQueryCallable(dao, query, 28)) as Flow<List<ColorLabel>>).asLiveData()
    }
}
