package com.google.firebase.database;

/** Stand-in for Firebase Realtime Database's DatabaseError: a read that failed, with its message. */
public final class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }

    /** Stand-in for Firebase Realtime Database's DatabaseException. */
    public static final class DatabaseException extends RuntimeException {
        DatabaseException(String message) {
            super(message);
        }
    }
}
