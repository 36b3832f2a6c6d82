package app.ledger.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    indices = [
        Index("transaction_one"),
        Index("transaction_two"),
    ]
)
/**
 * Links two transactions by id. Each column is indexed so either side can be looked up.
 */
data class LinkedTransactionsMapping(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int? = null,

    @ColumnInfo(name = "transaction_one")
    var transactionOne: Int = 0,

    @ColumnInfo(name = "transaction_two")
    var transactionTwo: Int = 0
)
