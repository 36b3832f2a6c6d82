/*
 * Starts a service in the foreground with a given type, logging instead of throwing when the
 * platform refuses with ForegroundServiceStartNotAllowedException or SecurityException.
 */
package app.foreground;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;

import androidx.work.Logger;

public abstract class ForegroundApi31 {
    public static void startForegroundSafely(Service service, int id, Notification notification, int type) {
        try {
            service.startForeground(id, notification, type);
        } catch (ForegroundServiceStartNotAllowedException e) {
            Logger logger = Logger.get();
            String tag = Logger.tagWithPrefix("SystemFgService");
            // The warning is written only when the logging level is 5 (WARN) or lower.
            logger.warning(tag, "Unable to start foreground service", e);
        } catch (SecurityException e) {
            Logger logger = Logger.get();
            String tag = Logger.tagWithPrefix("SystemFgService");
            logger.warning(tag, "Unable to start foreground service", e);
        }
    }
}
