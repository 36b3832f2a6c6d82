// The iText 5 text classes under the short names PdfReports uses, pointed at OpenPDF (com.lowagie.text).
package u5

import com.lowagie.text.DocumentException
import com.lowagie.text.Image
import com.lowagie.text.ImgWMF
import com.lowagie.text.Jpeg
import com.lowagie.text.Jpeg2000

typealias b_2 = DocumentException

/** Image: o = scalePercent, M/N = scaled width/height, T = spacing before, H = alignment, V = original data. */
typealias n_2 = Image

fun Image.o(percent: Float) = scalePercent(percent)
val Image.M: Float get() = scaledWidth
val Image.N: Float get() = scaledHeight
var Image.T: Float
    get() = spacingBefore
    set(value) { spacingBefore = value }
var Image.H: Int
    get() = alignment
    set(value) { alignment = value }
var Image.V: ByteArray?
    get() = originalData
    set(value) { originalData = value }

/** Jpeg, Jpeg2000 and WMF images from their bytes. */
fun u_2(data: ByteArray): Image = Jpeg(data)
fun t_2(data: ByteArray): Image = Jpeg2000(data)
fun q_2(data: ByteArray): Image = ImgWMF(data)
