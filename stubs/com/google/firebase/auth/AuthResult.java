// Stand-in for firebase-auth (com.google.firebase.auth.AuthResult); not the real library.
// The result of a sign-in; carries the signed-in user.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
