/*
 * Bridges the ad screens and the local Room database, with a remote fetch for single ads. Most
 * public methods post their work to the disk-IO executor of AppExecutors, run a private
 * Transaction helper against AdsDAO or SearchHistoryDAO, and then hand the result to a callback
 * through the main-thread executor. List reads also turn network flags that the caller supplies
 * into a RepositoryStatus. Single-ad reads combine the stored row with a Retrofit call, so the
 * callback can fire more than once. Three methods run their writes and reads in order on a private
 * single-thread executor and block until the read finishes.
 */
package com.norlelin.paladin.coinafrique.data;

import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.norlelin.paladin.coinafrique.data.apimodel.ApiAdUnit;
import com.norlelin.paladin.coinafrique.data.dao.AdsDAO;
import com.norlelin.paladin.coinafrique.data.dao.SearchHistoryDAO;
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.data.entity.SearchHistory;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.norlelin.paladin.coinafrique.data.executor.AppExecutors;
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt;
import com.norlelin.paladin.coinafrique.data.room_repository.BookmarkRepository;
import com.norlelin.paladin.coinafrique.searchads.search.SearchType;
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;
import com.norlelin.paladin.coinafrique.utils.INetworkUtils;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every field is final and set once in the constructor, so an instance keeps no mutable state of
 * its own; ordering between calls comes only from the executors and the database.
 */
public class AdTransactionsImpl implements AdTransactionsInt {

    /**
     * Log tag for each LogUtils call in this class.
     */
    public static final String TAG = LogUtils.makeLogTag(AdTransactionsImpl.class);


    /**
     * diskIO() runs every database helper below, and mainThread() delivers callbacks; methods move
     * work between the two rather than touching the DAO from the caller's thread.
     */
    private final AppExecutors mAppExecutors;
    /**
     * Used to compare the signed-in user's id with an ad's user id when deciding whether the
     * current user wrote the ad.
     */
    private final IAccountUtils mAccountUtils;
    /**
     * Checked before any remote single-ad request; with no connectivity the callback receives null
     * at once.
     */
    private final INetworkUtils mNetworkUtils;
    private final AdsDAO mAdsDAO;
    /**
     * Retrofit service supplying getAdV2 and getPrivateAd for single-ad fetches.
     */
    private final CoinAfriqueAPIServiceV2 mService;
    /**
     * Used only by the search-history methods at the end of this class.
     */
    private final SearchHistoryDAO historyDAO;


    /**
     * The AdsDAO arrives as localAdsDataSource and is stored as mAdsDAO; no argument is checked
     * for null here.
     */
    public AdTransactionsImpl(CoinAfriqueAPIServiceV2 coinAfriqueAPIServiceV2,
                              AppExecutors mAppExecutors,
                              IAccountUtils mAccountUtils,
                              AdsDAO localAdsDataSource,
                              SearchHistoryDAO historyDAO,
                              INetworkUtils mNetworkUtils) {

        this.mAppExecutors = mAppExecutors;
        this.mAccountUtils = mAccountUtils;
        this.mAdsDAO = localAdsDataSource;
        this.historyDAO = historyDAO;
        this.mNetworkUtils = mNetworkUtils;
        this.mService = coinAfriqueAPIServiceV2;
    }

    ///Local database transactions
    @WorkerThread
    private void writeAllAdsTransaction(List<Ad> ads) {
        // Ads with an empty user id or category id are skipped silently, so a list of three with
        // one missing category writes two rows. Each ad must have a non-null user and category,
        // because getId() is called on both.
        for (Ad ad : ads) {
            if (!TextUtils.isEmpty(ad.getUser().getId()) && !TextUtils.isEmpty(ad.getCategory().getId()))
                mAdsDAO.insertAd(ad);
        }
    }


    @WorkerThread
    private void deleteAllTransaction(boolean force) {
        if (force)
            mAdsDAO.deleteAllExceptNotificationAds();
        else
            mAdsDAO.deleteAllNonUserAds();
    }

    @WorkerThread
    private List<Ad> getAdsByCategoryByCountryByTypeTransaction(String categoryId, String countryId, String type) {
        // The "1=1" seed lets each optional filter be appended with AND. For example, category
        // "12", country "c1" and type null give "... WHERE 1=1 AND ad_category_id = ? AND
        // (ad_country_code= ? OR all_country = 1) ORDER BY ad_id DESC;" with args ["12","c1"].
        String query = "SELECT * FROM Ad WHERE 1=1";
        List<Object> args = new ArrayList<>();
        if (isFieldNonNullAndNotEmpty(categoryId)) {
            // This assignment replaces the query instead of appending to it. That works only
            // because category is the first filter checked; moving another check above it would
            // drop that clause.
            query = "SELECT * FROM Ad WHERE 1=1 AND ad_category_id = ?";
            args.add(categoryId);
        }
        if (isFieldNonNullAndNotEmpty(countryId)) {
            // Rows flagged all_country = 1 match any requested country.
            query += " AND (ad_country_code= ? OR all_country = 1)";
            args.add(countryId);
        }

        if (isFieldNonNullAndNotEmpty(type)) {
            query += " AND ad_type = ?";
            args.add(type);
        }

        // Highest ad_id first.
        query += " ORDER BY ad_id DESC;";

        // The args list is filled in the same order as the placeholders appear, which
        // SimpleSQLiteQuery needs in order to bind each value to its "?".
        SimpleSQLiteQuery dbQuery = new SimpleSQLiteQuery(query, args.toArray());
        return mAdsDAO.getPersistedAds(dbQuery);
    }

