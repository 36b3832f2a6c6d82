// opencsv's reader and writer under the short names R8 gave them: b = readNext, a = writeNext.
package N5

import com.opencsv.CSVReader
import com.opencsv.CSVWriter
import java.io.Reader
import java.io.Writer

class d_2(reader: Reader) : CSVReader(reader) {
    fun b(): Array<String?>? = readNext()
}

class e_2(writer: Writer) : CSVWriter(writer) {
    fun a(line: Array<String?>) = writeNext(line)
}
