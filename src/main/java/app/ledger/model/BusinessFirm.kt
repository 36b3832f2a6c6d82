package app.ledger.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A firm; every list is scoped by the one stored under "currentFirm". */
@Entity
data class BusinessFirm(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var name: String? = null
)

/** The same table under the name most callers use. */
typealias Firm = BusinessFirm
