/*
 * Room entity recording one stock movement of an inventory item, tied to its parent InventoryItem
 * through itemId. Deleting or re-keying the parent item cascades to every movement row that
 * references it.
 */
package app.ledger.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The itemId index lets the cascading foreign key and per-item queries find child rows without
 * scanning the table.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = InventoryItem::class,
        parentColumns = ["id"],
        childColumns = ["itemId"],
        onDelete = ForeignKey.CASCADE,
        onUpdate
        = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["itemId"]), Index(value = ["id"])]
)
/**
 * id stays null until Room inserts the row and generates it. The returned column is nullable, so
 * stored rows may hold null as well as false.
 */
data class InventoryInOut(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int?,

    @ColumnInfo(name = "itemId")
    val itemId: Int,

    @ColumnInfo(name = "date")
    var date: java.util.Date?,

    @ColumnInfo(name = "type")
    var type: Int,

    @ColumnInfo(name = "quantity")
    var quantity: Double,

    @ColumnInfo(name = "rate")
    var rate: Double,

    @ColumnInfo(name = "comment")
    var comment: String,

    @ColumnInfo(name = "fromTo")
    var fromTo: String,

    @ColumnInfo(name = "timestamp")
    var timestamp: Long,

    @ColumnInfo(name = "returned")
    var returned: Boolean? = false,
)
