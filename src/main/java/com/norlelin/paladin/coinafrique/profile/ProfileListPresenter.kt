/*
 * Drives a user's profile ad list and bookmark toggling, passing repository results to an MVP
 * view. loadAds fetches the user's ads for a section's review state and shows only those whose
 * review state matches the section. onClickFavorite sends unauthenticated users to authentication;
 * otherwise it updates the ad at once and then applies the repository's answer. Every view call
 * goes through the nullable view, so after onStop clears it, later callbacks change nothing on
 * screen.
 */
package com.norlelin.paladin.coinafrique.profile

import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.BookmarkRepository
import com.norlelin.paladin.coinafrique.profile.ads.AdSection
import com.norlelin.paladin.coinafrique.utils.IAccountUtils

class ProfileListPresenter
/**
 * init constructor
 * @param userId id of the user whom profile is loaded
 * @param view view MVP
 * @param adRepo get ads
 */
(private val accountUtils: IAccountUtils,
 val userId: String,
 var view: ProfileListContract.View?,
 private val adRepo: AdsRepositoryInt,
 private val mBookmarkRepository: BookmarkRepository
)

    : ProfileListContract.Presenter {


    override fun onCreate() {
    }


    override fun loadAds(section: AdSection, offset: Int) {
        // The loading flag is true only when offset is 1 and false for any other offset.
        view?.showLoading(offset == 1)
        // a section state that is not a number falls back to 2
        val state = section.state.toIntOrNull() ?: 2
        adRepo.getUserAds(userId, state, offset, true, object: AdsRepositoryInt.LoadAdsCallback {
            override fun onAdsLoaded(ads: List<AdAccessor>,
                                     repoStatus: Int,
                                     isRemoteRequestEnded: Boolean) {
                view?.showLoading(false)
                // Any non-zero status leaves the shown list untouched; loading was already hidden.
                if (repoStatus == 0) {
                    // Each accessor is cast to Ad, and the filter compares the raw section state
                    // string, not the parsed number.
                    view?.showAds(ads.map { it as Ad }.filter { it.adReviewState == section.state })
                }
            }
        })
    }

    override fun onClickFavorite(ad: Ad, favorite: Boolean) {
        if ( !accountUtils.isAuthenticated() ){
            view?.launchAuthentication()
        } else {

            // The view shows the new value before the repository answers.
            ad.isFavorite = favorite.toString();
            view?.refreshAd(ad)

            val callback: BookmarkRepository.BookmarkOperationCallback = object : BookmarkRepository.BookmarkOperationCallback{
                override fun onBookmarkOperationEnded(isFavorite: Boolean, repoStatus: Int) {
                        // The repository's value replaces the early one whatever repoStatus is.
                        ad.isFavorite = isFavorite.toString();
                        view?.refreshAd(ad)
                    }

            }

            if (favorite)
                mBookmarkRepository.addAdToBookmarks(ad, callback)
            else
                mBookmarkRepository.removeAdFromBookmarks(ad, callback)
        }
    }

    override fun onStop() {
        this.view = null
    }


}
