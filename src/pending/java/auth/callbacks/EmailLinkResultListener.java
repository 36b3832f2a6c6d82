/*
 * Adapts task outcomes to an EmailLinkSignInHandler: success casts the result to AuthResult and
 * calls the handler class's static d, and failure passes the exception to its static e, each with
 * the stored handler.
 */
package auth.callbacks;

import com.firebase.ui.auth.viewmodel.email.EmailLinkSignInHandler;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

public final class EmailLinkResultListener implements OnSuccessListener, OnFailureListener {
    public final EmailLinkSignInHandler handler;

    public EmailLinkResultListener(EmailLinkSignInHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(Exception exception) {
        EmailLinkSignInHandler.e(this.handler, exception);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast throws ClassCastException if the task result is not an AuthResult.
        EmailLinkSignInHandler.d(this.handler, (AuthResult) result);
    }
}
