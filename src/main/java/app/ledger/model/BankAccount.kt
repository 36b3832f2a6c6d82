package app.ledger.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A bank account of a firm; accountType 1 is a current account, any other a saving one. */
@Entity
data class BankAccount(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var accountName: String = "",
    var accountNumber: String = "",
    var bankName: String = "",
    var accountType: Int = 0,
    var firmId: Int = 0
)
