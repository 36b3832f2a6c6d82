/*
 * Room row linking one transaction id to one bank account id.
 */
package app.ledger.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class EntryBankAcMapping(
    @PrimaryKey(autoGenerate = true)
    var id:Int?=null,
    var transactionId:Int=0,
    var bankAcId:Int=0
)
