// Stand-in for Firebase Remote Config (not served): the failure of a fetch with no server.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
