/*
 * Handles messages on the supplied looper for the CSV tool screen, with the behaviour chosen by
 * kind. Kind 0 reads a "uri" and a "shareType" from the message and starts an ACTION_SEND intent.
 * Every other kind treats the message as an import event, checked in this order: an error text, a
 * success text, a row of cell data, or none of these. Any exception inside the import branch is
 * shown as a toast and hides the progress bar.
 */
package app.callbacks2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import app.backup.AppHelper
import com.pelrerel.easyaccountskt.view.CsvToolActivityActivity

class CsvImportHandler(
    val activity: CsvToolActivityActivity,
    looper: android.os.Looper,
    val kind: kotlin.Int
) : android.os.Handler(looper) {
    override fun handleMessage(msg: Message) {
        when (kind) {
    0 -> {
        val data: Bundle? = msg.getData()
        // If the bundle has no "uri" entry, nothing is started.
        val uri: Uri? = data?.getParcelable<Parcelable?>("uri") as Uri?
        val shareType = data?.getString("shareType")

        if (uri != null) {
            val shareIntent = Intent()
            shareIntent.setAction(Intent.ACTION_SEND)
            // A missing shareType leaves the intent without a MIME type.
            shareIntent.setType(shareType)
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            activity.startActivity(shareIntent)
        }
    }

    else -> {
        val data: Bundle? = msg.getData()
        val cellData :Array<String>? = data?.getStringArray("cellData")
        // The "" defaults mean that missing keys and empty strings are treated the same by the
        // isNotEmpty checks below.
        val errorMsg: String? = data?.getString("errorMsg","")
        val success: String? = data?.getString("success","")
        try {
            // An error text takes precedence over a success text and over cellData sent in the
            // same bundle.
            if (errorMsg != null && errorMsg.isNotEmpty()) Toast.makeText(
                activity,
                errorMsg,
                Toast.LENGTH_SHORT
            ).show()
            else if (success != null && success.isNotEmpty()) {
                Toast.makeText(activity, "All Data Imported.", Toast.LENGTH_LONG).show()
                activity.binding.progressBar.visibility = View.INVISIBLE
                activity.binding.tertiaryButton.visibility = View.GONE
                AppHelper.openMainActivity(activity)
            } else if (cellData != null) {
                // The row is appended to pendingTransactions before importRow runs. The adapter is
                // then pointed at that same list and refreshed.
                activity.viewModel.pendingTransactions.add(cellData.toList())
                activity.importRow(cellData.toList())
                (activity.viewModel.filterState)!!.run {
                    items = activity.viewModel.pendingTransactions
                    notifyDataSetChanged()
                }

                    activity.binding.progressBar.visibility = View.VISIBLE
            } else {
                activity.binding.progressBar.visibility = View.INVISIBLE
                activity.binding.tertiaryButton.visibility = View.VISIBLE
                activity.binding.primaryButton.visibility = View.GONE
            }
        } catch (e: Exception) {
            // This text is used when the exception carries no localized message.
            Toast.makeText(activity, e.localizedMessage ?: "Import failed.", Toast.LENGTH_LONG).show()
            activity.binding.progressBar.visibility = View.INVISIBLE
        }
    }
}
    }
}
