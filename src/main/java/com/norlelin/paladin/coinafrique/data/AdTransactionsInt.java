package com.norlelin.paladin.coinafrique.data;

import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.data.entity.SearchHistory;
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt;
import com.norlelin.paladin.coinafrique.data.room_repository.BookmarkRepository;
import com.norlelin.paladin.coinafrique.searchads.search.SearchType;

import java.util.List;

/**
 * Local-store operations for ads, bookmarks, collections and search history. Methods return
 * nothing, and any data read comes back through the AdsRepositoryInt callback passed in.
 */
public interface AdTransactionsInt {

    void getUserSoldAds(String uid, AdsRepositoryInt.LoadAdsCallback callback);

    void readAllUserAds(String uid, boolean fetchFromServer, boolean readWasSuccessful, boolean readUserInfos, AdsRepositoryInt.LoadAdsCallback callback);

    void readNewlyCreatedOrUpdatedAd(boolean isCreated, int transactionId, AdsRepositoryInt.LoadAdCallback callback, boolean fetchFromServer, boolean readWasSuccessful, boolean readAllUserAdsPts, boolean readListOfAdPts, int currentTab);

    void attemptToGetUserAdsFromCache(String uid, AdsRepositoryInt.LoadAdsCallback callback);

    void deleteAndInsertUserAds(String uid, List<Ad> list);

    void updateAuthorProperty(int transactionId);

    void deleteCurrentAd(int transactionId);

    void readAdList(boolean fetchFromServer, boolean updateTooOld, boolean userInfosPtsUpdated, boolean offlineModeActivated, String category, String currentOrdering, String currentCategory, AdsRepositoryInt.LoadAdsCallback callback);

    void deleteAndInsertBookmarkedAds(List<Ad> list);

    void emptyLocalBookmarkAds();

    void readBookmarkedAds(boolean fetchFromServer, boolean readWasSuccessful, boolean offlineModeActivated, boolean favoritesPtsUpdated, AdsRepositoryInt.LoadAdsCallback callback);

    void updateAdReviewProperty(int adId);

    /**
     * BookmarkRepositoryImpl passes true after a successful add, and false after a successful
     * remove or a rejected add.
     */
    void addOrUpdateBookmark(AdAccessor adAccessor, boolean isBookmarked);

    /**
     * The flags are set by BookmarkRepositoryImpl. serviceCalled is false when offline,
     * networkFailure is true when the request failed, and isSuccess is true only when the body has
     * error 0. favoriteTransactionProperty is the server's value only in that last case and false
     * otherwise.
     */
    void checkBookmarkProperty(boolean serviceCalled, boolean networkFailure, boolean isSuccess, int transactionId, boolean favoriteTransactionProperty, BookmarkRepository.IsBookmarkedAdCallback callback);

    void insertAndReadNewRemoteAd(Ad remoteAd, AdsRepositoryInt.GetAdCallback callback);

    void readSingleAd(AdsRepositoryInt.GetAdCallback callback, int transactionId, boolean preventUpdate, boolean shareItem, boolean fetchFromAPI);

    void insertCreatedAd(Ad createdAdCached, AdsRepositoryInt.GetAdCallback callback);

    void updateCurrentAd(Ad updatedAdCached, AdsRepositoryInt.GetAdCallback callback);
    
    void insertCollection(List<Ad> remoteAds);

    void clearCollection();

    void readCollection(String currentCategory, boolean fetchFromServer, boolean isCollectionValueUpdate, boolean networkReturnSuccessfulResponse, AdsRepositoryInt.LoadAdsCallback callback);

    void deleteInsertAndReadUserAds(String userId, List<Ad> ads, AdsRepositoryInt.LoadAdsCallback loadAdsCallback);

    void insertSearchHistory(SearchHistory searchHistory);

    void readSearchHistory(SearchType searchType, AdsRepositoryInt.SearchHistoryCallback callback);

    /**
     * The flag picks whether search history is cleared; other ad data is not.
     */
    void clearAds(boolean isSearchHistory);

    void readInitialLocalAds(String sortBy, String sortOrder, AdsRepositoryInt.LoadInitialPersistentAdsCallback callback);

    void readSearchedAdList(boolean searchAttemptFailed, boolean searchOperationSucceeded, boolean fetchFromServer, boolean cacheUpdated, String keywords, String searchCategory, String categoryOrDefaultCategoryLabel, String bundle, AdsRepositoryInt.LoadAdsCallback loadAdsCallback);

    void clearSearchAds();

    void updateAdViewProperty(String currentCategory, String currentOrdering, AdsRepositoryInt.GetAdViewCountCallback adViewCallback, int adViewCount);

}
