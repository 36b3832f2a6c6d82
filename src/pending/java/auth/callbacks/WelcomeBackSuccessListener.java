/*
 * Passes a WelcomeBackPasswordHandler and a credential, both captured at construction, to that
 * class's static callbacks. onComplete hands the finished Task to a, and onSuccess casts the
 * result to AuthResult and hands it to f.
 */
package auth.callbacks;

import com.firebase.ui.auth.viewmodel.email.WelcomeBackPasswordHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

public final class WelcomeBackSuccessListener implements OnSuccessListener, OnCompleteListener {
    public final WelcomeBackPasswordHandler handler;
    public final AuthCredential credential;

    public WelcomeBackSuccessListener(WelcomeBackPasswordHandler handler, AuthCredential credential) {
        this.handler = handler;
        this.credential = credential;
    }

    @Override
    public void onComplete(Task task) {
        // Runs whether the task succeeded or failed, so a listener registered for both events
        // passes a successful task to a and f.
        WelcomeBackPasswordHandler.a(this.handler, this.credential, task);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast throws ClassCastException if the success value is not an AuthResult.
        AuthResult authResult = (AuthResult) result;
        WelcomeBackPasswordHandler.f(this.handler, this.credential, authResult);
    }
}
