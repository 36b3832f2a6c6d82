/*
 * Writes the invoice from the calculator screen as a PDF into the document at uri, then passes
 * that document on. The view model's items, total and page and three binding text fields are read
 * inside a stream opened in write mode. After PdfReports.writeInvoice, mode decides whether a
 * Message with the uri goes to the activity's handler or a share chooser is started. If the
 * resolver returns no descriptor, nothing is written or sent.
 */
package app.callbacks2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import app.callbacks.PdfReports
import com.pelrerel.easyaccountskt.view.InvoiceCalculatorActivity
import java.io.FileOutputStream

internal class PdfExportTask(
    private val mode: Int, private val activity: InvoiceCalculatorActivity, private val uri: Uri
) : () -> Unit {
    override fun invoke() {
        // Both use blocks close the stream and the descriptor when the block ends, including when
        // writing throws.
        activity.contentResolver.openFileDescriptor(uri, "w")?.use { pfd ->
            FileOutputStream(pfd.fileDescriptor).use {
                val viewModel = activity.viewModel
                val items = viewModel.items
                val invoice = activity.invoice
                val binding = activity.binding
                val billo = binding.titleFourth.text.toString()
                val rec = binding.titleSixth.text.toString()
                val billAddress = binding.titleFifth.text.toString()
                val total = viewModel.total
                val currentPage = viewModel.currentPage
                // mode 0 hands the written file to the handler, any other mode opens a share chooser
                if (mode == 0) {
                    PdfReports.writeInvoice(
                        it,
                        items,
                        invoice,
                        billo,
                        rec,
                        billAddress,
                        total,
                        currentPage,
                        activity.footer
                    )
                    // The handler's message carries the uri under "uri" and the MIME type under
                    // "shareType"; it is sent after writing but while the stream is still open.
                    val message = Message().also {
                        it.data = Bundle().also { bundle ->
                            with(bundle)
                            {
                                putParcelable("uri", uri)
                                putString("shareType", "application/pdf")
                            }
                        }
                    }
                    activity.handler.sendMessage(message)
                } else {
                    PdfReports.writeInvoice(
                        it,
                        items,
                        invoice,
                        billo,
                        rec,
                        billAddress,
                        total,
                        currentPage,
                        activity.footer
                    )
                    val share = Intent().also { intent ->
                        with(intent) {
                            action = Intent.ACTION_SEND
                            // Read permission is granted on the send intent and again on the
                            // chooser so the receiving app can open the document behind the uri.
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            type = "application/pdf"
                            putExtra(Intent.EXTRA_STREAM, uri)
                            putExtra(Intent.EXTRA_SUBJECT, "")
                        }
                    }
                    val chooser = Intent.createChooser(share, "Share PDF file using...")
                    chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    with(activity) {
                        // The chooser is started from within this invoke, before the use blocks
                        // close the stream.
                        startActivity(chooser)
                    }
                }
            }
        }
    }
}
