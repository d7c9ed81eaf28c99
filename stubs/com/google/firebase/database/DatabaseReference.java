// Stand-in for firebase-database (com.google.firebase.database.DatabaseReference); not the real library.
// A path into the in-memory tree held by FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Unlike the library, does not reject path segments containing . # $ [ or ].
     */
    public DatabaseReference child(String pathString) {
        String[] extra = FirebaseDatabase.parsePath(pathString);
        String[] full = Arrays.copyOf(path, path.length + extra.length);
        System.arraycopy(extra, 0, full, path.length, extra.length);
        return new DatabaseReference(database, full);
    }

    /** Writes the value (maps, scalars, lists or plain Java objects); null deletes the node. */
    public Task<Void> setValue(Object value) {
        try {
            List<Object[]> writes = new ArrayList<>();
            writes.add(new Object[]{path, ObjectMapper.toPlain(value)});
            database.write(writes);
            // The Task is already complete when returned, whereas the library's completes only
            // once the server has committed the write.
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** Each key is a path relative to this reference; all the writes are applied as one change. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        try {
            List<Object[]> writes = new ArrayList<>();
            for (Map.Entry<String, Object> e : update.entrySet()) {
                writes.add(new Object[]{child(e.getKey()).path, ObjectMapper.toPlain(e.getValue())});
            }
            database.write(writes);
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect(database, path);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addValueListener(path, listener, true);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueListener(path, listener, false);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addChildListener(path, listener);
        return listener;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference
                && ((DatabaseReference) other).database == database
                && Arrays.equals(((DatabaseReference) other).path, path);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(path);
    }

    @Override
    public String toString() {
        // Gives only the path, such as /users/a, unlike the library, which gives the full database
        // URL.
        return FirebaseDatabase.pathString(path);
    }
}
