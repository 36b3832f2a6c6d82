package app.work

import com.google.android.datatransport.Event
import com.google.android.datatransport.Transport
import com.google.android.gms.internal.play_billing.zzlk

/** Sends Play Billing's log events through the data transport; [disabled] when that failed to start. */
class BillingEventLogger {
    @JvmField
    var transport: Transport<zzlk>? = null
    @JvmField
    var disabled: Boolean = false

    fun log(event: zzlk) {
        if (disabled) return
        transport?.send(Event.ofData(event))
    }
}
