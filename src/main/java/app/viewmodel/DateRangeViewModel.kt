/*
 * Keeps the filter inputs for a firm's entries: start and end date, selected type ids and search
 * text. loadEntries() binds them into one parameterized SQL statement and returns LiveData that
 * reruns whenever Customer or CustomerTransaction changes. The filters are read only when
 * loadEntries() runs, so changing them later needs another call. At construction the view model
 * runs RefreshLiveDataCoroutine once in viewModelScope.
 */
package app.viewmodel

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.asLiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import app.database.DatabaseQueryCallable
import app.ledger.TransactionDto
import app.ledger.model.GroupAccountsMapping
import java.text.SimpleDateFormat
import java.util.Locale
import app.accounts.AccountRepository
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

class DateRangeViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository: AccountRepository = AccountRepository.getInstance(application)!!

    @JvmField
    val startDate = MutableLiveData("01/01/2022")
    /**
     * The year 9999 puts the default upper bound far beyond any real entry date.
     */
    val endDate = MutableLiveData("31/12/9999")
    val selectedIds = ArrayList<Int>()
    val searchText = MutableLiveData("")

    var query = ""

    @JvmField
    var entries : LiveData<List<TransactionDto>>? = null
    @JvmField
    var summaries: LiveData<Double>? = null
    var totals: LiveData<List<GroupAccountsMapping>>? = null

    init {
        viewModelScope.launch { RefreshLiveDataCoroutine(this@DateRangeViewModel, null).invokeSuspend(Unit) }
    }

    /**
     * The firm's entries dated from startDate to endDate (dd/MM/yyyy), of the types in
     * selectedIds, whose account name or comment contains searchText.
     */
    fun loadEntries(): LiveData<List<TransactionDto>> {
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        // The firm id comes from the "currentFirm" key and falls back to 1; the cast throws if
        // delegate is not a SharedPreferences.
        val firmId = (repository.delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = AccountRepository.mAppDatabase.customerTransactionDao()
        val sql = StringBuilder("SELECT CT.id AS id, C.id AS customerId, C.name AS customerName, CT.timestamp AS timestamp, CT.amount AS amount, CT.date AS date, CT.comment AS comment, CT.type AS type, CT.payMode AS payMode, CT.attachment AS attachment FROM Customer C INNER JOIN CustomerTransaction CT ON C.id = CT.customerId WHERE C.firmId = ? AND CT.date >= ? AND CT.date <= ? AND (C.name LIKE ? OR CT.comment LIKE ?) AND CT.type IN (")
        appendPlaceholders(sql, selectedIds.size)
        sql.append(") ORDER BY CT.date")
        // Argument count is the five fixed values plus one per type; with three selected ids that
        // gives 8, and the types go to indices 6, 7 and 8.
        val query = RoomSQLiteQuery.acquire(sql.toString(), 5 + selectedIds.size)
        query.bindLong(1, firmId.toLong())
        // SimpleDateFormat parses in the default time zone, so "01/01/2022" becomes the epoch
        // millis of local midnight on that day; text not matching dd/MM/yyyy throws
        // ParseException, and a null value throws at !!.
        query.bindLong(2, format.parse(startDate.value!!)!!.time)
        query.bindLong(3, format.parse(endDate.value!!)!!.time)
        // A null or empty search gives "%%", which matches any non-null name or comment.
        val pattern = "%" + searchText.value.orEmpty() + "%"
        query.bindString(4, pattern)
        query.bindString(5, pattern)
        selectedIds.forEachIndexed { index, type -> query.bindLong(6 + index, type.toLong()) }
        val tables = arrayOf("Customer", "CustomerTransaction")
        return (CoroutinesRoom.createFlow(dao.database, false, tables, DatabaseQueryCallable(dao, query, 1)) as Flow<List<TransactionDto>>).asLiveData()
    }
}