    /**
     * Treats null and "" alike as "no filter", the same test as !TextUtils.isEmpty.
     */
    private boolean isFieldNonNullAndNotEmpty(String nameOfTheField) {
        return nameOfTheField != null && nameOfTheField.length() > 0;
    }

    @WorkerThread
    private List<Ad> getAdsByCategoryByCountryTransaction(String categoryId, String countryId) {
        // Booleans are stored as text in this table, and String.valueOf(true) produces "true", so
        // only rows whose is_in_ad_list holds "true" are returned.
        String query = "SELECT * FROM Ad WHERE is_in_ad_list = '" + String.valueOf(true) + "'";
        List<Object> args = new ArrayList<>();
        if (!TextUtils.isEmpty(countryId)) {
            // Here the country must match exactly; unlike the other list queries, rows with
            // all_country = 1 are not added.
            query += " AND ad_country_code = ?";
            args.add(countryId);
        }

        if (!TextUtils.isEmpty(categoryId)) {
            query += " AND ad_category_id = ?";
            args.add(categoryId);
        }
        // Sponsored rows come first, then the highest ad_id within each group.
        query += " ORDER BY is_sponsored DESC, ad_id DESC;";

        SimpleSQLiteQuery dbQuery = new SimpleSQLiteQuery(query, args.toArray());

        return mAdsDAO.getPersistedAds(dbQuery);
    }

    @WorkerThread
    private List<Ad> getBookmarkedAdsTransaction() {
        return mAdsDAO.getBookmarkedAds();
    }

    @WorkerThread
    private Ad getAdTransaction(int id) {
        return mAdsDAO.getAd(id);
    }

    @WorkerThread
    private void deleteSingleAdTransaction(int adId) {
        mAdsDAO.deleteAd(adId);
    }

    @WorkerThread
    private void writeSingleAdTransaction(Ad ad) {
        mAdsDAO.insertAd(ad);
    }

    @WorkerThread
    private void updateSingleAdTransaction(Ad ad) {
        mAdsDAO.updateAd(ad);
    }

    @WorkerThread
    private Ad updateBookmarkPropertyTransaction(String status, int adId) {
        mAdsDAO.updateIsAdBookmarked(status, adId);
        return getAdTransaction(adId);
    }

    @WorkerThread
    private Ad updateBookmarkPropertyTransaction(int status, int adId) {
        updateBookmarkPropertyTransaction(status == 0 ? "false" : "true", adId);
        return getAdTransaction(adId);
    }

    @WorkerThread
    private void updatePropertyIsUserAuthorTransaction(int adId) {
        mAdsDAO.updateIsUserAuthor(adId);
    }

    @WorkerThread
    private List<Ad> getUserAdsTransaction(String id) {
        return mAdsDAO.getAllOpenedUserAds(id, String.valueOf(3));
    }

    @WorkerThread
    private List<Ad> getUserSoldAdsTransaction(String id) {
        return mAdsDAO.getUserSoldAds(id);
    }

    @WorkerThread
    private void deleteAllUserAdsTransaction(String userID) {
        mAdsDAO.deleteAllUserAds(userID);
    }

    @WorkerThread
    private void deleteBookmarkedAdsTransaction() {
        mAdsDAO.deleteAllBookmarkedAds();
    }

