package app.ledger.model

/** A checklist item as the day's list shows it: whether it is ticked on that date. */
data class ChoiceItem(
    var id: Int = 0,
    var title: String = "",
    var type: Int = 1,
    var isChecked: Boolean = false
)
