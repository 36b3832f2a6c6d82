package app.ledger.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An account of the current firm. Every field has a default, so Firebase restore can build it
 * empty and set the fields one by one.
 */
@Entity
data class Customer(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var name: String? = null,
    var location: String? = null,
    var contact: String? = null,
    var refId: String? = null,
    var firmId: Int? = null,
    var synced: Int? = 0
)
