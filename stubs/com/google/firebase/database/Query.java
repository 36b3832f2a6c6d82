// Stand-in for Firebase Realtime Database (not served): a location, optionally narrowed by key order
// (orderByKey/startAfter/limitToFirst), whose listeners fire on the main looper.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class Query {
    final LocalStore store;
    final List<String> path;
    final String startAfter;
    final int limitFirst;

    Query(LocalStore store, List<String> path, String startAfter, int limitFirst) {
        this.store = store;
        this.path = path;
        this.startAfter = startAfter;
        this.limitFirst = limitFirst;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        store.addListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        store.addListener(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        store.removeListener(path, listener);
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot(getRef(), store.read(this)));
    }

    /** Children are always kept in key order, so ordering by key changes nothing. */
    public Query orderByKey() {
        return this;
    }

    public Query startAfter(String value) {
        return new Query(store, path, value, limitFirst);
    }

    public Query limitToFirst(int limit) {
        if (limit <= 0) throw new IllegalArgumentException("Limit must be a positive integer!");
        return new Query(store, path, startAfter, limit);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(store, path);
    }
}
