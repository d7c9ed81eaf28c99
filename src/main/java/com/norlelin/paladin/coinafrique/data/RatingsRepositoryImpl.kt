/*
 * Fetches the users to rate and a user's ratings, and sends a rating, through
 * CoinAfriqueAPIServiceV2; every outcome becomes a RepositoryStatus on the caller's callback. Each
 * request first checks connectivity and answers at once when offline. Only getUserRatings uses the
 * Rating table. A successful reply is delivered and then written by storeRatings. An offline
 * start, a bad reply or a failed call falls back to deliverStoredRatings, which sends that user's
 * stored ratings with the matching error code.
 */
package com.norlelin.paladin.coinafrique.data

import android.database.sqlite.SQLiteException
import com.norlelin.paladin.coinafrique.data.dao.RatingDAO
import com.norlelin.paladin.coinafrique.data.entity.Rating
import com.norlelin.paladin.coinafrique.data.executor.AppExecutors
import com.norlelin.paladin.coinafrique.data.room_repository.RatingsRepositoryV2
import com.norlelin.paladin.coinafrique.ratings.api.RateUserPayload
import com.norlelin.paladin.coinafrique.ratings.api.api_response.RateUserResponseV2
import com.norlelin.paladin.coinafrique.ratings.api.api_response.RatingsResponseV2
import com.norlelin.paladin.coinafrique.ratings.api.api_response.UserListToRateResponseV2
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Ratings through the API. Retrofit answers on the main thread; the Rating table is only touched on
 * the disk executor, and its results are handed back on the main thread.
 *
 * The Rating table keeps the ratings of the last user fetched: each successful getUserRatings
 * replaces its content, and reads keep only the ratings whose rated user is the one asked for.
 */
