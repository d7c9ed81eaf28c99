/*
 * Contract for stored-user operations used by the subscription layer: read methods hand results
 * back through repository callbacks, while update and insert methods return nothing to the caller.
 */
package com.norlelin.paladin.coinafrique.data;

import com.norlelin.paladin.coinafrique.data.apimodel.APISubscribeStateResponse;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.norlelin.paladin.coinafrique.data.room_repository.SubscriptionRepositoryInt;

import java.util.List;

/**
 * An interface describing the subscription transaction managers.
 * Transactions manager are provide a set of different actions following different predefined threads.
 */

public interface SubscriptionTransactionsInt {

    /**
     * me selects Facebook friends over contacts; connectivity, requestCompleted and isSuccess
     * decide the status code delivered with the stored list.
     */
    void readUsers(boolean me, boolean connectivity, boolean requestCompleted, boolean isSuccess, SubscriptionRepositoryInt.SubscriptionListCallback callback);

    void readPersistedContacts(SubscriptionRepositoryInt.ContactsOrFacebookFriendsCallback callback);

    void readPersistedFacebookFriends(SubscriptionRepositoryInt.ContactsOrFacebookFriendsCallback callback);

    void readSubscribedUser(String userId, SubscriptionRepositoryInt.NewlySubscribedUserCallback callback);

    void updateProperty(String userId, APISubscribeStateResponse apiResponse);

    void updateFollowersProperty(String userId, int count);

    void updateUser(User user);

    void insertUsers(List<User> users);
}
