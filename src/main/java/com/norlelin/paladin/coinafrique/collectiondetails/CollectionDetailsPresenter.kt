/*
 * Drives the collection details screen. getAds asks the ads repository for a collection, maps its
 * ad units to Ad entities and, by repository status, fills the view or shows a network or server
 * error. clickFavorite sends a signed-out user to authentication, or else starts a network
 * operation and adds or removes the ad from bookmarks. The bookmark callback hands its result to
 * applyFavoriteResult. The view is a nullable field set by registerView and cleared by
 * unregisterView, and every view call uses a safe call, so callbacks that arrive after
 * unregisterView leave the view untouched.
 */
package com.norlelin.paladin.coinafrique.collectiondetails

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.RepositoryStatus
import com.norlelin.paladin.coinafrique.data.apimodel.ApiAdUnit
import com.norlelin.paladin.coinafrique.data.apimodel.ApiCollection
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.BookmarkRepository
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.utils.IAccountUtils

class CollectionDetailsPresenter (private val mAdsRepository: AdsRepositoryInt, private var mView: CollectionDetailsContract.View?, private val bookmarkRepo: BookmarkRepository, private val accountUtils: IAccountUtils) : CollectionDetailsContract.UserInteractionList {

    /**
     * On success the flag is stored on the ad as the string "true" or "false", then the view
     * refreshes the ad and ends the network operation; on failure only showErrorFavorite is
     * called.
     */
    private fun applyFavoriteResult(ad: AdAccessor, repoStatus: Int, isFavorite: Boolean) {
        if (repoStatus == RepositoryStatus.SUCCESS) {
            ad.setIsFavorite(isFavorite.toString())
            mView?.run {
                refreshAd(ad)
                endNetworkOperation()
            }
        } else {
            mView?.showErrorFavorite()
        }
    }

    override fun clickFavorite(ad: AdAccessor, isFavorite: Boolean) {
        if (!accountUtils.isConnected) {
            mView?.let {
                it.showAuthentication(ad, isFavorite)
                return
            }
        }
        // The progress text comes from the application context's string resources, chosen by
        // whether the ad is being added or removed.
        val message = CoinAfriqueApplication.instance.context.run {
            if (isFavorite) {
                getString(R.string.progress_insert_ad_to_favorite)
            } else {
                getString(R.string.progress_remove_ad_from_favorite)
            }
        }
        val code = if (isFavorite) {1} else {4}
        mView?.startNetworkOperation(message, code)
        if (isFavorite) {
            bookmarkRepo.addAdToBookmarks(ad, object : BookmarkRepository.BookmarkOperationCallback {
                // The isFavorite handed to applyFavoriteResult is the one the repository reports,
                // which shadows the click's argument.
                override fun onBookmarkOperationEnded(isFavorite: Boolean, repoStatus: Int) {
                    applyFavoriteResult(ad, repoStatus, isFavorite)
                }
            })
        } else {
            bookmarkRepo.removeAdFromBookmarks(ad, object : BookmarkRepository.BookmarkOperationCallback {
                override fun onBookmarkOperationEnded(isFavorite: Boolean, repoStatus: Int) {
                    applyFavoriteResult(ad, repoStatus, isFavorite)
                }
            })
        }
    }

    override fun getAds(collectionId: Int) {
        mView?.enableProgress(true)
        mAdsRepository.getCollectionAds(collectionId, object : AdsRepositoryInt.LoadCollectionCallback {
            override fun onCollectionLoaded(collection: ApiCollection?, repoStatus: Int, isRemoteRequestEnded: Boolean) {
                // Each ApiAdUnit is converted with mapToAd, so a collection with 3 units yields a
                // list of 3 Ad entries in the same order.
                val ads = ArrayList<Ad>()
                // A null collection (offline, or a failed request) has no ads; its status picks the message below.
                val adUnits = collection?.ads.orEmpty()
                for (ad: ApiAdUnit in adUnits) {
                    ads.add(ad.mapToAd())
                }
                // Progress is switched off before the status is handled, so it ends for every
                // status, including ones the when below does not list.
                mView?.enableProgress(false)
                when (repoStatus) {
                    RepositoryStatus.SUCCESS -> {
                        if (mView != null) {
                            // A SUCCESS status is taken to carry a non-null collection; the !!
                            // throws if it is null.
                            mView?.showCollectionInfos(collection!!.title, collection.description, collection.photo.normal)
                            mView?.loadAds(ads)
                        }
                    }
                    RepositoryStatus.NETWORK_NOT_AVAILABLE -> {
                        if (mView != null) {
                            mView?.updateNoNetwork()
                        }
                    }
                    RepositoryStatus.NETWORK_ERROR -> {
                        if (mView != null) {
                            mView?.updateServerError()
                        }
                    }
                    // A server response error and a network error both lead to the same
                    // updateServerError screen.
                    RepositoryStatus.SERVER_RESPONSE_ERROR -> {
                        if (mView != null) {
                            mView?.updateServerError()
                        }
                    }
                }
            }
        })
    }

    /**
     * The presenter keeps only the latest view; registering again replaces the earlier one.
     */
    override fun registerView(view: CollectionDetailsContract.View) {
        this.mView = view
    }

    override fun unregisterView() {
        this.mView = null
    }
}
