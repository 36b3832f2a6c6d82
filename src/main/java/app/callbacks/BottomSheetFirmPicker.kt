package app.callbacks

import adapter.TransactionCallback
import app.ledger.TransactionDto

/**
 * A row listener that carries only its kind and nothing to act on (kind 23: the day book's rows),
 * so a tap does nothing.
 */
class BottomSheetFirmPicker(val kind: Int) : TransactionCallback {
    override fun onTransactionClick(transaction: TransactionDto) {}
}
