package app.sync

/**
 * Host of the colour-label sheet's rows (MultiTypeAdapter, TransactionActionListener): [owner] is
 * the activity that opened the sheet, [sheet] the sheet, dismissed after a tap.
 */
class ProductBuilder(val owner: Any, val sheet: Any)
