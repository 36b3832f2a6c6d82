// Stand-in for Firebase Realtime Database (not served): the tree of values kept on this device, in
// a JSON file in the app's files dir, with the listeners registered on it.
package com.google.firebase.database;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class LocalStore {
    private static final String TAG = "FirebaseDatabase";

    private final File file;
    private TreeMap<String, Object> root;
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "firebase-database-file");
        t.setDaemon(true);
        return t;
    });
    private boolean savePending;

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        Object last;
        boolean active = true;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    LocalStore(Context context) {
        file = new File(context.getFilesDir(), "firebase-database.json");
        root = Values.newNode();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                byte[] bytes = new byte[(int) file.length()];
                int off = 0;
                for (int n; off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0; ) off += n;
                Object tree = fromJson(new JSONObject(new String(bytes, 0, off, StandardCharsets.UTF_8)));
                if (tree instanceof TreeMap) root = cast(tree);
            } catch (IOException | JSONException e) {
                Log.w(TAG, "Could not read " + file + ", starting empty", e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> cast(Object node) {
        return (TreeMap<String, Object>) node;
    }

    // ---- reading ----

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return Values.copy(node);
    }

    /** The value a query sees: the node at its path, children filtered by the query. */
    synchronized Object read(Query query) {
        Object node = read(query.path);
        if (!(node instanceof TreeMap) || (query.startAfter == null && query.limitFirst <= 0)) return node;
        TreeMap<String, Object> out = Values.newNode();
        for (Map.Entry<String, Object> e : cast(node).entrySet()) {
            if (query.startAfter != null && Values.KEY_ORDER.compare(e.getKey(), query.startAfter) <= 0) continue;
            if (query.limitFirst > 0 && out.size() >= query.limitFirst) break;
            out.put(e.getKey(), e.getValue());
        }
        return out.isEmpty() ? null : out;
    }

    // ---- writing ----

    /** Sets (or, for null, removes) the plain value at each path, then saves and fires listeners. */
    void write(Map<List<String>, Object> updates) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<List<String>, Object> u : updates.entrySet()) put(u.getKey(), u.getValue());
            scheduleSave();
            for (Registration r : registrations) {
                if (!touches(r.query.path, updates.keySet())) continue;
                Object now = read(r.query);
                if (Objects.equals(now, r.last)) continue;
                r.last = now;
                events.add(event(r, now));
            }
        }
        for (Runnable e : events) main.post(e);
    }

    private static boolean touches(List<String> listened, Iterable<List<String>> written) {
        for (List<String> w : written) {
            int n = Math.min(listened.size(), w.size());
            if (listened.subList(0, n).equals(w.subList(0, n))) return true;
        }
        return false;
    }

    private void put(List<String> path, Object value) {
        if (path.isEmpty()) {
            // A non-map value written at the root is dropped and the tree is emptied, whereas the
            // real database stores a leaf value at the root.
            root = value instanceof TreeMap ? cast(value) : Values.newNode();
            return;
        }
        TreeMap<String, Object> node = root;
        List<TreeMap<String, Object>> parents = new ArrayList<>();
        for (int i = 0; i < path.size() - 1; i++) {
            parents.add(node);
            Object child = node.get(path.get(i));
            if (!(child instanceof TreeMap)) {
                if (value == null) return;
                child = Values.newNode();
                node.put(path.get(i), child);
            }
            node = cast(child);
        }
        String last = path.get(path.size() - 1);
        if (value == null) node.remove(last);
        else node.put(last, value);
        // Firebase keeps no empty nodes: prune the emptied parents.
        for (int i = path.size() - 2; i >= 0 && node.isEmpty(); i--) {
            TreeMap<String, Object> parent = parents.get(i);
            parent.remove(path.get(i));
            node = parent;
        }
    }

    private void scheduleSave() {
        if (savePending) return;
        savePending = true;
        // A failure to serialise or save is only logged: the Task from setValue or updateChildren
        // has already succeeded and the listeners have already been notified, whereas a real write
        // Task fails when the write is rejected.
        writer.execute(() -> {
            String json;
            synchronized (LocalStore.this) {
                savePending = false;
                try {
                    json = toJson(root).toString();
                } catch (JSONException e) {
                    Log.e(TAG, "Could not serialise the tree", e);
                    return;
                }
            }
            File tmp = new File(file.getPath() + ".tmp");
            try (OutputStream out = new FileOutputStream(tmp)) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                Log.e(TAG, "Could not write " + tmp, e);
                return;
            }
            if (!tmp.renameTo(file)) Log.e(TAG, "Could not replace " + file);
        });
    }

    // ---- listeners ----

    void addListener(Query query, ValueEventListener listener, boolean once) {
        Registration r = new Registration(query, listener);
        Object now;
        synchronized (this) {
            now = read(query);
            r.last = now;
            if (once) r.active = false;
            else registrations.add(r);
        }
        main.post(once ? () -> listener.onDataChange(new DataSnapshot(query.getRef(), now)) : event(r, now));
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration r = it.next();
            if (r.listener == listener && r.query.path.equals(path)) {
                r.active = false;
                it.remove();
            }
        }
    }

    private Runnable event(Registration r, Object value) {
        return () -> {
            if (r.active) r.listener.onDataChange(new DataSnapshot(r.query.getRef(), value));
        };
    }

    // ---- JSON file form ----

    private static JSONObject toJson(Map<?, ?> node) throws JSONException {
        JSONObject o = new JSONObject();
        for (Map.Entry<?, ?> e : node.entrySet()) {
            Object v = e.getValue();
            o.put((String) e.getKey(), v instanceof Map ? toJson((Map<?, ?>) v) : v);
        }
        return o;
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject o = (JSONObject) json;
            TreeMap<String, Object> node = Values.newNode();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String key = it.next();
                Object v = fromJson(o.get(key));
                if (v != null) node.put(key, v);
            }
            return node.isEmpty() ? null : node;
        }
        if (json instanceof Integer || json instanceof Long) return ((Number) json).longValue();
        if (json instanceof Number) return Values.number(((Number) json).doubleValue());
        return json == JSONObject.NULL ? null : json;
    }
}
