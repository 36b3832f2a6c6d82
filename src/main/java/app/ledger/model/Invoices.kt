/*
 * Room entity storing each invoice as a serialized JSON string, linked to a customer and an
 * optional firm, with both keys indexed. The total is not stored: invoiceTotalAmount parses the
 * JSON and recomputes it on every read.
 */
package app.ledger.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import json.JsonParser
import app.ledger.InvoiceDto
import java.util.Locale

@Entity(
    indices = [
        Index("customer_id"),
        Index("firm_id")
    ]
)
data class Invoices(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int?,

    @ColumnInfo(name = "invoice_json_data")
    val invoiceJson: String,

    @ColumnInfo(name = "customer_id")
    val customerId: Int,

    @ColumnInfo(name = "timestamp")
    val timestamp: Long = System.currentTimeMillis(),

    @ColumnInfo(name = "firm_id")
    var firmId: Int?
) {

    // Sum of the item amounts; tax is added unless the tax type is 2 (amounts include tax) or the rate is not positive.
    val invoiceTotalAmount: Double
        get() {
            // A new parser is built and the whole JSON is reparsed on each access of the property.
            val jsonParser = JsonParser()
            // The cast throws ClassCastException if the parsed value is not an InvoiceDto.
            val invoiceDto = jsonParser.parse(invoiceJson) as InvoiceDto

            var totalAmount = 0.toDouble()

            // When invoiceItems is null the total stays 0.0, and an empty list also sums to 0.0.
            invoiceDto.invoiceItems?.map {
                it.amount
            }?.run {
                totalAmount = sum()
            }

            if (invoiceDto.taxType != 2) {
                if (invoiceDto.taxRate > 0.0) {
                    totalAmount =
                        ("%.2f".format(Locale.US, totalAmount + totalAmount * invoiceDto.taxRate / 100)).toDouble()
                }
            }

            return totalAmount
        }
}
