package app.foreground;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

import b1.r_2;

public abstract class ForegroundApi31 {
    /**
     * A refused start is only logged and never rethrown, so callers cannot tell that the service
     * did not enter the foreground.
     */
    public static void startForegroundSafely(Service service, int id, Notification notification, int type) {
        try {
            service.startForeground(id, notification, type);
        } catch (ForegroundServiceStartNotAllowedException e) {
            r_2 logger = r_2.d();
            String tag = SystemForegroundService.f;
            // The warning is written only when logger.a is 5 or lower.
            if (logger.a <= 5) {
                Log.w(tag, "Unable to start foreground service", e);
            }
        } catch (SecurityException e) {
            r_2 logger = r_2.d();
            String tag = SystemForegroundService.f;
            if (logger.a <= 5) {
                Log.w(tag, "Unable to start foreground service", e);
            }
        }
    }
}
