package app.ledger

/**
 * Header and items are nullable, so readers must handle their absence.
 */
data class InvoiceDTO(
    val invoiceHeader: InvoiceHeaderDTO?,
    val invoiceItems: List<InvoiceItemDTO>?,
    val taxRate: Double,
    val taxType: Int,
    val invoiceType: String
) {

}
