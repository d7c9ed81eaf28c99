/*
 * Static helpers over the Firebase Realtime Database for user profiles, notification tokens,
 * conversations, typing flags and online presence. One lazily created FirebaseDatabase is shared
 * by all methods through getDatabase(). The Firebase user id from getUid() scopes the conversation
 * and typing paths, and those methods do nothing or return null when nobody is signed in. Profile,
 * token and presence paths are keyed by the app's own user id instead. monitorPresence and
 * monitorNotificationToken run only after the auth-success flag has been set by
 * FirebaseAuthenticationHelper.
 */
package com.norlelin.paladin.coinafrique.firebasehelpers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor;
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

public class FirebaseDatabaseHelper {

    // Log tag
    private static final String logTag = LogUtils.makeLogTag(FirebaseDatabaseHelper.class);

    private static final IAccountUtils accountUtils = KoinJavaComponent.get(IAccountUtils.class);

    private static FirebaseDatabase database;

    /**
     * Multi-path update map applied as-is at the database root by writeNewConversation.
     */
    private static Map<String, Object> pendingUpdates = new HashMap<String, Object>();

    /**
     * Orders the two user ids so that both participants derive the same name. The comparison is on
     * strings, not numbers. Example: for ad 42, my id "7" and seller "12", "7".compareTo("12") >
     * 0, so the result is "dialog_42_12_7". From the seller's side, "12" < "7", which gives the
     * same "dialog_42_12_7".
     */
    public static String buildConversationName(AdAccessor ad) {

        String adId = String.valueOf(ad.getId());
        String myId = String.valueOf(accountUtils.getUserId());
        String userId = ad.getUser().getId();

        String result = "dialog_" + ((myId.compareTo(userId) < 0) ? adId + "_" + myId + "_" + userId : adId + "_" + userId + "_" + myId);

        LogUtils.LOGD(logTag, "buildConversationName: " + result);

        return result;
    }

    /**
     * Overwrites users-notification-token/<userId> with the token as a single value.
     */
    private static void saveNotificationToken(String userId, String token) {
        getDatabase().getReference().child("users-notification-token").child(userId).setValue(token);
    }

    /**
     * With a null userId nothing is queried and the callback is never invoked. Otherwise exactly
     * one of onError or onResponse is called once.
     */
    public static void checkUserExists(String userId, @NonNull ICheckUserExists callback) {
        if (userId != null) {
            getDatabase().getReference().child("users").child(userId).addListenerForSingleValueEvent(new ValueEventListener() {

                @Override
                public void onCancelled(DatabaseError error) {
                    callback.onError(error);
                }

                @Override
                public void onDataChange(DataSnapshot data) {
                    callback.onResponse(data.exists(), data);
                }
            });
        }
    }

    /**
     * Replaces the whole users/<userId> node with the map, so keys missing from toMap() are
     * removed.
     */
    private static void saveUserData(String userId, UserAccessor user) {
        getDatabase().getReference().child("users").child(userId).setValue(user.toMap());
    }

    /**
     * No-op when no Firebase user is signed in.
     */
    public static void deleteConversation(String convId) {
        if (getUid() != null) {
            getDatabase().getReference().child("user-dialogs").child(getUid()).child(convId).removeValue();
        }
    }

    /**
     * Returns null when no Firebase user is signed in, so callers must check the result.
     */
    public static DatabaseReference getConversationRef(String convId) {
        if (getUid() != null) {
            return getDatabase().getReference().child("user-dialogs").child(getUid()).child(convId);
        }
        return null;
    }

    /**
     * On the first call it creates the instance and calls goOnline(); later calls reuse that same
     * instance.
     */
    public static FirebaseDatabase getDatabase() {
        if (database == null) {
            database = FirebaseDatabase.getInstance();
            database.goOnline();
        }
        return database;
    }

    /**
     * Points at dialogs/<convId>/typing/<firebaseUid>; null when not signed in.
     */
    public static DatabaseReference getTypingRef(String convId) {
        if (getUid() != null) {
            return getDatabase().getReference().child("dialogs").child(convId).child("typing").child(getUid());
        }
        return null;
    }

    /**
     * Checks Play services first, so FirebaseAuth is not touched on devices without them.
     */
    public static String getUid() {
        boolean isGoogleAPIAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(CoinAfriqueApplication.instance.getContext()) == ConnectionResult.SUCCESS;
        if (isGoogleAPIAvailable && FirebaseAuth.getInstance().getCurrentUser() != null) {
            return FirebaseAuth.getInstance().getCurrentUser().getUid();
        }
        return null;
    }

