/*
 * Presenter for the ads screen. It turns view actions into calls on lazily injected bookmark, ads
 * and user repositories, and sends the results back through a nullable view. Every view call is a
 * safe call, so results that arrive after unregisterView are dropped. Two flags carry state across
 * async callbacks: actionInProgress lets only one favorite toggle run at a time, and mLoadingAds,
 * read through isLoadingAds, stays true while cached ads load or a profile update runs.
 */
package com.norlelin.paladin.coinafrique.ads

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.CacheMemory
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.BookmarkRepository
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import org.koin.core.KoinComponent
import org.koin.core.inject

class AdsPresenter(mAdsView: AdsContract.View?) : AdsContract.UserActionsList, KoinComponent{
    private var mLoadingAds = false
    /**
     * Set before any bookmark request and cleared only in its callback or on the unauthenticated
     * branch, so taps made while a request is pending are ignored.
     */
    private var actionInProgress = false
    private var mView : AdsContract.View? = mAdsView
    private val AD_LIMIT = 100

    /**
     * inject() returns a Lazy, so each dependency is resolved from Koin on first access through
     * the getters below, not when the presenter is built.
     */
    private val adsRepository: Lazy<AdsRepositoryInt> = inject()
    private val bookmarkRepository: Lazy<BookmarkRepository> = inject()
    private val usersRepository : Lazy<UsersRepositoryInt> = inject()
    private val accountUtils: Lazy<IAccountUtils> = inject()

    private val ads: MutableList<AdAccessor> = ArrayList()

    private fun getAccountUtils(): IAccountUtils {
        return accountUtils.value
    }

    private fun getAdsRepository(): AdsRepositoryInt {
        return adsRepository.value
    }

    private fun getBookmarkRepository() : BookmarkRepository {
        return bookmarkRepository.value
    }

    private fun getUsersRepository() : UsersRepositoryInt {
        return usersRepository.value
    }

    /**
     * isFavorite is the requested new state: true adds the ad to bookmarks and false removes it.
     * The ad is updated only when repoStatus is 0, and then it takes the callback's isFav rather
     * than the requested value.
     */
    override fun clickFavorite(ad: Ad, isFavorite: Boolean) {
        if (actionInProgress) return
        actionInProgress = true
        if (!getAccountUtils().isAuthenticated()) {
           // No repository callback will follow on this branch, so the flag must be reset here or
           // later favorite taps would stay blocked.
           mView?.showAuthentication()
            actionInProgress = false
        } else {
            if (isFavorite) {
                mView?.startNetworkOperation(CoinAfriqueApplication.instance.context.getString(R.string.progress_insert_ad_to_favorite))
                getBookmarkRepository().addAdToBookmarks(ad, object : BookmarkRepository.BookmarkOperationCallback {
                    override fun onBookmarkOperationEnded(isFav: Boolean, repoStatus: Int) {
                        actionInProgress = false
                        mView?.endNetworkOperation()
                        if (repoStatus == 0) {
                            // The field is a string, so it receives "true" or "false" before the
                            // view redraws the ad.
                            ad.isFavorite = isFav.toString()
                            mView?.refreshAd(ad)
                        } else {
                          mView?.showErrorFavorite()
                        }
                    }
                })
            } else {
                mView?.startNetworkOperation(CoinAfriqueApplication.instance.context.getString(R.string.progress_remove_ad_from_favorite))
                getBookmarkRepository().removeAdFromBookmarks(ad, object : BookmarkRepository.BookmarkOperationCallback {
                    override fun onBookmarkOperationEnded(isFav: Boolean, repoStatus: Int) {
                        actionInProgress = false
                        mView?.endNetworkOperation()
                        if (repoStatus == 0) {
                            ad.isFavorite = isFav.toString()
                            mView?.refreshAd(ad)
                        } else {
                            mView?.showErrorFavorite()
                        }
                    }
                })
            }
        }
    }

    companion object {
        private val LOG_TAG = LogUtils.makeLogTag(AdsPresenter::class.java)
    }

    /**
     * Countries come synchronously from CacheMemory, so the start and loaded notifications reach
     * the view one right after the other.
     */
    override fun getCountries() {
        mView?.startLoadingCountries()
        val countries = CacheMemory.getCachedCountries()
        mView?.onCountriesLoaded(countries)
    }

    override fun isLoadingAds(): Boolean {
        return mLoadingAds
    }

    override fun loadCachedAds(mFinalCountryId: String, mTagCategoryId: String) {
        mLoadingAds = true

        mView?.toggleLoadingAnimation(true)
        // The repository takes the category id before the country id, the reverse of this method's
        // parameter order.
        getAdsRepository().getInitialPersistedAds(mTagCategoryId, mFinalCountryId, object : AdsRepositoryInt.LoadInitialPersistentAdsCallback {
            // This ads parameter shadows the presenter's ads field; the repository's list goes to
            // the view as it is.
            override fun onAdsLoaded(ads: List<AdAccessor>) {
                mLoadingAds = false
                mView?.let {
                    it.toggleLoadingAnimation(false)
                    it.showAdsList(ads)
                }
            }
        })
    }

    override fun onClickSeeAllTopAnnonces() {
        val filter = Filter()
        filter.topAnnoncesOnly = true
        // A new Filter that keeps only top ads is opened as a search tagged with the TOP source.
        mView?.openSearchResult(filter, AdsContract.SearchSource.TOP)
    }

    override fun onStop() {

    }

    override fun registerView(view: AdsContract.View) {
        mView = view
    }

    override fun unregisterView() {
        mView = null
    }

    /**
     * The payload has only whatsapp_phone set. mLoadingAds is reused here, so isLoadingAds reports
     * true while the update runs.
     */
    override fun updateWhatsAppNumber(phoneNumber: String) {
        mLoadingAds = true
        val payload = APISignUpPayload()
        payload.whatsapp_phone = phoneNumber
        mView?.toggleLoadingAnimation(true)
        getUsersRepository().updateProfile(payload,object : UsersRepositoryInt.UpdateUserInfoCallback {
            override fun onUserUpdated(user: UserAccessor, migrateAlertEmail: Boolean) {
                mLoadingAds = false
                mView?.toggleLoadingAnimation(false)
                mView?.showSuccessUpdate(0)
            }

            override fun errorUpdatingUser(repoStatus: Int) {
                mLoadingAds = false
                mView?.toggleLoadingAnimation(false)
                // Every error reports 300 whatever repoStatus the repository gave, while success
                // reports 0.
                mView?.showSuccessUpdate(300)
            }

        })
    }
}
