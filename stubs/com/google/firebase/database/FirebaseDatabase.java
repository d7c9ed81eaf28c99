// Stand-in for firebase-database (com.google.firebase.database.FirebaseDatabase); not the real library.
// The whole database is an in-memory tree kept for the life of the process. Values are stored as
// Boolean, Long, Double, String or (immutable, copy-on-write) sorted maps of children. Listener
// callbacks are posted to the main looper. ".info/connected" reads as the online flag, and the
// writes queued with onDisconnect() are applied when goOffline() is called.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** Firebase key order: keys that are 32-bit integers first (numerically), then the others as strings. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a);
            Integer ib = asInt(b);
            if (ia != null && ib != null) {
                int c = Integer.compare(ia, ib);
                return c != 0 ? c : a.compareTo(b);
            }
            if (ia != null) return -1;
            if (ib != null) return 1;
            return a.compareTo(b);
        }
    };

    private final Object lock = new Object();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Registrations are only ever added; unlike the library, which offers removeEventListener,
     * nothing here detaches a listener.
     */
    private final List<Registration> registrations = new ArrayList<>();
    private final Map<String, Object[]> onDisconnectWrites = new LinkedHashMap<>();
    private Map<String, Object> root = null;
    /**
     * Starts true, so .info/connected reads true at once; in the library it reads false until a
     * connection has been made.
     */
    private boolean online = true;
    private boolean persistenceEnabled;

    FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, parsePath(path));
    }

    /** Marks the database connected again; listeners on ".info/connected" see true. */
    public void goOnline() {
        synchronized (lock) {
            if (online) return;
            Map<String, Object> oldRoot = root;
            online = true;
            dispatchChanges(oldRoot, false);
        }
    }

    /** Applies the queued onDisconnect() writes, then marks the database disconnected. */
    public void goOffline() {
        synchronized (lock) {
            if (!online) return;
            Map<String, Object> oldRoot = root;
            long now = System.currentTimeMillis();
            Map<String, Object> newRoot = root;
            for (Object[] write : onDisconnectWrites.values()) {
                newRoot = asMapOrNull(put(newRoot, (String[]) write[0], 0, ObjectMapper.resolveServerValues(write[1], now)));
            }
            onDisconnectWrites.clear();
            root = newRoot;
            online = false;
            dispatchChanges(oldRoot, true);
        }
    }

    /** The tree is kept in memory for the process either way; the flag is only recorded. */
    public void setPersistenceEnabled(boolean isEnabled) {
        // Never throws, unlike the library, which rejects this call once the database instance has
        // been used.
        synchronized (lock) {
            persistenceEnabled = isEnabled;
        }
    }

    // ---------------------------------------------------------------- internals used by the other classes

    static String[] parsePath(String path) {
        List<String> parts = new ArrayList<>();
        if (path != null) {
            for (String p : path.split("/")) {
                if (!p.isEmpty()) parts.add(p);
            }
        }
        return parts.toArray(new String[0]);
    }

    static String pathString(String[] path) {
        StringBuilder sb = new StringBuilder();
        for (String p : path) sb.append('/').append(p);
        return sb.length() == 0 ? "/" : sb.toString();
    }

    /** Applies writes (path, plain value) as one change and notifies the listeners affected. */
    void write(List<Object[]> writes) {
        synchronized (lock) {
            for (Object[] w : writes) {
                String[] path = (String[]) w[0];
                if (path.length > 0 && path[0].startsWith(".")) {
                    throw new IllegalArgumentException("Invalid write location: " + pathString(path));
                }
            }
            Map<String, Object> oldRoot = root;
            long now = System.currentTimeMillis();
            Map<String, Object> newRoot = root;
            for (Object[] w : writes) {
                newRoot = asMapOrNull(put(newRoot, (String[]) w[0], 0, ObjectMapper.resolveServerValues(w[1], now)));
            }
            root = newRoot;
            dispatchChanges(oldRoot, online);
        }
    }

    void queueOnDisconnect(String[] path, Object plainValue) {
        synchronized (lock) {
            if (path.length > 0 && path[0].startsWith(".")) {
                throw new IllegalArgumentException("Invalid write location: " + pathString(path));
            }
            onDisconnectWrites.remove(pathString(path));
            onDisconnectWrites.put(pathString(path), new Object[]{path, plainValue});
        }
    }

    void addValueListener(String[] path, ValueEventListener listener, boolean single) {
        synchronized (lock) {
            final DataSnapshot snapshot = new DataSnapshot(lastKey(path), read(root, online, path));
            mainHandler.post(() -> listener.onDataChange(snapshot));
            if (!single) {
                registrations.add(new Registration(path, listener, null));
            }
        }
    }

    void addChildListener(String[] path, ChildEventListener listener) {
        synchronized (lock) {
            Map<String, Object> children = childrenOf(read(root, online, path));
            String previous = null;
            for (Map.Entry<String, Object> e : children.entrySet()) {
                final DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                final String prev = previous;
                mainHandler.post(() -> listener.onChildAdded(snapshot, prev));
                previous = e.getKey();
            }
            registrations.add(new Registration(path, null, listener));
        }
    }

    // ---------------------------------------------------------------- private helpers

    private void dispatchChanges(Map<String, Object> oldRoot, boolean oldOnline) {
        for (Registration reg : new ArrayList<>(registrations)) {
            Object oldValue = read(oldRoot, oldOnline, reg.path);
            Object newValue = read(root, online, reg.path);
            if (Objects.equals(oldValue, newValue)) continue;
            if (reg.child != null) {
                dispatchChildChanges(reg.child, childrenOf(oldValue), childrenOf(newValue));
            }
            if (reg.value != null) {
                final ValueEventListener listener = reg.value;
                final DataSnapshot snapshot = new DataSnapshot(lastKey(reg.path), newValue);
                mainHandler.post(() -> listener.onDataChange(snapshot));
            }
        }
    }

    private void dispatchChildChanges(ChildEventListener listener, Map<String, Object> before, Map<String, Object> after) {
        for (Map.Entry<String, Object> e : before.entrySet()) {
            if (!after.containsKey(e.getKey())) {
                final DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                mainHandler.post(() -> listener.onChildRemoved(snapshot));
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> e : after.entrySet()) {
            final DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
            final String prev = previous;
            if (!before.containsKey(e.getKey())) {
                mainHandler.post(() -> listener.onChildAdded(snapshot, prev));
            } else if (!Objects.equals(before.get(e.getKey()), e.getValue())) {
                mainHandler.post(() -> listener.onChildChanged(snapshot, prev));
            }
            previous = e.getKey();
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> childrenOf(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : Collections.<String, Object>emptyMap();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMapOrNull(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    private static String lastKey(String[] path) {
        return path.length == 0 ? null : path[path.length - 1];
    }

    /** Reads the plain value at path; ".info/connected" is the online flag. */
    private static Object read(Map<String, Object> root, boolean online, String[] path) {
        // Only .info/connected exists here; the library also serves other children such as
        // .info/serverTimeOffset, which read as null here.
        if (path.length > 0 && path[0].equals(".info")) {
            if (path.length == 1) {
                Map<String, Object> info = new TreeMap<>(KEY_ORDER);
                info.put("connected", online);
                return Collections.unmodifiableMap(info);
            }
            return path.length == 2 && path[1].equals("connected") ? (Object) online : null;
        }
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Copy-on-write put: returns the new node replacing {@code node}, or null when it became empty. */
    private static Object put(Object node, String[] path, int index, Object value) {
        if (index == path.length) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                copy.put((String) e.getKey(), e.getValue());
            }
        }
        Object child = put(copy.get(path[index]), path, index + 1, value);
        if (child == null) {
            copy.remove(path[index]);
        } else {
            copy.put(path[index], child);
        }
        return copy.isEmpty() ? null : Collections.unmodifiableMap(copy);
    }

    private static Integer asInt(String s) {
        if (s.isEmpty() || s.length() > 11) return null;
        if (s.length() > 1 && (s.charAt(0) == '0' || (s.charAt(0) == '-' && s.charAt(1) == '0'))) return null;
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static final class Registration {
        final String[] path;
        final ValueEventListener value;
        final ChildEventListener child;

        Registration(String[] path, ValueEventListener value, ChildEventListener child) {
            this.path = path;
            this.value = value;
            this.child = child;
        }
    }
}