class RatingsRepositoryImpl(
    private val mService: CoinAfriqueAPIServiceV2,
    private val networkUtils: INetworkUtils,
    private val accountUtils: IAccountUtils,
    private val ratingDAO: RatingDAO,
    private val appExecutors: AppExecutors
) : RatingsRepositoryV2 {

    companion object {
        // LogUtils adds its own prefix to the tag.
        private const val TAG = "RatingsRepository"
    }

    /**
     * The page number is echoed to onUserLoadedSuccess together with the body.
     */
    override fun getUserListToRate(page: Int, callback: RatingsRepositoryV2.UsersToRateCallback) {
        if (!networkUtils.checkConnectivity()) {
            callback.onLoadUserToRateFaillure(RepositoryStatus.NETWORK_NOT_AVAILABLE)
            return
        }
        mService.getUsersToRateV2(page).enqueue(object : Callback<UserListToRateResponseV2> {
            override fun onResponse(call: Call<UserListToRateResponseV2>, response: Response<UserListToRateResponseV2>) {
                val body = response.body()
                // A non-zero error in a 2xx body is treated like an unsuccessful reply.
                if (response.isSuccessful && body != null && body.error == 0) {
                    callback.onUserLoadedSuccess(body, page)
                } else {
                    // One status covers an HTTP error, a missing body and a non-zero error field
                    // alike; only the HTTP code is logged.
                    LogUtils.LOGE(TAG, "getUserListToRate: unsuccessful response ${response.code()}")
                    callback.onLoadUserToRateFaillure(RepositoryStatus.SERVER_RESPONSE_ERROR)
                }
            }

            override fun onFailure(call: Call<UserListToRateResponseV2>, t: Throwable) {
                LogUtils.LOGE(TAG, "getUserListToRate failed: ${t.message}")
                callback.onLoadUserToRateFaillure(RepositoryStatus.NETWORK_ERROR)
            }
        })
    }

    override fun getUserRatings(userId: String, callback: RatingsRepositoryV2.UserRatingsCallback) {
        if (!networkUtils.checkConnectivity()) {
            // When offline, the caller still gets whatever ratings are stored for this user,
            // together with NETWORK_NOT_AVAILABLE.
            deliverStoredRatings(userId, RepositoryStatus.NETWORK_NOT_AVAILABLE, callback)
            return
        }
        mService.getUserRatingsV2(userId).enqueue(object : Callback<RatingsResponseV2> {
            override fun onResponse(call: Call<RatingsResponseV2>, response: Response<RatingsResponseV2>) {
                val body = response.body()
                if (response.isSuccessful && body != null && body.error == 0) {
                    // A missing "ratings" key means the user has no rating yet.
                    val ratings: List<Rating> = body.ratings ?: emptyList()
                    // The callback fires before the write is queued, so it does not wait for the
                    // disk. A later fallback read sees the new list once storeRatings has run.
                    callback.onSuccess(ratings, RepositoryStatus.SUCCESS)
                    storeRatings(ratings)
                } else {
                    LogUtils.LOGE(TAG, "getUserRatings: unsuccessful response ${response.code()}")
                    // A 2xx reply with a non-zero error field also lands here and is answered from
                    // storage.
                    deliverStoredRatings(userId, RepositoryStatus.SERVER_RESPONSE_ERROR, callback)
                }
            }

            override fun onFailure(call: Call<RatingsResponseV2>, t: Throwable) {
                LogUtils.LOGE(TAG, "getUserRatings failed: ${t.message}")
                deliverStoredRatings(userId, RepositoryStatus.NETWORK_ERROR, callback)
            }
        })
    }

    /**
     * The user id is checked before connectivity, so a non-numeric id reports REQUEST_FORMAT_ERROR
     * even when offline. For example "42" is sent as 42, while "4a" stops here.
     */
    override fun rateUser(
        userId: String,
        rating: Float,
        adId: Int,
        comment: String?,
        anonymous: Boolean,
        callback: RatingsRepositoryV2.RateUserCallback
    ) {
        // The API takes the rated user as an int; a non-numeric id can't be sent.
        val ratedUser = userId.toIntOrNull()
        if (ratedUser == null) {
            LogUtils.LOGE(TAG, "rateUser: user id '$userId' is not numeric")
            callback.onRateUserFailure(RepositoryStatus.REQUEST_FORMAT_ERROR)
            return
        }
        if (!networkUtils.checkConnectivity()) {
            callback.onRateUserFailure(RepositoryStatus.NETWORK_NOT_AVAILABLE)
            return
        }

        // The rating carries the account's JWT from accountUtils; adId and comment go as given,
        // and comment may be null.
        val payload = RateUserPayload().apply {
            token = accountUtils.getJWToken()
            rated_user = ratedUser
            ad = adId
            this.comment = comment
            this.rating = rating
        }

        mService.rateUserV2(payload).enqueue(object : Callback<RateUserResponseV2> {
            override fun onResponse(call: Call<RateUserResponseV2>, response: Response<RateUserResponseV2>) {
                // Unlike the other two requests, any 2xx counts as success here. The body is
                // passed on as is, so the callback may receive null.
                if (response.isSuccessful) {
                    callback.onRateUserSuccess(response.body(), RepositoryStatus.SUCCESS)
                } else {
                    LogUtils.LOGE(TAG, "rateUser: unsuccessful response ${response.code()}")
                    callback.onRateUserFailure(RepositoryStatus.SERVER_RESPONSE_ERROR)
                }
            }

            override fun onFailure(call: Call<RateUserResponseV2>, t: Throwable) {
                LogUtils.LOGE(TAG, "rateUser failed: ${t.message}")
                callback.onRateUserFailure(RepositoryStatus.NETWORK_ERROR)
            }
        })
    }

    /**
     * Replaces the stored ratings. A failed write is only logged: the caller already has the list.
     */
    private fun storeRatings(ratings: List<Rating>) {
        // The delete and the insert are two separate DAO calls on the disk executor. An empty list
        // just leaves the table cleared.
        appExecutors.diskIO().execute {
            try {
                ratingDAO.deleteAll()
                if (ratings.isNotEmpty()) ratingDAO.insertAll(ratings)
            } catch (e: SQLiteException) {
                LogUtils.LOGE(TAG, "storeRatings failed: ${e.message}")
            }
        }
    }

    /**
     * Always answers through onError on the main thread, with a list that is empty when nothing
     * matches or the read fails. For example, if the table holds ratings only for user "7", a
     * request for "8" gets an empty list and the given code.
     */
    private fun deliverStoredRatings(userId: String, errorCode: Int, callback: RatingsRepositoryV2.UserRatingsCallback) {
        appExecutors.diskIO().execute {
            val stored = try {
                ratingDAO.getAll().orEmpty().filter { it.ratedUser?.id == userId }
            } catch (e: SQLiteException) {
                LogUtils.LOGE(TAG, "reading stored ratings failed: ${e.message}")
                emptyList()
            }
            appExecutors.mainThread().execute { callback.onError(stored, errorCode) }
        }
    }
}
