// iText 5 RandomAccessSourceFactory under the short name PdfReports uses: b holds the bytes of the source.
package y5

class a_2 {
    @JvmField var b: ByteArray? = null
}
