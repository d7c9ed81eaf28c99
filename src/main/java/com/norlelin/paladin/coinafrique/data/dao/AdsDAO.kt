/*
 * Room data access for the Ad table. Each row carries nullable flag columns (is_in_ad_list,
 * is_in_users_ad_list, is_in_search_list, is_in_notification, is_favorite), and the delete queries
 * test these flags to clear one group of ads while keeping rows another flag still marks. LiveData
 * queries emit again when the table changes, while plain and suspend methods return once. Raw
 * queries run SQL that the caller builds, so their filters are set outside this interface.
 */
package com.norlelin.paladin.coinafrique.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.norlelin.paladin.coinafrique.data.entity.Ad

@Dao
interface AdsDAO {

    /**
     * State is compared as text with adReviewState, and creation_date only breaks ties between
     * rows with equal ad_id.
     */
    @Query("select * from Ad where ad_user_id = :userId and state =:adReviewState order by ad_id desc, creation_date desc")
    fun getOtherPrivateAds(userId: String, adReviewState: String): LiveData<List<Ad>>

    /**
     * Sorts by listing_date, or by creation_date when listing_date is null, so a row with no
     * listing date and creation date 10 ranks above one listed at 5. A null state argument makes
     * `state != NULL` never true, so no rows return.
     */
    @Query("select * from Ad where ad_user_id = :userId AND is_in_users_ad_list IS NOT NULL and state != :state order by case when listing_date is null then creation_date else listing_date end desc")
    fun getAllOpenedUserAds(userId: String?, state: String?): List<Ad>?

    @Query("select * from Ad where ad_user_id = :userId and is_in_users_ad_list is not null and (state == 2 or state == 1) order by ad_id desc, creation_date desc")
    fun getValidatedAndPendingAds(userId: String): LiveData<List<Ad>>

    /**
     * Same filter and order as getValidatedAndPendingAds, but it reads once instead of returning
     * LiveData.
     */
    @Query("select * from Ad where ad_user_id = :userId and is_in_users_ad_list is not null and (state == 2 or state == 1) order by ad_id desc, creation_date desc")
    fun getAcceptedAndPendingAds(userId: String?): List<Ad>?

    @Query("select * from Ad where ad_user_id = :userId and is_in_users_ad_list is not null and state == 5 order by creation_date desc")
    fun getUserSoldAds(userId: String?): List<Ad>?

    @Query("update Ad set is_favorite = :isAdFavorite where ad_id = :adId")
    fun updateIsAdBookmarked(isAdFavorite: String, adId: Int)

    @RawQuery
    fun updateIsAdBookmarked(query: SupportSQLiteQuery): Ad?

    @Query("select is_favorite from Ad where ad_id =:adId")
    fun getAdBookMarkState(adId: Int): LiveData<String>

    @Query("select state from Ad where ad_id =:adId")
    fun getCurrentAdReviewState(adId: Int): LiveData<String>

    /**
     * Filtering and ordering come entirely from the caller's query, and Room only maps the result
     * rows to Ad.
     */
    @RawQuery
    fun getPersistedAds(query: SupportSQLiteQuery): List<Ad>

    @RawQuery
    fun getPersistedSearchList(query: SupportSQLiteQuery): List<Ad>?

    @Query("select * from Ad where is_favorite = 'true'")
    fun getBookmarkedAds(): List<Ad>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteAd(ad: Ad)

    @RawQuery
    fun getCollections(sqLiteQuery: SupportSQLiteQuery): List<Ad>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAd(ad: Ad?): Long

    /**
     * Same update as updateAdViewCount, but it suspends and accepts a null viewCount, which stores
     * NULL.
     */
    @Query("update Ad set view_number =:viewCount where ad_id =:adId")
    suspend fun saveAdViewCount(adId: Int, viewCount: String?)

    @Query("select view_number from Ad WHERE ad_id =:adId")
    fun getAdViewCount(adId: Int): LiveData<String>

    /**
     * Removes every row marked as a user-list ad, even one that is also a favorite or a
     * notification ad, unlike deleteAllNonUserAds.
     */
    @Query("delete from Ad where is_in_users_ad_list = 'true'")
    fun deleteAllCollections()

    @Query("update Ad set view_number =:viewCount where ad_id =:adId")
    fun updateAdViewCount(adId: Int, viewCount: String)

    /**
     * Runs the same SQL as saveAdReviewState, which suspends and takes adId first, so check the
     * argument order when switching between them.
     */
    @Query("update Ad set state = :adReviewState where ad_id = :adId")
    fun updateAdReviewState(adReviewState: String, adId: Int)

    /**
     * With REPLACE, a conflicting row is replaced whole by the incoming Ad, so flag columns
     * already stored locally take whatever values the new object holds.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(ads: List<Ad>?)

    /**
     * Suspending counterpart of insertAll, with the same replace behaviour.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun bulkInsert(ads: List<Ad>?)

    /**
     * Keeps this user's ads that are also marked for the main list (is_in_ad_list set), so
     * clearing user ads does not drop rows that list still needs.
     */
    @Query("delete from Ad where is_in_ad_list is null " +
            "and is_in_users_ad_list = 'true' " +
            "and ad_user_id = :userId"
    )
    fun deleteAllUserAds(userId: String?)

    /**
     * A row stored without a category name counts as missing, so the LiveData emits null until a
     * complete copy is saved.
     */
    @Query("SELECT * FROM Ad WHERE ad_id = :adId AND ad_category_name IS NOT NULL")
    fun getAdDetail(adId: Int): LiveData<Ad>

    @Update
    fun updateAd(adToUpdate: Ad?)

    @Query("delete from Ad where is_favorite = 'true'")
    fun deleteAllBookmarkedAds()

    @Query("DELETE FROM Ad WHERE ad_id = :adId")
    suspend fun deleteCurrentAd(adId: Int)

    /**
     * Deletes only rows that belong to search results alone, and rows also in the main or user
     * lists stay.
     */
    @Query("delete from Ad where is_in_search_list = 'true' and is_in_ad_list is null and is_in_users_ad_list is null")
    fun deleteAllSearchedAds()

    /**
     * getBookmarkedAds and deleteAllBookmarkedAds match only the string 'true', so the value
     * written here decides whether the ad counts as bookmarked.
     */
    @Query("UPDATE Ad SET is_favorite = :isAdFavorite WHERE ad_id = :adId")
    suspend fun saveAdBookmarkState(isAdFavorite: String, adId: Int)

    @Query("update Ad set state = :adReviewState where ad_id = :adId")
    suspend fun saveAdReviewState(adId: Int, adReviewState: String)

    /**
     * Blocking single read that returns null when no row has this id.
     */
    @Query("select * from Ad WHERE ad_id = :adId")
    fun getAd(adId: Int): Ad?

    @Query("delete from Ad where is_in_notification is null")
    fun deleteAllExceptNotificationAds()

    /**
     * Blocking twin of deleteCurrentAd.
     */
    @Query("delete from Ad WHERE ad_id = :adId")
    fun deleteAd(adId: Int)

    /**
     * Keeps any row marked as a user ad, a notification ad or a favorite, and deletes the rest.
     */
    @Query("delete from Ad where is_in_users_ad_list is null and is_in_notification is null and is_favorite is null")
    fun deleteAllNonUserAds()

    @Query("update Ad set is_user_author = 1 where ad_id = :adId")
    fun updateIsUserAuthor(adId: Int)

}
