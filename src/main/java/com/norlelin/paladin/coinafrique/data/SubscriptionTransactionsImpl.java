/*
 * Runs every user-table operation on the disk executor so DAO work stays off the main thread, and
 * posts read results back through the main-thread executor to the repository callbacks. Writes
 * (follow state, follower count, user update, bulk insert) are fire-and-forget with no completion
 * signal. Reads call back only when the DAO returns a non-null result, so a null list or missing
 * user means the callback never runs and callers must not wait on it. readUsers also turns the
 * network outcome flags it is given into a RepositoryStatus code.
 */
package com.norlelin.paladin.coinafrique.data;

import androidx.annotation.WorkerThread;

import com.norlelin.paladin.coinafrique.data.apimodel.APISubscribeStateResponse;
import com.norlelin.paladin.coinafrique.data.apimodel.APISubscriptionV2;
import com.norlelin.paladin.coinafrique.data.dao.UserDAO;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.norlelin.paladin.coinafrique.data.executor.AppExecutors;
import com.norlelin.paladin.coinafrique.data.room_repository.SubscriptionRepositoryInt;
import com.norlelin.paladin.coinafrique.utils.LogUtils;

import java.util.List;

/**
 * Implementation of the subscription transaction manager.
 * This class is meants to provide call back action in specific thread for manipulating persisted data
 */

public class SubscriptionTransactionsImpl implements SubscriptionTransactionsInt {

    /**
     * Supplies both executors: every public method hops to diskIO first, and reads hop back
     * through mainThread before calling back.
     */
    private final AppExecutors mAppExecutors;
    private final UserDAO mUserDAO;

    //Constructor
    public SubscriptionTransactionsImpl(AppExecutors executors, UserDAO dao) {
        mAppExecutors = executors;
        mUserDAO = dao;
    }

    @Override
    public void updateProperty(final String userId, final APISubscribeStateResponse response) {
        // Queued, not run inline: the row changes some time after this returns, and nothing
        // reports when.
        mAppExecutors.diskIO().execute(() -> updatePropertyTransaction(userId, response));
    }

    @Override
    public void updateFollowersProperty(final String userId, final int count) {
        mAppExecutors.diskIO().execute(() -> updateFollowersCountTransaction(userId, count));
    }

    @Override
    public void updateUser(final User user) {
        mAppExecutors.diskIO().execute(() -> updateUserTransaction(user));
    }

    @Override
    public void readUsers(final boolean me, boolean connectivity, boolean requestCompleted, boolean isSuccess, SubscriptionRepositoryInt.SubscriptionListCallback callback) {
        mAppExecutors.diskIO().execute(() -> {
            List<User> subscribers = null;
            //Get Facebook friends or contacts from the database
            if (me) {
                // me=true reads Facebook friends and me=false reads contacts; the three status
                // flags play no part in which list is read.
                subscribers = getFacebookFriendsTransaction();
            } else {
                subscribers = getContactsTransaction();
            }
            // A null list from the DAO ends the task silently, so the callback is skipped for
            // every flag combination.
            if (subscribers != null) {
                // Copied into an effectively final local because subscribers is reassigned above
                // and so cannot be captured by the lambda.
                List<User> finalSubscribers = subscribers;
                mAppExecutors.mainThread().execute(() -> {
                    // With connectivity, a request that did not complete reports NETWORK_ERROR. Otherwise
                    // isSuccess chooses between SUCCESS and SERVER_RESPONSE_ERROR. Without
                    // connectivity it reports NETWORK_NOT_AVAILABLE. The persisted list is
                    // delivered in every case.
                    if (connectivity) {
                        if (!requestCompleted) {
                            callback.onCompleted(RepositoryStatus.NETWORK_ERROR, finalSubscribers);
                        } else {
                            callback.onCompleted(isSuccess ? RepositoryStatus.SUCCESS : RepositoryStatus.SERVER_RESPONSE_ERROR, finalSubscribers);
                        }

                    } else {
                        callback.onCompleted(RepositoryStatus.NETWORK_NOT_AVAILABLE, finalSubscribers);
                    }
                });
            }
        });
    }

    @Override
    public void readPersistedContacts( SubscriptionRepositoryInt.ContactsOrFacebookFriendsCallback callback) {
        // Reads contacts only and hands over the bare list with no status code, under the same
        // null rule as readUsers.
        mAppExecutors.diskIO().execute(() -> {
            List<User> contacts = getContactsTransaction();
            if (contacts != null) {
                mAppExecutors.mainThread().execute(() -> callback.onLoadingCompleted(contacts));
            }
        });
    }

    @Override
    public void readPersistedFacebookFriends( SubscriptionRepositoryInt.ContactsOrFacebookFriendsCallback callback) {
        mAppExecutors.diskIO().execute(() -> {
            List<User> friends = getFacebookFriendsTransaction();
            if (friends != null) {
                LogUtils.LOGD("ca_FindFriendsActivity","Facebook friends size from repo: "+friends.size());
                mAppExecutors.mainThread().execute(() -> callback.onLoadingCompleted(friends));
            }
        });
    }

    @Override
    public void insertUsers(List<User> contacts) {
        mAppExecutors.diskIO().execute(() -> insertUsersTransaction(contacts));
    }

    @Override
    public void readSubscribedUser(String userId, SubscriptionRepositoryInt.NewlySubscribedUserCallback callback) {
        mAppExecutors.diskIO().execute(() -> {
            User user = getSubscribedUserTransaction(userId);
            // If findById returns null for this id, no callback runs at all.
            if (user != null) {
                mAppExecutors.mainThread().execute(() -> callback.onLoadingUserCompleted(user));
            }
        });
    }

    @WorkerThread
    private List<User> getFacebookFriendsTransaction() {
        // The DAO takes the flag as text, so true is passed as the string "true"; the same applies
        // to the contacts query below.
        return mUserDAO.getFacebookFriends(String.valueOf(true));
    }

    @WorkerThread
    private List<User> getContactsTransaction() {
        return mUserDAO.getUserContacts(String.valueOf(true));
    }

    @WorkerThread
    private void updatePropertyTransaction(String userId, APISubscribeStateResponse response) {
        String state = null;
        // The follow flag is stored as an int: true becomes 1, false becomes 0.
        int isFollowing = response.is_following ? 1 : 0;
        APISubscriptionV2 v2 = response.subscription;
        // A state is used only when both the subscription object and its state field are non-null.
        if (v2 != null) {
            String apiState = v2.state;
            if (apiState != null)
                state = apiState;
        }
        // With a state, the three-argument DAO overload writes it along with the flag; otherwise
        // the overload without a state is used. Example: is_following=true with subscription null
        // calls updateUserProperty(1, userId).
        if (state != null) {
            mUserDAO.updateUserProperty(isFollowing, state, userId);
        } else {
            mUserDAO.updateUserProperty(isFollowing, userId);
        }
    }

    @WorkerThread
    private void updateFollowersCountTransaction(String userId, int count) {
        mUserDAO.updateUserFollowersCount(userId, count);
    }

    @WorkerThread
    private User getSubscribedUserTransaction(String userId) {
        return mUserDAO.findById(userId);
    }

    @WorkerThread
    private void updateUserTransaction(User user) {
        mUserDAO.update(user);
    }

    @WorkerThread
    private void insertUsersTransaction(List<User> contacts) {
        mUserDAO.insertContactsOrFriends(contacts);
    }
}
