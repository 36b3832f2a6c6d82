package app.ledger.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id stays null until Room generates it on insert.
 */
@Entity
data class InventoryItem(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int?,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "identifier")
    val itemIdentifier: String?
)
