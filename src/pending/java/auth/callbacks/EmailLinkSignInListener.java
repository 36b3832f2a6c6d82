/*
 * Carries a handler, a persistence manager and a credential into task callbacks. On completion it
 * passes them with the Task to EmailLinkSignInHandler.g, and on failure it passes them with the
 * exception to EmailLinkSignInHandler.f. The three values are fixed at construction, so every
 * callback sees the same context.
 */
package auth.callbacks;

import com.firebase.ui.auth.util.data.EmailLinkPersistenceManager;
import com.firebase.ui.auth.viewmodel.email.EmailLinkSignInHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;

public final class EmailLinkSignInListener implements OnFailureListener, OnCompleteListener {
    public final EmailLinkSignInHandler handler;
    public final EmailLinkPersistenceManager manager;
    public final AuthCredential credential;

    public EmailLinkSignInListener(EmailLinkSignInHandler handler, EmailLinkPersistenceManager manager, AuthCredential credential) {
        this.handler = handler;
        this.manager = manager;
        this.credential = credential;
    }

    @Override
    public void onComplete(Task task) {
        // Completion fires for failed tasks too, so if this object is registered as both
        // listeners, a failure reaches both g and f.
        EmailLinkSignInHandler.g(this.handler, this.manager, this.credential, task);
    }

    @Override
    public void onFailure(Exception exception) {
        EmailLinkSignInHandler.f(this.handler, this.manager, this.credential, exception);
    }
}
