package model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Links an entry to a colour tag (ColorCodeLabels). */
@Entity(tableName = "TransactionColorCode")
data class TransactionColor(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var transactionId: Int = 0,
    var colorCodeId: Int = 0
)
