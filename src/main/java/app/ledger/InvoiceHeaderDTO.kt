package app.ledger

/**
 * The date stays a plain String; nothing here parses or checks it.
 */
data class InvoiceHeaderDTO(
    val customerName: String,
    val date: String,
    val invoiceNumber: String
) {

}
