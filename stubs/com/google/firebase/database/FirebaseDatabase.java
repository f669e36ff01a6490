package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database's FirebaseDatabase (firebase-database is not served
 * here). There is no server: the database is an in-memory tree that starts empty, so every read
 * finds nothing unless the caller (a test) wrote a value first with DatabaseReference.setValue,
 * or filled the tree from JSON: loadJson(text), or at the first getInstance() the JSON file named
 * by the system property "firebase.database.json" (the start command can pass one, so a run can
 * give its own content, e.g. the stream catalogue under "streams").
 */
public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The whole tree: keys map to Strings, Longs, Booleans or nested maps. */
    final Map<String, Object> root = new LinkedHashMap<>();

    private FirebaseDatabase() {
    }

    private static boolean fileLoaded;

    public static FirebaseDatabase getInstance() {
        synchronized (INSTANCE) {
            String file = System.getProperty("firebase.database.json");
            if (!fileLoaded && file != null) {
                fileLoaded = true;
                try {
                    INSTANCE.loadJson(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(file)), "UTF-8"));
                } catch (java.io.IOException e) {
                    throw new IllegalStateException("cannot read the database JSON " + file, e);
                }
            }
        }
        return INSTANCE;
    }

    /** Replaces the whole tree with a JSON object (objects become maps, whole numbers Longs). */
    public synchronized void loadJson(String json) {
        try {
            root.clear();
            root.putAll((Map<String, Object>) fromJson(new org.json.JSONObject(json)));
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException("not a JSON object", e);
        }
    }

    private static Object fromJson(Object value) throws org.json.JSONException {
        if (value instanceof org.json.JSONObject) {
            org.json.JSONObject object = (org.json.JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof org.json.JSONArray) {
            // The database keeps arrays as maps keyed "0", "1", ...
            org.json.JSONArray array = (org.json.JSONArray) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (int i = 0; i < array.length(); i++) {
                // getValue() always returns this as a Map here, while the SDK returns a List when
                // the keys run 0, 1, 2, and so on.
                map.put(String.valueOf(i), fromJson(array.get(i)));
            }
            return map;
        }
        // A JSON 2.0 stays Double 2.0 here, while the database returns whole-valued numbers as
        // Long 2.
        if (value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        // A JSON null stays in the map as a key with no value, and getChildrenCount counts it; the
        // database stores nothing there.
        return value == org.json.JSONObject.NULL ? null : value;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
