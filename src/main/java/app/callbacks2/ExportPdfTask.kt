/*
 * Writes an account statement PDF to the document the URI names, then sends the activity's UI
 * handler a message carrying that URI and a PDF share type. It runs as a no-argument function: it
 * opens a write descriptor, streams the PDF through it, and builds the message only after the
 * write returns.
 */
package app.callbacks2

import android.net.Uri
import android.os.Bundle
import android.os.Message
import app.callbacks.PdfReports
import app.ledger.model.CustomerTransaction as TransactionDto
import com.pelrerel.easyaccountskt.view.Main2Activity
import java.io.FileOutputStream

internal class ExportPdfTask(
    private val activity: Main2Activity,
    private val fileUri: Uri,
    private val items: List<TransactionDto>,
    private val total: Double?,
) : () -> Unit {
    override fun invoke() {
        val pfd = activity.getContentResolver().openFileDescriptor(fileUri, "w")
        // When the resolver gives back no descriptor, this block is skipped, so no PDF is written
        // and no share message is sent.
        pfd?.use {
            FileOutputStream(pfd.fileDescriptor).use { out ->
                PdfReports.writeAccountStatement(
                    out,
                    activity.viewModel.customersLiveData?.value,
                    items,
                    total,
                    activity
                )
                // The message is built and sent inside both use blocks, so it goes out before the
                // stream and descriptor are closed.
                val b2 = Bundle()
                b2.putParcelable("uri", fileUri)
                b2.putString("shareType", "application/pdf")
                val msg2 = Message()
                msg2.setData(b2)
                activity.uiHandler.sendMessage(msg2)
            }
        }

        return Unit
    }
}
