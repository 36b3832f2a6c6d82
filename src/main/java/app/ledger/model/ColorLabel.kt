package app.ledger.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A colour tag that entries can carry. */
@Entity(tableName = "ColorCodeLabels")
data class ColorLabel(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var colorCode: String = "",
    var label: String = ""
)
