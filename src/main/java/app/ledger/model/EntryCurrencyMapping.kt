/*
 * Room row linking one transaction id to one currency id.
 */
package app.ledger.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class EntryCurrencyMapping(
    @PrimaryKey(autoGenerate = true)
    var id:Int?=null,
    var transactionId:Int=0,
    var currencyId:Int=0
)
