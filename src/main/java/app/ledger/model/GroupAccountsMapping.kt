/*
 * Room join table between groups and accounts, where the composite key allows each pair only once.
 */
package app.ledger.model

import androidx.room.Entity

@Entity(primaryKeys = ["groupId", "accountId"])
data class GroupAccountsMapping(
    var groupId:Int=0,
    var accountId:Int=0
)
