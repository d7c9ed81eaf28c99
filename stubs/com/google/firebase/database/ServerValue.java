// Stand-in for firebase-database (com.google.firebase.database.ServerValue); not the real library.
// The placeholder is replaced by System.currentTimeMillis() when the in-memory database applies a write.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public final class ServerValue {
    public static final Map<String, String> TIMESTAMP =
            Collections.unmodifiableMap(Collections.singletonMap(".sv", "timestamp"));

    private ServerValue() {
    }
}
