// Stand-in for Firebase Realtime Database (not served): keeps the tree in a JSON file on this device
// (the app's files dir), so backup and restore run against real stored data.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.Collections;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final FirebaseApp app;
    private final LocalStore store;

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
        this.store = new LocalStore(app.getApplicationContext());
    }

    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseDatabase(app);
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(store, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}
