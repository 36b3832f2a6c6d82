package app.dispatch

import android.content.BroadcastReceiver
import android.content.Context
import app.sync.ActionDispatcher

/**
 * Local broadcasts waiting for delivery on the main thread (DispatchHandler's last kind). Each
 * pending ActionDispatcher pairs an Intent (primary) with its list of ReceiverEntry (secondary).
 */
class ReceiverQueue(val context: Context) {
    val lock = Any()
    val pending = ArrayList<ActionDispatcher>()
}

/** One registered receiver; a cancelled entry is skipped at delivery. */
class ReceiverEntry(val receiver: BroadcastReceiver) {
    var cancelled = false
}
