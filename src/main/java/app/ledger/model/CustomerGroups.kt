package app.ledger.model

/**
 * Group of customers for a firm; id stays null until one is set.
 */
data class CustomerGroups(

    var id: Int? = null,
    var name: String? = "",
    var groupType: Int = 0,
    var firmId: Int? = null
)
