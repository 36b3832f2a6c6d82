// Stand-in for Firebase Authentication (not served): the signed-in user is a local one, kept in the
// app's SharedPreferences file "firebase_auth_local_user" (keys "uid", "phoneNumber"), which the
// FirebaseUI stand-in sign-in screen (com.firebase.ui.auth.KickoffActivity) writes.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final FirebaseApp app;
    private FirebaseUser user;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseAuth(app);
        return instance;
    }

    private SharedPreferences prefs() {
        return app.getApplicationContext().getSharedPreferences("firebase_auth_local_user", Context.MODE_PRIVATE);
    }

    public synchronized FirebaseUser getCurrentUser() {
        SharedPreferences prefs = prefs();
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            user = null;
        } else if (user == null || !user.getUid().equals(uid)) {
            user = new FirebaseUser(uid, prefs.getString("phoneNumber", null));
        }
        return user;
    }

    public synchronized void signOut() {
        prefs().edit().clear().commit();
        user = null;
    }
}
