/*
 * Bundles an optional header and optional items with tax settings and an invoice type.
 */
package app.ledger

data class InvoiceDto(
    val invoiceHeader: InvoiceHeaderDto?,
    val invoiceItems: List<InvoiceItemDto>?,
    val taxRate: Double,
    val taxType: Int,
    val invoiceType: String
) {

}