    /**
     * Restores the device's instance token under users-notification-token/<userId> when a child
     * there is removed. Each call attaches another listener, and none is detached here.
     */
    public static void monitorNotificationToken() {
        if (accountUtils.isFirebaseAuthSuccessful()) {
            String userId = String.valueOf(accountUtils.getUserId());
            // String.valueOf never yields empty here; the "-1" id is skipped.
            if (!TextUtils.isEmpty(userId) && !userId.equals("-1")) {
                getDatabase().getReference().child("users-notification-token").child(userId).addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
                        if (!dataSnapshot.exists()) {
                            saveNotificationToken(userId, FirebaseInstanceId.getInstance().getToken());
                        }
                    }

                    @Override
                    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {

                    }

                    @Override
                    public void onChildRemoved(DataSnapshot dataSnapshot) {
                        saveNotificationToken(userId, FirebaseInstanceId.getInstance().getToken());
                    }

                    @Override
                    public void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey) {

                    }

                    @Override
                    public void onCancelled(DatabaseError e) {

                    }
                });
            }
        }
    }

    /**
     * Keeps presence/<userId> true while connected. Where the "whatsapp_content" flag is off, it
     * also keeps users/<userId>/lastOnline true. Both are replaced with the server timestamp when
     * the connection drops.
     */
    public static void monitorPresence(Context context) {
        if (accountUtils.isFirebaseAuthSuccessful()) {

            FirebaseDatabase database = getDatabase();

            final DatabaseReference myPresence = database.getReference(FirebaseDatabaseContract.Presence.TABLE_NAME + "/" + accountUtils.getUserId());

            // Null when the "whatsapp_content" flag is on, because in that mode the users entry is
            // removed rather than written.
            final DatabaseReference lastOnlineRef = !CoinAfriqueApplication.instance.getRemoteConfig().getBoolean("whatsapp_content") ? database.getReference(FirebaseDatabaseContract.Users.TABLE_NAME + "/" + accountUtils.getUserId() + "/" + FirebaseDatabaseContract.Users.COLUMN_NAME_STATE) : null;

            final DatabaseReference connectedRef = database.getReference(".info/connected");
            connectedRef.addValueEventListener(new ValueEventListener() {
                // Runs on every connection change. onDisconnect operations run only once, so they
                // must be registered again after each reconnect.
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    boolean connected = snapshot.getValue(Boolean.class);
                    if (connected) {
                        LogUtils.LOGD(logTag, "---------------------> Connected key = " + snapshot.getKey());
                        // Registering the disconnect write before setting true ensures a drop
                        // right after connecting still leaves a timestamp.
                        myPresence.onDisconnect().setValue(ServerValue.TIMESTAMP);
                        myPresence.setValue(true);

                        if (lastOnlineRef != null) {
                            lastOnlineRef.onDisconnect().setValue(ServerValue.TIMESTAMP);
                            lastOnlineRef.setValue(true);
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {

                }
            });
        }
    }

    public static void removeNotificationToken(String userId) {
        getDatabase().getReference().child("users-notification-token").child(String.valueOf(userId)).removeValue();
    }

    /**
     * Gated on the app's own authentication, not on the Firebase flag. A null user skips the
     * profile write, and an empty token skips the token write.
     */
    public static void updateUserInfo(UserAccessor user, String token) {
        if (accountUtils.isAuthenticated()) {
            String userId = String.valueOf(accountUtils.getUserId());
            if (user != null) {
                saveUserData(userId, user);
            }
            if (!TextUtils.isEmpty(token)) {
                saveNotificationToken(userId, token);
            }
        }
    }

    /**
     * Writes only what is in pendingUpdates; annonce, recipient and convId do not affect the
     * update.
     */
    public static Task<Void> writeNewConversation(Ad annonce, UserAccessor recipient, String convId) {
        return FirebaseDatabaseHelper.getDatabase().getReference().updateChildren(pendingUpdates);
    }

    /**
     * Does nothing when not signed in. The disconnect hook resets the flag to false so a dropped
     * connection does not leave "typing" set.
     */
    public static void writeTypingInConversation(String convId, boolean typing) {
        DatabaseReference ref = FirebaseDatabaseHelper.getTypingRef(convId);
        if (ref != null) {
            ref.onDisconnect().setValue(false);
            ref.setValue(typing);
        }
    }

    /**
     * Writes without any auth checks, unlike updateUserInfo. The log line runs before the
     * asynchronous writes complete, so it does not confirm they succeeded.
     */
    public static void writeUserInfoToFirebase(String userId, UserAccessor user, String token) {
        saveUserData(userId, user);

        saveNotificationToken(userId, token);

        LogUtils.LOGD(logTag, "writeUserInfo: Successfully write user info login into Firebase !");
    }

    /**
     * Callback for checkUserExists: onResponse passes whether users/<userId> exists, along with
     * the snapshot.
     */
    public interface ICheckUserExists {

        void onError(DatabaseError error);

        void onResponse(boolean exist, DataSnapshot data);
    }
}
