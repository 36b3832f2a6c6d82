package app.ledger.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A checklist item; type 2 repeats, type 1 does not. */
@Entity(tableName = "checklist_table")
data class Checklist(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var title: String = "",
    var type: Int = 1
)
