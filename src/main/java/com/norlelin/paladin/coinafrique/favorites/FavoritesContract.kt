/*
 * Defines the calls between the favorites screens and their presenter. A base View covers progress
 * and tab refresh. AdView adds the favorite-ads list, which FavoriteAdsFragment implements, and
 * SearchView adds saved search alerts with paging. A single Presenter interface carries the
 * actions for both lists.
 */
package com.norlelin.paladin.coinafrique.favorites

import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.searchalert.SearchAlertItem
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter

interface FavoritesContract {

    /**
     * Callbacks shared by every favorites screen: the blocking progress dialog, inline loading,
     * setting up the view and refreshing the tab.
     */
    interface View {
        fun startNetworkOperation(message: String)

        fun endNetworkOperation()

        fun showLoading(show: Boolean)

        fun initializeView()

        fun refreshCurrentTab()
    }

    interface AdView : View {
        fun showAnnonces(ads: List<AdAccessor>)

        fun removeAd(ad: Ad)

    }

    /**
     * Paged alert list: showMoreSearchAlerts adds a further page, onAllPageLoaded signals the end,
     * and stopLoadMoreAnimationWithError ends a failed page load.
     */
    interface SearchView : View {

        fun showProgressDialog(message: String)

        fun hideProgressDialog()

        fun showSearches(searches: List<SearchAlertItem>)

        fun launchSearchAlertResult(filter: Filter)

        fun removeAlertItemFromList(itemPosition: Int)

        fun showErrorMessage(errorMessage: String)

        fun onAllPageLoaded()

        fun showMoreSearchAlerts(alerts: ArrayList<SearchAlertItem>)

        fun stopLoadMoreAnimationWithError(errorMsg: String)
    }

    /**
     * onClickFavorite with addToFavorite set to false is how FavoriteAdsFragment removes an ad
     * from favorites.
     */
    interface Presenter {
        fun onClickAnnonces()

        fun onClickSearches()

        fun onClickFavorite(ad: Ad, addToFavorite: Boolean)

        fun onClickSearchItem(alert: SearchAlertItem)

        fun onClickDeleteSearch(itemId: Int)

        fun onClickLoadMoreSearches(size: Int)

        fun onBookmarkRefresh()

        fun onCreate()

        fun onRefresh()

        fun onStop()
    }

}
