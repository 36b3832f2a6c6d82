/*
 * Room entity linking two transaction ids as a pair. Each column is indexed so a link can be found
 * from either side, and both default to 0 until set.
 */
package app.ledger.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    indices = [
        Index("transactionOne"),
        Index("transactionTwo"),
    ]
)
data class LinkedTransactionsMapping(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int? = null,

    @ColumnInfo(name = "transactionOne")
    var transactionOne: Int = 0,

    @ColumnInfo(name = "transactionTwo")
    var transactionTwo: Int = 0
)
