// Members of models, adapters and view models under the names the callbacks in this package use.
package app.callbacks2

import adapter.CustomerBalanceAdapter
import adapter.MixedAdapter
import adapter.MultiTypeAdapter
import adapter.TransactionAdapter3
import app.backup.AppHelper
import app.callbacks.PdfReports
import app.ledger.InterestCalculation
import app.ledger.SummaryDto
import app.ledger.TransactionDto
import app.ledger.model.Customer
import app.ledger.model.CustomerTransaction
import app.viewmodel.FirebaseRestoreViewModel
import android.content.Context
import java.io.FileOutputStream
import java.io.FileWriter

internal var CustomerTransaction.isSelected: Boolean
    get() = selected == true
    set(value) { selected = value }

internal val SummaryDto.name get() = customerName

internal val MultiTypeAdapter.listener get() = listeners

/** The adapter gets every element of the list; the totals count only SummaryDto rows. */
@Suppress("UNCHECKED_CAST")
internal fun CustomerBalanceAdapter.setItems(value: List<*>) = setItems(value as List<SummaryDto>)

internal fun TransactionAdapter3.setItems(value: List<Any>) {
    items = value
}

@Suppress("UNCHECKED_CAST")
internal var MixedAdapter.currentItems: List<InterestCalculation>
    get() = items as List<InterestCalculation>
    set(value) { items = value }

internal fun FirebaseRestoreViewModel.getDatabaseRefForRestore() = databaseRefForRestore

/** The report writer with the rows an adapter holds and dates as the view model keeps them. */
@Suppress("UNCHECKED_CAST")
internal fun AppHelper.Companion.writeTransactionsReport(writer: FileWriter, items: List<Any>?, oldestDate: String?, latestDate: String?) =
    writeTransactionsReport(writer, items as List<TransactionDto>?, oldestDate.orEmpty(), latestDate.orEmpty())

@Suppress("UNCHECKED_CAST")
internal fun PdfReports.Companion.writeCustomReport(out: FileOutputStream, items: List<Any>?, fromDt: String, toDt: String, pdfFor: String) =
    writeCustomReport(out, items as List<TransactionDto>?, fromDt, toDt, pdfFor)

/** The statement writer for the list a screen holds. */
@Suppress("UNCHECKED_CAST")
internal fun PdfReports.Companion.writeAccountStatement(out: FileOutputStream, customer: Customer?, items: List<*>?, balance: Double?, context: Context) =
    writeAccountStatement(out, customer, ArrayList(items as List<CustomerTransaction>), balance, context)

/** The instance side of PdfReports (writeAccountSummary). */
internal val AppHelper.Companion.pdfReports get() = PdfReports(0)
