/*
 * Builds two Room-backed streams for the current firm when the view model is created: the months
 * with any activity, and the firm's customer transactions in date order. combinedLiveData pairs
 * the latest value of each once both have one. The firm id is read only here, so a later change to
 * currentFirm takes effect only in a new instance.
 */
package app.viewmodel

import android.content.SharedPreferences
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import app.database.DatabaseQueryCallable
import app.ledger.TransactionDto
import kotlinx.coroutines.flow.Flow

class TransactionListViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = AccountRepository.getInstance(application)!!

    /**
     * Properties initialize in declaration order, so repository must stay above this block.
     */
    @JvmField
    val monthLiveData: LiveData<List<String>> = run {
        val firmId = (repository.delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = AccountRepository.mAppDatabase.customerTransactionDao()
        // UNION merges three sources and drops duplicates: transactions of the firm's customers,
        // transactions with customerId -2 to -5 carrying this firm's id, and every InventoryInOut
        // row with no firm filter; ORDER BY sorts the merged result.
        val query = RoomSQLiteQuery.acquire("\n        SELECT distinct     strftime('%Y-%m',date/ 1000, 'unixepoch', 'localtime') as month \n        FROM                CustomerTransaction     CT \n        inner join          Customer                C \n        on                  CT.customerId       =   C.id \n        WHERE               C.firmId            =   ?\n        UNION\n        SELECT distinct     strftime('%Y-%m',date/ 1000, 'unixepoch', 'localtime') as month  \n        FROM                CustomerTransaction CT\n        WHERE               CT.customerId  IN   (-2, -3, -4, -5)\n        AND                 CT.firmId = ?\n        UNION\n        SELECT distinct     strftime('%Y-%m',date/ 1000, 'unixepoch', 'localtime') as month   \n        FROM                InventoryInOut      InOut\n        ORDER BY            month\n        ", 2)
        // The same id fills both placeholders, one for each firm-filtered SELECT.
        val firmIdArg = firmId.toLong()
        query.bindLong(1, firmIdArg)
        query.bindLong(2, firmIdArg)
        val tables = arrayOf("CustomerTransaction", "Customer", "InventoryInOut")
        (CoroutinesRoom.createFlow(dao.database, false, tables, DatabaseQueryCallable(dao, query, 11)) as Flow<List<String>>).asLiveData()
    }

    @JvmField
    val transactionsLiveData: LiveData<List<TransactionDto>> = run {
        val firmId = (repository.delegate as SharedPreferences).getInt("currentFirm", 1)
        val dao = AccountRepository.mAppDatabase.customerTransactionDao()
        // The INNER JOIN lists only transactions whose customerId matches a Customer of this firm.
        val query = RoomSQLiteQuery.acquire("SELECT CT.id AS id, C.id AS customerId, C.name AS customerName, CT.timestamp AS timestamp, CT.amount AS amount, CT.date AS date, CT.comment AS comment, CT.type AS type, CT.payMode AS payMode, CT.attachment AS attachment From Customer C INNER JOIN CustomerTransaction CT ON C.id = CT.customerId WHERE C.firmId = ? ORDER BY CT.date", 1)
        query.bindLong(1, firmId.toLong())
        val tables = arrayOf("Customer", "CustomerTransaction")
        (CoroutinesRoom.createFlow(dao.database, false, tables, DatabaseQueryCallable(dao, query, 1)) as Flow<List<TransactionDto>>).asLiveData()
    }

    val pendingSelections = mutableListOf<Any>()

    /**
     * Starting with an explicit null means observers receive null at once.
     */
    val selectionLiveData = MutableLiveData<Any?>(null)

    val totalLiveData = MutableLiveData(0.0)

    /**
     * A MediatorLiveData observes its sources only while it is itself observed, so nothing is
     * combined until combinedLiveData has an observer.
     */
    val combinedLiveData = MediatorLiveData<Pair<List<String>, List<TransactionDto>>>().apply {
        // Rebuilds the pair on every emission from either source.
        fun combine() {
            val months = monthLiveData.value
            val transactions = transactionsLiveData.value

            // Until both sources have emitted, nothing is set; after that, an emission from either
            // side is paired with the other side's latest value.
            if (months != null && transactions != null) {
                value = Pair(months, transactions)
            }
        }

        addSource(monthLiveData) { combine() }
        addSource(transactionsLiveData) { combine() }
    }
}
