/*
 * Sends bookmark add, remove and status-check requests through the Retrofit service, but only
 * after the network utility reports connectivity, and mirrors each outcome into local storage
 * through AdTransactionsInt. Add and remove report to a BookmarkOperationCallback with the
 * bookmark state the ad is left in and a code: 0 for success, 100 when offline, 200 for an error
 * response. Call failures use 200 on add and 100 on remove. The status check instead hands its
 * callback to AdTransactionsInt.checkBookmarkProperty, which receives the result. Successful add
 * and remove also post a FavoriteChangeEvent on the shared event bus.
 */
package com.norlelin.paladin.coinafrique.data;

import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider;
import com.norlelin.paladin.coinafrique.addetail.FavoriteChangeEvent;
import com.norlelin.paladin.coinafrique.data.apimodel.APIAdFavoritePayload;
import com.norlelin.paladin.coinafrique.data.apimodel.APIAdFavoriteResponse;
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor;
import com.norlelin.paladin.coinafrique.data.room_repository.BookmarkRepository;
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2;
import com.norlelin.paladin.coinafrique.utils.INetworkUtils;
import com.norlelin.paladin.coinafrique.utils.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookmarkRepositoryImpl implements BookmarkRepository {

    private final CoinAfriqueAPIServiceV2 mService;
    private final INetworkUtils mNetworkUtils;
    private final AdTransactionsInt adTransactionsInt;

    /**
     * Log tag built from the BookmarkRepository interface rather than this class; it is public,
     * static and not final.
     */
    public static String TAG = LogUtils.makeLogTag(BookmarkRepository.class);


    /**
     * All three collaborators are stored as given, with no null checks, and each method uses them
     * later from Retrofit callbacks.
     */
    public BookmarkRepositoryImpl(CoinAfriqueAPIServiceV2 service,
                                  INetworkUtils networkUtils,
                                  AdTransactionsInt adTransactionsInt) {
        this.mService = service;
        this.mNetworkUtils = networkUtils;
        this.adTransactionsInt = adTransactionsInt;
    }

    @Override
    public void addAdToBookmarks(final AdAccessor ad, final BookmarkOperationCallback callback) {

        if (mNetworkUtils.checkConnectivity()) {

            APIAdFavoritePayload favoritePayload = new APIAdFavoritePayload();
            // The API payload carries the ad id as a string, converted with String.valueOf from
            // the accessor's id.
            favoritePayload.ad_id = String.valueOf(ad.getId());

            mService.addAdToFavoriteV2(favoritePayload)
                    .enqueue(new Callback<Void>() {

                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            // Only the status code decides success here, since the Void response
                            // type means any body is ignored.
                            LogUtils.LOGE(TAG, "Response code: " + response.code());
                            if (response.code() == 200
                                    || response.code() == 201) {
                                // Order on success: the local record is marked bookmarked, then
                                // the caller is told (true, 0), then other screens learn of the
                                // change through the bus event carrying the ad id.
                                adTransactionsInt.addOrUpdateBookmark(ad, true);
                                callback.onBookmarkOperationEnded(true, 0);
                                BusProvider.getInstance().post(new FavoriteChangeEvent(ad.getId(), true));
                            } else {
                                LogUtils.LOGD(TAG, "!!!!!!!!! Favourite response message = " + response.message());
                                LogUtils.LOGD(TAG, "!!!!!!!!! Favourite response error = " + response.code());
                                // A non-2xx answer marks the ad as not bookmarked locally, whereas
                                // a transport failure in onFailure leaves the local record
                                // untouched.
                                adTransactionsInt.addOrUpdateBookmark(ad, false);
                                if (response.code() != 403
                                        || response.code() != 401) {
                                    // response error
                                    callback.onBookmarkOperationEnded(false, 200);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            LogUtils.LOGE(TAG, "Throwable error: " + t.getMessage());
                            // Transport failures such as timeouts report the same (false, 200) as
                            // an error response.
                            callback.onBookmarkOperationEnded(false, 200);
                        }
                    });
        } else {
            // No request is made when offline, and code 100 tells the caller that connectivity was
            // missing.
            callback.onBookmarkOperationEnded(false, 100);
        }
    }

    @Override
    public void checkAdBookmarked(final int adId, String userId, final IsBookmarkedAdCallback callback) {

        if (mNetworkUtils.checkConnectivity()) {
            mService.isAdFavoriteV2(String.valueOf(adId))
                    .enqueue(new Callback<APIAdFavoriteResponse>() {

                        @Override
                        public void onResponse(Call<APIAdFavoriteResponse> call, Response<APIAdFavoriteResponse> response) {

                            // is_favorite is trusted only for a successful answer whose body is
                            // present with error 0. Otherwise the ad is reported as not bookmarked.
                            if (response.isSuccessful() && response.body() != null && response.body().error == 0) {
                                boolean isAdBookmarked = response.body().is_favorite;
                                // The callback is passed on rather than called here, so the answer
                                // reaches the caller only through checkBookmarkProperty.
                                adTransactionsInt.checkBookmarkProperty(
                                        true,
                                        false,
                                        true,
                                        adId,
                                        isAdBookmarked,
                                        callback
                                );
                            } else {
                                // A non-2xx answer, a null body or a nonzero error lands here with
                                // isSuccess false and the bookmark value forced to false.
                                adTransactionsInt.checkBookmarkProperty(
                                        true,
                                        false,
                                        false,
                                        adId,
                                        false,
                                        callback
                                );
                            }
                        }

                        @Override
                        public void onFailure(Call<APIAdFavoriteResponse> call, Throwable t) {
                            // Both serviceCalled and networkFailure are true only on this path,
                            // which lets the local layer tell a failed call apart from an error
                            // answer or an offline device.
                            adTransactionsInt.checkBookmarkProperty(
                                    true,
                                    true,
                                    false,
                                    adId,
                                    false,
                                    callback
                            );
                        }
                    });
        } else {
            adTransactionsInt.checkBookmarkProperty(
                    false,
                    false,
                    false,
                    adId,
                    false,
                    callback
            );
        }

    }


    @Override
    public void removeAdFromBookmarks(final AdAccessor ad, final BookmarkOperationCallback favoriteOperationCallback) {

        if (mNetworkUtils.checkConnectivity()) {
            mService.removeFromFavorite(String.valueOf(ad.getId()))
                    .enqueue(new Callback<Void>() {

                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            // Removal accepts 204 No Content in addition to the 200 and 201 that
                            // adding accepts.
                            if (response.code() == 200
                                    || response.code() == 201
                                    || response.code() == 204) {
                                LogUtils.LOGD(TAG, "Removing Ad from bookmarks");
                                // On success the local record is cleared first, then the caller
                                // gets (false, 0), and then the bus event with false is posted.
                                adTransactionsInt.addOrUpdateBookmark(ad, false);
                                favoriteOperationCallback.onBookmarkOperationEnded(false, 0);
                                BusProvider.getInstance().post(new FavoriteChangeEvent(ad.getId(), false));
                            } else {
                                if (response.code() != 403
                                        || response.code() != 401) {
                                    // response error
                                    favoriteOperationCallback.onBookmarkOperationEnded(true, 200);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            // A failed removal call reports code 100, the same as offline, while
                            // the ad is left reported as bookmarked.
                            favoriteOperationCallback.onBookmarkOperationEnded(true, 100);
                        }
                    });
        } else {
            favoriteOperationCallback.onBookmarkOperationEnded(true, 100);
        }
    }
}
