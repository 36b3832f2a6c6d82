/*
 * Handles the completion of each restore step and picks the next action by the kind given at
 * construction. Every kind checks the error first: a non-null Throwable is logged and a
 * showProgress 0 message is posted, so no further step is started. On success the callback posts a
 * progress number to the activity handler and then starts the next piece of work. That work is a
 * background thread, a Firebase value listener under the backup path, or another transaction load
 * for the same path.
 */
package app.callbacks2

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import com.pelrerel.easyaccountskt.view.FirebaseBackupRestoreActivity
import app.ledger.BackupPath
import app.sync.SnapshotCallback
import app.sync.ValueCallback

internal class BackupRestoreCallback(
    val activity: FirebaseBackupRestoreActivity,
    val backupPath: BackupPath,
    private val kind: Int
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e != null) {
            Log.e("TAG", "restore step failed", e)
            val stopBundle = Bundle()
            stopBundle.putInt("showProgress", 0)
            activity.handler.sendMessage(Message().apply { data = stopBundle })
            return
        }
        when (kind) {
            0 -> {
                val progressBundle = Bundle()
                progressBundle.putInt("showProgress", 1)
                val progressMessage = Message().apply {
                    data = progressBundle
                }
                val handler: Handler = activity.handler
                handler.sendMessage(progressMessage)
                // Kind 0 turns the progress display on before starting the share task on a new
                // thread. If starting the thread throws, the same bundle is switched to
                // showProgress 0 and posted again.
                try {
                    Thread(FileShareTask(activity, backupPath, 1)).start()
                } catch (ex: Exception) {
                    progressBundle.putInt("showProgress", 0)
                    val progressMessage1 = Message().apply {
                        data = progressBundle
                    }
                    handler.sendMessage(progressMessage1)
                }
            }
            1 -> {
                val progressMessage = Message().apply {
                    val b = Bundle()
                    b.putInt("progress", 3)
                    data = b
                }
                activity.handler.sendMessage(progressMessage)
                // The listener returned by addValueEventListener is kept in the view model's
                // accountListener, and kinds 2 and 4 do the same with itemListener and
                // inventoryListener, so each registration stays reachable after this callback
                // returns.
                activity.viewModel.accountListener = activity.viewModel.databaseRefForRestore
                    .child(backupPath.path).child("GroupAccountsMapping")
                    .addValueEventListener(ValueCallback(12, activity, backupPath))
            }
            2 -> {
                val progressMessage = Message().apply {
                    val b = Bundle()
                    b.putInt("progress", 4)
                    data = b
                }
                activity.handler.sendMessage(progressMessage)
                activity.viewModel.itemListener = activity.viewModel.databaseRefForRestore
                    .child(backupPath.path).child("BusinessFirms")
                    .addValueEventListener(SnapshotCallback(activity, backupPath, 12, false))
            }
            // Progress values do not follow kind order: kind 3 posts 1, kind 1 posts 3, kind 2
            // posts 4 and kind 4 posts 5.
            3 -> {
                val progressMessage = Message().apply {
                    val b = Bundle()
                    b.putInt("progress", 1)
                    data = b
                }
                activity.handler.sendMessage(progressMessage)

                activity.loadTransactions(backupPath)
            }
            4 -> {
                val progressMessage = Message().apply {
                    val b = Bundle()
                    b.putInt("progress", 5)
                    data = b
                }
                activity.handler.sendMessage(progressMessage)

                activity.viewModel.inventoryListener = activity.viewModel.databaseRefForRestore
                    .child(backupPath.path).child("LinkedTransactionMapping")
                    .addValueEventListener(RestoreSnapshotListener(activity, 1))
            }
            else -> {
                // Any kind above 4 posts no progress message and only reloads transactions for the
                // same backup path.
                Log.i("TAG", "onDataChange listOf: fetch again")
                activity.loadTransactions(backupPath)
            }
        }
    }

}
