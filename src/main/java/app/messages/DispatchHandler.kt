/*
 * Routes messages posted to one handler into one of several UI jobs, picked by the kind fixed at
 * construction, with target cast to the object that job needs. Kinds 2, 4 and 5 read a uri and
 * shareType from the message bundle and start an ACTION_SEND share from an activity. Kind 3 drives
 * a backup-restore progress bar and its button, kind 1 forwards dialog clicks and dismissals, and
 * kind 0 attaches a preference list adapter. Any other kind drains a lock-guarded queue of pending
 * broadcasts and calls each receiver on the handler's looper thread. Callers must post messages
 * whose what, obj and bundle match the kind the handler was built with, since every branch casts
 * without checking.
 */
package app.messages

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.Toast
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceScreen
import app.backup.AppHelper
import app.dispatch.ReceiverEntry
import app.dispatch.ReceiverQueue
import app.sync.ActionDispatcher
import com.pelrerel.easyaccountskt.misc.MyApp
import com.pelrerel.easyaccountskt.view.AllTransactionsActivity
import com.pelrerel.easyaccountskt.view.FirebaseBackupRestoreActivity
import com.pelrerel.easyaccountskt.view.InvoiceCalculatorActivity
import com.pelrerel.easyaccountskt.view.Main2Activity
import java.lang.ref.WeakReference
import com.google.android.material.snackbar.Snackbar

// Handler whose behaviour is chosen by kind; target is the object the messages act on.
class DispatchHandler : Handler {
    /**
     * Fixed for the handler's life and selects the branch in handleMessage, so one handler serves
     * one job only.
     */
    val kind: Int
    /**
     * The type this must hold depends on kind, for example a WeakReference to the dialog for kind
     * 1 or the activity for kinds 2 to 5.
     */
    var target: Any? = null

    /**
     * Binds to the calling thread's looper and picks the dialog branch with target left null, so
     * target must be set before button clicks are posted.
     */
    constructor() : super() { kind = 1 }

