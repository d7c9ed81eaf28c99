// Stand-in for firebase-database (com.google.firebase.database.ValueEventListener); not the real library.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
