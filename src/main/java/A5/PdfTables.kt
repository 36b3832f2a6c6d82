// The iText 5 pdf classes under the short names PdfReports uses, pointed at OpenPDF (com.lowagie.text.pdf).
package A5

import com.lowagie.text.pdf.PdfPCell
import com.lowagie.text.pdf.PdfPTable

/** PdfPTable: a = addCell, v = setWidths, t = setHeaderRows, B = widthPercentage. */
class H0_2(columns: Int) : PdfPTable(columns) {
    fun a(cell: PdfPCell) = addCell(cell)
    fun v(relativeWidths: FloatArray) = setWidths(relativeWidths)
    fun t(rows: Int) = setHeaderRows(rows)

    var B: Float
        get() = widthPercentage
        set(value) { widthPercentage = value }
}
