// The iText 5 pdf classes under the short names PdfReports uses, pointed at OpenPDF (com.lowagie.text.pdf).
package A5

import com.lowagie.text.Phrase
import com.lowagie.text.pdf.PdfPCell
import com.lowagie.text.pdf.PdfPTable
import com.lowagie.text.pdf.RandomAccessFileOrArray
import java.awt.Color

/** PdfPTable: a = addCell, v = setWidths, t = setHeaderRows, B = widthPercentage. */
class H0_2(columns: Int) : PdfPTable(columns) {
    fun a(cell: PdfPCell) = addCell(cell)
    fun v(relativeWidths: FloatArray) = setWidths(relativeWidths)
    fun t(rows: Int) = setHeaderRows(rows)

    var B: Float
        get() = widthPercentage
        set(value) { widthPercentage = value }
}

/** PdfPCell: l = setPadding, x = border, D.g = horizontal alignment, f = background colour. */
class C0_2(phrase: Phrase) : PdfPCell(phrase) {
    fun l(padding: Float) = setPadding(padding)

    var x: Int
        get() = border
        set(value) { border = value }

    var f: Color?
        get() = backgroundColor
        set(value) { backgroundColor = value }

    @JvmField val D = Column()

    inner class Column {
        var g: Int
            get() = horizontalAlignment
            set(value) { horizontalAlignment = value }
    }
}

/** RandomAccessFileOrArray over the bytes of a y5.a_2 source; a = close. */
class X0_2(source: y5.a_2) : RandomAccessFileOrArray(source.b ?: ByteArray(0)) {
    val data: ByteArray = source.b ?: ByteArray(0)

    fun a() = close()
}
