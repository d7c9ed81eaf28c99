// Stand-in for firebase-database (com.google.firebase.database.OnDisconnect); not the real library.
// Queues a write that the in-memory database applies when it goes offline (FirebaseDatabase.goOffline()).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OnDisconnect {
    private final FirebaseDatabase database;
    private final String[] path;

    OnDisconnect(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    public Task<Void> setValue(Object value) {
        try {
            database.queueOnDisconnect(path, ObjectMapper.toPlain(value));
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
