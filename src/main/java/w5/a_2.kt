// iText 5 MessageLocalization under the short name PdfReports uses, pointed at OpenPDF's.
package w5

import com.lowagie.text.error_messages.MessageLocalization

object a_2 {
    @JvmStatic fun b(key: String): String = MessageLocalization.getComposedMessage(key)
}
