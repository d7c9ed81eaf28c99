/*
 * Holds the ads screen's data. It loads categories, top ads and paged country ads from the
 * repositories and posts loading, success and error Resource values to three LiveData streams that
 * the fragment observes. initialize is the entry point: it starts these loads and, when
 * accountStatus is 1, fetches the persisted user into mUser. Paged ads build up in the shared ads
 * list. AdsFragmentViewModelLoadAdsCallback clears or extends that list and republishes it through
 * _adsLiveData, which is why both are internal.
 */
package com.norlelin.paladin.coinafrique.ads

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.SingleLiveEvent

class AdsFragmentViewModel (val mAccountUtils: IAccountUtils, val mCategoriesRepository: CategoriesRepositoryInt, val mUsersRepository: UsersRepositoryInt, val mAdsRepository: AdsRepositoryInt) : ViewModel() {
    /**
     * Set to true only when the categories repository reports status 0; other statuses leave it
     * unchanged.
     */
    private var categoriesLoaded: Boolean
    private lateinit var mUser: UserAccessor
    /**
     * Returns null until the getInitialPersistedUser callback in initialize assigns mUser; a
     * failed load leaves it null.
     */
    val user: UserAccessor?
        get() = if (::mUser.isInitialized) mUser else null
    /**
     * Every ads page loaded so far, in arrival order; this class owns it, but the load callback
     * clears it and appends to it.
     */
    internal val ads: MutableList<AdAccessor>
    val TAG: String?
    private val categoriesLiveData: SingleLiveEvent<Resource<List<CategoryAccessor>>>
    private val _adsTopLiveData: SingleLiveEvent<Resource<List<Ad>>>
    internal val _adsLiveData: SingleLiveEvent<Resource<List<AdAccessor>>>
    /**
     * Read once from mAccountUtils at construction, so isAuthenticated does not follow later
     * sign-in changes.
     */
    private val authenticated: Boolean

    val adsLiveData: LiveData<Resource<List<AdAccessor>>>
        get() = _adsLiveData
    val adsTopLiveData: LiveData<Resource<List<Ad>>>
        get() = _adsTopLiveData
    val categoreisLiveData: LiveData<Resource<List<CategoryAccessor>>>
        get() = categoriesLiveData

    init {
        categoriesLoaded = false
        ads = ArrayList()
        TAG = AdsFragmentViewModel::class.java.canonicalName
        categoriesLiveData = SingleLiveEvent()
        _adsTopLiveData = SingleLiveEvent()
        _adsLiveData = SingleLiveEvent()
        authenticated = mAccountUtils.isAuthenticated
    }

    private fun loadTopAds() {
        // Loading is posted first; if the repository returns null ads, nothing follows it on this
        // stream.
        _adsTopLiveData.postValue(Resource.loading())
        mAdsRepository.getTopAds(null, "", object : AdsRepositoryInt.TopAdsResultsCallback {
            override fun onTopAdsLoaded(ads: List<AdAccessor>?, repoStatus: Int) {
                if (ads!= null) {
                    // Each element is cast to Ad; an element of any other AdAccessor type would
                    // throw ClassCastException here.
                    _adsTopLiveData.postValue(
                            Resource.success(ads.map { it as Ad })
                    )
                }
            }

            override fun onTopAdsFailed(repoStatus: Int) {
                // A failure is published as an empty successful list, so observers see no top ads
                // rather than an error.
                _adsTopLiveData.postValue(Resource.success(ArrayList<Ad>()))
            }

        })
    }

    fun initialize() {
        // Categories and country ads are requested before the user lookup; the order in which
        // results arrive depends on the repositories.
        loadCategories()
        loadCountryAds()
        // The persisted user is fetched only when accountStatus equals 1; otherwise user stays
        // null.
        if (mAccountUtils.accountStatus == 1) {
            mUsersRepository.getInitialPersistedUser(mAccountUtils.userId, object : UsersRepositoryInt.LoadUserCallback {
                override fun onUserLoaded(user: UserAccessor) {
                    mUser = user
                }

                // Load errors are ignored, so mUser stays uninitialized and user returns null.
                override fun errorLoading(error: Int, repoStatus: Int) {}
            })
        }
    }

    val isAuthenticated: Boolean
        get() = authenticated


    fun loadAds(forceUpdate: Boolean, offset: Int, countryId: String, isUserCountry: Boolean) {
        _adsLiveData.postValue(Resource.loading())
        // The offset goes to the callback, which replaces the accumulated list for offset 0 and
        // appends to it otherwise.
        mAdsRepository.getAds(offset, countryId, AdsFragmentViewModelLoadAdsCallback(offset, this))
    }

    fun loadCategories() {
        categoriesLiveData.postValue(Resource.loading())
        mCategoriesRepository.getCategories { list, status ->
            list?.let {
                categoriesLiveData.postValue(
                    Resource.success(list)
                )
            }
            // Only status 0 counts as success and DISK_FULL is passed on as it is. Every other
            // status becomes NO_INTERNET, so a repository status of 200 (NETWORK_ERROR) still
            // reaches observers as NO_INTERNET.
            if (status == 0) {
                categoriesLoaded = true
            } else if (status == DISK_FULL) {
                categoriesLiveData.postValue(
                    Resource.error(DISK_FULL)
                )
            } else {
                categoriesLiveData.postValue(
                    Resource.error(NO_INTERNET)
                )
            }
        }
    }

    fun loadCountryAds() {
        // Top ads are always requested. Country ads are requested only when a country code name is
        // known, starting at offset 0 so the accumulated list is replaced.
        loadTopAds()
        mAccountUtils.countryCodeName?.let {
            loadAds(true,0, countryId = it,true)
        }
    }

    /**
     * Error codes carried by Resource.error for the ads and categories streams: the repositories'
     * statuses, which AdsFragment branches on.
     */
    companion object {
        const val NO_INTERNET = 100
        const val NETWORK_ERROR = 200
        const val DISK_FULL = 500
    }
}
