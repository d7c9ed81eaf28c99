/*
 * Declares the local-storage side of ad handling: user ads, ad lists, single ads, bookmarks,
 * collections, search history and search results. Every method returns void, so results reach
 * callers through the callback types from AdsRepositoryInt and BookmarkRepository. Several read
 * methods also take flags describing how the preceding network request went (internet available,
 * call failed, request successful). BookmarkRepositoryImpl drives the bookmark methods here: it
 * writes bookmark changes through addOrUpdateBookmark and hands bookmark-check outcomes, with its
 * own callback, to checkBookmarkProperty.
 */
package com.norlelin.paladin.coinafrique.data;

import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.data.entity.SearchHistory;
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt;
import com.norlelin.paladin.coinafrique.data.room_repository.BookmarkRepository;
import com.norlelin.paladin.coinafrique.searchads.search.SearchType;

import java.util.List;

public interface AdTransactionsInt {

    void getUserSoldAds(String uid, AdsRepositoryInt.LoadAdsCallback callback);

    /**
     * The three booleans describe the outcome of the network request for the user's ads, and the
     * result comes back through the LoadAdsCallback rather than a return value.
     */
    void readAllUserAds(String userID, boolean isInternetAvailable, boolean isCallFailed, boolean isRequestSuccessful, AdsRepositoryInt.LoadAdsCallback callback);

    /**
     * Takes the same network flags plus whether the error body was null and an int code, and
     * reports one ad through LoadAdCallback; isAdCreated tells the implementation whether the ad
     * was created or updated.
     */
    void readNewlyCreatedOrUpdatedAd(boolean isAdCreated, int adId, AdsRepositoryInt.LoadAdCallback loadAdCallback, boolean isInternetAvailable, boolean isCallFailed, boolean isRequestSuccessful, boolean errorBodyNull, int code);

    void attemptToGetUserAdsFromCache(String uid, AdsRepositoryInt.LoadAdsCallback callback);

    void deleteAndInsertUserAds(String uid, List<Ad> list);

    void updateAuthorProperty(int adId);

    void deleteCurrentAd(int adId);

    void readAdList(boolean showSpecificContent, boolean isInternetAvailable, boolean isCallFailed, boolean isRequestSuccessful, String categoryId, String countryId, String adType, AdsRepositoryInt.LoadAdsCallback callback);

    void deleteAndInsertBookmarkedAds(List<Ad> list);

    void emptyLocalBookmarkAds();

    void readBookmarkedAds(boolean isBookmarkedAdsNotLoaded, boolean isInternetAvailable, boolean isCallFailed, boolean isRequestSuccessful, AdsRepositoryInt.LoadAdsCallback callback);

    void updateAdReviewProperty(int adId);

    /**
     * BookmarkRepositoryImpl passes true after a successful add, and false after an add that got a
     * non-2xx answer or after a successful removal.
     */
    void addOrUpdateBookmark(AdAccessor adAccessor, boolean isBookmarked);

    /**
     * The flags are set by BookmarkRepositoryImpl. serviceCalled is false when offline,
     * networkFailure is true when the request failed, and isSuccess is true only when the body has
     * error 0. isAdBookmarked is the server's value only in that last case and false
     * otherwise.
     */
    void checkBookmarkProperty(boolean serviceCalled, boolean networkFailure, boolean isSuccess, int adId, boolean isAdBookmarked, BookmarkRepository.IsBookmarkedAdCallback callback);

    void insertAndReadNewRemoteAd(Ad remoteAd, AdsRepositoryInt.GetAdCallback callback);

    void readSingleAd(AdsRepositoryInt.GetAdCallback callback, int adId, boolean preventUpdate, boolean shareItem, boolean isPrivate);

    void insertCreatedAd(Ad createdAdCached, AdsRepositoryInt.GetAdCallback callback);

    void updateCurrentAd(Ad updatedAdCached, AdsRepositoryInt.GetAdCallback callback);
    
    void insertCollection(List<Ad> remoteAds);

    void clearCollection();

    void readCollection(String countryId, boolean isInternetAvailable, boolean isCallFailed, boolean isRequestSuccessful, AdsRepositoryInt.LoadAdsCallback callback);

    /**
     * Unlike deleteAndInsertUserAds, this variant takes a LoadAdsCallback through which results
     * are delivered.
     */
    void deleteInsertAndReadUserAds(String userId, List<Ad> ads, AdsRepositoryInt.LoadAdsCallback loadAdsCallback);

    void insertSearchHistory(SearchHistory searchHistory);

    void readSearchHistory(SearchType searchType, AdsRepositoryInt.SearchHistoryCallback callback);

    /**
     * The flag picks whether all ads except notification ads are cleared, or only non-user ads.
     */
    void clearAds(boolean force);

    void readInitialLocalAds(String countryId, String categoryId, AdsRepositoryInt.LoadInitialPersistentAdsCallback callback);

    void readSearchedAdList(boolean isInternetAvailable, boolean isCallFailed, boolean isRequestSuccessful, boolean isInList, String categoryId, String countryId, String filter, String searchId, AdsRepositoryInt.LoadAdsCallback loadAdsCallback);

    void clearSearchAds();

    /**
     * The ad id and view count travel as strings here, while other methods take int ids;
     * repoStatus is an int passed alongside the GetAdViewCountCallback.
     */
    void updateAdViewProperty(String adId, String adViewCount, AdsRepositoryInt.GetAdViewCountCallback callback, int repoStatus);

}
