/*
 * Runs a favorites screen with two tabs: bookmarked ads and saved search alerts. Click and refresh
 * handlers ask the ad, bookmark, search-alert and category repositories for data, and callbacks
 * push the results to the attached view, cast to its ad or search sub-view. The view reference is
 * mutable shared state that onStop sets to null, so callbacks that arrive later check it or use
 * safe calls. Localities cached by onClickSearches are later used by onClickSearchItem to rebuild
 * a filter, so that loading call needs to run first or the filter is parsed with null localities.
 */
package com.norlelin.paladin.coinafrique.favorites

import android.annotation.SuppressLint

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.data.entity.Locality
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.BookmarkRepository
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt
import com.norlelin.paladin.coinafrique.data.searchalert.SearchAlertItem
import com.norlelin.paladin.coinafrique.data.searchalert.SearchAlertList
import com.norlelin.paladin.coinafrique.data.searchalert.SearchAlertRepositoryContract
import com.norlelin.paladin.coinafrique.searchads.filters.CachedLocalityRepo
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter
import com.norlelin.paladin.coinafrique.shared.BasePresenter
import com.norlelin.paladin.coinafrique.utils.IAccountUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The view starts as the constructor argument and may become null; all repositories are injected,
 * so the presenter holds no data sources of its own.
 */
