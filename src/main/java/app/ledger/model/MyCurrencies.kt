/*
 * Room entity holding one currency code per row, defaulting to an empty code and a null id.
 */
package app.ledger.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MyCurrencies(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int? = null,

    @ColumnInfo(name = "currency_code")
    var currencyCode: String = ""
)
