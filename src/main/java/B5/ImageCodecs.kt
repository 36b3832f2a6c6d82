// The iText 5 image codecs under the short names PdfReports uses. OpenPDF reads these formats
// through com.lowagie.text.Image.getInstance(byte[]), so each one points there.
package B5

import com.lowagie.text.Image
import com.lowagie.text.pdf.RandomAccessFileOrArray
import java.io.InputStream

/** GifImage: u = frames, each a d_2 holding its image in a. */
class e_2(data: ByteArray) {
    @JvmField val u: List<Any> = listOf(d_2(Image.getInstance(data)))
}

class d_2(@JvmField val a: Image)

/** PngImage: d = getImage. */
object j {
    @JvmStatic fun d(data: ByteArray): Image = Image.getInstance(data)
}

/** BmpImage: e = getImage(stream, noHeader, size). */
object b_2 {
    @JvmStatic
    fun e(input: InputStream, noHeader: Boolean, size: Int): Image = Image.getInstance(input.readBytes())
}

/** TiffImage (d) and JBIG2Image (c): the first page of the source. */
object a_2 {
    @JvmStatic fun d(source: RandomAccessFileOrArray): Image = Image.getInstance(bytesOf(source))
    @JvmStatic fun c(source: RandomAccessFileOrArray): Image = Image.getInstance(bytesOf(source))

    private fun bytesOf(source: RandomAccessFileOrArray): ByteArray {
        source.seek(0)
        return ByteArray(source.length()).also { source.readFully(it) }
    }
}
