/*
 * Reacts to backup progress events on the backup-and-restore screen, with its behaviour fixed by
 * the kind given at construction. Kind 0 takes a nullable Boolean and enables or disables the
 * positive and negative buttons. Any other kind takes a nullable Throwable and posts a bundle to
 * the activity handler that either stops the progress display or reports step 6.
 */
package app.callbacks2

import android.os.Bundle
import android.os.Message
import android.util.Log
import com.pelrerel.easyaccountskt.view.FirebaseBackupRestoreActivity

internal class BackupProgressCallback(
    private val activity: FirebaseBackupRestoreActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 disables the buttons only while the value is true; both null and false
                // leave them enabled.
                val inProgress = value as Boolean?
                when (inProgress == null) {
                    true -> {
                        activity.binding.positiveButton.isEnabled = true
                        activity.binding.negativeButton.isEnabled = true
                    }
                    else -> {
                    }
                }
                if (inProgress != null) {
                    when {
                        inProgress -> {
                            activity.binding.positiveButton.isEnabled = false
                            activity.binding.negativeButton.isEnabled = false
                        }
                        else -> {
                            activity.binding.positiveButton.isEnabled = true
                            activity.binding.negativeButton.isEnabled = true
                        }
                    }
                }
            }
            else -> {
                // A null Throwable means success. A non-null one is logged and posts showProgress
                // 0, and the return stops the progress 6 message from being sent as well.
                val t = value as Throwable?
                if (t != null) {
                    Log.e("BackupProgressCallback", "Backup failed", t)
                    activity.handler.sendMessage(Message().apply { data = Bundle().apply { putInt("showProgress", 0) } })
                    return
                }
                val progressMessage = Message().apply {
                    val b = Bundle()
                    b.putInt("progress", 6)
                    data = b
                }
                activity.handler.sendMessage(progressMessage)

            }
        }
    }
}
