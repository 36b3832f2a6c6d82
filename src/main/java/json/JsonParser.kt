package json

import app.ledger.InvoiceDto
import com.google.gson.Gson

/** Reads the invoice JSON that InvoiceCalculatorActivity writes with Gson. */
class JsonParser {
    fun parse(json: String): Any = Gson().fromJson(json, InvoiceDto::class.java)
}
