package com.norlelin.paladin.coinafrique.data.room_repository;

import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Follow (subscribe) and unfollow other users, and list followers and followings. Results only come
 * back through callbacks, with repoStatus taken from RepositoryStatus (0 means success).
 *
 * Written in Java, not Kotlin, so that SubscriptionListCallback hands Kotlin callers a platform
 * list type: some read it as nullable and others iterate it directly.
 */
public interface SubscriptionRepositoryInt {

    /**
     * Without connectivity the callback is not called.
     */
    void subscribe(String userId, SubscriptionActionCallback callback);

    void unsubscribe(String userId, SubscriptionActionCallback callback);

    /**
     * Users that userId follows.
     */
    void subscriptionList(String userId, SubscriptionListCallback callback);

    /**
     * Users following userId.
     */
    void subscriberList(String userId, SubscriptionListCallback callback);

    void mySubscriptionList(SubscriptionListCallback callback);

    void mySubscriberList(SubscriptionListCallback callback);

    interface SubscriptionActionCallback {
        /**
         * count is the user's new follower count, or -1 when the server gave none.
         */
        void onCompleted(int repoStatus, int count);
    }

    interface SubscriptionListCallback {
        /**
         * users is null on every failure.
         */
        void onCompleted(int repoStatus, List<UserAccessor> users);

        /**
         * Lets repositories pass lists of a UserAccessor subtype (such as List<User>): they are
         * copied into a List<UserAccessor>. A null list stays null.
         */
        default void onCompleted(int repoStatus, Collection<? extends UserAccessor> users) {
            onCompleted(repoStatus, users == null ? null : new ArrayList<UserAccessor>(users));
        }
    }

    interface ContactsOrFacebookFriendsCallback {
        void onLoadingCompleted(List<? extends UserAccessor> users);
    }

    interface NewlySubscribedUserCallback {
        void onLoadingUserCompleted(UserAccessor user);
    }

}
