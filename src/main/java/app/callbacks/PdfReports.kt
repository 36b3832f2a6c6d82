package app.callbacks

import adapter.AdapterCallback
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.backup.AppHelper
import app.backup.BooleanCallback
import app.ledger.CurrencyOption
import app.ledger.InterestCalculation
import app.ledger.InvoiceHeaderDto
import app.ledger.InvoiceItemDto
import app.ledger.SummaryDto
import app.ledger.TransactionDto
import app.ledger.model.Customer
import app.ledger.model.CustomerTransaction
import com.google.gson.internal.ObjectConstructor
import com.lowagie.text.Document
import com.lowagie.text.DocumentException
import com.lowagie.text.Font
import com.lowagie.text.Image
import com.lowagie.text.ImgWMF
import com.lowagie.text.Jpeg
import com.lowagie.text.Jpeg2000
import com.lowagie.text.PageSize
import com.lowagie.text.Paragraph
import com.lowagie.text.Phrase
import com.lowagie.text.error_messages.MessageLocalization
import com.lowagie.text.pdf.BaseFont
import com.lowagie.text.pdf.PdfPCell
import com.lowagie.text.pdf.PdfWriter
import com.lowagie.text.pdf.RandomAccessFileOrArray
import com.pelrerel.easyaccountskt.misc.MyApp
/* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
import com.google.android.gms.internal.ads.zzbbm
import com.google.android.gms.internal.ads.zzdqf
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zzny
import com.google.android.gms.internal.measurement.zzok
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpn
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.measurement.zzqa
*/
import java.awt.Color
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
/* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
import app.callbacks.F_2
*/

/**
 * Pairs the static PDF report writers in the companion with small implementations of the declared
 * interfaces. The value of kind selects what construct() and zza() return.
 */