    /**
     * Builds the search-result query. isInList restricts it to rows marked 'true' in
     * is_in_search_list; otherwise every row is a candidate before filtering.
     */
    @WorkerThread
    private List<Ad> getSearchListTransaction(String categoryId, String countryId, String filter, String searchId, boolean isInList) {
        String query = "";
        List<Object> args = new ArrayList<>();

        if (isInList)
            query += "SELECT * FROM Ad WHERE is_in_search_list = 'true'";
        else
            query += "SELECT * FROM Ad WHERE 1=1";

        if (!TextUtils.isEmpty(categoryId)) {
            // The same categoryId is bound twice, because it may match either the category id or
            // the parent category name.
            query += " AND (ad_category_id = ? OR ad_parent_category_name = ?)";
            args.add(categoryId);
            args.add(categoryId);
        }

        if (!TextUtils.isEmpty(countryId)) {
            query += " AND (ad_country_code = ? OR all_country = 1)";
            args.add(countryId);
        }

        // searchId narrows results to the rows saved for one particular search.
        if (!TextUtils.isEmpty(searchId)) {
            query += " AND search_id = ?";
            args.add(searchId);
        }

        // The trailing comma leaves the ORDER BY open, so the is_sponsored term added below
        // becomes its second key. For example, "price_high" with category "5" gives "... ORDER BY
        // price DESC, is_sponsored DESC" with args ["5","5"].
        if (!TextUtils.isEmpty(filter) && filter.equalsIgnoreCase("price_high"))
            query += " ORDER BY price DESC,";
        else if (!TextUtils.isEmpty(filter) && filter.equalsIgnoreCase("price_low"))
            query += " ORDER BY price ASC,";

        // With no filter, sponsored rows first is the only ordering.
        if (TextUtils.isEmpty(filter))
            query += " ORDER BY is_sponsored DESC";
        else
            query += " is_sponsored DESC";

        SimpleSQLiteQuery dbQuery = new SimpleSQLiteQuery(query, args.toArray());

        return mAdsDAO.getPersistedSearchList(dbQuery);
    }

    @WorkerThread
    private void deleteSearchAdsTransaction() {
        mAdsDAO.deleteAllSearchedAds();
    }

    @WorkerThread
    private void deleteCollectionTransaction() {
        mAdsDAO.deleteAllCollections();
    }

    @WorkerThread
    private List<Ad> getCollectionTransaction(String countryId) {
        // Collections are the rows whose specialized_ad column is '300'. A country filter replaces
        // the whole statement, which also adds all_country rows.
        String query = "SELECT * FROM Ad WHERE specialized_ad = '300'";
        List<Object> args = new ArrayList<>();
        if (!TextUtils.isEmpty(countryId)) {
            query = "SELECT * FROM Ad WHERE specialized_ad = '300' AND (ad_country_code = ? OR all_country = 1)";
            args.add(countryId);
        }

        // is_sponsored has no direction, so it sorts ascending; creation_date sorts newest first
        // within each group.
        query += " ORDER BY is_sponsored, creation_date DESC";

        SimpleSQLiteQuery dbQuery = new SimpleSQLiteQuery(query, args.toArray());

        return mAdsDAO.getCollections(dbQuery);
    }

    @WorkerThread
    private void updateAdReviewStateTransaction(int adId) {
        // Writes the value "2" as the review state of the given ad.
        mAdsDAO.updateAdReviewState(String.valueOf(2), adId);
    }

    @WorkerThread
    private void updateAdViewTransaction(int adId, String adViewCount) {
        mAdsDAO.updateAdViewCount(adId, adViewCount);
    }

    /**
     * Fetch single Ad from the local database.
     * This function :
     * 1. Checks condition and update the property of ad which states the user is author or not.
     * 2. Returns result to user
     */
    private void fetchSingleAdLocal(AdsRepositoryInt.GetAdCallback getAdCallback, int adId, boolean isUserWriter, Ad ad) {
        // Runs on the main thread, posted by readSingleAd.
        LogUtils.LOGE(TAG, "Local fetch");
        //If there is authentication verification
        if (ad.getPhoto() != null && mAccountUtils.isAuthenticated()) {
            User user = ad.getUser();
            if (String.valueOf(mAccountUtils.getUserId()).equalsIgnoreCase(user.getId())) {
                // This schedules the update on the disk executor and returns at once, so the ad
                // passed to the callback below is the copy read before that write.
                updateAuthorProperty(adId);
            }
        }
        getAdCallback.onAdLoaded(ad);
    }

    private void fetchSingleAdRemotely(@NonNull int adId, boolean isPrivate, boolean isAdUpdated, @NonNull AdsRepositoryInt.GetAdCallback getAdCallback) {
        // Offline, no request is made and the callback gets null.
        if (mNetworkUtils.checkConnectivity()) {
            ((isPrivate) ? mService.getPrivateAd(adId) : mService.getAdV2(adId))
                    .enqueue(new Callback<ApiAdUnit>() {
                        @Override
                        public void onResponse(Call<ApiAdUnit> call, Response<ApiAdUnit> response) {
                            if (response.isSuccessful()) {
                                LogUtils.LOGE(TAG, "Remote fetch");
                                ApiAdUnit apiAdUnit = response.body();
                                if (apiAdUnit != null) {
                                    Ad ad = apiAdUnit.mapToAd();
                                    // A body whose mapped id differs from the requested adId is
                                    // reported as null rather than delivered.
                                    if (ad.getId() == adId) {
                                        LogUtils.LOGD(TAG, "This is the current Ad");
                                        User mUser = ad.getUser();
                                        if (mUser != null) {
                                            // The ad is marked as authored only when both ids are
                                            // non-empty and equal ignoring case; in any other case
                                            // the mapped flag is left as it is.
                                            if (!TextUtils.isEmpty(mAccountUtils.getUserId())) {
                                                if (!TextUtils.isEmpty(mUser.getId())) {
                                                    if (mUser.getId().equalsIgnoreCase(String.valueOf(mAccountUtils.getUserId())))
                                                        ad.setUserAuthor(true);
                                                }
                                            }
                                        }
                                        // When the row already exists, updateCurrentAd delivers
                                        // the fresh ad at once and rewrites the row. Otherwise
                                        // insertAndReadNewRemoteAd blocks on futures, so it is
                                        // posted to the disk executor instead of running on this
                                        // callback thread.
                                        if (isAdUpdated)
                                            updateCurrentAd(ad, getAdCallback);
                                        else
                                            mAppExecutors.diskIO().execute(() -> insertAndReadNewRemoteAd(ad, getAdCallback));
                                    } else
                                        getAdCallback.onAdLoaded(null);
                                } else
                                    getAdCallback.onAdLoaded(null);
                            } else
                                getAdCallback.onAdLoaded(null);
                        }

                        @Override
                        public void onFailure(Call<ApiAdUnit> call, Throwable throwable) {
                            // A JSON parse failure prints its stack trace; every failure reports
                            // null.
                            if (throwable instanceof JsonSyntaxException) {
                                throwable.printStackTrace();
                            }
                            getAdCallback.onAdLoaded(null);
                        }
                    });
        } else
            getAdCallback.onAdLoaded(null);
    }

