package app.ledger.model

import androidx.room.Entity

/** Whether a checklist item was ticked on a date (millis); one row per item and date. */
@Entity(tableName = "checklist_values", primaryKeys = ["checklistId", "date"])
data class TransactionRecord(
    var checklistId: Int = 0,
    var date: Long = 0,
    var checked: Boolean = false,
    var comment: String = ""
)