class FavoritesContractPresenter(
        private var view: FavoritesContract.View?,
        private val adsRepository: AdsRepositoryInt,
        private val searchAlertRepository: SearchAlertRepositoryContract,
        private val bookmarkRepository: BookmarkRepository,
        private val localityRepository: CachedLocalityRepo,
        private val accountUtils: IAccountUtils,
        private val categoriesRepository: CategoriesRepositoryInt)
    : BasePresenter(),
        FavoritesContract.Presenter {
    /**
     * Last bookmarked-ad list handed to the view, replaced on every load.
     */
    private var ads: List<AdAccessor>? = null
    /**
     * Localities for the account's country, filled asynchronously by onClickSearches; stays null
     * until that subscription emits.
     */
    private var localities: List<LocalityAccessor>? = null
    var isVisible: Boolean = false
    /**
     * Set while a bookmark removal is in flight so repeated taps are ignored; only the completion
     * callback clears it.
     */
    var isFavoriteRunning: Boolean = false

    /**
     * The attached view as a SearchView; null once the view is released, so late callbacks skip
     * it.
     */
    val searchView: FavoritesContract.SearchView?
        get() = this.view as? FavoritesContract.SearchView


    /**
     * Reloads bookmarked ads without first showing the loading indicator, passing false to the
     * repository where onClickAnnonces passes true.
     */
    override fun onBookmarkRefresh() {
        adsRepository.getUserBookmarkedAds(object : AdsRepositoryInt.LoadAdsCallback {
            override fun onAdsLoaded(ads: List<AdAccessor>, repoStatus: Int, isRemoteRequestEnded: Boolean) {
                // Skips the update once onStop has released the view; the attached view must
                // implement AdView for the plain cast below to succeed.
                if (view != null) {
                    view?.showLoading(false)
                    (view as FavoritesContract.AdView).showAnnonces(ads)

                    this@FavoritesContractPresenter.ads = ads
                }
            }
        }, false)
    }

    /**
     * Shows the loading indicator before the request; the callback hides it again and hands the
     * ads to the AdView.
     */
    override fun onClickAnnonces() {
        view?.showLoading(true)
        adsRepository.getUserBookmarkedAds(object : AdsRepositoryInt.LoadAdsCallback {
            override fun onAdsLoaded(ads: List<AdAccessor>, repoStatus: Int, isRemoteRequestEnded: Boolean) {
                if (view != null) {
                    view?.showLoading(false)
                    (view as FavoritesContract.AdView).showAnnonces(ads)

                    this@FavoritesContractPresenter.ads = ads
                }
            }
        }, true)
    }

    /**
     * Each failure path hides the dialog and shows the same message; success reloads the alert
     * list from the start through onRefresh.
     */
    override fun onClickDeleteSearch(itemId: Int) {
        searchView?.showProgressDialog("Opération en cours, veuillez patienter...")
        searchAlertRepository.deleteSearchAlert(itemId, object : SearchAlertRepositoryContract.DeleteAlertCallback {
            override fun onAlertNotFoundError() {
                searchView?.hideProgressDialog()
                searchView?.showErrorMessage("Une erreur est survenue durant la suppression de l'alerte")
            }

            override fun onDeleteSearchFailed() {
                searchView?.hideProgressDialog()
                searchView?.showErrorMessage("Une erreur est survenue durant la suppression de l'alerte")
            }

            override fun onDeleteSearchSuccessful() {
                searchView?.hideProgressDialog()
                this@FavoritesContractPresenter.onRefresh()
            }

            override fun onNetworkError(errorCode: Int) {
                searchView?.hideProgressDialog()
                searchView?.showErrorMessage("Une erreur est survenue durant la suppression de l'alerte")
            }
        })
    }

    /**
     * Removes the ad from bookmarks; a call made while another removal is still running returns at
     * once.
     */
    override fun onClickFavorite(ad: Ad, isFavorite: Boolean) {
        if (isFavoriteRunning)
            return
        isFavoriteRunning = true

        if (view != null) {
            view?.startNetworkOperation(CoinAfriqueApplication.instance.context.getString(R.string.progress_remove_ad_from_favorite))
        }

        bookmarkRepository.removeAdFromBookmarks(ad, object : BookmarkRepository.BookmarkOperationCallback {
            override fun onBookmarkOperationEnded(isFavorite: Boolean, repoStatus: Int) {
                isFavoriteRunning = false
                view?.endNetworkOperation()

                // This isFavorite is the callback's own value, shadowing the parameter; false
                // means the ad is no longer bookmarked, so it is dropped from the shown list.
                if (!isFavorite) {
                    (view as? FavoritesContract.AdView)?.removeAd(ad)
                }
            }
        })
    }

    /**
     * Passes size + 1 to the repository, so with 20 alerts shown it asks for 21;
     * onFetchAllSearchList tells the view that every page is loaded.
     */
    override fun onClickLoadMoreSearches(size: Int) {
        searchAlertRepository.getSearchAlertList(size + 1, object : SearchAlertRepositoryContract.FetchAlertListCallback {
            override fun onFetchAllSearchList() {
                searchView?.onAllPageLoaded()
            }

            override fun onFetchSearchListError(code: Int) {
                searchView?.stopLoadMoreAnimationWithError("Une erreur est survenue durant le chargement")
            }

            override fun onFetchSearchListSucceed(list: SearchAlertList) {
                searchView?.showMoreSearchAlerts(list.results)
            }

            override fun onNetworkError(serverResponseError: Int) {
                searchView?.stopLoadMoreAnimationWithError("Une erreur est survenue durant le chargement")
            }
        })
    }

    override fun onClickSearchItem(alert: SearchAlertItem) {
        // Parses the alert's query string with the cached localities, which are still null if the
        // locality subscription has not emitted.
        val filter = Filter.queryStringToFilter(alert.filterUri, localities)
        if (filter?.category != null) {
            // The category lookup is asynchronous and writes into the same Filter object, while
            // the search below launches at once, so the view may receive the filter before its
            // category is replaced.
            categoriesRepository.getSingleCategory(filter.category!!.id) { accessor -> applyCategory(filter, accessor) }
        }

        (view as FavoritesContract.SearchView).launchSearchAlertResult(filter!!)
    }

    /**
     * The Disposable returned by subscribe is not kept, which the lint suppression covers.
     */
    @SuppressLint("CheckResult")
    override fun onClickSearches() {
        view?.showLoading(true)
        // Loads the first alert page from position 0; errors only hide the loading indicator, with
        // no message shown.
        searchAlertRepository.getSearchAlertList(0, object : SearchAlertRepositoryContract.FetchAlertListCallback {
            override fun onFetchSearchListError(code: Int) {
                view?.showLoading(false)
            }

            override fun onFetchSearchListSucceed(list: SearchAlertList) {
                view?.showLoading(false)
                searchView?.showSearches(list.results)
            }

            override fun onNetworkError(serverResponseError: Int) {
                view?.showLoading(false)
            }

            override fun onFetchAllSearchList() {

            }

        })
        // Fetches localities on an IO thread and delivers them on the main thread; each item is
        // cast to Locality, and errors are only printed.
        localityRepository.getLocalities(accountUtils.countryCodeName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { list ->
                            val newList = ArrayList<Locality>()
                            for (localityAccessor in list) {
                                newList.add(localityAccessor as Locality)
                            }
                            localities = newList
                        },
                        { it.printStackTrace() }
                )

    }

    /**
     * Same first-page load as onClickSearches, but without showing the loading indicator or
     * reloading localities.
     */
    override fun onRefresh() {
        searchAlertRepository.getSearchAlertList(0, object : SearchAlertRepositoryContract.FetchAlertListCallback {
            override fun onFetchSearchListError(code: Int) {
                view?.showLoading(false)
            }

            override fun onFetchSearchListSucceed(list: SearchAlertList) {
                view?.showLoading(false)
                searchView?.showSearches(list.results)
            }

            override fun onNetworkError(serverResponseError: Int) {
                view?.showLoading(false)
            }

            override fun onFetchAllSearchList() {

            }

        }, false)
    }

    override fun onStop() {
        super.onStop()

        // Releasing the view makes the later safe calls and null checks skip their UI updates.
        view = null
    }

    companion object {

        /**
         * Replaces the filter's category with the fully loaded one; the accessor must be a
         * Category for the cast to succeed.
         */
        private fun applyCategory(filter: Filter, categoryAccessor: CategoryAccessor) {
            filter.category = (categoryAccessor as Category)
        }
    }

}
