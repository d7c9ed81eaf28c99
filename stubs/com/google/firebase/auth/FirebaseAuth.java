// Stand-in for firebase-auth (com.google.firebase.auth.FirebaseAuth); not the real library.
// No auth server is contacted. signInWithCustomToken(token) signs in locally with the custom token
// the app got from its own backend: if the token is a JWT (header.payload.signature), the user id
// is the payload's "uid" claim (as in Firebase custom tokens), else its "sub" claim; otherwise the
// token itself is the user id. The signature is not checked. The signed-in uid is kept in memory
// and, when a FirebaseApp is initialised, in its app's SharedPreferences, so getCurrentUser()
// returns it afterwards, also after a restart.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {
    private static final String PREFS = "firebase_auth_standin";
    private static final String KEY_UID = "uid";

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;
    private boolean restored;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null when nobody has signed in. */
    public synchronized FirebaseUser getCurrentUser() {
        if (currentUser == null && !restored) {
            restored = true;
            SharedPreferences prefs = prefs();
            String uid = prefs != null ? prefs.getString(KEY_UID, null) : null;
            if (uid != null && !uid.isEmpty()) {
                currentUser = new FirebaseUser(uid);
            }
        }
        return currentUser;
    }

    /**
     * Signs in with the given custom token and returns a completed Task. A null or empty token
     * gives a failed Task (IllegalArgumentException) and leaves the current user unchanged.
     */
    public Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || token.trim().isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Given String is empty or null"));
        }
        final FirebaseUser user = new FirebaseUser(uidFromToken(token.trim()));
        synchronized (this) {
            currentUser = user;
            restored = true;
            SharedPreferences prefs = prefs();
            if (prefs != null) {
                prefs.edit().putString(KEY_UID, user.getUid()).apply();
            }
        }
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    private static String uidFromToken(String token) {
        String[] parts = token.split("\\.", -1);
        if (parts.length == 3 && !parts[1].isEmpty()) {
            try {
                byte[] bytes = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                JSONObject payload = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
                String uid = payload.optString("uid", "");
                if (uid.isEmpty()) {
                    uid = payload.optString("sub", "");
                }
                if (!uid.isEmpty()) {
                    return uid;
                }
            } catch (Exception notAJwt) {
                // Not a decodable JWT: fall through and use the token itself.
            }
        }
        return token;
    }

    private static SharedPreferences prefs() {
        try {
            Context context = FirebaseApp.getInstance().getApplicationContext();
            return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        } catch (RuntimeException noApp) {
            // No initialised FirebaseApp: keep the user in memory only.
            return null;
        }
    }
}
