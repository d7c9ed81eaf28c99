/*
 * Declares both sides of the search results screen. The view drives the presenter with user
 * actions such as sorting, paging, favourites, searches, subcategory and brand picks, and saving.
 * The presenter updates the view with ads, loading state, errors and header data.
 * SearchResultFragment implements the view and gets the presenter injected with itself as the
 * parameter. The presenter's filter is the live search state, which the view reads and mutates in
 * place before asking for new searches.
 */
package com.norlelin.paladin.coinafrique.searchads.searchresults

import android.location.Location
import com.norlelin.paladin.coinafrique.ads.AdsContract
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.searchads.SearchFiltersPayload
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.CarBrand
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter
import com.norlelin.paladin.coinafrique.shared.TagList

interface SearchResultContract {
    interface SearchResultPresenter {
        val filter: Filter

        /**
         * The location only matters for distance sorting; the fragment passes it with DISTANCE and
         * omits it for every other sort.
         */
        fun sortBy(parameter: SortParameter, location: Location? = null)
        fun setBrand(brand: CarBrand)
        fun clickFavorite(ad: Ad, favorite: Boolean)
        fun loadMore(offset: Int)
        fun onClickBack(hasClickedOnSubcategory: Boolean)
        fun reload()
        fun onCreate(source: AdsContract.SearchSource, filter: Filter)
        /**
         * Defaults start at offset 0 with limit 0. The fragment passes its day-filter flag as
         * isPostedAtSelected.
         */
        fun performSearch(
            source: AdsContract.SearchSource,
            filter: Filter,
            offset: Int = 0,
            limit: Int = 0,
            isPostedAtSelected: Boolean = false
        )

        fun onClickDistance()
        fun saveSearch(keyword: String)
        fun onStop()
        fun search(keyword: String?, category: Category)
        fun search(keyword: String)
        fun pickSubcategory(category: Category)
    }

    interface View {
        fun showLoading(loading: Boolean)
        fun finish()
        fun setSortByParameter(parameter: SortParameter?)
        fun showErrorSave()
        fun endNetworkOperation()
        fun showConfirmationSearchSaved()
        fun setSearch(keyword: String?)
        fun setTags(tags: TagList?)
        fun showLoadingAdError()
        fun refreshTopAds(topAds: List<Ad>)
        fun refreshAd(ad: Ad)
        fun updateAdsList(newAds: List<AdAccessor>, repoStatus: Int, offset: Int)
        fun showNoNetworkError()
        fun startNetworkOperation(message: String)
        fun showAuthentication()
        fun setHint(hint: String)
        fun setSubcategories(subs: List<Category>?)
        fun setCurrentLocation(location: Location)
        fun setBrands(brands: List<CarBrand>?)
        fun clearClickOnSubCategory()
        fun setDistanceTagVisible(visible: Boolean)
        fun showAdsList(ads: List<AdAccessor>, repoStatus: Int, offset: Int)
        fun showSaveSearchButton(saved: Boolean)
        /**
         * Has an empty default body, so an implementation may ignore payload updates.
         */
        fun setFilterPayload(payload: SearchFiltersPayload) {}
        fun toggleSearchAlertVisibility(visible: Boolean)
    }
}
