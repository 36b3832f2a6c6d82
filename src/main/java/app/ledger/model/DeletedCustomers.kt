/*
 * Room row recording a deleted customer's id under its own generated key.
 */
package app.ledger.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DeletedCustomers(
    @PrimaryKey(autoGenerate = true)
    var id:Int?=null,
    var customerId:Int?=null
)