    /**
     * The looper decides which thread runs the branch code, and it must be the main thread for the
     * view work in kinds 0 and 3 to 5.
     */
    constructor(target: Any?, looper: Looper, kind: Int) : super(looper) {
        this.kind = kind
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    override fun handleMessage(msg: Message) {
        when (kind) {
            0 -> {
                // Only what 1 triggers the rebuild; other what values are ignored.
                if (msg.what == 1) {
                    val holder = target as PrefsHost
                    val screen = holder.holder.group
                    // A null group leaves the list untouched.
                    val root: PreferenceGroup? = screen as PreferenceScreen?
                    if (root != null) {
                        // A new adapter is built from the whole preference tree each time, before
                        // root.j() runs.
                        holder.view.adapter = PreferenceListAdapter(root)
                        root.j()
                    }
                }
            }
            1 -> {
                // Negative what values are dialog button clicks, 1 dismisses the dialog
                val what = msg.what
                // The dialog comes from the weak reference, so the listener receives null if the
                // dialog has already been collected.
                if (what == -3 || what == -2 || what == -1) {
                    (msg.obj as DialogInterface.OnClickListener)
                        .onClick((target as WeakReference<DialogInterface>).get(), msg.what)
                } else if (what == 1) {
                    // Here obj carries the dialog itself rather than a listener.
                    val iface = msg.obj as DialogInterface
                    iface.dismiss()
                }
            }
            2 -> {
                // Both bundle reads guard against a null bundle, and a missing shareType leaves
                // the intent type null while the share still starts.
                val data = msg.data
                var uri : Uri? = null
                if(data!=null)
                    uri = data.getParcelable<Uri>("uri")
                var shareType : String? = null
                if(data!=null)
                    shareType = data.getString("shareType")

                // A message without the uri extra is dropped with no feedback.
                if (uri != null) {
                    val share = Intent()
                    share.action = Intent.ACTION_SEND
                    share.type = shareType
                    share.putExtra(Intent.EXTRA_STREAM, uri)
                    (target as AllTransactionsActivity).startActivity(share)
                }
            }
            3 -> {
                val bundle = msg.data
                // Both values are null when the bundle is null, and getInt gives 0 for absent
                // keys. For example, a bundle holding only showProgress=1 yields progress 0, falls
                // to the showProgress branch and shows the bar, while an empty bundle yields 0 for
                // both and shows the error toast.
                val progress = bundle?.getInt("progress")
                val showProgress = bundle?.getInt("showProgress")
                val activity =target as FirebaseBackupRestoreActivity
                if(progress!=null && progress!=0) {
                    activity.binding.progressBar.setProgress(progress)
                    // Progress 6 is treated as the finished state: it logs the event, shows a
                    // success snackbar and restores the controls.
                    if(progress==6) {
                        AppHelper.logAnalyticsEvent("backupRestored")
                        Snackbar.make(activity.findViewById<View>(android.R.id.content), "Backup Restored Successfully.", 0).show()
                        activity.binding.progressBar.visibility = View.GONE
                        activity.binding.negativeButton.isEnabled = true
                    }
                }else if(showProgress!=null){
                    // A value of 1 shows the bar and disables the button, 0 reports failure and
                    // re-enables it, and any other value does nothing.
                    if(showProgress==1){
                        activity.binding.progressBar.visibility = View.VISIBLE
                        activity.binding.negativeButton.isEnabled = false
                    }else if(showProgress==0){
                        Toast.makeText(activity, "Some error occurred", Toast.LENGTH_SHORT).show()
                        activity.binding.progressBar.visibility = View.GONE
                        activity.binding.negativeButton.isEnabled = true
                    }
                }
            }
            // Same share flow as kind 2, started from a different activity.
            4 -> {
                val data = msg.data
                var uri : Uri? = null
                if(data!=null)
                    uri = data.getParcelable<Uri>("uri")
                var shareType : String? = null
                if(data!=null)
                    shareType = data.getString("shareType")

                if (uri != null) {
                    val share = Intent()
                    share.action = Intent.ACTION_SEND
                    share.type = shareType
                    share.putExtra(Intent.EXTRA_STREAM, uri)
                    (target as InvoiceCalculatorActivity).startActivity(share)
                }
            }
            5 -> {
                val activity =target as Main2Activity
                // The animation is hidden before the uri check, so it disappears even when no
                // share follows.
                activity.binding.animationView.visibility = View.GONE
                val data = msg.data
                var uri : Uri? = null
                if(data!=null)
                    uri = data.getParcelable<Uri>("uri")
                var shareType : String? = null
                if(data!=null)
                    shareType = data.getString("shareType")
                if (uri != null) {
                    val share = Intent()
                    share.action = Intent.ACTION_SEND
                    share.type = shareType
                    share.putExtra(Intent.EXTRA_STREAM, uri)
                    val appId = MyApp.uniqueUserId
                    // Extra text is added only when the stored flag is false and the premium state
                    // is not true, so a null premium value counts as not premium.
                    if(!AppHelper.getAppPreferences().getBoolean("isPrimeUser",false) && MyApp.premiumState.value!=true)
                        share.putExtra(Intent.EXTRA_TEXT,"Shared via Accounts Plus App. "+"\n Download now from Play Store: https://play.google.com/store/apps/details?id="+"com.pelrerel.easyaccountskt")
                    activity.startActivity(share)
                }
            }
            else -> {
                // The queue is drained only for what 1; any other what goes straight to the
                // superclass.
                if (msg.what == 1) {
                    val cb = target as ReceiverQueue
                    // Deliver queued broadcasts until the queue is empty
                    while (true) {
                        val count: Int
                        val batch: Array<ActionDispatcher>
                        // The snapshot is taken and the queue cleared under the lock, then
                        // delivered outside it, so receivers can enqueue new broadcasts without
                        // blocking and the outer loop picks those up. For example, two dispatchers
                        // with three entries each, one of them cancelled, give five onReceive
                        // calls in one pass.
                        synchronized(cb.lock) {
                            count = cb.pending.size
                            // This return ends handleMessage, so super.handleMessage is never
                            // reached after a drain.
                            if (count <= 0) return
                            batch = cb.pending.toTypedArray()
                            cb.pending.clear()
                        }
                        for (i in 0 until count) {
                            val dispatcher = batch[i] as ActionDispatcher
                            val items = dispatcher.secondary as ArrayList<ReceiverEntry>
                            val n = items.size
                            for (j in 0 until n) {
                                val entry = items[j] as ReceiverEntry
                                // The flag is read at delivery time, so a cancel set before this
                                // point still suppresses the call.
                                if (entry.cancelled) continue
                                entry.receiver.onReceive(cb.context, dispatcher.primary as Intent)
                            }
                        }
                    }
                }
                // Reached only for what values other than 1.
                super.handleMessage(msg)
            }
        }
    }
}
