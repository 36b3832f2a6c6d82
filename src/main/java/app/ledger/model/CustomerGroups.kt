/*
 * Room table row naming a customer group, with an integer type and an optional firm.
 */
package app.ledger.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CustomerGroups(

    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var name: String? = "",
    var groupType: Int = 0,
    var firmId: Int? = null
)
