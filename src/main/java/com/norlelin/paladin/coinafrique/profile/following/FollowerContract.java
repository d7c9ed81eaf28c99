/*
 * Declares the two sides of the follower list screen: user actions that load a user's subscriber
 * or subscription list and follow or unfollow a poster, and a view that receives the loaded list
 * with its total, progress changes and the outcome of each follow or unfollow request.
 */
package com.norlelin.paladin.coinafrique.profile.following;

import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;

import java.util.ArrayList;

public interface FollowerContract {

    interface UserActionlist {
        void getSubscriberList(String aUserId);

        void getSubscriptionList(String aUserId);

        void registerView(View aView);

        void subscribeAction(String aPosterSubscriberId, String aPosterId, String aPosterName);

        void unregisterView();

        void unsubscribeAction(String aPosterSubscriberId, String aPosterId, String aPosterName);
    }

    interface View {
        void onFollowListLoaded(ArrayList<? extends UserAccessor> aFollowerList, int aTotal);

        void unsubscribe(UserAccessor aSubscriber);

        void updateFollowingAction(boolean aState, String aPosterName);

        void updateProgress(boolean aShow);

        void updateUnFollowingAction(boolean aState, String aPosterName);
    }
}
