// Stand-in for Firebase Realtime Database (not served): an immutable copy of the data at a location.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return node != null;
    }

    /** String, Long, Double, Boolean, Map&lt;String, Object&gt;, List&lt;Object&gt; or null. */
    public Object getValue() {
        return Values.toJava(node);
    }

    /** Maps the data onto the class: a no-argument constructor plus setters or public fields. */
    public <T> T getValue(Class<T> valueType) {
        return Values.convert(node, valueType);
    }

    public DataSnapshot child(String path) {
        DatabaseReference childRef = ref.child(path);
        Object value = node;
        for (String key : childRef.path.subList(ref.path.size(), childRef.path.size())) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return new DataSnapshot(childRef, value);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public boolean hasChildren() {
        return getChildrenCount() > 0;
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
