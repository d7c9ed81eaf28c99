/*
 * Signs the user into Firebase with a custom token. On success it either writes the user's profile
 * and notification token, or removes their "users" entry, depending on the "whatsapp_content"
 * remote flag, and then starts presence tracking. All state is static: a lazily created
 * FirebaseAuth and the Koin-resolved account utils are shared by every call. The outcome reaches
 * the caller through FirebaseAuthListener and is also stored as the auth-success flag in account
 * utils, which FirebaseDatabaseHelper checks before monitoring presence or tokens. Sign-in is
 * skipped when Google Play services are unavailable.
 */
package com.norlelin.paladin.coinafrique.firebasehelpers;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent;
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import org.koin.java.KoinJavaComponent;

public class FirebaseAuthenticationHelper {
    private static final String logTag = LogUtils.makeLogTag(FirebaseAuthenticationHelper.class);

    /**
     * Resolved once from Koin when the class is first loaded, so Koin must be started before any
     * method here runs.
     */
    private static final IAccountUtils accountUtils = KoinJavaComponent.get(IAccountUtils.class);

    // Firebase authentication instance to login user
    private static FirebaseAuth firebaseAuth;


    /**
     * The result is asynchronous: the method returns at once and the listener is called later. On
     * a failed sign-in, both the complete and failure callbacks fire, so authListener can receive
     * onComplete(false) and then onFailure().
     */
    public static void authenticateWithFirebase(Activity activity, final UserAccessor userAccessor, final String userId, final String customToken, final String notificationToken, final FirebaseAuthListener authListener) {

        boolean isGoogleAPIAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(CoinAfriqueApplication.instance.getContext()) == ConnectionResult.SUCCESS;

        if (isGoogleAPIAvailable) {

            if (getFirebaseAuth() == null) {
                return;
            }

            getFirebaseAuth()
                    .signInWithCustomToken(customToken)
                    .addOnCompleteListener(activity, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {

                            LogUtils.LOGD(logTag, "Authenticate with Firebase : " + task.isSuccessful());

                            if (!task.isSuccessful()) {
                                LogUtils.LOGW(logTag, "signInWithCustomToken", task.getException());
                            } else {
                                // Must be set before monitorPresence below, because that method
                                // does nothing unless this flag is true.
                                accountUtils.setFirebaseAuthSuccess(true);
                                // The "whatsapp_content" remote flag decides whether the user entry is written or removed
                                if (!CoinAfriqueApplication.instance.getRemoteConfig().getBoolean("whatsapp_content")) {
                                    FirebaseDatabaseHelper.writeUserInfoToFirebase(userId, userAccessor, notificationToken);
                                } else {
                                    deleteUserEntryFromRealtimeDatabase(userId);
                                }
                                FirebaseDatabaseHelper.monitorPresence(CoinAfriqueApplication.instance.getContext());
                            }

                            // Records the final outcome for both branches, so a failed sign-in
                            // leaves the flag false.
                            accountUtils.setFirebaseAuthSuccess(task.isSuccessful());

                            // Firebase authentication is complete
                            if (authListener != null) {
                                authListener.onComplete(task.isSuccessful());
                            }
                        }
                    })
                    .addOnFailureListener(activity, new OnFailureListener() {
                        // Reports the error to Crashlytics as non-fatal rather than crashing, then
                        // notifies the caller.
                        @Override
                        public void onFailure(@NonNull Exception e) {

                            e.printStackTrace();

                            // Report the exception to Crashlytics
                            CrashlyticsEvent.logNonFatalException(e);

                            if (authListener != null) {
                                authListener.onFailure();
                            }
                        }
                    });
        } else if (authListener != null) {
            // Play services missing: no sign-in is attempted and only onFailure is reported.
            authListener.onFailure();
        }
    }

    /**
     * Creates the FirebaseAuth instance on first use and reuses it after that.
     */
    private static FirebaseAuth getFirebaseAuth() {
        if (firebaseAuth == null) {
            firebaseAuth = FirebaseAuth.getInstance();
        }
        return firebaseAuth;
    }

    /**
     * Removes users/<userId> at most until a removal succeeds. The stored "profile deleted" flag
     * skips the read once it is true. If the node does not exist, or the read is cancelled, the
     * flag stays unchanged and the next call checks again. A failed removal stores false, which
     * also allows a retry.
     */
    public static void deleteUserEntryFromRealtimeDatabase(String userId) {
        if (!CoinAfriqueApplication.instance.getMAccountUtils().isFirebaseProfileDeleted()) {
            FirebaseDatabaseHelper.getDatabase().getReference().child("users").child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (dataSnapshot.exists()) {
                        FirebaseDatabaseHelper.getDatabase().getReference().child("users").child(userId).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                CoinAfriqueApplication.instance.getMAccountUtils().setFirebaseProfileDeleted(task.isSuccessful());
                            }
                        });
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }
    }

    /**
     * onComplete carries the sign-in result. onFailure covers missing Play services and failed
     * sign-in tasks.
     */
    public interface FirebaseAuthListener {
        void onComplete(boolean isSuccessful);

        void onFailure();
    }

}
