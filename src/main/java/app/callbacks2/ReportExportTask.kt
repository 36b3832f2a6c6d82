/*
 * Writes a PDF day report of items into the given uri through the content resolver, then opens a
 * chooser to share that file. Kind 0 needs a DailySummaryActivity host and an ArrayList of
 * TransactionDto. It adds promotional text unless the user is recorded as premium. Every other
 * kind needs a MainActivity host and never adds that text. Both branches title the report with the
 * host's selected date and return Unit.
 */
package app.callbacks2

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.backup.AppHelper
import app.callbacks.PdfReports
import app.ledger.TransactionDto
import com.pelrerel.easyaccountskt.misc.MyApp
import com.pelrerel.easyaccountskt.view.DailySummaryActivity
import com.pelrerel.easyaccountskt.view.MainActivity
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale

class ReportExportTask(
    val host: AppCompatActivity,
    val uri: Uri,
    val items: List<Any?>,
    val kind: kotlin.Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
    0 -> {
        // Unlike the other branch, this one needs an ArrayList; any other List type throws
        // ClassCastException.
        val items = items as ArrayList<TransactionDto>
        // This cast smart-casts host for the rest of the branch and throws if the host is another
        // activity type.
        host as DailySummaryActivity

        // If openFileDescriptor returns null, nothing is written or shared. The use blocks close
        // the stream and the descriptor after the chooser has been started.
        host.contentResolver.openFileDescriptor(uri, "w")?.use { pfd ->
            FileOutputStream(pfd.fileDescriptor).use { fos ->
                val date = host.viewModel.selectedDate.value!!
                // The selected date must be set, or the !! above throws. It is rendered as
                // zero-padded day and month with a four-digit year.
                val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val titleDate = formatter.format(date)
                PdfReports.writeSimpleReport(fos, items, "Day Report for $titleDate")

                val shareIntent = Intent(Intent.ACTION_SEND)
                // The read grant is set on both the share intent and the chooser so that the
                // receiving app can open the uri.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.setType("application/pdf")
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "")

                // Promotional text is only added for users who are not premium
                if (AppHelper.getAppPreferences().getBoolean("isPrimeUser", false) != true && MyApp.premiumState.value != true)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Shared via Accounts Plus App. \n Download now from Play Store: https://play.google.com/store/apps/details?id=com.pelrerel.easyaccountskt")

                val chooser = Intent.createChooser(shareIntent, "Share PDF file using...")
                chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                host.startActivity(chooser)

            }
        }




    }
    else -> {
        // For any kind other than 0, the host must be a MainActivity. The items are cast to
        // List<TransactionDto> without checking.
        host as MainActivity

        host.contentResolver.openFileDescriptor(uri, "w")?.use { pfd ->
            FileOutputStream(pfd.fileDescriptor).use { fos ->
                val date = host.viewModel.selectedDate.value!!
                val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val titleDate = formatter.format(date)
                PdfReports.writeSimpleReport(fos, items as List<TransactionDto>, "Day Report for $titleDate")

                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.setType("application/pdf")
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "")

                // No EXTRA_TEXT is added in this branch, whatever the premium state.
                val chooser = Intent.createChooser(shareIntent, "Share PDF file using...")
                chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                host.startActivity(chooser)

            }
        }




    }
}

        // The result is always Unit, so callers receive nothing back.
        return Unit
    }
}
