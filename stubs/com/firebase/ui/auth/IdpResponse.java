// Stand-in for FirebaseUI Auth (not served): the result of the stand-in sign-in screen. The screen
// only ever returns successes, so getError() is null on every response it makes.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    private static final String EXTRA_PHONE = "com.firebase.ui.auth.stand_in.phone";

    private final String phoneNumber;

    IdpResponse(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /** Null when the user left the sign-in screen without finishing it. */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra(EXTRA_PHONE)) return null;
        return new IdpResponse(resultIntent.getStringExtra(EXTRA_PHONE));
    }

    Intent toIntent() {
        return new Intent().putExtra(EXTRA_PHONE, phoneNumber);
    }

    public FirebaseUiException getError() {
        return null;
    }
}
