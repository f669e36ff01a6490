package com.google.firebase.firestore;

/**
 * Stand-in for Cloud Firestore's FirebaseFirestore (firebase-firestore is not served here). There
 * is no server: every collection reads as empty.
 */
public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
