/*
 * Room row recording a deleted transaction's id under its own generated key.
 */
package app.ledger.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DeletedTransactions(
    @PrimaryKey(autoGenerate = true)
    var id:Int?=null,
    var transactionId:Int?=null
)