public class PdfReports(@JvmField val kind: Int) : ObjectConstructor<Any>, AdapterCallback, MenuPresenter.Callback, BooleanCallback,
    ViewModelProvider.Factory {

    /* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
    /**
     * 28 matches no branch in construct() or zza(), so instances built this way get a LinkedHashMap from
     * construct() and the zzok.zzb() result from zza().
     */
    constructor(source: u3.d_2) : this(28)
    */

    companion object{

        // @Volatile makes a write to this field visible to other threads without locking. Nothing
        // in this file assigns it.
        @Volatile @JvmField var INSTANCE: PdfReports? = null

        // Writes an invoice: title, header details, an item table with a computed total, then the
        // amount lines as passed in. Only itemList feeds the computed total. amount, taxAmount and
        // amountPayable are printed exactly as given.
        @JvmStatic
        fun writeInvoice(outputStream: FileOutputStream,
                                 itemList: List<InvoiceItemDto>,
                                 invoiceHeader: InvoiceHeaderDto?,
                                 amount: String,
                                 taxAmount: String,
                                 amountPayable: String,
                                 taxPercent: Double,
                                 taxType: Int,
                                 invoiceType: String) {

            // Only taxType 2 (the calculator's tax-inclusive page) gives "Inclusive". Every other value, including 0 and negatives,
            // prints "Exclusive".
            var taxtype = "Exclusive"
            if (taxType == 2) {
                taxtype =  "Inclusive"
            }

            val document = Document(PageSize.A4)
            PdfWriter.getInstance(document, outputStream)
            document.open()

            // Title
            var title = invoiceType
            // A non-empty MyApp.defaultTitle replaces the report's own title in every writer that
            // checks it.
            if (MyApp.defaultTitle.length > 0) {
                title = MyApp.defaultTitle
            }
            var phrase = Paragraph(Paragraph(title))
            phrase.alignment = 1
            document.add(phrase)

            // Invoice Detail
            val tableDetail = A5.H0_2(1)
            // With a null header this table still gets its leading blank cell, so the section
            // stays as a blank gap.
            tableDetail.a(cell(0, 0, "\n"))
            if (invoiceHeader != null) {
                // Exact, case-sensitive match. Any other spelling prints "<invoiceType> Details"
                // instead of the invoice number.
                if (invoiceType == "Invoice") {
                    tableDetail.a(cell(0, 0, "Invoice No. -> ${invoiceHeader.invoiceNumber}"))
                } else {
                    tableDetail.a(cell(0, 0, "$invoiceType Details"))
                }
                tableDetail.a(cell(0, 0, "For -> ${invoiceHeader.customerName}"))
                tableDetail.a(cell(0, 0, "Date -> ${invoiceHeader.date}"))
                tableDetail.a(cell(0, 0, "\n"))
            }
            tableDetail.B = 90f
            // If adding the table directly throws, the same table is wrapped in a new Paragraph and
            // added that way. This keeps one bad add from aborting the whole report. The same
            // pattern recurs below.
            try {
                document.add(tableDetail)
            } catch (e: Exception) {
                val fakePhrase = Paragraph()
                fakePhrase.add(tableDetail)
                document.add(fakePhrase)
            }

            // Invoice Items
            val table2 = A5.H0_2(5)
            table2.B = 90f
            // Five relative column weights. Every row below must add exactly five cells, or later
            // cells shift into the wrong columns.
            table2.v(floatArrayOf(1f, 3f, 2f, 2f, 2f))
            table2.a(cell(0, 2, "Sr No."))
            addSpanCell(table2, cell(0, 2, "Item"), "Quantity", 2, 2)
            addSpanCell(table2, cell(2, 2, "Rate"), "Amount", 2, 2)
            table2.t(1)

            // Each item adds five cells: number, name, quantity, rate, amount. The numbering is
            // 1-based, so the first row reads "1.)".
            for ((i, item) in itemList.withIndex()) {
                val rate: String = AppHelper.formatAmount(item.rate)
                val quantity = AppHelper.formatAmount(item.quantity)
                val name = item.name
                val amount = item.amount
                table2.a(cell(0, 2, "${i + 1}.)"))
                table2.a(cell(0, 2, name.toString()))
                addSpanCell(table2, cell(2, 2, quantity), rate, 2, 2)
                table2.a(cell(2, 2, AppHelper.formatAmount(amount)))
            }

            // Four empty cells plus the total cell below fill the last five-column row. The total
            // lands under "Amount".
            addSpanCell(table2, cell(0, 2, ""), "", 0, 2)
            addSpanCell(table2, cell(0, 2, ""), "", 0, 2)

            var total = 0.0
            for (item in itemList) {
                total += item.amount
            }

            // Whole values use the default locale's number format, so 1234.0 shows as "1,234" in
            // an English locale. Fractional values always get two decimals, so 12.5 shows as
            // "12.50". Values outside the Long range fail the equality test and also take the
            // "%.2f" path.
            var totalStr = if(total==total.toLong().toDouble()) {
                try {
                    val numberInstance = NumberFormat.getNumberInstance()
                    numberInstance.format(total)
                } catch (e: Exception) {
                    String.format("%d", total.toLong())
                }
            } else { String.format("%.2f", total) }

            table2.a(cell(2, 2, totalStr))

            try {
                document.add(table2)
            } catch (e: Exception) {
                val fakePhrase = Paragraph()
                fakePhrase.add(table2)
                document.add(fakePhrase)
            }


            // Amounts
            val table3 = A5.H0_2(1)
            table3.B = 90f
            addSpanCell(table3, cell(2, 0, "\n"), amount, 2, 0)

            // Example: taxPercent 18.0 with taxType 0 gives "  (18% Exclusive)". 12.5 with taxType
            // 2 gives "  (12.50% Inclusive)".
            val taxPercentStr = "  (${if(taxPercent==taxPercent.toLong().toDouble()) {
                try {
                    val numberInstance = NumberFormat.getNumberInstance()
                    numberInstance.format(taxPercent)
                } catch (e: Exception) {
                    String.format("%d", taxPercent.toLong())
                }
            } else { String.format("%.2f", taxPercent) }}% $taxtype)"

            table3.a(cell(2, 0, "$taxAmount$taxPercentStr"))
            table3.a(cell(2, 0, amountPayable))

            try {
                document.add(table3)
            } catch (e: Exception) {
                val fakePhrase = Paragraph()
                fakePhrase.add(table3)
                document.add(fakePhrase)
            }

            document.close()

        }

        // Writes one customer's statement: optional business card, account details, a six-column
        // transaction table with totals, and a closing balance line. Parsing and PDF errors listed
        // in @Throws propagate to the caller.
        @JvmStatic
        @Throws(IOException::class, ParseException::class, DocumentException::class)
        fun writeAccountStatement(outputStream: FileOutputStream, customer: Customer?,
                                          transactionDtoList: ArrayList<CustomerTransaction>, balance: Double?, context: Context) {

            val document = Document(PageSize.A4)
            PdfWriter.getInstance(document, outputStream)
            document.open()

            // Title
            var title = "Account Statement"
            if (MyApp.defaultTitle.length > 0) {
                title = MyApp.defaultTitle
            }
            var phrase = Paragraph(Paragraph(title, defaultFont()))
            phrase.alignment = 1
            document.add(phrase)

            // Business Card
            val businessCard = BitmapFactory.decodeFile(File(context.externalCacheDir, "business_card.png").absolutePath)

            // The card is added only when the cached file decodes to a bitmap and the
            // "addCardToPdf" preference is on. A missing or unreadable file silently skips the
            // card.
            if (businessCard != null &&  AppHelper.getAppPreferences().getBoolean("addCardToPdf", false)) {
                AppHelper.logAnalyticsEvent("businessCardAttached")
                // Saving the Bitmap to a Byte Stream
                val byteArrayOutputStream = ByteArrayOutputStream()
                // The bitmap is re-encoded as PNG before being passed to readImage, which picks
                // its decoder from the leading bytes.
                businessCard.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                val imageByteArray = byteArrayOutputStream.toByteArray()

                val image = readImage(imageByteArray)
                image.scalePercent(100f)

                // Shrink the card so that it fits the page
                val widthScaleFactor = 10000f / image.scaledWidth
                val heightScaleFactor = 10000f / image.scaledHeight
                // The smaller factor is used so both dimensions stay within the same bound. For
                // example, scaledWidth = 400 and scaledHeight = 200 give 25 and 50, and 25 is used.
                val scaleFactor = if (widthScaleFactor < heightScaleFactor) widthScaleFactor else heightScaleFactor
                image.scalePercent(scaleFactor)
                image.spacingBefore = 0f
                image.alignment = 1

                document.add(image)
            }

            // Heading detail
            val table1 = A5.H0_2(1)
            table1.B = 90f
            addSpanCell(table1, cell(0, 0, "\n"), "Report Type : Account Statement", 0, 0)
            table1.a(cell(0, 0, "Account Name : ${customer?.name}"))
            table1.a(cell(0, 0, "Location : ${customer?.location}"))
            table1.a(cell(0, 0, "Contact : ${customer?.contact}"))
            table1.a(cell(0, 0, "Ref/GST/PAN/Bank : ${customer?.refId}"))
            table1.a(cell(0, 0, "\n\n"))

            try {
                document.add(table1)
            } catch (e: Exception) {
                val fakePhrase = Paragraph()
                fakePhrase.add(table1)
                document.add(fakePhrase)
            }

            // Transactions
            val table2 = A5.H0_2(6)
            table2.B = 90f
            // Six columns. The header, every row and the total row each add exactly six cells.
            table2.v(floatArrayOf(1f, 3f, 5f, 3f, 3f, 3f))
            table2.a(cell(0, 2, ""))
            addSpanCell(table2, cell(0, 2, "Date"), "Details", 0, 2)
            table2.a(cell(2, 2, AppHelper.getCreditLabel()))
            table2.a(cell(2, 2, AppHelper.getDebitLabel()))
            table2.a(cell(2, 2, "Balance"))
            table2.t(1)

            for ((i, item) in transactionDtoList.withIndex()) {
                var credit = ""
                var debit = ""
                // Type 1 amounts go in the fourth column, headed by getCreditLabel(). Every other
                // type goes in the fifth, headed by getDebitLabel(). Exactly one of the two cells
                // is non-empty per row.
                if (item.type == 1) {
                    debit = item.amountFormatted()
                } else {
                    credit = item.amountFormatted()
                }

                val balance = item.balanceFormatted()
                val date = item.dateToString()

                //calculate days from today
                val daysDiff = TimeUnit.DAYS.convert(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()))!!.time - item.date!!.time, TimeUnit.MILLISECONDS)

                // 1: opening balance, 2: type 1 entry, 3: any other entry
                val color = if (item.comment.lowercase()=="opening balance") {
                    1
                } else if (item.type == 1) {
                    2
                } else {
                    3
                }

                table2.a(coloredCell(0, color, "${i+1}.)"))
                table2.a(coloredCell(0, color, date))
                table2.a(coloredCell(0, color, item.comment))
                table2.a(coloredCell(2, color, debit))
                table2.a(coloredCell(2, color, credit))
                table2.a(coloredCell(2, color, balance))

            }

            // The total row is: two empty cells, "Total", the type 1 sum, the type 2 sum, and one
            // empty cell. Types other than 1 and 2 appear in the rows but in neither sum.
            table2.a(coloredCell(0, 1, ""))
            table2.a(coloredCell(0, 1, ""))

            table2.a(coloredCell(0, 1, "Total"))
            var total = 0.0
            for (item in transactionDtoList.filter { i -> i.type == 1 }) {
                total +=  item.amount
            }
            var totalStr = if(total==total.toLong().toDouble()) {
                try {
                    val numberInstance = NumberFormat.getNumberInstance()
                    numberInstance.format(total)
                } catch (e: Exception) {
                    String.format("%d", total.toLong())
                }
            } else { String.format("%.2f", total) }
            table2.a(coloredCell(2, 1, totalStr))

            var total1: Double = 0.0
            for (item in transactionDtoList.filter { i -> i.type == 2 }) {
                total1 +=  item.amount
            }
            var total1Str = if(total1==total1.toLong().toDouble()) {
                try {
                    val numberInstance = NumberFormat.getNumberInstance()
                    numberInstance.format(total1)
                } catch (e: Exception) {
                    String.format("%d", total1.toLong())
                }
            } else { String.format("%.2f", total1) }
            table2.a(coloredCell(2, 1, total1Str))

            table2.a(coloredCell(0, 1, ""))

            try {
                document.add(table2)
            } catch (e: Exception) {
                val fakePhrase = Paragraph()
                fakePhrase.add(table2)
                document.add(fakePhrase)
            }

            // Stats
            val table3 = A5.H0_2(1)
            table3.B = 90f
            val endParagraph = "\n\n"
            table3.a(cell(0, 0, endParagraph))
            // A null balance is interpolated as the text "null", giving "Closing Balance :- null
            // /- Cr".
            val balanceString = if (balance != null) {
                if (balance==balance.toLong().toDouble()) {
                    try {
                        val numberInstance = NumberFormat.getNumberInstance()
                        numberInstance.format(balance)
                    } catch (e: Exception) {
                        String.format("%d", balance.toLong())
                    }
                } else { String.format("%.2f", balance) }
            } else {null}
            var strBal = "Closing Balance :- $balanceString /- Cr"
            // A negative balance is shown as its absolute value with "Dr". For example, -1500.0
            // becomes "Closing Balance :- 1,500 /- Dr" in an English locale.
            if (balance!=null && balance < 0) {
                var bal = balance * -1
                var balStr = if(bal==bal.toLong().toDouble()) {
                    try {
                        val numberInstance = NumberFormat.getNumberInstance()
                        numberInstance.format(bal)
                    } catch (e: Exception) {
                        String.format("%d", bal.toLong())
                    }
                } else { String.format("%.2f", bal) }
                strBal = "Closing Balance :- $balStr /- Dr"
            }
            // These recompute the same type 1 and type 2 sums as the total row above, using the
            // same formatting.
            total = transactionDtoList.filter { i -> i.type == 1 }.map { i -> i.amount }.sum()
            totalStr = if(total==total.toLong().toDouble()) {
                try {
                    val numberInstance = NumberFormat.getNumberInstance()
                    numberInstance.format(total)
                } catch (e: Exception) {
                    String.format("%d", total.toLong())
                }
            } else { String.format("%.2f", total) }
            total1 = transactionDtoList.filter { i -> i.type == 2 }.map { i -> i.amount }.sum()
            total1Str = if(total1==total1.toLong().toDouble()) {
                try {
                    val numberInstance = NumberFormat.getNumberInstance()
                    numberInstance.format(total1)
                } catch (e: Exception) {
                    String.format("%d", total1.toLong())
                }
            } else { String.format("%.2f", total1) }
            table3.a(cell(2, 0, "Total Credit :- $totalStr /-"))
            table3.a(cell(0, 0, "\n"))
            table3.a(cell(2, 0, "Total Debit :- $total1Str /-"))
            table3.a(cell(0, 0, "\n"))
            table3.a(cell(2, 0, strBal))

            try {
                val fakePhrase = Paragraph()
                fakePhrase.add(table3)
                document.add(fakePhrase)
            } catch (e: Exception) {
                val fakePhrase = Paragraph()
                fakePhrase.add(table3)
                document.add(fakePhrase)
            }

            document.close()

        }

        // Writes a report over transactions that may span several customers. A non-empty pdfFor
        // adds a running balance column seeded from an opening-balance entry. transactions must
        // not be null, because the row loop dereferences it with !!.
        @JvmStatic
        fun writeCustomReport(outputStream: FileOutputStream, transactions: List<TransactionDto>?, fromDt: String, toDt: String, pdfFor: String) {

            val document = Document(PageSize.A4)
            PdfWriter.getInstance(document, outputStream)
            document.open()

            // Title
            var title = "All Accounts Statement"
            if (MyApp.defaultTitle.length > 0) {
                title = MyApp.defaultTitle
            }
            var phrase = Paragraph(Paragraph(title, AppHelper.defaultTextStyle))
            phrase.alignment = 1
            document.add(phrase)

            // Report Options
            val table1 = A5.H0_2(1)
            table1.B = 90f
            addSpanCell(table1, cell(0, 0, "\n\n"), "Report Type : Custom Report", 0, 0)
            // These two exact dates are treated as unset and are not printed. So are empty
            // strings.
            if (fromDt.length > 0 && fromDt != "01/01/2000") {
                table1.a(cell(0, 0, "From : $fromDt"))
            }
            if (toDt.length > 0 && toDt != "31/12/9999") {
                table1.a(cell(0, 0, "To : $toDt"))
            }

            var openingBal = 0.0
            // With pdfFor set, transactions.get(0) requires a non-empty list. An empty list throws
            // here.
            if (pdfFor.length > 0) {
                table1.a(cell(0, 0, "For : $pdfFor"))
                val opening = transactions?.get(0)
                // The first entry counts as the opening balance only when its id is null and its
                // comment is exactly "Opening Balance". A type 2 opening entry is negated, so type
                // 2 amount 500 starts the balance at -500.
                if (opening != null && opening.id == null && opening.comment == "Opening Balance") {
                    openingBal = opening.amount
                    if (opening.type == 2) {
                        openingBal *= -1
                    }
                }
            }

            table1.a(cell(0, 0, "\n\n"))

            try {
                document.add(table1)
            } catch (e: Exception) {
                val fakePhrase = Paragraph()
                fakePhrase.add(table1)
                document.add(fakePhrase)
            }

            // Transactions
            var table2 = A5.H0_2(5)
            // Five columns without pdfFor, six with it. table2 is replaced before any cell is
            // added, so the first instance is simply dropped.
            if (pdfFor.length==0) {
                table2.v(floatArrayOf(1f, 2f, 4f, 2f, 2f))
            }else{
                table2 = A5.H0_2(6)
                table2.v(floatArrayOf(1f, 2f, 4f, 2f, 2f, 2f))
            }
            table2.B = 90f
            addSpanCell(table2, cell(0, 2, ""), "Date", 0, 2)
            table2.a(cell(0, 2, "Details"))
            table2.a(cell(2, 2, AppHelper.getCreditLabel()))
            table2.a(cell(2, 2, AppHelper.getDebitLabel()))
            if (pdfFor.length >0) {
                table2.a(cell(2, 2, "Balance"))
            }
            table2.t(1)

            // balc must start from openingBal because the footer prints its final value as the
            // closing balance.
            var balc = openingBal

            for ((i, item) in transactions!!.withIndex()) {
                var credit = ""
                var debit = ""
                if (item.type == 1) {
                    debit = if(item.amount==item.amount.toLong().toDouble()) {
                        try {
                            val numberInstance = NumberFormat.getNumberInstance()
                            numberInstance.format(item.amount)
                        } catch (e: Exception) {
                            String.format("%d", item.amount.toLong())
                        }
                    } else { String.format("%.2f", item.amount) }
                } else {
                    credit = if(item.amount==item.amount.toLong().toDouble()) {
                        try {
                            val numberInstance = NumberFormat.getNumberInstance()
                            numberInstance.format(item.amount)
                        } catch (e: Exception) {
                            String.format("%d", item.amount.toLong())
                        }
                    } else { String.format("%.2f", item.amount) }
                }

                // An opening-balance first row shows openingBal and does not apply its own amount.
                // Other rows add type 1 amounts and subtract every other type. Example: openingBal 100,
                // then type 1 amount 50 gives 150, then type 2 amount 30 gives 120.
                if (i == 0 && item.id == null && item.comment == "Opening Balance") { balc = openingBal } else { if (item.type==1) {balc += item.amount} else {balc -= item.amount} }

                val balance = if(balc==balc.toLong().toDouble()) {
                    try {
                        val numberInstance = NumberFormat.getNumberInstance()
                        numberInstance.format(balc)
                    } catch (e: Exception) {
                        String.format("%d", balc.toLong())
                    }
                } else { String.format("%.2f", balc) }
                val date = item.dateToString()
                val name = item.customerName

                table2.a(cell(0, 2, "${i+1}.)"))
                table2.a(cell(0, 2, date))
                // Customer name and comment share one cell, separated by a newline. That cell and
                // the type 1 amount fill columns three and four.
                addSpanCell(table2, cell(0, 2, name+'\n'+item.comment), debit, 2, 2)
                table2.a(cell(2, 2, credit))
                // The balance cell is added only when the sixth column exists, keeping each row at
                // five or six cells to match the header.
                if (pdfFor.length >0) {
                    table2.a(cell(2, 2, balance))
                }

            }

            // Two empty cells, "Total" and the two sums make five cells. With pdfFor, the final
            // balance adds the sixth.
            addSpanCell(table2, cell(0, 2, ""), "", 0, 2)
            table2.a(cell(0, 2, "Total"))
            var total = transactions.filter { i -> i.type == 1 }.map { i -> i.amount }.sum()
            var totalStr = if(total==total.toLong().toDouble()) {
                try {
                    val numberInstance = NumberFormat.getNumberInstance()
                    numberInstance.format(total)
                } catch (e: Exception) {
                    String.format("%d", total.toLong())
                }
            } else { String.format("%.2f", total) }
            table2.a(cell(2, 2, totalStr))
            var total1 = transactions.filter { i -> i.type == 2 }.map { i -> i.amount }.sum()
            var total1Str = if(total1==total1.toLong().toDouble()) {
                try {
                    val numberInstance = NumberFormat.getNumberInstance()
                    numberInstance.format(total1)
                } catch (e: Exception) {
                    String.format("%d", total1.toLong())
                }
            } else { String.format("%.2f", total1) }
            table2.a(cell(2, 2, total1Str))

            if (pdfFor.length >0) {
                val bal = if(balc==balc.toLong().toDouble()) {
                    try {
                        val numberInstance = NumberFormat.getNumberInstance()
                        numberInstance.format(balc)
                    } catch (e: Exception) {
                        String.format("%d", balc.toLong())
                    }
                } else { String.format("%.2f", balc) }
                table2.a(cell(2, 2, bal))
            }

            try {
                document.add(table2)
            } catch (e: Exception) {
                val fakePhrase = Paragraph()
                fakePhrase.add(table2)
                document.add(fakePhrase)
            }

            document.close()

        }

        // The title parameter is shadowed by a local copy, and a non-empty MyApp.defaultTitle
        // still overrides it. transactions must not be null.
        @JvmStatic
        fun writeSimpleReport(outputStream: FileOutputStream, transactions: List<TransactionDto>?, title: String) {

            val document = Document(PageSize.A4)
            PdfWriter.getInstance(document, outputStream)
            document.open()

            // Title
            var title = title
            if (MyApp.defaultTitle.length > 0) {
                title = MyApp.defaultTitle
            }
            var phrase = Paragraph(Paragraph(title))
            phrase.alignment = 1
            document.add(phrase)

            // Report Options
            val table1 = A5.H0_2(1)
            table1.B = 90f
            addSpanCell(table1, cell(0, 0, "\n\n"), "Report Type : Custom Report", 0, 0)
            if ("".length > 0 && "" != "01/01/2000") {
                table1.a(cell(0, 0, "From : " + ""))
            }
            if ("".length > 0 && "" != "31/12/9999") {
                table1.a(cell(0, 0, "To : " + ""))
            }
            if ("".length > 0) {
                table1.a(cell(0, 0, "For : " + ""))
            }
            table1.a(cell(0, 0, "\n\n"))

            try {
                document.add(table1)
            } catch (e: Exception) {
                val fakePhrase = Paragraph()
                fakePhrase.add(table1)
                document.add(fakePhrase)
            }

            // Transactions
            val table2 = A5.H0_2(5)
            table2.B = 90f
            table2.v(floatArrayOf(1f, 2f, 4f, 2f, 2f))
            // The header cells here are: blank, Date, Details, credit label, debit label. Each row
            // below adds the same five.
            table2.a(cell(0, 2, ""))
            addSpanCell(table2, cell(0, 2, "Date"), "Details", 0, 2)
            table2.a(cell(2, 2, AppHelper.getCreditLabel()))
            table2.a(cell(2, 2, AppHelper.getDebitLabel()))
            table2.t(1)

            for ((i, item) in transactions!!.withIndex()) {
                var credit = ""
                var debit = ""
                if (item.type == 1) {
                    debit = if(item.amount==item.amount.toLong().toDouble()) {
                        try {
                            val numberInstance = NumberFormat.getNumberInstance()
                            numberInstance.format(item.amount)
                        } catch (e: Exception) {
                            String.format("%d", item.amount.toLong())
                        }
                    } else { String.format("%.2f", item.amount) }
                } else {
                    credit = if(item.amount==item.amount.toLong().toDouble()) {
                        try {
                            val numberInstance = NumberFormat.getNumberInstance()
                            numberInstance.format(item.amount)
                        } catch (e: Exception) {
                            String.format("%d", item.amount.toLong())
                        }
                    } else { String.format("%.2f", item.amount) }
                }

                val date = item.dateToString()
                val name = item.customerName

                table2.a(cell(0, 2, "${i+1}.)"))
                table2.a(cell(0, 2, date))
                addSpanCell(table2, cell(0, 2, name+'\n'+item.comment), debit, 2, 2)
                table2.a(cell(2, 2, credit))

            }

            // Footer: two empty cells, "Total", the type 1 sum, the type 2 sum. Like the rows,
            // that fills five columns.
            addSpanCell(table2, cell(0, 2, ""), "", 0, 2)
            table2.a(cell(0, 2, "Total"))
            var total = transactions.filter { i -> i.type == 1 }.map { i -> i.amount }.sum()
            var totalStr = if(total==total.toLong().toDouble()) {
                try {
                    val numberInstance = NumberFormat.getNumberInstance()
                    numberInstance.format(total)
                } catch (e: Exception) {
                    String.format("%d", total.toLong())
                }
            } else { String.format("%.2f", total) }
            table2.a(cell(2, 2, totalStr))
            var total1 = transactions.filter { i -> i.type == 2 }.map { i -> i.amount }.sum()
            var total1Str = if(total1==total1.toLong().toDouble()) {
                try {
                    val numberInstance = NumberFormat.getNumberInstance()
                    numberInstance.format(total1)
                } catch (e: Exception) {
                    String.format("%d", total1.toLong())
                }
            } else { String.format("%.2f", total1) }
            table2.a(cell(2, 2, total1Str))

            try {
                document.add(table2)
            } catch (e: Exception) {
                val fakePhrase = Paragraph()
                fakePhrase.add(table2)
                document.add(fakePhrase)
            }

            document.close()

        }

        // Writes the interest table. Each row's interest is computed from its date up to
        // calculateInterestTill. totalInterest is printed as given and not summed here.
        @JvmStatic
        fun writeInterestReport(outputStream: FileOutputStream, interestTransactions: List<InterestCalculation>?,
                                        calculateInterestTill: String?, interval: String, interestRate: Double, totalInterest: String) {

            val document = Document(PageSize.A4)
            PdfWriter.getInstance(document, outputStream)
            document.open()

            // Title
            var title = "Interest Calculation"
            var phrase = Paragraph(Paragraph(title))
            phrase.alignment = 1
            document.add(phrase)

            // Report Options
            val table1 = A5.H0_2(1)
            table1.B = 90f
            addSpanCell(table1, cell(0, 0, "\n\n"), "Report Type : Interest Calculation", 0, 0)
            // get(0) throws on an empty list. A null list or a null name prints "For : null".
            val accName = interestTransactions?.get(0)?.customerName
            table1.a(cell(0, 0, "For : $accName"))
            table1.a(cell(0, 0, "Interest calculated till : $calculateInterestTill"))
            addSpanCell(table1, cell(0, 0, "Interest Rate : $interestRate % $interval"), "\n", 0, 0)

            try {
                document.add(table1)
            } catch (e: Exception) {
                val fakePhrase = Paragraph()
                fakePhrase.add(table1)
                document.add(fakePhrase)
            }

            // Transactions
            val table2 = A5.H0_2(6)
            table2.B = 90f
            table2.v(floatArrayOf(1f, 3f, 2f, 2f, 2f, 2f))
            table2.a(cell(0, 2, ""))
            table2.a(cell(0, 2, "Details"))
            table2.a(cell(2, 2, AppHelper.getCreditLabel()))
            table2.a(cell(2, 2, AppHelper.getDebitLabel()))
            addSpanCell(table2, cell(2, 2, "Time"), "Interest", 2, 2)
            table2.t(1)

            for ((i, item) in interestTransactions!!.withIndex()) {
                var credit = ""
                var debit = ""
                // Amounts here use plain toString with no locale formatting, so 1500.0 prints as
                // "1500.0".
                if (item.type == 1) {
                    debit = item.amount.toString()
                } else {
                    credit = item.amount.toString()
                }

                val date = item.date

                val comment= if (item.comment.length > 0) item.dateToString() + "\n" + item.comment else item.dateToString()

                // Parsed on every row. A null or unparsable calculateInterestTill throws on the
                // first row, before any row is added.
                val calcTill = AppHelper.parseDate(calculateInterestTill!!)!!

                val durationText = AppHelper.calculateInterest(date, calcTill, interval)

                // The duration value from calculateInterest is passed on, so the Time column and
                // the interest figure come from the same calculation.
                val interest = item.totalInterest(interestRate, calculateInterestTill, durationText.value)

                table2.a(cell(0, 2, "${i+1}.)"))
                addSpanCell(table2, cell(0, 2, comment), debit, 2, 2)
                table2.a(cell(2, 2, credit))
                table2.a(cell(2, 2, durationText.text))
                table2.a(cell(2, 2, interest.toString()))

            }

            try {
                document.add(table2)
            } catch (e: Exception) {
                val fakePhrase = Paragraph()
                fakePhrase.add(table2)
                document.add(fakePhrase)
            }

            // Stats
            val table3 = A5.H0_2(1)
            table3.B = 90f
            addSpanCell(table3, cell(0, 0, "\n\n"), totalInterest, 2, 0)

            try {
                document.add(table3)
            } catch (e: Exception) {
                val fakePhrase = Paragraph()
                fakePhrase.add(table3)
                document.add(fakePhrase)
            }

            document.close()

        }

        // Writes one line per account, with the balance in the credit or debit column, then the
        // totals of each column. An empty title falls back to "Summary". summary must not be null.
        @JvmStatic
        fun writeSummaryReport(outputStream: FileOutputStream, summary: List<SummaryDto>?, title: String) {

            val document = Document(PageSize.A4)
            PdfWriter.getInstance(document, outputStream)
            document.open()

            // Title
            var title = if (title.length > 0) title else "Summary"
            var phrase = Paragraph(Paragraph(title))
            phrase.alignment = 1
            document.add(phrase)

            // Report Options
            val table1 = A5.H0_2(1)
            table1.B = 90f
            table1.a(cell(0, 0, "\n\n"))

            try {
                document.add(table1)
            } catch (e: Exception) {
                val fakePhrase = Paragraph()
                fakePhrase.add(table1)
                document.add(fakePhrase)
            }

            // Items
            val table2 = A5.H0_2(5)
            table2.B = 90f
            table2.v(floatArrayOf(1f, 3f, 2f, 2f, 2f))
            table2.a(cell(0, 2, ""))
            addSpanCell(table2, cell(0, 2, "Account Name"), "Contact", 0, 2)
            table2.a(cell(2, 2, AppHelper.getCreditLabel()))
            table2.a(cell(2, 2, AppHelper.getDebitLabel()))

            table2.t(1)


            for ((i, item) in summary!!.withIndex()) {

                var credit = ""
                var debit = ""
                // Only a strictly positive balance goes to the credit column. Zero is shown as "0"
                // under debit. The totals below still match, because a zero adds nothing to either
                // sum.
                if (item.balance > 0) {
                    val bal = Math.abs(item.balance)
                    credit = if(bal==bal.toLong().toDouble()) {
                        try {
                            val numberInstance = NumberFormat.getNumberInstance()
                            numberInstance.format(bal)
                        } catch (e: Exception) {
                            String.format("%d", bal.toLong())
                        }
                    } else { String.format("%.2f", bal) }
                } else {
                    val bal = Math.abs(item.balance)
                    debit = if(bal==bal.toLong().toDouble()) {
                        try {
                            val numberInstance = NumberFormat.getNumberInstance()
                            numberInstance.format(bal)
                        } catch (e: Exception) {
                            String.format("%d", bal.toLong())
                        }
                    } else { String.format("%.2f", bal) }
                }

                val name = item.customerName

                table2.a(cell(0, 2, "${i+1}.)"))
                table2.a(cell(0, 2, name))
                addSpanCell(table2, cell(0, 2, item.customerContact), credit, 2, 2)
                table2.a(cell(2, 2, debit))

            }

            addSpanCell(table2, cell(0, 2, ""), "Total", 0, 2)
            table2.a(cell(0, 2, ""))
            // Both totals are non-negative: the debit total sums absolute values. For example,
            // balances 200, -50 and -25 give 200 and 75.
            var total = summary.filter { i -> i.balance >= 0 }.map { i -> i.balance }.sum()
            var totalStr = if(total==total.toLong().toDouble()) {
                try {
                    val numberInstance = NumberFormat.getNumberInstance()
                    numberInstance.format(total)
                } catch (e: Exception) {
                    String.format("%d", total.toLong())
                }
            } else { String.format("%.2f", total) }
            table2.a(cell(2, 2, totalStr))

            var total1 = summary.filter { i -> i.balance < 0 }.map { i -> Math.abs(i.balance) }.sum()
            var total1Str = if(total1==total1.toLong().toDouble()) {
                try {
                    val numberInstance = NumberFormat.getNumberInstance()
                    numberInstance.format(total1)
                } catch (e: Exception) {
                    String.format("%d", total1.toLong())
                }
            } else { String.format("%.2f", total1) }
            table2.a(cell(2, 2, total1Str))

            try {
                document.add(table2)
            } catch (e: Exception) {
                val fakePhrase = Paragraph()
                fakePhrase.add(table2)
                document.add(fakePhrase)
            }

            document.close()

        }

        // Builds one table cell from text in defaultFont(). Callers pass alignment and border
        // values 0 or 2, and 1 for alignment in a few places.
        @JvmStatic
        fun cell(alignment: Int, border: Int, text: String): PdfPCell {
            val chunk = Phrase(0F, text, defaultFont())
            val p = PdfPCell(chunk)
            p.setPadding(3f)
            p.border = border
            p.horizontalAlignment = alignment
            return p
        }

        // Adds the given cell and a second cell with the given text to the table
        private fun addSpanCell(table: A5.H0_2, firstCell: PdfPCell, text: String, alignment: Int, border: Int) {
            table.a(firstCell)
            table.a(cell(alignment, border, text))
        }

        // The same as cell() except for its fixed font, passing 1F to setPadding() and always setting border to
        // 0. The pdfReports argument is not read.
        @JvmStatic
        fun headerCell(pdfReports: PdfReports, text: String, alignment: Int): PdfPCell {
            val chunk = Phrase(0F, text, Font(Font.UNDEFINED, 3F))
            val p = PdfPCell(chunk)
            p.setPadding(1F)
            p.border = 0
            p.horizontalAlignment = alignment
            return p
        }

        // colorType: 1 grey, 2 green, 3 red (colors only used when "color_pdf" is enabled)
        @JvmStatic
        fun coloredCell(alignment: Int, colorType: Int, text: String): PdfPCell {
            val chunk = Phrase(0F, text, defaultFont())
            val p = PdfPCell(chunk)
            p.setPadding(3f)
            p.border = 2
            p.horizontalAlignment = alignment
            // Type 1 gets Color.LIGHT_GRAY whether or not "color_pdf" is set. Types 2 and 3 are coloured
            // only when the preference is on. Otherwise, and for any other type, the fill is
            // Color.WHITE.
            if (colorType == 1) {
                p.backgroundColor = Color.LIGHT_GRAY
            } else if (AppHelper.getAppPreferences().getBoolean("color_pdf", false)) {
                when (colorType) {
                    2 -> {
                        p.backgroundColor = Color(102, 187, 106)
                    }
                    3 -> {
                        p.backgroundColor = Color(255, 127, 127)
                    }
                    else -> {
                        p.backgroundColor = Color.WHITE
                    }
                }
            } else {
                p.backgroundColor = Color.WHITE
            }
            return p
        }

        /* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
        // Builds an ACTION_VIEW intent from the overlay fields and launches it through
        // launchIntent. It returns false when the overlay, its URL or its component name is
        // missing or malformed.
        @JvmStatic
        fun openLauncherIntent(
            context: Context,
            overlay: s3.e_2?,
            adListener: s3.c_2?,
            adCallback: s3.a_2?,
            adContainer: zzdqf?,
            rewardVideoTrackingId: String?,
        ): Boolean {
            if (overlay == null) {
                u3.i_2.g("No intent data for launcher overlay.")
                return false
            }
            zzbbm.zza(context)
            val overlayIntent = overlay.y
            // A ready-made intent takes precedence. In that case none of the URL, type, package,
            // component or flag fields are read.
            if (overlayIntent != null) {
                return launchIntent(context, overlayIntent, adListener, adCallback, overlay.A, adContainer, rewardVideoTrackingId)
            }
            val intent = Intent()
            if (TextUtils.isEmpty(overlay.b)) {
                u3.i_2.g("Open GMSG did not contain a URL.")
                return false
            }
            // With a MIME type present the data is set together with it. Otherwise only the URI is
            // set.
            if (!TextUtils.isEmpty(overlay.c)) {
                intent.setDataAndType(Uri.parse(overlay.b), overlay.c)
            } else {
                intent.setData(Uri.parse(overlay.b))
            }
            intent.action = "android.intent.action.VIEW"
            if (!TextUtils.isEmpty(overlay.d)) {
                intent.setPackage(overlay.d)
            }
            if (!TextUtils.isEmpty(overlay.e)) {
                // The component must be "package/class". For example, "com.a/com.a.Main" gives
                // package "com.a" and class "com.a.Main". Text without a slash makes the method
                // return false. limit = 2 keeps any later slashes inside the class part.
                val components = overlay.e.split("/", limit = 2)
                if (components.size < 2) {
                    u3.i_2.g("Could not parse component name from open GMSG: ${overlay.e}")
                    return false
                }
                intent.setClassName(components[0], components[1])
            }
            if (!TextUtils.isEmpty(overlay.f)) {
                try {
                    // Flags must be a decimal integer string. An unparsable value is logged and
                    // the intent is still launched without those flags.
                    intent.addFlags(overlay.f.toInt())
                } catch (e: NumberFormatException) {
                    u3.i_2.g("Could not parse intent flags.")
                }
            }
            val c = zzbbm.zzeE
            // When the first flag is on, the second flag is not checked.
            if (q3.t_2.d.c.zzb(c) as Boolean) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("android.support.customtabs.extra.user_opt_out", true)
            } else {
                val a = zzbbm.zzeD
                if (q3.t_2.d.c.zzb(a) as Boolean) {
                    t3.P_2.E(context, intent)
                }
            }
            return launchIntent(context, intent, adListener, adCallback, overlay.A, adContainer, rewardVideoTrackingId)
        }

        @JvmStatic
        fun launchIntent(
            context: Context,
            intent: Intent,
            adListener: s3.c_2?,
            adCallback: s3.a_2?,
            shouldUseExternalBrowser: Boolean,
            adContainer: zzdqf?,
            rewardVideoTrackingId: String?,
        ): Boolean {
            // This path starts from intent.data only. It returns true only for result code 5. A
            // missing activity is reported to adCallback as code 6 and returns false.
            if (shouldUseExternalBrowser) {
                var errorCode: Int
                try {
                    errorCode = t3.P_2.C(context, intent.data)
                    adListener?.zzg()
                } catch (e: ActivityNotFoundException) {
                    u3.i_2.g(e.message)
                    errorCode = 6
                }
                adCallback?.zzb(errorCode)
                return errorCode == 5
            }
            try {
                t3.I_2.k("Launching an intent: " + intent.toURI())
                // The flag picks which launcher call receives adContainer and the tracking id. The
                // other call passes only the intent.
                if (q3.t_2.d.c.zzb(zzbbm.zzmV) as Boolean) {
                    t3.P_2.r(context, intent, adContainer, rewardVideoTrackingId)
                } else {
                    t3.P_2.p(context, intent)
                }
                adListener?.zzg()
                adCallback?.zza(true)
                return true
            } catch (e: ActivityNotFoundException) {
                u3.i_2.g(e.message)
                adCallback?.zza(false)
                return false
            }

        }
        */

        // Picks the image decoder from the first bytes of the data
        private fun readImage(data: ByteArray): Image {

            // Only the first four bytes are read. For shorter data, read() returns -1, which
            // matches no signature, so the method ends at the final throw.
            val isp = ByteArrayInputStream(data)
            val r1 = isp.read()
            val r2 = isp.read()
            val r3 = isp.read()
            val r4 = isp.read()
            isp.close()
            // Some checks compare only two leading bytes. A signature that shares those two bytes
            // must be tested before them, so keep this order when adding formats.
            if (r1 == 0x47 && r2 == 0x49 && r3 == 0x46) {
                return (B5.e_2(data).u.get(0) as B5.d_2).a
            }
            if (r1 == 0xff && r2 == 0xd8) {
                return Jpeg(data)
            }
            if (r1 == 0x00 && r2 == 0x00 && r3 == 0x00 && r4 == 0x0c) {
                return Jpeg2000(data)
            }
            if (r1 == 0xff && r2 == 0x4f && r3 == 0xff && r4 == 0x51) {
                return Jpeg2000(data)
            }
            // Compared against the four values held in Image.PNGID rather than literals.
            if (r1 == Image.PNGID[0] && r2 == Image.PNGID[1] && r3 == Image.PNGID[2] && r4 == Image.PNGID[3]) {
                return B5.j.d(data)
            }
            if (r1 == 0xd7 && r2 == 0xcd) {
                return ImgWMF(data)
            }
            if (r1 == 0x42 && r2 == 0x4d) {
                return B5.b_2.e(ByteArrayInputStream(data), false, 0).apply { originalData = data }
            }
            if (r1 == 0x4d && r2 == 0x4d && r3 == 0x00 && r4 == 0x2a || r1 == 0x49 && r2 == 0x49 && r3 == 0x2a && r4 == 0x00) {
                return decodeSource(data) { source -> B5.a_2.d(source) }
            }
            // This signature also requires bytes five to eight to match. If they differ, the same
            // "not recognized" IOException is thrown.
            if (r1 == 151 && r2 == 74 && r3 == 66 && r4 == 50) {
                val isa = ByteArrayInputStream(data)
                isa.skip(4)
                val r5 = isa.read()
                val r6 = isa.read()
                val r7 = isa.read()
                val r8 = isa.read()
                isa.close()
                return if (!(r5 == 13 && r6 == 10 && r7 == 26 && r8 == 10)) {
                    throw IOException(MessageLocalization.getComposedMessage("the.byte.array.is.not.a.recognized.imageformat"))
                } else {
                    decodeSource(data) { source -> B5.a_2.c(source) }
                }
            }
            throw IOException(MessageLocalization.getComposedMessage("the.byte.array.is.not.a.recognized.imageformat"))

        }

        // Runs decodeFn over a source built from data. The source is released in finally, even
        // when decoding throws.
        private fun decodeSource(data: ByteArray, decodeFn: (RandomAccessFileOrArray) -> Image): Image {
            var source: RandomAccessFileOrArray? = null
            try {
                source = RandomAccessFileOrArray(data)
                val img = decodeFn(source)
                // The raw bytes are attached only when the decoder left originalData unset, so a value it
                // already set is kept.
                if (img.originalData == null) {
                    img.originalData = data
                }
                return img
            } finally {
                source?.close()
            }
        }

        @JvmStatic
        fun defaultFont(): Font {
            return try {
                // Loads the bundled TTF with the "Identity-H" encoding. This runs on every call,
                // so every cell() and coloredCell() call repeats the load.
                val baseFont = BaseFont.createFont("assets/fonts/sakal_bharti.ttf", "Identity-H", true, false)
                Font(baseFont, 12f, -1, null)
            } catch (exc: Exception) {
                // Any failure to load the font falls back to a 12-point Font. The text keeps its
                // size, so column layout does not change.
                Font(Font.UNDEFINED, 12f)
            }
        }

    }

    /**
     * Returns a new x0.d_2 for every call, whatever modelClass is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return x0.d_2() as T
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {}

    override fun onConfirm(value: Boolean) {}

    /**
     * extras are ignored. This gives the same result as create(modelClass).
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }

    override fun onItemClick(item: CurrencyOption) {}

    /**
     * Writes a one-table summary with the balance labelled Cr or Dr. balance must not be null: the
     * !! throws before any output is written.
     */
    fun writeAccountSummary(outputStream: FileOutputStream, customer: Customer?, balance: Double?) {

        // Zero and positive balances read "Cr", negatives read "Dr", and both show the absolute
        // value. For example, -250.0 becomes "250 /- Dr" and 99.5 becomes "99.50 /- Cr".
        val balanceStr = if (balance!! >= 0) {
            val bal = Math.abs(balance)
            if(bal==bal.toLong().toDouble()) {
                try {
                    val numberInstance = NumberFormat.getNumberInstance()
                    numberInstance.format(bal)+" /- Cr"
                } catch (e: Exception) {
                    String.format("%d", bal.toLong())+" /- Cr"
                }
            } else { String.format("%.2f", bal)+" /- Cr" }
        } else {
            val bal = Math.abs(balance)
            if(bal==bal.toLong().toDouble()) {
                try {
                    val numberInstance = NumberFormat.getNumberInstance()
                    numberInstance.format(bal)+" /- Dr"
                } catch (e: Exception) {
                    String.format("%d", bal.toLong())+" /- Dr"
                }
            } else { String.format("%.2f", bal)+" /- Dr" }
        }

        val document = Document(PageSize.A7)
        PdfWriter.getInstance(document, outputStream)
        document.open()

        // Title
        var title = "Account Summary"
        if (MyApp.defaultTitle.length > 0) {
            title = MyApp.defaultTitle
        }
        var phrase = Paragraph(Paragraph(title, Font(Font.UNDEFINED, 5F)))
        phrase.alignment = 1
        document.add(phrase)

        // Summary Detail
        val table1 = A5.H0_2(1)
        table1.B = 100f
        table1.a(headerCell(this,"----** **----", 1))
        table1.a(headerCell(this,"Account Summary", 0))
        table1.a(headerCell(this,"For : ${customer?.name}", 0))
        table1.a(headerCell(this,"Location : ${customer?.location}", 0))
        table1.a(headerCell(this,"Contact : ${customer?.contact}", 0))
        table1.a(headerCell(this,"--------", 0))
        table1.a(headerCell(this,"Balance : $balanceStr", 0))
        table1.a(headerCell(this, "\n", 1))

        // Unlike the static writers, this add has no fallback, so an exception here propagates
        // before close().
        document.add(table1)

        document.close()

    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        return false
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // getPackageInfo throws NameNotFoundException when no package with that name is installed.
        // The method declares it rather than handling it.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return create(modelClass.java, extras)
    }

    /**
     * Only kinds 12, 13 and 14 give a set, a list or a concurrent map. Every other value,
     * including 28 from the secondary constructor, gives a LinkedHashMap.
     */
    override fun construct(): Any {
        return when (kind) {
            12 -> LinkedHashSet<Any>()
            13 -> ArrayList<Any>()
            14 -> ConcurrentHashMap<Any, Any>()
            else -> LinkedHashMap<Any, Any>()
        }
    }

    /* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
    /**
     * The result is always SUCCESS once start() returns. Nothing reports back whether the work for
     * the url succeeded.
     */
    override fun zza(url: String): u3.l_2 {
        a6.a_2(url, 2).start()
        return u3.l_2.SUCCESS
    }

    /**
     * Kinds 0 to 10 each map to one call. Values 3 and 9 are converted with toInt() before being
     * returned. Any other kind falls through to zzok.zzb().
     */
    override fun zza(): Any {
        return when (kind) {
            0 -> zzpn.zzc()
            1 -> zzpc.zza()
            2 -> zzqa.zza()
            3 -> zzng.zzaf().toInt()
            4 -> zzny.zzc()
            5 -> zzpu.zze()
            6 -> zzpu.zzc()
            7 -> zzng.zzaw()
            8 -> zzpu.zzb()
            9 -> zzng.zzan().toInt()
            10 -> zzpb.zzb()
            else -> zzok.zzb()
        }
    }
    */

}
