package com.norlelin.paladin.coinafrique.data.room_repository

import com.norlelin.paladin.coinafrique.data.entity.Rating
import com.norlelin.paladin.coinafrique.ratings.api.api_response.RateUserResponseV2
import com.norlelin.paladin.coinafrique.ratings.api.api_response.UserListToRateResponseV2

/**
 * User ratings. Results only come back through callbacks, on the main thread. Failure codes are
 * those of RepositoryStatus: 100 offline, 200 request failure, 300 unsuccessful reply.
 */
interface RatingsRepositoryV2 {

    /**
     * Users the signed-in user can rate, one page at a time.
     */
    fun getUserListToRate(page: Int, callback: UsersToRateCallback)

    /**
     * Ratings received by userId. When the server can't be reached, onError gets the ratings last
     * stored for that user (possibly none).
     */
    fun getUserRatings(userId: String, callback: UserRatingsCallback)

    /**
     * userId must be the numeric id of the rated user, since the payload sends it as an int. The
     * anonymous flag has no field in RateUserPayload and is not sent.
     */
    fun rateUser(userId: String, rating: Float, adId: Int, comment: String?, anonymous: Boolean, callback: RateUserCallback)

    interface UsersToRateCallback {
        fun onUserLoadedSuccess(response: UserListToRateResponseV2, page: Int)
        fun onLoadUserToRateFaillure(errorCode: Int)
    }

    /**
     * Wildcards are suppressed so Java implementations can take a plain List<Rating>.
     */
    @JvmSuppressWildcards
    interface UserRatingsCallback {
        fun onSuccess(ratings: List<Rating>, repoStatus: Int)
        fun onError(cachedRatings: List<Rating>, errorCode: Int)
    }

    interface RateUserCallback {
        /**
         * response is null when the server accepts the rating without a body.
         */
        fun onRateUserSuccess(response: RateUserResponseV2?, repoStatus: Int)
        fun onRateUserFailure(errorCode: Int)
    }

}
