package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database's DatabaseReference: a path in the stand-in's
 * in-memory tree (see FirebaseDatabase). get() answers at once with what is stored there.
 */
public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path == null ? "" : path.replaceAll("^/+|/+$", "");
    }

    public String getKey() {
        if (path.isEmpty()) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public Task<DataSnapshot> get() {
        synchronized (database) {
            return Tasks.forResult(new DataSnapshot(getKey(), read()));
        }
    }

    /**
     * Reads this path once and hands the snapshot to the listener on the main thread, as the
     * database does (never at once inside this call).
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot;
        synchronized (database) {
            snapshot = new DataSnapshot(getKey(), read());
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    /** Stores a value (String, Long, Boolean, Map) at this path; null removes it. */
    public Task<Void> setValue(Object value) {
        synchronized (database) {
            String[] parts = path.isEmpty() ? new String[0] : path.split("/");
            if (parts.length == 0) {
                database.root.clear();
                // A value that is not a map only empties the tree here; the database would store
                // it at the root.
                if (value instanceof Map) {
                    database.root.putAll(copy((Map<?, ?>) value));
                }
                return Tasks.forResult(null);
            }
            Map<String, Object> node = database.root;
            for (int i = 0; i < parts.length - 1; i++) {
                Object next = node.get(parts[i]);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    node.put(parts[i], next);
                }
                node = (Map<String, Object>) next;
            }
            String last = parts[parts.length - 1];
            if (value == null) {
                // Parent maps that become empty stay, so the parent still exists here; the
                // database drops a node once it has no children.
                node.remove(last);
            } else {
                // An empty map is kept here, so exists() becomes true, where the database stores
                // nothing for it; objects are stored as they are, not mapped to fields.
                node.put(last, value instanceof Map ? copy((Map<?, ?>) value) : value);
            }
            return Tasks.forResult(null);
        }
    }

    private Object read() {
        Object node = database.root;
        if (path.isEmpty()) {
            return database.root.isEmpty() ? null : copy(database.root);
        }
        for (String part : path.split("/")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(part);
        }
        return node instanceof Map ? copy((Map<?, ?>) node) : node;
    }

    private static Map<String, Object> copy(Map<?, ?> map) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            out.put(String.valueOf(entry.getKey()), value instanceof Map ? copy((Map<?, ?>) value) : value);
        }
        return out;
    }
}
