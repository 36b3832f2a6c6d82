/*
 * ShareExportTask is a no-argument function that writes a customer statement to the document at
 * uri. AppHelper.writeCustomerStatement receives the selected customer, the entries, the opening
 * balance and both totals. After writing, it sends the activity's uiHandler a message carrying the
 * uri to share.
 */
package app.callbacks2

import android.net.Uri
import android.os.Bundle
import android.os.Message
import app.backup.AppHelper
import app.ledger.model.CustomerTransaction
import com.pelrerel.easyaccountskt.view.Main2Activity
import java.io.FileWriter

class ShareExportTask(
    val activity: Main2Activity,
    val uri: Uri,
    val entries: List<CustomerTransaction>?,
    val openingBalance: Double?,
    val totalCredit: Double,
    val totalDebit: Double,
    val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        // The file is opened in "w" mode. If openFileDescriptor returns null, nothing is written
        // and no message is sent.
        activity.contentResolver.openFileDescriptor(uri, "w")?.use { pfd ->
            FileWriter(pfd.fileDescriptor).use { fileWriter ->
                val selectedCustomer = activity.viewModel.customersLiveData?.value
                val list = entries
                AppHelper.writeCustomerStatement(
                    fileWriter, selectedCustomer,
                    list,
                    openingBalance,
                    totalCredit,
                    totalDebit
                )
                val message = Message()
                val bundle = Bundle()
                bundle.putParcelable("uri", uri)
                bundle.putString("shareType", "*/*")
                message.data = bundle
                activity.uiHandler.sendMessage(message)
            }
        }
    }
}
