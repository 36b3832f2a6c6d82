// Stand-in for Firebase Realtime Database (not served): a path in the tree kept on this device.
// Writes apply at once and return completed Tasks.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandom = new int[12];

    DatabaseReference(LocalStore store, List<String> path) {
        super(store, path, null, 0);
    }

    static List<String> parse(List<String> base, String pathString) {
        List<String> out = new ArrayList<>(base);
        for (String key : pathString.split("/")) {
            if (key.isEmpty()) continue;
            if (key.matches(".*[.#$\\[\\]].*")) {
                throw new DatabaseException("Invalid Firebase Database path: " + pathString
                        + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
            out.add(key);
        }
        return Collections.unmodifiableList(out);
    }

    public DatabaseReference child(String pathString) {
        if (pathString == null) throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        return new DatabaseReference(store, parse(path, pathString));
    }

    /** A child with a new time-ordered key, as Firebase push ids are. */
    public DatabaseReference push() {
        return child(nextPushId());
    }

    private static synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (sameTime) {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
            if (i >= 0) lastRandom[i]++;
        } else {
            for (int i = 0; i < 12; i++) lastRandom[i] = RANDOM.nextInt(64);
        }
        for (int i = 0; i < 12; i++) id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(id);
    }

    /** The last path segment; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        Map<List<String>, Object> update = new LinkedHashMap<>();
        update.put(path, Values.toPlain(value));
        store.write(update);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** Each key is a path relative to this location; a null value removes that path. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            // Paths are not checked against each other: the real updateChildren rejects an update
            // in which one path is an ancestor of another, while here the writes are simply
            // applied in the map's iteration order.
            writes.put(parse(path, e.getKey()), Values.toPlain(e.getValue()));
        }
        store.write(writes);
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        // Gives a local: path, unlike the real toString, which gives this location's full database
        // URL.
        return "local:/" + String.join("/", path);
    }
}
