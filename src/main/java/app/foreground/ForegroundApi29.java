/*
 * Calls the three-argument startForeground, which takes a foreground service type and exists from
 * API 29.
 */
package app.foreground;

import android.app.Notification;
import android.app.Service;

public abstract class ForegroundApi29 {
    public static void startForegroundApi29(Service service, int id, Notification notification, int type) {
        service.startForeground(id, notification, type);
    }
}
