/*
 * Writes the transactions currently shown in the activity's adapter to the document at uri, then
 * shares that document. Mode 1 renders a PDF with PdfReports, using the date range and search
 * query, and starts a share chooser directly. Every other mode writes the report through AppHelper
 * with a FileWriter. It then posts the uri to the activity's handler, which does the sharing. The
 * use blocks close the stream and then the descriptor when each branch ends. If openFileDescriptor
 * returns null, nothing is written or shared.
 */
package app.callbacks2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import app.backup.AppHelper
import app.callbacks.PdfReports
import com.pelrerel.easyaccountskt.view.AllTransactionsActivity
import java.io.FileOutputStream
import java.io.FileWriter

class ExportShareAction(
    private val activity: AllTransactionsActivity,
    private val uri: Uri,
    private val mode: Int // 1 = PDF report, any other value = report written with a FileWriter
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> { // Report via FileWriter
                // The stream writes straight into the descriptor, so the report reaches the
                // document without a temporary file.
                activity.contentResolver.openFileDescriptor(uri, "w")?.use { pfd ->
                    FileWriter(pfd.fileDescriptor).use { writer ->
                        AppHelper.writeTransactionsReport(
                            writer,
                            activity.transactionAdapter?.items,
                            (activity.viewModel.startDate.value as String?),
                            activity.viewModel.endDate.value as String?
                        )
                        // The bundle keys "uri" and "shareType" are all the handler receives.
                        // sendMessage only queues the message, so sharing runs later on the
                        // handler's thread, after this method has returned.
                        val message = Message()
                        val bundle = Bundle()
                        bundle.putParcelable("uri", uri)
                        bundle.putString("shareType", "*/*")
                        message.data = bundle
                        activity.handler.sendMessage(message)
                    }
                }
            }
            1 -> { // Share PDF
                activity.contentResolver.openFileDescriptor(uri, "w")?.use { pfd ->
                    FileOutputStream(pfd.fileDescriptor).use { outputStream ->
                        PdfReports.writeCustomReport(
                            outputStream,
                            activity.transactionAdapter?.items,
                            activity.viewModel.startDate.value.toString(),
                            activity.viewModel.endDate.value.toString(),
                            activity.viewModel.query
                        )
                        val intent = Intent(Intent.ACTION_SEND)
                        // setFlags replaces any existing flags. The read grant lets the receiving
                        // app open the uri.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.setType("application/pdf")
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        // An empty subject is sent rather than leaving the extra out.
                        intent.putExtra(Intent.EXTRA_SUBJECT, "")
                        val sendIntent = Intent.createChooser(intent, "Share PDF file using...")
                        // The grant is repeated on the chooser intent so that it reaches the app
                        // picked in the chooser.
                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        activity.startActivity(sendIntent)
                    }
                }
            }
            else -> { // Report via FileWriter, same as mode 0
                // Same steps as mode 0, so modes other than 0 and 1 behave like 0.
                activity.contentResolver.openFileDescriptor(uri, "w")?.use { pfd ->
                    FileWriter(pfd.fileDescriptor).use { writer ->
                        AppHelper.writeTransactionsReport(
                            writer,
                            activity.transactionAdapter?.items,
                            (activity.viewModel.startDate.value as String?),
                            activity.viewModel.endDate.value as String?
                        )
                        val message = Message()
                        val bundle = Bundle()
                        bundle.putParcelable("uri", uri)
                        bundle.putString("shareType", "*/*")
                        message.data = bundle
                        activity.handler.sendMessage(message)
                    }
                }
            }
        }
    }
}
