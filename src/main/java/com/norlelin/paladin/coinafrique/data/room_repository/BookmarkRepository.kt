/*
 * Declares adding, removing and checking bookmarks on ads, each reporting through an optional
 * callback with the resulting favourite flag and an Int repoStatus.
 */
package com.norlelin.paladin.coinafrique.data.room_repository

import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor

interface BookmarkRepository {

    interface BookmarkOperationCallback {
        fun onBookmarkOperationEnded(isFavorite:Boolean, repoStatus: Int)
    }

    interface IsBookmarkedAdCallback {
        fun onBookmarkedAdsLoaded(isFavorite: Boolean, repoStatus: Int)
    }

    fun addAdToBookmarks(ad: AdAccessor, callback: BookmarkOperationCallback?)

    fun removeAdFromBookmarks(ad: AdAccessor, favoriteOperationCallback: BookmarkOperationCallback?)

    /**
     * Works from an ad id and a nullable userId rather than from an AdAccessor.
     */
    fun checkAdBookmarked(adId: Int, userId: String?, callback: IsBookmarkedAdCallback?)

}
