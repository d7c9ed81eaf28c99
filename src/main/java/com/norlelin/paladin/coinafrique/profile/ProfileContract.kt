package com.norlelin.paladin.coinafrique.profile

import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload

/**
 * Contract between a profile screen and ProfileViewModel.
 */
interface ProfileContract {

    interface View {
        /**
         * success is false for a failed activation, a network failure or an unknown user.
         */
        fun refreshProfileUI(success: Boolean)

        fun updateFollowingState(isFollowing: Boolean)

        fun enableFollowing(enable: Boolean)
    }

    interface UserActionList {
        fun activateEmailAccount(userId: String, encodedData: String, mView: View)

        fun checkSubscription(token: String, userId: String, mView: View)

        fun getLocalPrivateUser(userId: String)

        /**
         * mIsMe selects the private profile (the signed-in user) instead of the public one.
         */
        fun getUserInfo(userId: String?, offset: Int, refresh: Boolean, mIsMe: Boolean)

        fun isLoadingAds(): Boolean

        fun loadUserAds(userId: String, isOnUserAdsTab: Boolean, refresh: Boolean)

        fun subscribe(userId: String)

        fun unsubscribe(token: String, userId: String)

        fun updateEmail(payload: APISignUpPayload)
    }
}
