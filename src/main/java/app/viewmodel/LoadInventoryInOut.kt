/*
 * Builds a raw query that lists every inventory movement with its item name and counterparty. It
 * watches the query through a Room flow and publishes the rows as LiveData on
 * InventoryViewModel2.items.
 */
package app.viewmodel

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import app.database.QueryCallable
import kotlinx.coroutines.CoroutineScope
import app.ledger.InventorySummary
import kotlinx.coroutines.flow.Flow

internal class LoadInventoryInOut(
    private val viewModel: InventoryViewModel2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        val firmDao = AccountRepository.mAppDatabase.firmDao()
        // The first SELECT takes rows whose fromTo is -2 or -3 and labels them Cash or Bank. The
        // second joins Customer on fromTo and uses the customer name, so a row with fromTo 7 shows
        // customer 7's name and is dropped if no such customer exists. A NULL fromTo fails both IN
        // and NOT IN, so it appears in neither half. UNION removes identical rows, and the final
        // order by date sorts the combined result. daySumIn and daySumOut are 0.0 in every row.
        val query = RoomSQLiteQuery.acquire("\n            SELECT      IO.id           AS  id, \n                        I.id            AS  itemId,\n                        IO.date         AS  date,\n                        I.name          AS  itemName,\n                        CASE\n                            WHEN (IO.fromTo     = -2)      then \"Cash\"\n                            WHEN (IO.fromTo     = -3)      then \"Bank\"\n                            ELSE \"\"\n                        END             AS  fromTo,\n                        IO.quantity     AS  itemQuantity,\n                        IO.type         AS  type,\n                        IO.rate         AS  itemRate,\n                        IO.comment      AS  comment,\n                        0.0             AS  daySumIn,\n                        0.0             AS  daySumOut\n                        from                InventoryInOut  IO\n                        INNER JOIN          InventoryItem   I\n                        on                  IO.itemId   =   I.id\n                        WHERE               IO.fromTo   in  (-2, -3)\n            UNION\n            SELECT      IO.id           AS  id, \n                        I.id            AS  itemId,\n                        IO.date         AS  date,\n                        I.name          AS  itemName,\n                        C.name          AS  fromTo,\n                        IO.quantity     AS  itemQuantity,\n                        IO.type         AS  type,\n                        IO.rate         AS  itemRate,\n                        IO.comment      AS  comment,\n                        0.0             AS  daySumIn,\n                        0.0             AS  daySumOut\n                        from                InventoryInOut  IO\n                        INNER JOIN          InventoryItem   I\n                        on                  IO.itemId   =   I.id\n                        INNER JOIN          Customer        C\n                        on                  C.id        =   IO.fromTo\n                        WHERE               IO.fromTo   not in  (-2, -3)\n                        order by            date\n            ", 0)
        // Listing all three joined tables makes a change to any of them re-run the query.
        val tables = arrayOf("InventoryInOut", "InventoryItem", "Customer")
        val callable = QueryCallable(firmDao, query, 1)

        val rawData = (CoroutinesRoom.createFlow(firmDao.database, false, tables, callable) as Flow<List<InventorySummary>>)

        // Assigning replaces any earlier LiveData, so observers must attach after run.
        viewModel.items = rawData.asLiveData()
    }
}
