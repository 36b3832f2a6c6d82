/*
 * Runs one of three deferred jobs on an activity, picked by kind. Each job casts the activity and
 * payload to the types it needs. Kind 0 writes the all-accounts summary PDF into a writable
 * content URI and opens a share chooser. Any other kind except 1 writes one account's summary PDF
 * the same way, then passes the URI to the activity's UI handler. Kind 1 attaches a database
 * listener to the Customers node of a chosen backup. A mismatched activity or payload type fails
 * with a cast exception.
 */
package app.callbacks2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import app.backup.AppHelper
import app.ledger.BackupPath
import app.callbacks.PdfReports
import app.sync.ActionDispatcher
import com.pelrerel.easyaccountskt.misc.MyApp
import com.pelrerel.easyaccountskt.view.AllAccountsSummaryActivity
import com.pelrerel.easyaccountskt.view.FirebaseBackupRestoreActivity
import com.pelrerel.easyaccountskt.view.Main2Activity
import java.io.FileOutputStream

class FileShareTask(val target : AppCompatActivity, val payload : Any?, val kind : Int) : () -> Unit {

    override fun invoke() {
        // 0: share the summary PDF, 1: listen to a backup's customers, else: write the account PDF for the UI handler
        when(kind) {
            0 -> {
                target as AllAccountsSummaryActivity
                val pdfFile = payload as Uri
                // If the resolver returns no descriptor, nothing is written or shared. The
                // descriptor and the stream close when their use blocks end, which is after the
                // chooser has been started.
                target.contentResolver.openFileDescriptor(pdfFile, "w")?.use {
                    FileOutputStream(it.fileDescriptor).use {
                        val customersList = target.viewModel.balanceLiveData?.value
                        PdfReports.writeSummaryReport(it, customersList, "")

                        val share = Intent(Intent.ACTION_SEND)
                        share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        share.type = "application/pdf"
                        share.putExtra(Intent.EXTRA_STREAM, pdfFile)
                        share.putExtra(Intent.EXTRA_SUBJECT, "")
                        val uniqueUserId = MyApp.uniqueUserId
                        // The promotional text is added only when neither premium source says yes.
                        // A null premiumState counts as not premium because of the != true check.
                        if (!AppHelper.getAppPreferences().getBoolean("isPrimeUser", false)
                            && MyApp.premiumState.value != true
                        ) {
                            share.putExtra(
                                Intent.EXTRA_TEXT,
                                "Shared via Accounts Plus App. \n Download now from Play Store: https://play.google.com/store/apps/details?id=com.pelrerel.easyaccountskt"
                            )
                        }
                        val shareIntent = Intent.createChooser(share, "Share PDF file using...");
                        // The read grant is set on both the inner intent and the chooser, so the
                        // chosen app can open the content URI.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        target.startActivity(shareIntent);
                    }
                }
            }

            1 -> {
                target as FirebaseBackupRestoreActivity
                val firebaseRestoreViewModel = target.viewModel
                val customersRef = firebaseRestoreViewModel.getDatabaseRefForRestore()
                val item = payload as BackupPath
                // The listener watches the backup's path/Customers child under the restore
                // reference. The registration that addValueEventListener returns is kept on the
                // view model.
                firebaseRestoreViewModel.customerListener = customersRef.child(item.path).child("Customers")
                    .addValueEventListener(
                        ActionDispatcher(
                            target,
                            item
                        )
                    )
            }

            else -> {
                target as Main2Activity
                val pdfFile = payload as Uri
                target.contentResolver.openFileDescriptor(pdfFile, "w")?.use {
                    FileOutputStream(it.fileDescriptor).use {
                        val customer = target.viewModel.customersLiveData?.value
                        val txnesList = target.viewModel.transactionsLiveData?.value
                        val bal = target.viewModel.currenciesLiveData?.value
                        val firm = target.viewModel.firmLiveData?.value!!
                        val period = target.viewModel.periodLiveData?.value!!
                        AppHelper.pdfReports.writeAccountSummary(it, customer, bal)

                        val msg = Message()
                        val data = Bundle()
                        data.putParcelable("uri", pdfFile)
                        data.putString("shareType", "application/pdf")
                        msg.data = data
                        // The share is not started here. The handler receives the URI and MIME
                        // type under the keys uri and shareType, queued while the stream is still
                        // open.
                        target.uiHandler.sendMessage(msg)
                    }
                }
            }
        }
    }
}
