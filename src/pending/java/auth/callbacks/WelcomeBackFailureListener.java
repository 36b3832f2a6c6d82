/*
 * Sends a failure to one of two static handlers on WelcomeBackPasswordHandler, chosen by the kind
 * given at construction: 0 calls e and any other value calls d, each with the stored handler and
 * the exception.
 */
package auth.callbacks;

import com.firebase.ui.auth.viewmodel.email.WelcomeBackPasswordHandler;
import com.google.android.gms.tasks.OnFailureListener;

public final class WelcomeBackFailureListener implements OnFailureListener {
    public final int kind;
    public final WelcomeBackPasswordHandler handler;

    /**
     * kind is fixed for each instance, so one object always takes the same branch.
     */
    public WelcomeBackFailureListener(WelcomeBackPasswordHandler handler, int id) {
        this.kind = id;
        this.handler = handler;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            case 0:
                WelcomeBackPasswordHandler.e(this.handler, exception);
                return;
            default:
                WelcomeBackPasswordHandler.d(this.handler, exception);
                return;
        }
    }
}
