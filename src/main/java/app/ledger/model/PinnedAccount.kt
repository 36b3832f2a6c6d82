/*
 * Room entity marking a customer account as pinned; customerId is indexed for lookups by customer.
 */
package app.ledger.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PinnedAccount(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int?,

    @ColumnInfo(name = "customerId", index = true)
    var customerId: Int
)
