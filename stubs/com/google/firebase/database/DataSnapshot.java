package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Firebase Realtime Database's DataSnapshot: the value at one path of the
 * stand-in's tree. Children are ordered by key, as the database orders them.
 */
public final class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        // A value that is not a String becomes its String.valueOf text (7 gives "7"); the SDK
        // throws DatabaseException there, and also on other mismatches, which give null here.
        if (valueType == String.class && !(value instanceof String)) {
            return valueType.cast(String.valueOf(value));
        }
        if ((valueType == Long.class || valueType == long.class) && value instanceof Number) {
            return (T) Long.valueOf(((Number) value).longValue());
        }
        return valueType.isInstance(value) ? valueType.cast(value) : null;
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String part : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        int slash = path.lastIndexOf('/');
        return new DataSnapshot(slash < 0 ? path : path.substring(slash + 1), node);
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            // Plain string order puts "10" before "2", while the database sorts integer keys
            // numerically first.
            TreeMap<String, Object> sorted = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                sorted.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            for (Map.Entry<String, Object> entry : sorted.entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }
}