    /**
     * Route function
     * Fetch single ad from the local database and refresh it remotely, or fetch it remotely when it
     * is not stored, before sending a response to the Ad view.
     */
    @Override
    public void readSingleAd(AdsRepositoryInt.GetAdCallback getAdCallback, int adId, boolean isOwner, boolean isUserWriter, boolean isPrivate) {
        Runnable runnable = () -> {
            Ad ad = getAdTransaction(adId);
            // A missing row, or one without a category or category name, counts as not stored and
            // triggers a remote-only fetch.
            if (ad == null || ad.getCategorie() == null || TextUtils.isEmpty(ad.getCategorie().getName())) {
                LogUtils.LOGE(TAG, "Ad not found in DB");
                // Passes isAdUpdated false, so a remote result is inserted and then read back from
                // disk before it is delivered.
                mAppExecutors.mainThread().execute(() -> fetchSingleAdRemotely(adId, isPrivate, false, getAdCallback));

            } else {
                LogUtils.LOGE(TAG, "Ad exists in DB");
                // When the ad is stored, the callback fires twice. The first call carries the
                // local copy; the second carries the refreshed remote copy, or null if the request
                // fails or the device is offline. Callers must therefore accept repeated and null
                // deliveries.
                mAppExecutors.mainThread().execute(() -> {
                    fetchSingleAdLocal(getAdCallback, adId, isUserWriter, ad);
                    fetchSingleAdRemotely(adId, isPrivate, true, getAdCallback);
                });
                // Only logs; it does not change what is fetched.
                if (isPrivate && isOwner) {
                    LogUtils.LOGD(TAG, "User is owner of Ad");
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }


    /**
     * Returns the updated Ad on callback
     * and stores it on disk.
     */
    @Override
    public void updateCurrentAd(Ad currentUpdatedAd, AdsRepositoryInt.GetAdCallback getAdCallback) {
        // The callback runs on the caller's thread before the row is written, so a read of the
        // same id right afterwards can still return the old row.
        getAdCallback.onAdLoaded(currentUpdatedAd);
        mAppExecutors.diskIO().execute(() -> {
            updateSingleAdTransaction(currentUpdatedAd);
        });
    }


    /**
     * Store on disk an Ad
     * return stored Ad on callback
     */
    @Override
    public void insertCreatedAd(Ad createdAd, AdsRepositoryInt.GetAdCallback getAdCallback) {
        Runnable writeRunnable = () -> {
            writeSingleAdTransaction(createdAd);
        };
        Runnable readRunnable = () -> {
            // If the read finds no row, the callback is never called.
            Ad ad = getAdTransaction(createdAd.getId());
            if (ad != null) {
                mAppExecutors.mainThread().execute(() -> {
                    getAdCallback.onAdLoaded(ad);
                });
            }
        };
        // Blocks the calling thread until both the write and the read have finished. Running both
        // on one thread guarantees that the read sees the inserted row. The callback itself still
        // arrives later, through the main-thread executor.
        ExecutorService ex = null;
        try {
            ex = Executors.newSingleThreadExecutor();
            Future<?> future = ex.submit(writeRunnable);
            future.get();
            future = ex.submit(readRunnable);
            future.get(); //Causes the thread to wait while reading data
            if (future.isDone()) {
                ex.shutdown();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }


    /**
     * Retrieve a stored Ad and return it to the provided callback
     */
    @Override
    public void readNewlyCreatedOrUpdatedAd(boolean isAdCreated, int adId, AdsRepositoryInt.LoadAdCallback loadAdCallback, boolean isInternetAvailable, boolean isCallFailed, boolean isRequestSuccessful, boolean errorBodyNull, int code) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Ad ad = getAdTransaction(adId);
                // When the ad is missing, no callback is made at all.
                if (ad != null) {
                    mAppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Status ladder, for example: offline gives NETWORK_NOT_AVAILABLE; a
                            // failed call gives NETWORK_ERROR; an unsuccessful request gives
                            // SERVER_RESPONSE_ERROR with code -1; success with a null error body
                            // gives SUCCESS. Success with an error body reports the server code
                            // only for updates, and nothing for a created ad.
                            if (isInternetAvailable) {
                                if (!isCallFailed) {
                                    if (isRequestSuccessful) {
                                        if (!errorBodyNull) {
                                            if (!isAdCreated)
                                                loadAdCallback.onAdLoaded(ad, code, RepositoryStatus.SERVER_RESPONSE_ERROR);
                                        } else loadAdCallback.onAdLoaded(ad, -1, RepositoryStatus.SUCCESS);
                                    } else
                                        loadAdCallback.onAdLoaded(ad, -1, RepositoryStatus.SERVER_RESPONSE_ERROR);
                                } else loadAdCallback.onAdLoaded(ad, -1, RepositoryStatus.NETWORK_ERROR);
                            } else loadAdCallback.onAdLoaded(ad, -1, RepositoryStatus.NETWORK_NOT_AVAILABLE);
                        }
                    });
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }


    /**
     * Update Author property of Ad
     */
    @Override
    public void updateAuthorProperty(int adId) {
        // Fire and forget; nothing tells the caller when the flag has been written.
        Runnable runnable = () -> {
            updatePropertyIsUserAuthorTransaction(adId);
        };
        mAppExecutors.diskIO().execute(runnable);
    }


    /**
     * Write an Ad into the database and return the stored copy on callback.
     *
     * @param remoteAd Ad instance
     */
    @Override
    public void insertAndReadNewRemoteAd(Ad remoteAd, AdsRepositoryInt.GetAdCallback getAdCallback) {
        Runnable writeRunnable = () -> {
            writeSingleAdTransaction(remoteAd);
        };
        Runnable readRunnable = () -> {
            Ad ad = getAdTransaction(remoteAd.getId());
            if (ad != null) {
                mAppExecutors.mainThread().execute(() -> {
                    getAdCallback.onAdLoaded(ad);
                });
            }
        };
        // Same blocking pattern as insertCreatedAd. The read is queued behind the write on the
        // single thread, and shutdown() still lets already submitted tasks run, so the read
        // executes after the write even though this method does not wait for it.
        ExecutorService ex = null;
        try {
            ex = Executors.newSingleThreadExecutor();
            Future<?> future = ex.submit(writeRunnable);
            future.get();
            ex.submit(readRunnable);
            future.get();
            if (future.isDone()) {
                ex.shutdown();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

    }

    /**
     * Retrieve the list of ads from the persistent repository.
     */
    @Override
    public void readAdList(boolean showSpecificContent, boolean isInternetAvailable, boolean isCallFailed, boolean isRequestSuccessful, String categoryId, String countryId, String adType, AdsRepositoryInt.LoadAdsCallback loadAdsCallback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                List<Ad> ads = getAdsByCategoryByCountryByTypeTransaction(categoryId, countryId, adType);

                // A null list results in no callback.
                if (ads != null) {
                    mAppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            // showSpecificContent reports SUCCESS whatever the network flags say.
                            // Otherwise, for example, online with a call that did not fail but was
                            // unsuccessful yields SERVER_RESPONSE_ERROR.
                            if (showSpecificContent) {
                                loadAdsCallback.onAdsLoaded(ads, RepositoryStatus.SUCCESS, true);
                            } else {
                                if (isInternetAvailable) {
                                    if (!isCallFailed) {
                                        loadAdsCallback.onAdsLoaded(ads, !isRequestSuccessful ? RepositoryStatus.SERVER_RESPONSE_ERROR : RepositoryStatus.SUCCESS, true);
                                    } else
                                        loadAdsCallback.onAdsLoaded(ads, RepositoryStatus.NETWORK_ERROR, true);
                                } else
                                    loadAdsCallback.onAdsLoaded(ads, RepositoryStatus.NETWORK_NOT_AVAILABLE, true);
                            }
                        }
                    });
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void readBookmarkedAds(boolean isBookmarkedAdsNotLoaded, boolean isInternetAvailable, boolean isCallFailed, boolean isRequestSuccessful, AdsRepositoryInt.LoadAdsCallback loadAdsCallback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                List<Ad> ads = getBookmarkedAdsTransaction();
                if (ads != null) {
                    mAppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            // On the first load the list is reported as SUCCESS with false as the
                            // third argument; every other path here passes true.
                            if (isBookmarkedAdsNotLoaded) {
                                loadAdsCallback.onAdsLoaded(ads, RepositoryStatus.SUCCESS, false);
                            } else {
                                if (isInternetAvailable) {
                                    if (!isCallFailed) {
                                        loadAdsCallback.onAdsLoaded(ads, !isRequestSuccessful ? RepositoryStatus.SERVER_RESPONSE_ERROR : RepositoryStatus.SUCCESS, true);
                                    } else
                                        loadAdsCallback.onAdsLoaded(ads, RepositoryStatus.NETWORK_ERROR, true);
                                } else
                                    loadAdsCallback.onAdsLoaded(ads, RepositoryStatus.NETWORK_NOT_AVAILABLE, true);
                            }
                        }
                    });
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void readCollection(String countryId, boolean isInternetAvailable, boolean isCallFailed, boolean isRequestSuccessful, AdsRepositoryInt.LoadAdsCallback loadAdsCallback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Reads the '300' collection rows, optionally narrowed by country, and reports
                // them with the same network-flag status mapping as readAdList.
                List<Ad> ads = getCollectionTransaction(countryId);
                if (ads != null) {
                    mAppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (isInternetAvailable) {
                                if (!isCallFailed) {
                                    loadAdsCallback.onAdsLoaded(ads, !isRequestSuccessful ? RepositoryStatus.SERVER_RESPONSE_ERROR : RepositoryStatus.SUCCESS, true);
                                } else
                                    loadAdsCallback.onAdsLoaded(ads, RepositoryStatus.NETWORK_ERROR, true);
                            } else
                                loadAdsCallback.onAdsLoaded(ads, RepositoryStatus.NETWORK_NOT_AVAILABLE, true);
                        }
                    });
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void readInitialLocalAds(String countryId, String categoryId, AdsRepositoryInt.LoadInitialPersistentAdsCallback loadAdsCallback) {
        mAppExecutors.diskIO().execute(() -> {

            // The helper takes category first, the reverse of this method's parameter order; the
            // arguments are passed in the right order for it.
            List<Ad> ads = getAdsByCategoryByCountryTransaction(categoryId, countryId);
            mAppExecutors.mainThread().execute(() -> {
                // The null check runs on the main thread, so a null list silently produces no
                // callback.
                if (ads != null) {
                    loadAdsCallback.onAdsLoaded(ads);
                }
            });
        });
    }


    /**
     * Retrieve the list of searched ads from the persistent repository.
     */
    @Override
    public void readSearchedAdList(boolean isInternetAvailable, boolean isCallFailed, boolean isRequestSuccessful, boolean isInList, String categoryId, String countryId, String filter, String searchId, AdsRepositoryInt.LoadAdsCallback loadAdsCallback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Delivers the search rows with the same status mapping as readAdList.
                List<Ad> ads = getSearchListTransaction(categoryId, countryId, filter, searchId, isInList);
                if (ads != null) {
                    mAppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (isInternetAvailable) {
                                if (!isCallFailed) {
                                    loadAdsCallback.onAdsLoaded(ads, !isRequestSuccessful ? RepositoryStatus.SERVER_RESPONSE_ERROR : RepositoryStatus.SUCCESS, true);
                                } else
                                    loadAdsCallback.onAdsLoaded(ads, RepositoryStatus.NETWORK_ERROR, true);
                            } else
                                loadAdsCallback.onAdsLoaded(ads, RepositoryStatus.NETWORK_NOT_AVAILABLE, true);
                        }
                    });
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }


    @Override
    public void emptyLocalBookmarkAds() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Unbookmarks each stored ad by writing "false" instead of deleting rows, so the
                // ads stay cached for other lists.
                List<Ad> ads = getBookmarkedAdsTransaction();
                if (ads != null && !ads.isEmpty()) {
                    for (Ad ad : ads) {
                        mAdsDAO.updateIsAdBookmarked(String.valueOf(false), ad.getId());
                    }
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * Clears Ads from disk.
     * if force is True, it clears all ads except notification ads, otherwise only non-user ads.
     */
    @Override
    public void clearAds(boolean force) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Only SQLiteFullException is caught; any other exception escapes on the disk
                    // thread.
                    deleteAllTransaction(force);
                } catch (SQLiteFullException sqliFull) {
                    //Ignored when the disk is full.
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void clearSearchAds() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                deleteSearchAdsTransaction();
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void deleteCurrentAd(int adId) {
        Runnable runnable = () -> deleteSingleAdTransaction(adId);
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void clearCollection() {
        Runnable runnable = () -> deleteCollectionTransaction();
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void insertCollection(List<Ad> ads) {
        // Rows without a user id or category id are dropped by writeAllAdsTransaction.
        Runnable runnable = () -> writeAllAdsTransaction(ads);
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * Deletes all Bookmarked Ads and replaces them with the given ones.
     */
    @Override
    public void deleteAndInsertBookmarkedAds(List<Ad> ads) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The delete and the insert run in order inside one runnable, so the insert cannot
                // be overtaken by the delete.
                deleteBookmarkedAdsTransaction();
                writeAllAdsTransaction(ads);
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void deleteAndInsertUserAds(String userID, List<Ad> ads) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Clears this user's stored ads before writing the new list, so ads the server no
                // longer returns do not linger.
                deleteAllUserAdsTransaction(userID);
                writeAllAdsTransaction(ads);
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getUserSoldAds(String userID, AdsRepositoryInt.LoadAdsCallback callback) {
        mAppExecutors.diskIO().execute(() -> {
            // A null list produces no callback; otherwise the result is always reported as
            // SUCCESS.
            List<Ad> ads = getUserSoldAdsTransaction(userID);
            if (ads != null) {
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAdsLoaded(ads, RepositoryStatus.SUCCESS, true);
                    }
                });
            }
        });
    }

    @Override
    public void deleteInsertAndReadUserAds(String userID, List<Ad> ads, AdsRepositoryInt.LoadAdsCallback loadAdsCallback) {
        //Prepare the first runtime variable - Deleting old ads
        Runnable deleteTransaction = new Runnable() {
            @Override
            public void run() {
                deleteAllUserAdsTransaction(userID);
            }
        };

        //Prepare second runtime variable - writing newly fetched ads.
        Runnable writeTransaction = new Runnable() {
            @Override
            public void run() {
                writeAllAdsTransaction(ads);
            }
        };

        //Prepare third runtime variable - reading from disk
        Runnable readTransaction = new Runnable() {
            @Override
            public void run() {
                List<Ad> ads = getUserAdsTransaction(userID);
                if (ads != null) {
                    mAppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            loadAdsCallback.onAdsLoaded(ads, RepositoryStatus.SUCCESS, true);
                        }
                    });
                }
            }
        };
        // A single-thread executor runs the transactions one after another.
        try {
            // Blocks the caller until the read finishes. The write is queued behind the delete and
            // the read behind the write on the same single thread, so the read sees the newly
            // written rows. A fresh executor is created for each call.
            ExecutorService ex = Executors.newSingleThreadExecutor();
            Future<?> future = ex.submit(deleteTransaction);
            future.get();
            ex.submit(writeTransaction);
            future.get();
            Future<?> readFuture = ex.submit(readTransaction);
            readFuture.get(); //Causes the thread to wait while reading data
            if (readFuture.isDone()) {
                ex.shutdown();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the user's ads from the local database.
     */
    @Override
    public void attemptToGetUserAdsFromCache(String userID, AdsRepositoryInt.LoadAdsCallback loadAdsCallback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final List<Ad> ads = getUserAdsTransaction(userID);
                if (ads != null) {
                    // Both branches deliver the list the same way, so an empty cache is also
                    // reported as SUCCESS.
                    if (ads.size() == 0) {
                        mAppExecutors.mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                loadAdsCallback.onAdsLoaded(ads, RepositoryStatus.SUCCESS, true);
                            }
                        });
                    } else {
                        mAppExecutors.mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                loadAdsCallback.onAdsLoaded(ads, RepositoryStatus.SUCCESS, true);
                            }
                        });
                    }
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void readAllUserAds(String userID, boolean isInternetAvailable, boolean isCallFailed, boolean isRequestSuccessful, AdsRepositoryInt.LoadAdsCallback loadAdsCallback) {
        Runnable readTransaction = new Runnable() {
            @Override
            public void run() {
                // Reads only from disk; the network flags just choose the status, in the same way
                // as readAdList.
                List<Ad> ads = getUserAdsTransaction(userID);
                if (ads != null) {
                    mAppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (isInternetAvailable) {
                                if (!isCallFailed) {
                                    loadAdsCallback.onAdsLoaded(ads, !isRequestSuccessful ? RepositoryStatus.SERVER_RESPONSE_ERROR : RepositoryStatus.SUCCESS, true);
                                } else
                                    loadAdsCallback.onAdsLoaded(ads, RepositoryStatus.NETWORK_ERROR, true);
                            } else
                                loadAdsCallback.onAdsLoaded(ads, RepositoryStatus.NETWORK_NOT_AVAILABLE, true);
                        }
                    });
                }
            }
        };
        mAppExecutors.diskIO().execute(readTransaction);
    }

    /**
     * Check the current state of bookmark property of an Ad and returns it on the callback
     */
    @Override
    public void checkBookmarkProperty(boolean isInternetAvailable, boolean isCallFailed, boolean isErrorBodyEmpty, int adId, boolean isAdBookmarked, BookmarkRepository.IsBookmarkedAdCallback callback) {
        Runnable checkTransation = new Runnable() {
            @Override
            public void run() {
                Ad ad = null;
                // An empty error body means the server accepted the change, so the requested state
                // is written and the row is read back. Otherwise the stored row is left unchanged
                // and read as it is.
                if (isErrorBodyEmpty) {
                    ad = updateBookmarkPropertyTransaction(String.valueOf(isAdBookmarked), adId);
                } else {
                    ad = getAdTransaction(adId);
                }
                // With no stored row, no callback is made.
                if (ad != null) {
                    Ad mAd = ad;
                    mAppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (isInternetAvailable) {
                                if (!isCallFailed) {
                                    // For example: online, call not failed, empty error body and
                                    // isAdBookmarked true give (true, SUCCESS). With an error body
                                    // present, the stored isFavorite text goes through
                                    // Boolean.parseBoolean, so "false" or null gives false,
                                    // reported with SERVER_RESPONSE_ERROR.
                                    callback.onBookmarkedAdsLoaded(isErrorBodyEmpty ? isAdBookmarked : Boolean.parseBoolean(mAd.getIsFavorite()), isErrorBodyEmpty ? RepositoryStatus.SUCCESS : RepositoryStatus.SERVER_RESPONSE_ERROR);
                                } else
                                    callback.onBookmarkedAdsLoaded(Boolean.parseBoolean(mAd.getIsFavorite()), RepositoryStatus.NETWORK_ERROR);
                            } else
                                callback.onBookmarkedAdsLoaded(Boolean.parseBoolean(mAd.getIsFavorite()), RepositoryStatus.NETWORK_NOT_AVAILABLE);
                        }
                    });
                }
            }
        };
        mAppExecutors.diskIO().execute(checkTransation);
    }

    /**
     * Add or Update Bookmark property of an Ad in the local database.
     *
     * @param ad            Ad instance
     * @param isAddFavorite add flag
     */
    @Override
    public void addOrUpdateBookmark(AdAccessor ad, boolean isAddFavorite) {
        Runnable addOrUpdateRunnable = () -> {
            // An ad not yet stored is inserted only when it is an Ad instance; other AdAccessor
            // implementations are not written here.
            if (getAdTransaction(ad.getId()) == null) {
                if (ad instanceof Ad)
                    mAdsDAO.insertAd((Ad) ad);
            } else if (getAdTransaction(ad.getId()) != null) {
                mAppExecutors.mainThread().execute(() -> {
                });
            }
            // Converts the flag to 1 or 0, which the int overload then stores as "true" or
            // "false".
            updateBookmarkPropertyTransaction(isAddFavorite ? 1 : 0, ad.getId());
            if (getAdTransaction(ad.getId()) != null) {
                mAppExecutors.mainThread().execute(() -> {
                });
            }
        };
        mAppExecutors.diskIO().execute(addOrUpdateRunnable);
    }

    @Override
    public void updateAdViewProperty(String adId, String adViewCount, AdsRepositoryInt.GetAdViewCountCallback getAdViewCountCallback, int repoStatus) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Integer.parseInt throws NumberFormatException for a non-numeric adId, on the
                // disk thread, and the callback below is then never reached.
                updateAdViewTransaction(Integer.parseInt(adId), adViewCount);
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The callback receives the count that was passed in, not a value read
                        // back from the database, together with the caller's repoStatus.
                        getAdViewCountCallback.onAdViewCountLoaded(String.valueOf(adViewCount), repoStatus);
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }


    @Override
    public void updateAdReviewProperty(int adId) {
        Runnable addOrUpdateRunnable = () -> {
            // Marks the ad's review state in place; callers receive no result.
            updateAdReviewStateTransaction(adId);
            if (getAdTransaction(adId) != null) {
                mAppExecutors.mainThread().execute(() -> {
                });
            }
        };
        mAppExecutors.diskIO().execute(addOrUpdateRunnable);
    }


    @WorkerThread
    private void writeSearchHistoryTransaction(SearchHistory searchHistory) {
        historyDAO.insertSearch(searchHistory);
    }

    @Override
    public void insertSearchHistory(SearchHistory searchHistory) {
        // Fire and forget; the insert runs later on the disk executor.
        Runnable searchHisInsert = () -> {
            writeSearchHistoryTransaction(searchHistory);
        };
        mAppExecutors.diskIO().execute(searchHisInsert);
    }

    @WorkerThread
    @Override
    public void readSearchHistory(SearchType searchType, AdsRepositoryInt.SearchHistoryCallback callback) {
        // The work is posted to the disk executor even though this method is annotated
        // @WorkerThread, and the inner runnable then runs synchronously on that same disk thread.
        mAppExecutors.diskIO().execute(() -> {
            Runnable readSearchTransaction = () -> {
                // Looks up history by the SearchType's value, so each search type keeps its own
                // list.
                SearchHistory[] history = historyDAO.getSearchHistory(searchType.getValue());

                // Arrays.asList wraps the returned array as a fixed-size list, and every load is
                // reported as SUCCESS.
                mAppExecutors.mainThread().execute(() -> callback.onHistoryLoaded(Arrays.asList(history), RepositoryStatus.SUCCESS));
            };
            readSearchTransaction.run();
        });
    }

}
