/*
 * Immutable invoice header that holds the customer name, date and invoice number as strings.
 */
package app.ledger

data class InvoiceHeaderDto(
    val customerName: String,
    val date: String,
    val invoiceNumber: String
) {

}
