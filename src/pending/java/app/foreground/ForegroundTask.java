/*
 * Wraps one of two deferred actions in a Runnable: starting a SystemForegroundService with a
 * notification, or passing a resize event to a callback. The constructor used fixes the kind. The
 * notification field holds a Notification for kind 0 or a Bundle for kind 1, so run() casts it by
 * kind.
 */
package app.foreground;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.work.impl.foreground.SystemForegroundService;

import t.f_2;

public final class ForegroundTask implements Runnable {
    // 0: start the foreground service, 1: forward a resize event to the callback
    public final int kind;
    public final Object target;
    public final int id;
    public final Parcelable notification;
    public final int type;

    public ForegroundTask(SystemForegroundService systemForegroundService, int id, Notification notification, int type) {
        this.kind = 0;
        this.target = systemForegroundService;
        this.id = id;
        this.notification = notification;
        this.type = type;
    }

    public ForegroundTask(f_2 holder, int id, int type, Bundle bundle) {
        this.kind = 1;
        this.target = holder;
        this.id = id;
        this.type = type;
        this.notification = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                int notificationId = this.id;
                int foregroundType = this.type;
                int sdkInt = Build.VERSION.SDK_INT;
                Object service = this.target;
                // The API level picks the call. Level 31 and up goes through the version that logs
                // refusals, 29 and 30 pass the type directly, and below 29 the type is dropped.
                // For example, SDK 30 takes the ForegroundApi29 path.
                if (sdkInt >= 29) {
                    SystemForegroundService systemForegroundService = (SystemForegroundService) service;
                    if (sdkInt >= 31) {
                        ForegroundApi31.startForegroundSafely(systemForegroundService, notificationId, (Notification) this.notification, foregroundType);
                        return;
                    } else {
                        ForegroundApi29.startForegroundApi29(systemForegroundService, notificationId, (Notification) this.notification, foregroundType);
                        return;
                    }
                }
                ((SystemForegroundService) service).startForeground(notificationId, (Notification) this.notification);
                return;
            default:
                f_2 holder = (f_2) this.target;
                t.a_2 callback = holder.b_3;
                // id and type are passed on as the first two arguments and the stored Bundle as
                // the third.
                callback.onActivityResized(this.id, this.type, (Bundle) this.notification);
                return;
        }
    }
}
