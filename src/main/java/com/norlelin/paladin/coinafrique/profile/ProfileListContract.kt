package com.norlelin.paladin.coinafrique.profile

import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.profile.ads.AdSection

/**
 * Contract of one user's ads list (ProfileListFragment / ProfileListPresenter).
 */
interface ProfileListContract {

    interface View {
        fun showLoading(isLoading: Boolean)

        fun showAds(ads: List<Ad>)

        fun refreshAd(ad: Ad)

        /**
         * Asked when a signed-out user taps a favourite.
         */
        fun launchAuthentication()
    }

    interface Presenter {
        fun onCreate()

        /**
         * offset is one-based: 1 is the first page.
         */
        fun loadAds(section: AdSection, offset: Int)

        fun onClickFavorite(ad: Ad, favorite: Boolean)

        /**
         * Detaches the view; later results are dropped.
         */
        fun onStop()
    }
}
