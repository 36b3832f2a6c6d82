// Stand-in for FirebaseUI Auth (not served): a sign-in failure with its ErrorCodes code (the
// stand-in sign-in screen raises none).
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {
    private final int errorCode;

    FirebaseUiException(int errorCode) {
        super("Sign-in error " + errorCode);
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
