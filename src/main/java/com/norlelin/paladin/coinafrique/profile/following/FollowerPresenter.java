/*
 * Loads follower lists and sends follow or unfollow requests through the subscription repository,
 * then reports each result to the view. Every request hands the repository a callback, and each
 * callback checks mView again, because unregisterView can clear it before the result arrives.
 * Results that arrive after unregistering are dropped. For a list load, progress is shown before
 * the request and hidden when its callback runs.
 */
package com.norlelin.paladin.coinafrique.profile.following;

import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;
import com.norlelin.paladin.coinafrique.data.room_repository.SubscriptionRepositoryInt;

import java.util.ArrayList;

public class FollowerPresenter implements FollowerContract.UserActionlist {

    private FollowerContract.View mView;
    private SubscriptionRepositoryInt mSubscriptionRepository;

    public FollowerPresenter(FollowerContract.View aView, SubscriptionRepositoryInt aSubscriptionRepository) {
        this.mView = aView;
        this.mSubscriptionRepository = aSubscriptionRepository;
    }

    @Override
    public void getSubscriberList(String aUserId) {
        this.mView.updateProgress(true);
        // Both branches of the total check pass the same list and total. An empty result (total 0)
        // therefore still reaches the view, which can then clear its list.
        this.mSubscriptionRepository.subscriberList(aUserId, (mTotal, mArrayList) -> {
            if (this.mView != null) {
                this.mView.updateProgress(false);
                if (mTotal != 0)
                    this.mView.onFollowListLoaded((ArrayList<? extends UserAccessor>) mArrayList, mTotal);
                else
                    this.mView.onFollowListLoaded((ArrayList<? extends UserAccessor>) mArrayList, mTotal);
            }
        });
    }

    @Override
    public void getSubscriptionList(String aUserId) {
        this.mView.updateProgress(true);
        this.mSubscriptionRepository.subscriptionList(aUserId, (mTotal, mArrayList) -> {
            if (this.mView != null) {
                this.mView.updateProgress(false);
                if (mTotal != 0) {
                    this.mView.onFollowListLoaded((ArrayList<? extends UserAccessor>) mArrayList, mTotal);
                } else {
                    this.mView.onFollowListLoaded((ArrayList<? extends UserAccessor>) mArrayList, mTotal);
                }
            }
        });
    }

    @Override
    public void registerView(FollowerContract.View aView) {
        this.mView = aView;
    }

    @Override
    public void subscribeAction(String aPosterSubscriberId, String aPosterId, String aPosterName) {
        // Only aPosterId goes to the repository. A result code of 0 is reported as success (true),
        // and any non-zero code is reported as failure (false).
        this.mSubscriptionRepository.subscribe(aPosterId, (mCode, count) -> {
            if (this.mView != null) {
                if (mCode != 0)
                    this.mView.updateFollowingAction(false, aPosterName);
                else
                    this.mView.updateFollowingAction(true, aPosterName);
            }
        });
    }

    @Override
    public void unregisterView() {
        // Once the view is cleared, every pending callback skips its view updates.
        this.mView = null;
    }

    @Override
    public void unsubscribeAction(String aPosterSubscriberId, String aPosterId, String aPosterName) {
        // Uses the same code mapping as subscribeAction: 0 reports success and anything else
        // reports failure.
        this.mSubscriptionRepository.unsubscribe(aPosterId, (mCode, count) -> {
            if (this.mView != null) {
                if (mCode != 0)
                    this.mView.updateUnFollowingAction(false, aPosterName);
                else
                    this.mView.updateUnFollowingAction(true, aPosterName);
            }
        });
    }
}
