// Stand-in for firebase-database (com.google.firebase.database.DataSnapshot); not the real library.
// An immutable view of one node of the in-memory tree at the time of an event.
package com.google.firebase.database;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    /** Converts the node to the class: scalars, Map, List, or a bean filled through setters/public fields. */
    public <T> T getValue(Class<T> valueType) {
        return ObjectMapper.fromPlain(value, valueType);
    }
}
