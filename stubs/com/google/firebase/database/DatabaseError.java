// Stand-in for firebase-database (com.google.firebase.database.DatabaseError); not the real library.
// The in-memory database never cancels a listener, so instances are only created for completeness.
package com.google.firebase.database;

public final class DatabaseError {
    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message + " (" + code + ")";
    }
}
