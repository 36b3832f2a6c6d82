package app.ledger.model

/**
 * Pairs a group with an account and has no id of its own.
 */
data class GroupAccountsMapping(
    var groupId:Int=0,
    var accountId:Int=0
)
