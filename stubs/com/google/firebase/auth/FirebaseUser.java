// Stand-in for firebase-auth (com.google.firebase.auth.FirebaseUser); not the real library.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
