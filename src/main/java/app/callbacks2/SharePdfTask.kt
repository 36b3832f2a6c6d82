/*
 * Writes an account statement PDF to a content URI, then shares it. Invoking the task streams the
 * view model's current customer, the items and the amount through PdfReports into the URI, and
 * starts a chooser for an ACTION_SEND intent carrying that URI.
 */
package app.callbacks2

import android.content.Intent
import android.net.Uri
import app.backup.AppHelper
import app.callbacks.PdfReports
import app.ledger.model.Customer
import com.pelrerel.easyaccountskt.misc.MyApp
import com.pelrerel.easyaccountskt.view.Main2Activity
import java.io.FileOutputStream

class SharePdfTask(
    private val activity: Main2Activity?,
    private val uri: Uri?,
    private val items: List<app.ledger.model.CustomerTransaction>?,
    private val amount: Double?,
    private val shareToWhatsApp: Boolean
) : () -> Unit {
    override fun invoke() {
        // Throws if activity or uri is null; a null descriptor skips writing and sharing. The use
        // blocks close the stream once the chooser starts, or on failure.
        activity!!.contentResolver.openFileDescriptor(uri!!, "w")?.use { pfd ->
            FileOutputStream(pfd.fileDescriptor).use { outputStream ->
                PdfReports.writeAccountStatement(
                    outputStream,
                    activity.viewModel.customer.value as Customer?,
                    items,
                    amount,
                    activity
                )

                val share = Intent(Intent.ACTION_SEND).apply {
                    // True limits the intent to one fixed app package.
                    if (shareToWhatsApp) {
                        `package` = "com.whatsapp"
                    }
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    type = "application/pdf"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    putExtra(Intent.EXTRA_SUBJECT, "")
                    // Non-premium users share with a download note
                    if (!AppHelper.getAppPreferences().getBoolean("isPrimeUser", false) &&
                        MyApp.premiumState.value != true
                    ) {
                        // A null premiumState also counts as non-premium here.
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "Shared via Accounts Plus App. \n Download now from Play Store: https://play.google.com/store/apps/details?id=com.pelrerel.easyaccountskt"
                        )
                    }
                }
                val chooser = Intent.createChooser(share, "Share PDF file using...")
                // The grant is repeated on the chooser, the intent actually started.
                chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(chooser)
            }
        }
    }
}
