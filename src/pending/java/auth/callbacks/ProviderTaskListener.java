/*
 * One listener type shared by several FirebaseUI flows. It holds a view model and three untyped
 * slots, p0 to p2, and each callback casts them to the types its target expects. onFailure picks
 * its target by kind: 2 goes to EmailProviderResponseHandler.c, and any other value goes to
 * GenericIdpSignInHandler.d. onComplete, onSuccess and then ignore kind, and each always casts to
 * one fixed layout. A listener therefore has to be built with the slot contents that match the
 * callback it is registered for, or a ClassCastException surfaces when that callback runs.
 */
package auth.callbacks;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.data.remote.GenericIdpSignInHandler;
import com.firebase.ui.auth.util.data.AuthOperationManager;
import com.firebase.ui.auth.util.data.EmailLinkPersistenceManager;
import com.firebase.ui.auth.viewmodel.OperableViewModel;
import com.firebase.ui.auth.viewmodel.email.EmailLinkSendEmailHandler;
import com.firebase.ui.auth.viewmodel.email.EmailLinkSignInHandler;
import com.firebase.ui.auth.viewmodel.email.EmailProviderResponseHandler;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;

import java.util.List;

public final class ProviderTaskListener implements OnCompleteListener, Continuation, OnFailureListener, OnSuccessListener {
    public final int kind;
    public final Object p0;
    public final Object p1;
    public final Object p2;
    public final OperableViewModel viewModel;

    /**
     * Kind 4 puts the pending JSON in p0, the OAuth provider in p1 and the linking credential in
     * p2, the layout onSuccess reads.
     */
    public ProviderTaskListener(GenericIdpSignInHandler viewModel, OAuthProvider oauthProvider, AuthCredential linkingCredential, String pendingJson) {
        this.kind = 4;
        this.viewModel = viewModel;
        this.p1 = oauthProvider;
        this.p2 = linkingCredential;
        this.p0 = pendingJson;
    }

    /**
     * General form: the caller puts values in the slots in the order the target callback casts
     * them, and only a kind of 2 changes where onFailure goes.
     */
    public ProviderTaskListener(OperableViewModel viewModel, Object p0, Object p1, Object p2, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }

    /**
     * Kind 2 puts the email in p0, the next parameter in p1 and the resolver in p2, matching the
     * case 2 branch of onFailure.
     */
    public ProviderTaskListener(EmailProviderResponseHandler viewModel, AuthOperationManager helperResolver, String email, String nextParam) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.p2 = helperResolver;
        this.p0 = email;
        this.p1 = nextParam;
    }

    @Override
    public void onComplete(Task task) {
        // All three slots are cast to String, so this path needs three strings and an
        // EmailLinkSendEmailHandler view model.
        EmailLinkSendEmailHandler.a((EmailLinkSendEmailHandler) this.viewModel, (String) this.p0, (String) this.p1, (String) this.p2, task);
    }

    @Override
    public void onFailure(Exception exception) {
        switch (this.kind) {
            case 2:
                EmailProviderResponseHandler.c((EmailProviderResponseHandler) this.viewModel, (AuthOperationManager) this.p2, (String) this.p0, (String) this.p1, exception);
                return;
            default:
                // Any kind other than 2 lands here and expects FirebaseAuth in p0, FlowParameters
                // in p1 and OAuthProvider in p2.
                GenericIdpSignInHandler.d((GenericIdpSignInHandler) this.viewModel, (FirebaseAuth) this.p0, (FlowParameters) this.p1, (OAuthProvider) this.p2, exception);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The success value is taken as a List of providers and passed after the slots in the
        // order p1, p2, p0.
        List providers = (List) obj;
        GenericIdpSignInHandler.c((GenericIdpSignInHandler) this.viewModel, (OAuthProvider) this.p1, (AuthCredential) this.p2, (String) this.p0, providers);
    }

    @Override
    public Object then(Task task) {
        // As a Continuation, the value returned here becomes the result of the task chained after
        // the given one.
        return EmailLinkSignInHandler.b((EmailLinkSignInHandler) this.viewModel, (EmailLinkPersistenceManager) this.p0, (AuthCredential) this.p1, (IdpResponse) this.p2, task);
    }
}
