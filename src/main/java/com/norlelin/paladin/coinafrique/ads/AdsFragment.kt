/*
 * Shows the home feed of ads for the user's country as a two-column grid, with a category carousel
 * above it and extra rows mixed into the list. Three view-model LiveData streams (categories, ads,
 * top ads) feed onCategoriesResource, onAdsResource and onTopAdsResource. These rebuild
 * displayedItems in a fixed order (banner block, contact info panel, top-ads carousel, date label,
 * ads) and push a null-free copy to the adapter. Banners come from remote config and are filtered
 * by country and time window. Contacting a seller may first require authentication: the ad id is
 * parked in pendingAdId and the contact dialog reopens after the next list load. The fragment also
 * connects a GoogleApiClient when it starts and disconnects it when it stops, and fetches the
 * location once permission is granted.
 */
package com.norlelin.paladin.coinafrique.ads

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.criteo.events.EventService
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.EventRepository
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.TAG
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.showAllowingStateLoss
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider
import com.norlelin.paladin.coinafrique.addetail.AdDetailsActivity
import com.norlelin.paladin.coinafrique.addetail.FavoriteChangeEvent
import com.norlelin.paladin.coinafrique.ads.contact_info_panel.ContactInfoPanel
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.analytics.caContactEvent
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.analytics.FirebaseTopicManager
import com.norlelin.paladin.coinafrique.authentication.AuthFragmentCallback
import com.norlelin.paladin.coinafrique.authentication.AuthenticationFragment
import com.norlelin.paladin.coinafrique.boost.data.AdDetailsData
import com.norlelin.paladin.coinafrique.boost.ui.activity.BoostableAdsActivity
import com.norlelin.paladin.coinafrique.collectiondetails.CollectionDetailsActivity
import com.norlelin.paladin.coinafrique.data.AdBanners
import com.norlelin.paladin.coinafrique.data.BannerAd
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.firebasehelpers.FirebaseAuthenticationHelper
import com.norlelin.paladin.coinafrique.paid_subscription.ui.PaidSubscriptionActivity
import com.norlelin.paladin.coinafrique.plus.CountryChangedEvent
import com.norlelin.paladin.coinafrique.profile.PublicProfileActivity
import com.norlelin.paladin.coinafrique.searchads.customviews.AdGridpacingItemDecoration
import com.norlelin.paladin.coinafrique.searchads.filters.FiltersActivity
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter
import com.norlelin.paladin.coinafrique.searchads.search.SearchActivity
import com.norlelin.paladin.coinafrique.searchads.searchresults.SortParameter
import com.norlelin.paladin.coinafrique.shared.AdRecyclerViewAdapterV2
import com.norlelin.paladin.coinafrique.shared.BannerClickListener
import com.norlelin.paladin.coinafrique.shared.CategoriesListHorizontalViewHolder
import com.norlelin.paladin.coinafrique.shared.CategoryClickListener
import com.norlelin.paladin.coinafrique.shared.ExternalAd
import com.norlelin.paladin.coinafrique.shared.ExternalAdListener
import com.norlelin.paladin.coinafrique.shared.TextLabel
import com.norlelin.paladin.coinafrique.shared.TopAdBanner
import com.norlelin.paladin.coinafrique.shared.TopAds
import com.norlelin.paladin.coinafrique.shared.TopAdsListener
import com.norlelin.paladin.coinafrique.shared.categorypicker.CategoryPickerDialogV2
import com.norlelin.paladin.coinafrique.shared.countrypicker.CountryPickerDialog
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils
import com.norlelin.paladin.coinafrique.utils.TimeUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.norlelin.paladin.coinafrique.widget.CustomTypefaceSpan
import com.norlelin.paladin.coinafrique.widget.EndlessRecyclerViewScrollListener
import com.google.android.gms.appinvite.AppInviteInvitation
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.squareup.otto.Subscribe

import java.util.ArrayList
import java.util.Calendar
import java.util.Random

import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

/**
 * Acts as the view for the presenter and the listener for every list row type, dialog and location
 * callback it subscribes to. Most callbacks end in a view-model reload or in a rebuild of
 * displayedItems.
 */
class AdsFragment : Fragment(), AdsContract.View, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>,
        ContactVipSellerDialog.OnFragmentInteractionCD, ContactVipSellerDialog.ContactVipInteraction,
        ContactVipSellerDialog.FollowInteraction, LocationListener, CategoryPickerDialogV2.CategoryPickerInteraction,
        AdRecyclerViewAdapterV2.OnListInteractionListener, TopAdsListener, CategoryClickListener, BannerClickListener,
        ExternalAdListener, FavoriteListener, CountryPickerDialog.CountryPickerInteraction, AuthFragmentCallback {

    /**
     * Provided by Koin. getViewModel returns this same instance under another JVM name.
     */
    private val viewModel : AdsFragmentViewModel by inject()

    /**
     * Kept so that onAuthSuccessful can dismiss the contact dialog once the user has signed in.
     */
    private var contactDialog: ContactVipSellerDialog? = null
    private var authFragment: AuthenticationFragment? = null
    /**
     * Set by onAuthSuccessful and cleared by showAdsList once the contact dialog for pendingAdId
     * has been reopened. Between the two, the next list load is what triggers the contact.
     */
    private var pendingAuthContact: Boolean = false
    /**
     * Banners that passed the country and time checks in addActiveBanner. loadBanners rebuilds the
     * list and showAdsList hands it to setBannerAds, which wraps it.
     */
    private var bannerAds: MutableList<BannerAd>? = null
    private var loggedInUser: UserAccessor? = null
    private var rootView: View? = null
    /**
     * Action waiting for the location permission. onRequestPermissionsResult runs it when request
     * code 500 is granted.
     */
    private var pendingPermissionAction: Runnable? = null
    /** The real AdBanners object associated with pushed BannerAds. Needs to be cached to be added again when filling gaps.  */
    private var bannerAdsWrapper: AdBanners? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Turns true after the first checkLocationPermission call. From then on a denied permission
     * makes the check return false at once, so the user is not prompted again.
     */
    private var permissionRequested: Boolean = false
    /**
     * False until the first showAdsList. refreshTopAds and setBannerAds only insert rows into
     * displayedItems once it is true; before that, showAdsList places them.
     */
    private var adsLoaded: Boolean = false
    /**
     * Id of the ad whose contact was interrupted by authentication. findAdById looks it up in
     * displayedItems.
     */
    private var pendingAdId: Int = 0
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var userActions: AdsContract.UserActionsList? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: AdRecyclerViewAdapterV2? = null

    private var accountUtils: IAccountUtils? = null
    private var emptyMessageView: TextView? = null
    private var emptyImageView: ImageView? = null
    private var emptyView: View? = null
    private var refreshEnabled: Boolean = false
    /**
     * Guards refreshListener against starting a second reload while one is running.
     * setRefreshingState resets it.
     */
    private var refreshing: Boolean = false
    private var apiAvailability: GoogleApiAvailability? = null
    private var googleApiClient: GoogleApiClient? = null
    private var lastLocation: Location? = null
    private var locationRequest: LocationRequest? = null
    private var autoScrollTimer: CountDownTimer? = null
    /**
     * Set true by the result callback of requestLocationUpdates and false by that of
     * removeLocationUpdates. resumeLocationUpdates and the settings result only restart updates
     * while it is true.
     */
    private var locationUpdatesActive: Boolean = false
    /**
     * Despite its name, this view holds the horizontal category carousel bound in
     * onCategoriesLoaded.
     */
    var topAdsCarousel: RecyclerView? = null
    private var userCountry: CountryAccessor? = null
    private var viewInteraction: AdsViewInteraction? = null
    /**
     * Layout manager state passed in the "layout_manager_state" argument. restoreLayoutState
     * reapplies it to the grid.
     */
    private var savedLayoutState: Parcelable? = null
    private var pendingCountryAction: Runnable? = null
    private var topAds: TopAds? = null
    /**
     * Set when the settings dialog succeeded while the client was disconnected. onConnected then
     * starts location updates and clears it.
     */
    private var awaitingGoogleConnect: Boolean = false
    private var toolbar: Toolbar? = null
    private var shareButton: View? = null

    private val mLocationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Detail data for the listed ads, rebuilt on each showAdsList and handed to AdDetailsActivity
     * as its data set.
     */
    private var adDetailsList: ArrayList<AdDetailsData> = ArrayList()
    private var topAdDetailsList: ArrayList<AdDetailsData> = ArrayList()
    /**
     * Every row currently shown, including non-ad rows (AdBanners, ContactInfoPanel, TopAds,
     * TextLabel). The adapter only ever gets a copy with nulls filtered out.
     */
    private var displayedItems: ArrayList<Ad?> = ArrayList()

    /**
     * Retries from the number of ads already loaded, so a failed page is fetched again instead of
     * the list restarting at 0.
     */
    private val retryClickListener = View.OnClickListener {
        loadAds(adsBuffer.size)
    }

    /**
     * Pull-to-refresh drops the cached banner block and carousel so that the next showAdsList
     * rebuilds the list without them. The refresh then reloads the country ads.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        if (!refreshing) {
            bannerAdsWrapper = null
            topAds = null
            getViewModel().loadCountryAds()
            refreshing = true
        }
    }

    /**
     * Only the real ads of the last showAdsList call, without the extra rows. Its size is the
     * paging offset for loadAds.
     */
    private val adsBuffer = ArrayList<Ad>()
    private val userRepository : UsersRepositoryInt by inject()

    /**
     * Tapping the contact info panel's action button opens the paid subscription screen.
     */
    var _onActionBbuttonContactInfoPanelClicked: (View) -> Unit = { view ->
        val intent = Intent(activity, PaidSubscriptionActivity::class.java)
        startActivity(intent)
    }

    /**
     * Removes the contact info panel that showAdsList placed, wherever it sits in the list. It
     * then pushes the list again without null entries. The close time is stored through
     * accountUtils first.
     */
    var _onContactiInfoPanelCloseClicked: (View) -> Unit = { view ->
        accountUtils!!.setContactInfoPanelLastShown(Calendar.getInstance().time)
        displayedItems.removeAll { it is ContactInfoPanel }
        adapter?.items = ArrayList<Ad>(displayedItems.toList().filterNotNull())
    }

    /**
     * Cast of the host activity, or null while detached.
     */
    private val parentActivity: AppCompatActivity?
        get() = activity as AppCompatActivity?

    @Subscribe
    fun onAdFavoriteStatusChanged(event: FavoriteChangeEvent) {
        // Stops at the first match. Carousel entries are searched inside their own ad list.
        val count: Int = adapter!!.items.size
        // Each row is a Kotlin smart-cast candidate: a TopAds row is searched inside its own list,
        // and any other row is compared by id.
        for (i in 0 until count) {
            val ad: Ad = adapter!!.items[i]
            when {
                ad is TopAds -> {
                    if (updateFavoriteInTopAds(event, ad.ads)) {
                        return
                    }
                }
                ad.id == event.id -> {
                    ad.setIsFavorite(event.isFavorite.toString())
                    // refreshAd notifies the row. For a sponsored ad it also notifies the carousel
                    // row.
                    refreshAd(ad)
                    return
                }
            }
        }
    }

    /**
     * Marks the matching carousel ad and then rebuilds the carousel through refreshTopAds, whether
     * or not a match was found. The Boolean tells onAdFavoriteStatusChanged whether to stop
     * searching.
     */
    private fun updateFavoriteInTopAds(event: FavoriteChangeEvent, topAds: List<AdAccessor>): Boolean {
        var found = false
        val parsedTopAds = ArrayList<Ad>(topAds.size)
        for (topAd in topAds) {
            if (topAd.id == event.id) {
                topAd.setIsFavorite(event.isFavorite.toString())
                found = true
            }

            parsedTopAds.add(topAd as Ad)
        }
        refreshTopAds(parsedTopAds)

        return found
    }

    /**
     * Adds the banners displayed at the top of the ad list.
     *
     * @param allItems must not be null
     * @param banners  the new banners to set
     */
    private fun setBannerAtTop(allItems: ArrayList<Ad?>, banners: AdBanners) {
        // Index 0 is the banner slot. An existing AdBanners there is replaced, so two banner
        // blocks never stack. Otherwise the block is inserted ahead of every other row.
        if (allItems.isNotEmpty() && allItems[0] is AdBanners) {
            allItems[0] = banners
        } else {
            allItems.add(0, banners)
        }
    }

    private fun initGoogleApi() {
        // Runs the Play Services check only while apiAvailability is still unset.
        // buildGoogleApiClient in onCreate sets it first.
        if (apiAvailability == null) {
            apiAvailability = GoogleApiAvailability.getInstance()
            checkGoogleApiAvailability()
        }
    }

    /**
     * Adds the banner to bannerAds only if its country list contains the given code and the
     * current time falls in its window. Missing dates leave that side of the window open.
     */
    private fun addActiveBanner(countryCodeName: String, banner: BannerAd) {
        val bannerCountryCodeList = banner.countries
        val currentTime = TimeUtils.getCurrentDateTimeStamp().time

        // A null or empty country list means the banner is never shown, not that it is shown
        // everywhere.
        if (bannerCountryCodeList != null
                && bannerCountryCodeList.size > 0
                && bannerCountryCodeList.contains(countryCodeName)) {

            val startDate = TimeUtils.parseTimestamp(banner.start_date)
            val endDate   = TimeUtils.parseTimestamp(banner.end_date)

            // Worked cases with now = 50: start 10 and end 90 adds it (bounds inclusive); start 60
            // with no end rejects it; no start and end 40 rejects it; neither date adds it.
            if (startDate != null) {
                val startTime = startDate.time
                if (endDate != null) {
                    val endTime = endDate.time
                    if (currentTime in startTime..endTime) {
                        bannerAds!!.add(banner)
                    }
                } else if (currentTime >= startTime) {
                    bannerAds!!.add(banner)
                }
            } else if (endDate != null) {
                val endTime = endDate.time
                if (currentTime <= endTime) {
                    bannerAds!!.add(banner)
                }
            } else {
                bannerAds!!.add(banner)
            }
        }
    }

    // The delegated property already has a JVM getter of this name
    @JvmName("requireViewModel")
    private fun getViewModel(): AdsFragmentViewModel = viewModel

    @SuppressLint("MissingPermission")
    private fun fetchLastLocation() {
        if (checkLocationPermission(Runnable { this@AdsFragment.onLocationPermissionGranted() })) {
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient)
            if (lastLocation != null) {
                val latitude = lastLocation!!.latitude
                val longitude = lastLocation!!.longitude
            }
        }
    }

    /**
     * Reads a JSON array of banners from the remote config key "app_headers_banners". Without a
     * remote config, or when parsing throws, the result is an empty list.
     */
    private fun loadRemoteBanners(): List<BannerAd> {
        var bannersList: List<BannerAd> = ArrayList()
        val remoteConfig = CoinAfriqueApplication.instance.remoteConfig
        if (remoteConfig != null) {
            val bannerAdsJson = remoteConfig.getString("app_headers_banners")

            try {
                // The TypeToken keeps the generic element type at runtime, so Gson builds BannerAd
                // objects and not maps.
                bannersList = Gson().fromJson<List<BannerAd>>(bannerAdsJson, object : TypeToken<List<BannerAd?>>() {}.type)
            } catch (jsonEx: JsonSyntaxException) {
                jsonEx.printStackTrace()
            } catch (ex: Exception) {
            }

        }
        return bannersList
    }

    /**
     * Resets bannerAds before filtering, so banners from a previous country do not carry over.
     */
    private fun loadBanners() {
        val remoteBanners = loadRemoteBanners()
        bannerAds = ArrayList()
        // The code is lowercased here, so a banner's country list must use lowercase codes to
        // match.
        val countryCodeName = accountUtils!!.countryCodeName.toLowerCase()
        if (remoteBanners.size > 0) {
            for (banner in remoteBanners) {
                addActiveBanner(countryCodeName, banner)
            }
        }
    }

    /**
     * Assumes swipeRefresh has been found in onCreateView. The same holds for showRefreshing,
     * showRefreshIndicator and beginRefreshing.
     */
    private fun stopRefreshing() {
        swipeRefresh!!.isRefreshing = false
    }

    /**
     * True only when the user is signed in and the ad reports the user as its author. A null ad
     * counts as not authored.
     */
    private fun isCurrentUserAuthor(mCurrentAd: AdAccessor?): Boolean {
        if (mCurrentAd != null) {
            if (accountUtils!!.isConnected) {
                if (mCurrentAd.isUserAuthor) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The offset counts real ads only (adsBuffer.size, or 0 for a fresh load). It is sent with the
     * stored country code.
     */
    private fun loadAds(offset: Int) {
        val countryCodeName = accountUtils!!.countryCodeName
        viewModel.loadAds(true, offset, countryCodeName, true)
    }

    private fun onShareClick(fragment: AdsFragment, view: View) {

        // The share button is disabled until the next onResume, so repeated taps do not open
        // several choosers.
        fragment.shareButton?.isClickable = false
        val shareIntent: Intent = UIUtils.getShareAppIntent(fragment.accountUtils)

        try {
            fragment.startActivity(Intent.createChooser(shareIntent, "Partager Marketo via..."))
        } catch (e: ActivityNotFoundException) {
            CrashlyticsEvent.logNonFatalException(e)
        }

    }

    /**
     * Request code 400 comes back to onActivityResult with the chosen Filter.
     */
    private fun onFilterClick(fragment: AdsFragment, view: View) {
        fragment.startActivityForResult(FiltersActivity.getIntent(fragment.requireContext(), Filter()), 400)
    }

    /**
     * Request code 401 returns a searched keyword and/or category to onActivityResult.
     */
    private fun onSearchClick(fragment: AdsFragment, view: View) {
        fragment.startActivityForResult(SearchActivity.getIntent(fragment.requireContext(), ""), 401)
    }

    /**
     * A successful but null payload is shown as an empty category list. An error shows the
     * disk-full dialog only for DISK_FULL and the no-network view for every other code.
     */
    private fun onCategoriesResource(fragment: AdsFragment, resource: Resource<*>) {
        when (resource.status) {
            ResourceState.SUCCESS -> {
                val categories = resource.data as List<CategoryAccessor>?
                fragment.onCategoriesLoaded(categories ?: emptyList())
            }

            ResourceState.ERROR -> {
                if (resource.code != null && resource.code == AdsFragmentViewModel.DISK_FULL) {
                    fragment.showDiskFullError()
                } else {
                    fragment.showNoNetworkError()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Both success and error pass the ads they carry (possibly none) to showAdsList, so a failed
     * reload still shows whatever data came with it.
     */
    private fun onAdsResource(fragment: AdsFragment, resource: Resource<*>) {
        when (resource.status) {
            ResourceState.SUCCESS -> {
                val ads = resource.data as List<AdAccessor>?
                val adsList = ads?.toMutableList() ?: ArrayList()
                fragment.showAdsList(adsList)
            }
            // Traced by code: NETWORK_ERROR shows the loading error view plus the load-list
            // snackbar. NO_INTERNET shows the no-network view plus the check-network snackbar. Any
            // other or null code shows only the load-list snackbar. Each snackbar retries through
            // retryClickListener.
            ResourceState.ERROR -> {
                val fetchedAds = resource.data as List<AdAccessor>?
                val adsList = fetchedAds?.toMutableList() ?: ArrayList()
                fragment.showAdsList(adsList)
                if (resource.code != null && resource.code == AdsFragmentViewModel.NETWORK_ERROR) {
                    fragment.showLoadingAdError()
                } else if (resource.code != null && resource.code == AdsFragmentViewModel.NO_INTERNET) {
                    fragment.showNoNetworkError()
                }
                if (resource.code == null || resource.code != AdsFragmentViewModel.NETWORK_ERROR) {
                    if (resource.code != null && resource.code == AdsFragmentViewModel.NO_INTERNET) {
                        fragment.showSnackbarWithAction(fragment.getString(R.string.snackbar_check_network), fragment.getString(R.string.retry), retryClickListener)
                    } else {
                        fragment.showSnackbarWithAction(fragment.getString(R.string.snackbar_load_list_error), fragment.getString(R.string.retry), retryClickListener)
                    }
                } else {
                    fragment.showSnackbarWithAction(fragment.getString(R.string.snackbar_load_list_error), fragment.getString(R.string.retry), retryClickListener)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Drives the refresh spinner from the top-ads load. Success and error both forward the data
     * carried to refreshTopAds, so the carousel is rebuilt in either case.
     */
    private fun onTopAdsResource(fragment: AdsFragment, resource: Resource<*>) {
        when (resource.status) {
            ResourceState.LOADING -> fragment.toggleLoadingAnimation(true)
            ResourceState.SUCCESS -> {
                fragment.toggleLoadingAnimation(false)
                val ads = resource.data as List<Ad>?
                val topAdsList: MutableList<Ad> = ads?.toMutableList() ?: ArrayList()
                fragment.refreshTopAds(topAdsList)
            }
            ResourceState.ERROR -> {
                fragment.toggleLoadingAnimation(false)
                val listing = resource.data as List<Ad>?
                val topAdsList: MutableList<Ad> = listing?.toMutableList() ?: ArrayList()
                fragment.refreshTopAds(topAdsList)
            }
            else -> {
            }
        }
    }

    /**
     * A specializedAd of 300 opens the collection screen instead of the ad details. Any exception
     * thrown while building or starting the intent is logged and shows a retry toast.
     */
    private fun openAdDetails(ad: AdAccessor, clickedPosition: Int, fromTopAnnonces: Boolean) {
        try {
            if (ad.specializedAd == 300) {
                val intent = Intent(getActivity(), CollectionDetailsActivity::class.java)
                intent.putExtra("EXTRA_COLLECTION_ID", ad.id)
                intent.putExtra("EXTRA_TITLE", ad.title)
                intent.putExtra("EXTRA_DESCRIPTION", ad.description)

                // The collection screen opens only when one of the first three image slots is set.
                // It gets the first non-empty image URL; otherwise nothing is launched.
                if (ad.images[0] != null || ad.images[1] != null || ad.images[2] != null) {
                    for ((_, url) in ad.images) {
                        if (!TextUtils.isEmpty(url)) {
                            intent.putExtra("EXTRA_IMAGE_URI", url)
                            break
                        }
                    }
                    startActivity(intent)
                }
                return
            }

            val intent = Intent(getActivity(), AdDetailsActivity::class.java)
            intent.putExtra("EXTRA_POSITION", clickedPosition)
            intent.putExtra("EXTRA_AD_ID", ad.id)

            // A sponsored ad opened from the carousel gets the top-gallery origin and the
            // carousel's detail list. Any other ad gets the listing origin and the main list, so
            // the details screen pages through the matching set.
            if (ad.isSponsored && fromTopAnnonces) {
                intent.putExtra("EXTRA_VIEW_ORIGIN", homeTopAdsOrigin)
                intent.putExtra("EXTRA_DATA_SET", topAdDetailsList)
            } else {
                intent.putExtra("EXTRA_VIEW_ORIGIN", homeListAdsOrigin)
                intent.putExtra("EXTRA_DATA_SET", adDetailsList)
            }
            intent.putExtra("EXTRA_CURRENT_USER_IS_AD_OWNER", isCurrentUserAuthor(ad))
            startActivity(intent)
        } catch (e: Exception) {
            val coinAfriqueApplication = CoinAfriqueApplication.instance
            Toast.makeText(coinAfriqueApplication, coinAfriqueApplication.getString(R.string.error_retry_loading_ad_list), Toast.LENGTH_SHORT).show()
            e.printStackTrace()
            CrashlyticsEvent.logNonFatalException(e)

        }

    }

    /**
     * Displays a [com.google.android.material.snackbar.Snackbar] with the phone number the
     * user can call in order to reach the seller.
     *
     * @param ad current ad being viewed
     */
    private fun showContactSnackbar(ad: AdAccessor) {
        // The contact phone is preferred over the account telephone. A number without a leading
        // "+" gets the country prefix before it is shown in an indefinite snackbar with a copy
        // action.
        val activity = activity
        if (activity != null) {
            var phone: String? = null

            val contact = ad.user.contact
            if (contact != null && contact.phone != null) {
                phone = contact.phone
            } else {
                phone = ad.user.telephone
            }

            // An empty or null number shows the no-SIM toast here as well, even though this path
            // is used when telephony is off.
            if (!TextUtils.isEmpty(phone)) {
                var contact = phone!!
                contact = addCountryCodeToPhone(contact)
                val snackbar = Snackbar
                        .make(rootView!!, "Contact : $contact", Snackbar.LENGTH_INDEFINITE)
                        .setAction("Copier") { copyToClipboard(activity, contact, it) }
                snackbar.show()
            } else {
                Toast.makeText(activity, CoinAfriqueApplication.instance.getString(R.string.no_sim_card_available), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Copies the number as plain text labelled "contact". The action view is not used.
     */
    private fun copyToClipboard(activity: FragmentActivity, contact: String, action: View) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("contact", contact)
        clipboard.setPrimaryClip(clip)
    }

    private fun showRefreshing() {
        swipeRefresh!!.isRefreshing = true
    }

    private fun resumeLocationUpdates() {
        if (googleApiClient != null && googleApiClient!!.isConnected && locationUpdatesActive) {
            startLocationUpdates()
        }
    }

    /**
     * Compares every displayed row against pendingAdId, including non-ad rows, and returns the
     * first match or null.
     */
    private fun findAdById(): AdAccessor? {
        for (item in displayedItems) {
            if (item!!.id == pendingAdId) {
                return item
            }
        }
        return null
    }

    private fun setDataUrl(intent: Intent, dynamicLink: String) {
        if (dynamicLink.contains("http")) {
            intent.data = Uri.parse(dynamicLink)
        } else {
            intent.data = Uri.parse("https://$dynamicLink")
        }
    }

    /**
     * A number that already starts with "+" is left alone. Otherwise the account's phone code is
     * prepended, so "771234567" becomes phoneCode + "771234567".
     */
    private fun addCountryCodeToPhone(contact: String): String {
        if (!contact.startsWith("+")) {
            return accountUtils!!.phoneCode + contact
        }
        return contact
    }

    /**
     * Does nothing until setupSwipeRefresh has enabled refreshing, so spinner requests made before
     * onViewCreated are dropped.
     */
    private fun setRefreshingState(enabled: Boolean) {
        if (!refreshEnabled) {
            return
        }

        refreshing = enabled
        swipeRefresh!!.isRefreshing = enabled
    }

    /**
     * The client is built only when Play Services report SUCCESS. Otherwise googleApiClient stays
     * null, and every location path checks for that or is reached only after it is connected.
     */
    private fun buildGoogleApiClient() {
        apiAvailability = GoogleApiAvailability.getInstance()
        val availableAndSupported = checkGoogleApiAvailability()

        if (availableAndSupported) {
            googleApiClient = GoogleApiClient.Builder(requireContext())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build()
        }
    }

    /**
     * Marks the request with setAlwaysShow so that the settings dialog is always offered. Needs
     * createLocationRequest to have run first.
     */
    private fun buildLocationSettingsRequest() {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest!!)
        builder.setAlwaysShow(true)
        builder.build()
    }

    /**
     * clipToPadding is turned off so rows can scroll under the list padding. The saved scroll
     * position is reapplied only when one was passed in.
     */
    private fun restoreLayoutState() {
        recyclerView!!.clipToPadding = false
        if (savedLayoutState != null)
            recyclerView!!.layoutManager!!.onRestoreInstanceState(savedLayoutState)
    }

    /**
     * A resolvable failure shows the Play Services error dialog with request code 200. The method
     * returns true only for SUCCESS, whether or not a dialog was shown.
     */
    private fun checkGoogleApiAvailability(): Boolean {

        val playServicesAvailableResult = apiAvailability!!.isGooglePlayServicesAvailable(requireActivity())
        if (playServicesAvailableResult != ConnectionResult.SUCCESS) {
            if (apiAvailability!!.isUserResolvableError(playServicesAvailableResult)) {

                apiAvailability!!.getErrorDialog(requireActivity(), playServicesAvailableResult, 200)?.show()
            }
        }
        return playServicesAvailableResult == ConnectionResult.SUCCESS
    }

    /**
     * Updates are requested every 10 s and never delivered faster than every 5 s, at balanced
     * power accuracy.
     */
    private fun createLocationRequest() {
        locationRequest = LocationRequest()

        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        locationRequest!!.interval = (10000).toLong()

        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        locationRequest!!.fastestInterval = (5000).toLong()
        locationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    }

    /**
     * Called from onViewCreated. onStart and onStop use userActions, and showAdsList reads
     * isLoadingAds from it.
     */
    private fun setPresenter() {
        userActions = AdsPresenter(this)
    }

    private fun setUpRecyclerView() {

        // Two columns laid out vertically. Gap handling is off, so the grid does not reshuffle
        // items to fill holes.
        val mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = mLayoutManager
        recyclerView?.itemAnimator = null
        // The adapter starts with the ads cached in the companion, so the grid is not blank while
        // the first page loads.
        adapter = AdRecyclerViewAdapterV2(parentActivity!!, getCachedAds().toMutableList(), this, this, this, this, null, this, this)
        beginRefreshing()
        beginRefreshing()
        recyclerView?.adapter = adapter
        restoreLayoutState()
        recyclerView?.addItemDecoration(AdGridpacingItemDecoration())
        // The endless listener asks for the next page as the user nears the end of the grid.
        recyclerView?.addOnScrollListener(DefaultEndlessScrollListener(mLayoutManager))
    }

    /**
     * Tapping the empty-state link shows the spinner and reloads from offset 0.
     */
    private fun onEmptyRetryClick(fragment: AdsFragment, view: View) {
        fragment.showRefreshing()
        fragment.loadAds(0)
    }

    /**
     * Requests location updates from the FusedLocationApi.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // When the permission is missing, the start is deferred: onPermissionGrantedStart calls
        // back into this method once the permission is granted.
        if (checkLocationPermission(Runnable { this@AdsFragment.onPermissionGrantedStart() })) {
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    googleApiClient,
                    locationRequest,
                    this).setResultCallback(ResultCallback<Status> { status -> this@AdsFragment.onLocationUpdatesStarted(this@AdsFragment, status) })
        }
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * The snackbar is anchored to the bottom navigation when the fragment's view contains one.
     * Otherwise only a toast with the message is shown, and the retry action is not offered.
     */
    private fun showSnackbarWithAction(message: String, callToAction: String, action: View.OnClickListener) {
        if (view!!.findViewById<BottomNavigationView>(R.id.bottomNavigation) != null) {

            val snackbar = Snackbar
                    .make(view!!.findViewById<BottomNavigationView>(R.id.bottomNavigation), message, Snackbar.LENGTH_LONG)
                    .setAction(callToAction, action)
            snackbar.show()
        } else {
            Toast.makeText(CoinAfriqueApplication.instance, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showRefreshIndicator() {
        swipeRefresh!!.isRefreshing = true
    }

    /**
     * Rebuilds displayedItems from scratch in a fixed order. The banner block goes first, then the
     * contact info panel for CI and SN only, then the top-ads carousel, then a date sort label and
     * the fetched ads. For example, with banners, country SN, top ads and three ads the list is
     * [AdBanners, ContactInfoPanel, TopAds, TextLabel, ad1, ad2, ad3]. The slot used by
     * refreshTopAds depends on this order.
     */
    override fun showAdsList(fetchedAds: List<AdAccessor>) {
        // The list is rebuilt from scratch on each call, so rows inserted earlier by refreshTopAds
        // or setBannerAds are added again here from the cached fields.
        displayedItems.clear()
        val adBanners = bannerAdsWrapper
        if (adBanners != null && !adBanners.ads.isEmpty()) {
            displayedItems.add(0, adBanners)
        }

        if (accountUtils == null || accountUtils?.isContactInfoPanelNeededShown() != false) {
            if (accountUtils!!.countryCodeName == "CI" || accountUtils!!.countryCodeName == "SN") {
                displayedItems.add(ContactInfoPanel(
                        _onActionBbuttonContactInfoPanelClicked,
                        _onContactiInfoPanelCloseClicked, accountUtils!!.countryCodeName))
            }
        }

        val topAds = topAds
        if (topAds != null && !topAds.ads.isEmpty()) {
            displayedItems.add(topAds)

        }

        // The spinner stops early only when the adapter already holds more than one row and no ads
        // load is in progress.
        if (adapter?.itemCount ?: 0 > 1 && !userActions!!.isLoadingAds) {
            stopRefreshing()
        }
        // While the presenter is still loading, the list is left without the date label and ads,
        // and the empty view stays hidden.
        if (userActions != null && !userActions!!.isLoadingAds) {
            // No ads: the grid is hidden and the empty view shows a message whose trailing
            // call-to-action reloads from offset 0.
            if (fetchedAds.size <= 0) {
                emptyView?.visibility = View.VISIBLE
                recyclerView!!.visibility = View.GONE
                val snackbarMessage = getString(R.string.snackbar_message_post_ad)
                val snackbarCallToAction = getString(R.string.snackbar_action_refresh)
                val emptyAction = View.OnClickListener { view -> this@AdsFragment.onEmptyRetryClick(this@AdsFragment, view) }
                emptyMessageView?.setText(buildEmptyListMessage(snackbarMessage, snackbarCallToAction, emptyAction), TextView.BufferType.SPANNABLE)
                emptyImageView?.setImageResource(R.drawable.image_illustration_aucune_annonce)
            } else {
                // The date label is added only when there are ads to show. It sits right before
                // the first ad.
                displayedItems.add(TextLabel(SortParameter.DATE.text))
                adsBuffer.clear()
                for (ad in fetchedAds) {
                    adsBuffer.add(ad as Ad)
                }
                displayedItems.addAll(adsBuffer)
                emptyView!!.visibility = View.GONE
                recyclerView!!.visibility = View.VISIBLE
            }

            // From here on refreshTopAds and setBannerAds insert directly into displayedItems.
            this.adsLoaded = true

            adapter?.items = ArrayList<Ad>(displayedItems.filterNotNull())

            // Rebuilds the detail data set that AdDetailsActivity pages through for listing ads.
            adDetailsList = AdUtils.getAdsData(fetchedAds, accountUtils!!)

            //Check if ad should trigger contact dialog
            val pendingAd = findAdById()
            // Resumes a contact interrupted by authentication, but only when the parked ad is in
            // the new list, the user is now authenticated and the user is not the ad's author.
            // fromTopAnnonces chooses between the carousel path (onContact) and the list path
            // (onChatClickListener).
            if (pendingAuthContact && pendingAd != null && accountUtils!!.isAuthenticated && !pendingAd.isUserAuthor) {
                if (fromTopAnnonces) {
                    this.onContact(pendingAd)
                } else{
                    this.onChatClickListener(pendingAd)
                }
                pendingAuthContact = false
            }
        } else {
            emptyView!!.visibility = View.GONE
        }

        // The category carousel becomes visible once any row exists.
        if (displayedItems.isNotEmpty()
            && this.topAdsCarousel!!.visibility != View.VISIBLE) {
            this.topAdsCarousel!!.visibility = View.VISIBLE
        }
        // Passing the filtered banners through setBannerAds wraps them into bannerAdsWrapper.
        // Because adsLoaded is now true, it also places them at index 0.
        setBannerAds(bannerAds)
    }

    /**
     * Same reload as pull-to-refresh, but without the refreshing guard. onAuthSuccessful and
     * refreshAdList use it.
     */
    fun refreshList() {
        bannerAdsWrapper = null
        topAds = null

        getViewModel().loadCountryAds()
    }

    fun scrollToTop() {
        recyclerView?.scrollToPosition(0)
    }

    /**
     * Result callback of requestLocationUpdates. The status is not inspected, so any result marks
     * updates as active.
     */
    private fun onLocationUpdatesStarted(fragment: AdsFragment, status: Status) {
        fragment.locationUpdatesActive = true
    }

    private fun updateLocationUpdates(fragment: AdsFragment, status: Status) {
        fragment.locationUpdatesActive = false
    }

    /**
     * The removal result flips locationUpdatesActive back to false through updateLocationUpdates.
     */
    private fun stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(
                googleApiClient,
                this).setResultCallback(ResultCallback<Status> { status -> this@AdsFragment.updateLocationUpdates(this@AdsFragment, status) })
    }

    /**
     * setRefreshingState only takes effect after this has run with a found SwipeRefreshLayout.
     */
    private fun setupSwipeRefresh() {
        if (swipeRefresh != null) {
            swipeRefresh!!.setColorSchemeResources(R.color.colorPrimary)

            refreshEnabled = true
            swipeRefresh!!.setOnRefreshListener(refreshListener)
        }
    }

    private fun beginRefreshing() {
        swipeRefresh!!.isRefreshing = true
    }

    private fun openCategorySearch(category: Category) {
        val filter = Filter()
        filter.category = category
        openSearchResult(filter, AdsContract.SearchSource.CATEGORY)
    }

    /**
     * A tick every 20 ms moving 1 px gives about 50 px per second. Long.MAX_VALUE as the duration
     * keeps the timer from reaching onFinish in practice.
     */
    private fun setupAutoScroll() {
        val duration = java.lang.Long.MAX_VALUE
        val step = 1
        val interval = 20
        // Slowly scrolls the categories carousel until the user touches it
        autoScrollTimer?.cancel()
        // Any previous timer was cancelled just above, so only one timer scrolls the carousel at a
        // time.
        autoScrollTimer = object : CountDownTimer(duration, interval.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                topAdsCarousel?.scrollBy(step, 0)
            }

            override fun onFinish() {
            }
        }
        if (topAdsCarousel != null) {
            // Starting from post waits until the carousel has been laid out.
            topAdsCarousel?.post { startAutoScrollTimer(this@AdsFragment) }
        }

        if (topAdsCarousel != null) {
            // The first touch stops auto-scrolling for good, as handled in onCarouselTouch.
            topAdsCarousel?.setOnTouchListener { _, _ -> onCarouselTouch(this@AdsFragment) }
        }
    }

    /**
     * The timer can be null here if a touch cancelled it before the posted start ran.
     */
    private fun startAutoScrollTimer(fragment: AdsFragment) {
        if (fragment.autoScrollTimer != null) {
            fragment.autoScrollTimer!!.start()
        }
    }

    /**
     * Records through accountUtils that the carousel was touched, so onCategoriesLoaded skips
     * auto-scroll from then on. Returning false lets the carousel handle the touch as usual.
     */
    private fun onCarouselTouch(fragment: AdsFragment): Boolean {
        if (fragment.autoScrollTimer != null) {
            fragment.autoScrollTimer!!.cancel()

            if (fragment.accountUtils != null) {
                fragment.accountUtils!!.setClickedOnCarousel()
            }
            fragment.autoScrollTimer = null
        }
        // Not consuming the event keeps scrolling and flinging working on the carousel.
        return false
    }

    /**
     * The message and the call-to-action are joined, and the clickable, coloured and bold spans
     * cover only the call-to-action. With a 20-char message and an 8-char action, the spans cover
     * characters 20 to 28.
     */
    private fun buildEmptyListMessage(msg: String, callToAction: String, clickListener: View.OnClickListener): Spannable {
        val typeface = ResourcesCompat.getFont(CoinAfriqueApplication.instance, R.font.montserrat_bold)
        val spannable = SpannableString(msg + callToAction)
        // Taps on this span are delivered only because the text view gets LinkMovementMethod
        // below.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickListener.onClick(widget)
            }
        }, msg.length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(CoinAfriqueApplication.instance.resources.getColor(R.color.colorAccent)),
                msg.length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(CustomTypefaceSpan(typeface), msg.length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        emptyMessageView!!.movementMethod = LinkMovementMethod.getInstance()
        return spannable
    }

    /**
     * Returns true only when location permission is already held, or on versions before
     * Marshmallow. Otherwise it shows a rationale or asks for the permission directly with code
     * 500, and stores onGranted to run from onRequestPermissionsResult when the permission is granted.
     */
    private fun checkLocationPermission(onGranted: Runnable): Boolean {
        //Dirty check
        if (permissionRequested && ContextCompat.checkSelfPermission(parentActivity!!,
                        mLocationPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
            // Later calls stop here while the permission is still denied, so the user is asked at
            // most once per fragment instance.
            return false
        }

        permissionRequested = true
        if (UIUtils.hasMarshmallow()) {
            // Runtime check applies only from Marshmallow on. Older versions hold the permission
            // from install time.
            if (ContextCompat.checkSelfPermission(parentActivity!!,
                            mLocationPermissions[0]) != PackageManager.PERMISSION_GRANTED) {

                //Check if we should explain the permission
                if (ActivityCompat.shouldShowRequestPermissionRationale(parentActivity!!,
                                Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // The rationale dialog's confirm button leads to onRationaleConfirmed, which
                    // stores onGranted and asks for the permission.
                    object : Thread() {
                        override fun run() {
                            val activity = getActivity()!!
                            val builder = AlertDialog.Builder(activity)
                            val font = ResourcesCompat.getFont(CoinAfriqueApplication.instance, R.font.montserrat_regular)
                            builder.setIcon(R.mipmap.ic_launcher)
                            builder.setTitle(TextFormaterUtils.typeface(font, getString(R.string.app_name)))
                            builder.setMessage(TextFormaterUtils.typeface(font, getString(R.string.app_location_rationale)))
                            val positiveLabel = TextFormaterUtils.typeface(font, getString(R.string.dialog_positive_button_understood))
                            builder.setPositiveButton(positiveLabel
                            ) { dialogInterface, i -> onRationaleConfirmed(dialogInterface, i, onGranted) }.create().show()
                        }
                    }.run()
                } else {
                    // permission has not been granted yet. Request it directly.
                    pendingPermissionAction = onGranted
                    // Code 500 is the value onRequestPermissionsResult looks for.
                    requestPermissions(mLocationPermissions, 500)
                }
                return false
            } else {
                return true
            }
        } else {
            //Permission granted by default
            return true
        }
    }

    /**
     * Target of the deferred start in startLocationUpdates. It runs again after the permission is
     * granted.
     */
    private fun onPermissionGrantedStart() {
        startLocationUpdates()
    }

    /**
     * Target of the deferred fetch in fetchLastLocation.
     */
    private fun onLocationPermissionGranted() {
        fetchLastLocation()
    }

    private fun onRationaleConfirmed(dialogInterface: DialogInterface, i: Int, toRun: Runnable) {
        // Returns when the fragment is detached, since requesting permissions needs a host
        // activity.
        if (getActivity() == null) {
            return
        }

        //Request permission on the UI thread
        getActivity()!!.runOnUiThread {
            pendingPermissionAction = toRun
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 500)
        }
    }

    /**
     * Counts the contact through accountUtils before checking telephony, so devices without
     * telephony still count it and then see the number in a snackbar.
     */
    override fun contactViaPhone(ad: Ad?) {
        if (ad != null) {
            if (getActivity() != null) {
                // Counts even when the dial later fails because no number is available.
                accountUtils!!.incrementContact(ad.id)
                if (UIUtils.isTelephonyEnabled(getActivity())) {
                    var phoneNumber: String? = null
                    val contact = ad.user.contact
                    if (contact != null && contact.phone != null) {
                        phoneNumber = contact.phone
                    } else {
                        phoneNumber = ad.user.telephone
                    }

                    if (!TextUtils.isEmpty(phoneNumber)) {

                        // incrementing adView
                        if (ad.isSponsored && fromTopAnnonces) {
                            // Stamps the ad with where it was seen: the carousel for sponsored ads
                            // reached through onContact, the listing for the rest.
                            ad.adView_origin = homeTopAdsOrigin
                        } else {
                            ad.adView_origin = homeListAdsOrigin
                        }

                        // Each dial logs the contact to Firebase Analytics and to the contact
                        // event service, and logs the boosted-ad event, before the dialer opens.
                        FirebaseAnalyticsTracker.getInstance().logAdContactEvent(ad, "phone")
                        (KoinJavaComponent.get(EventService::class.java)).caContactEvent(ad, getViewModel().user)

                        FirebaseAnalyticsTracker.getInstance().logBoostedAdContactEvent(ad, "phone")

                        // ACTION_DIAL only opens the dialer with the number filled in. The user
                        // still places the call.
                        val number = addCountryCodeToPhone(phoneNumber!!)
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number))
                        startActivity(intent)
                    } else {
                        Toast.makeText(getActivity(), CoinAfriqueApplication.instance.context
                                .getString(R.string.no_sim_card_available), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    showContactSnackbar(ad)
                }
                // The carousel flag is shared through the companion, so it is reset after each
                // contact to keep later list contacts from being tagged as carousel ones.
                fromTopAnnonces = false
            }
        }
    }


    /**
     * Same flow as contactViaPhone, but opens an SMS composer whose body is prefilled with the ad
     * title.
     */
    override fun contactViaSms(ad: Ad?) {
        if (ad != null) {
            if (getActivity() != null) {
                accountUtils!!.incrementContact(ad.id)
                if (UIUtils.isTelephonyEnabled(getActivity())) {
                    var phoneNumber: String? = null
                    val contact = ad.user.contact
                    if (contact != null && contact.phone != null) {
                        phoneNumber = contact.phone
                    } else {
                        phoneNumber = ad.user.telephone
                    }
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        // incrementing adView
                        if (ad.isSponsored && fromTopAnnonces) {
                            ad.adView_origin = homeTopAdsOrigin
                        } else {
                            ad.adView_origin = homeListAdsOrigin
                        }
                        FirebaseAnalyticsTracker.getInstance().logAdContactEvent(ad, "sms")
                        val user = getViewModel().user
                        // Unlike the phone path, the contact event is only sent when the view
                        // model has a user.
                        if (user != null) {
                            (KoinJavaComponent.get(EventService::class.java)).caContactEvent(ad, user)
                        }
                        FirebaseAnalyticsTracker.getInstance().logBoostedAdContactEvent(ad, "sms")
                        // The "smsto:" scheme with ACTION_SENDTO limits the chooser to messaging
                        // apps.
                        val uri = Uri.parse("smsto:" + addCountryCodeToPhone(phoneNumber!!))
                        val smsIntent = Intent(Intent.ACTION_SENDTO, uri)

                        smsIntent.putExtra("sms_body", CoinAfriqueApplication.instance.getString(R.string.contact_contenu_message, ad.title))

                        startActivity(smsIntent)
                    } else {
                        Toast.makeText(getActivity(), CoinAfriqueApplication.instance
                                .getString(R.string.no_sim_card_available), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    showContactSnackbar(ad)
                }
                fromTopAnnonces = false
            }
        }
    }


    /**
     * Skips the activity and telephony checks. The WhatsApp launch itself is left to
     * UIUtils.startWhatsApp.
     */
    override fun contactViaWhatsApp(ad: Ad?) {
        if (ad != null) {
            // incrementing adView
            if (ad.isSponsored && fromTopAnnonces) {
                ad.adView_origin = homeTopAdsOrigin
            } else {
                ad.adView_origin = homeListAdsOrigin
            }
            fromTopAnnonces = false

            // Counts the contact before WhatsApp is launched.
            accountUtils!!.incrementContact(ad.id)
            UIUtils.startWhatsApp(getActivity(), ad, getViewModel().user)
        }
    }

    /**
     * Status 0 shows the success toast and removes the reminder row, 300 shows the error toast,
     * and any other value is ignored.
     */
    override fun showSuccessUpdate(repoStatus: Int) {
        when (repoStatus) {
            0 -> {
                Toast.makeText(this.parentActivity, CoinAfriqueApplication.instance.getString(R.string.toast_user_update_whatsapp_successful), Toast.LENGTH_SHORT).show()
                adapter!!.removeReminderView()
            }
            300 -> Toast.makeText(this.parentActivity, CoinAfriqueApplication.instance.getString(R.string.toast_error_user_update), Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Result of a location settings check. SUCCESS starts updates, a resolvable failure shows the
     * system dialog with REQUEST_CHECK_SETTINGS, and an unresolvable one is only logged.
     */
    override fun onResult(locationSettingsResult: LocationSettingsResult) {
        val status = locationSettingsResult.status
        when (status.statusCode) {
            LocationSettingsStatusCodes.SUCCESS -> {
                // All location settings are satisfied. The client can
                // initialize location requests here.
                startLocationUpdates()
            }
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                // Location settings are not satisfied. But could be fixed by showing the user
                // a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    status.startResolutionForResult(requireActivity(), REQUEST_CHECK_SETTINGS)
                } catch (e: IntentSender.SendIntentException) {
                    Log.i(TAG,
                            "PendingIntent unable to onSuccess request.")

                }

            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                // Location settings are not satisfied. However, we have no way to fix the
                // settings so we won't show the dialog.
                Log.i(TAG, "Location settings are inadequate, and cannot be " +
                        "fixed here. Dialog not created.")
            }
        }
    }

    /**
     * Dismisses the dialog from the last startNetworkOperation, if one was shown.
     */
    override fun endNetworkOperation() {
        if (progressDialog != null) {

            progressDialog!!.dismiss()
        }
    }

    /**
     * Each call creates a new non-cancelable dialog and overwrites the reference, so
     * endNetworkOperation only dismisses the newest one.
     */
    override fun startNetworkOperation(message: String) {
        progressDialog = ProgressDialog(context)
        progressDialog!!.isIndeterminate = true
        progressDialog!!.setMessage(message)
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()
    }

    /**
     * Parks the ad id so showAdsList can reopen its contact after a successful sign-in.
     */
    override fun authentication(adId: Int) {
        val title = CoinAfriqueApplication.instance.getString(R.string.title_pro_message)
        val message = CoinAfriqueApplication.instance.getString(R.string.subscribe_pro_message)
        launchAuthentication(title, message)
        pendingAdId = adId
    }

    @JvmName("requireUserRepository")
    fun getUserRepository(): UsersRepositoryInt {
        return userRepository
    }

    /**
     * Starts the authentication fragment.
     */
    fun launchAuthentication(title: String?, message: String) {
        // Nothing is shown while an authentication dialog is already visible. title must be
        // non-null because of the !! below.
        if (authFragment != null && authFragment!!.isVisible) {
            return
        }
        val fragmentManager = requireActivity().supportFragmentManager
        // The fragment reports back through onAuthSuccessful and onAuthDismiss. It is shown with
        // state loss allowed so that it also works after onSaveInstanceState.
        authFragment = AuthenticationFragment.getInstance(title!!, message, "other")
        authFragment!!.setAuthCallback(this)
        authFragment!!.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)

        authFragment!!.showAllowingStateLoss(fragmentManager, "auth_fragment")
    }

    /**
     * Handles the results of the filter and search screens, of the location settings dialog,
     * of the user update and of the app invites.
     * @param requestCode the request code initially provided in [Activity.startActivityForResult]
     * @param resultCode the result code
     * @param data the data returned from the launched activity
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The filter decides the search source. Pro-only gives PRO, top-only gives TOP, and both
        // flags, neither flag or a missing filter give SEARCH.
        if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
            var filter: Filter? = null
            if (data != null) {
                filter = data.getParcelableExtra<Filter>("arg.Extra.Filter")
            }


            // A filter with isProVendorAds set and topAnnoncesOnly unset goes to PRO.
            if (filter != null && filter.isProVendorAds && !filter.topAnnoncesOnly) {
                openSearchResult(filter, AdsContract.SearchSource.PRO)
            } else if (filter != null && filter.topAnnoncesOnly && !filter.isProVendorAds) {
                openSearchResult(filter, AdsContract.SearchSource.TOP)
            } else {

                openSearchResult(filter, AdsContract.SearchSource.SEARCH)
            }
        } else if (requestCode == 401 && resultCode == Activity.RESULT_OK) {
            // The keyword and category from the search screen are copied into a fresh Filter. Its
            // pro and top flags keep whatever defaults Filter() gives them.
            val filter  = Filter()
            val searchedKeyword =  data!!.getStringExtra(SearchActivity.ARG_SEARCHED_KEYWORD)
            val searchedCategory = data.getParcelableExtra<Category>(SearchActivity.ARG_SEARCHED_CATEGORY)

            if (searchedKeyword != null && searchedCategory != null) {
                filter.keyword = searchedKeyword
                filter.category = searchedCategory
            } else if (searchedKeyword != null) {
                filter.keyword = searchedKeyword
            } else if (searchedCategory != null) {
                filter.category = searchedCategory
            }

            // Same source routing as for request 400.
            if (filter.isProVendorAds && !filter.topAnnoncesOnly) {
                openSearchResult(filter, AdsContract.SearchSource.PRO)
            } else if (filter.topAnnoncesOnly && !filter.isProVendorAds) {
                openSearchResult(filter, AdsContract.SearchSource.TOP)
            } else {
                openSearchResult(filter, AdsContract.SearchSource.SEARCH)
            }

        } else if (requestCode == REQUEST_CHECK_SETTINGS) {
            Logger.e("check settings")
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // All required changes were successfully made
                    LogUtils.LOGI(TAG, "User agreed to make required location settings changes.")
                    // If updates were already active on a connected client, they restart at once
                    // and the method returns after calling super itself.
                    if (googleApiClient != null) {
                        if (googleApiClient!!.isConnected && locationUpdatesActive) {
                            startLocationUpdates()
                            super.onActivityResult(requestCode, resultCode, data)
                            return
                        }
                    }

                    // A disconnected client is connected here, and onConnected starts the updates
                    // because awaitingGoogleConnect is set.
                    if (googleApiClient != null) {
                        if (!googleApiClient!!.isConnected) {
                            googleApiClient!!.connect()
                            awaitingGoogleConnect = true
                        } else {
                            LogUtils.LOGI(TAG, "onActivtyResult: GoogleApiClient is null")
                        }
                    } else {
                        LogUtils.LOGI(TAG, "onActivtyResult: GoogleApiClient is null")
                    }
                }
                Activity.RESULT_CANCELED ->
                    // The user was asked to change settings, but chose not to
                    LogUtils.LOGI(TAG, "User chose not to make required location settings changes.")
            }

        } else if (requestCode == 400) {
            // Reached only for request 400 with a result other than RESULT_OK, since the first
            // branch takes 400 with RESULT_OK. Result code 12456 carries an updated user in
            // "updated_user".
            if (resultCode == 12456 && data != null) {
                loggedInUser = data.getParcelableExtra("updated_user")
                if (loggedInUser != null) {
                    FirebaseMessaging.getInstance().subscribeToTopic("signed_up_users")
                    if (loggedInUser?.country != null) {
                        FirebaseTopicManager.SubscribeToCountryTopic(loggedInUser?.country)
                    }
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("anonymous_users")

                    // Moves the device's topics from anonymous to signed-up users and to the
                    // user's country. It then signs in to Firebase, keeping the spinner on until
                    // the helper reports either outcome.
                    toggleLoadingAnimation(true)
                    val userId = accountUtils!!.userId.toString()
                    val authToken = if (loggedInUser != null) loggedInUser!!.firebaseAuthToken else null
                    val deviceToken = FirebaseInstanceId.getInstance().token
                    FirebaseAuthenticationHelper.authenticateWithFirebase(
                            activity,
                            loggedInUser,
                            userId,
                            authToken,
                            deviceToken,
                            object : FirebaseAuthenticationHelper.FirebaseAuthListener {
                                override fun onComplete(successful: Boolean) {
                                    toggleLoadingAnimation(false)
                                }

                                override fun onFailure() {
                                    toggleLoadingAnimation(false)
                                }
                            })
                }
            }
        } else if (requestCode == 100) {
            // Request 100 returns the invitation ids, and their count is logged.
            val ids: Array<String>? = AppInviteInvitation.getInvitationIds(resultCode, data!!)
            if (ids != null && ids.isNotEmpty()) {
                FirebaseAnalyticsTracker.getInstance().logAppInvites(ids.size)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Koin supplies accountUtils here, so members that use it need the fragment to be attached
     * first. The host activity is kept as AdsViewInteraction only when it implements that
     * interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is AdsViewInteraction) {
            viewInteraction = activity as AdsViewInteraction
        }
        accountUtils = KoinJavaComponent.get(IAccountUtils::class.java)
    }

    /**
     * A null ad is ignored. Otherwise the contact dialog opens without touching fromTopAnnonces.
     */
    override fun onChatClickListener(ad: AdAccessor?) {
        if (ad == null) return

        showContactDialog(ad as Ad)
    }

    /**
     * Carousel taps open details with position 0 and the carousel data set.
     */
    override fun onClickAd(ad: Ad) {
        openAdDetails(ad, 0, true)
    }

    /**
     * Carousel contacts set the shared flag read by the contact methods and by showAdsList.
     */
    override fun onContact(ad: AdAccessor) {
        fromTopAnnonces = true
        showContactDialog(ad as Ad)
    }

    /**
     * Any pending country action runs once, before the rest of the handling, and is then cleared.
     */
    override fun onCountriesLoaded(countries: List<CountryAccessor>) {
        if (pendingCountryAction != null) {
            pendingCountryAction!!.run()
            pendingCountryAction = null
        }

        // With the remote config flag "filter_by_country_default" on and some countries present,
        // ads load for the known country. If the country is still unknown, a picker is shown and
        // onCountrySelected continues.
        val remoteConfig = CoinAfriqueApplication.instance.remoteConfig
        val filterByCountry = remoteConfig!!.getBoolean("filter_by_country_default")
        // The stored account country is only read when no signed-in user has been received through
        // userInfoAvaliable.
        if (filterByCountry && countries.size > 0) {
            if (loggedInUser == null) {
                userCountry = accountUtils!!.userCountry
            }
            if (userCountry != null) {

                // subscribe user to topics
                FirebaseTopicManager.SubscribeToCountryTopic(userCountry)
                loadAds(0)
            } else {
                val dialog = CountryPickerDialog.newInstance("Pick a country")
                dialog.show(this.parentActivity!!.supportFragmentManager, "country_pick")
            }
        }

    }

    /**
     * Bus event for a country switch. It clears the cached carousel, banners and rows so the next
     * showAdsList starts clean, reinitialises the view model and refilters banners for the new
     * country.
     */
    @Subscribe
    fun onCountryChanged(event: CountryChangedEvent?) {

        this.adsLoaded = false
        this.topAds = null
        this.bannerAdsWrapper = null
        this.displayedItems = ArrayList()

        getViewModel().initialize()
        loadBanners()
    }

    /**
     * Saves the chosen country and its monetization flag, subscribes to its topic and loads the
     * first page.
     */
    override fun onCountrySelected(country: CountryAccessor) {
        userCountry = country
        accountUtils!!.setUserCountry(userCountry)
        accountUtils!!.setCountryMonetizationEnable(userCountry!!.isMonetizationEnable)

        // subscribe user to topics
        FirebaseTopicManager.SubscribeToCountryTopic(userCountry)
        loadAds(0)
    }

    /**
     * retainInstance keeps this fragment object, and so all its fields, across configuration
     * changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true

        FirebaseAnalytics.getInstance(parentActivity!!).setCurrentScreen(parentActivity!!, "accueil", null)

        // Reads the scroll state that a newInstance overload put into the arguments.
        if (getArguments() != null) {
            savedLayoutState = getArguments()?.getParcelable("layout_manager_state")
        }
        // The location setup runs in this order: client, then request, then the settings request
        // built from that request. checkLocationPermission uses a no-op action, so granting it
        // here only records the permission.
        buildGoogleApiClient()
        createLocationRequest()
        buildLocationSettingsRequest()
        checkLocationPermission(Runnable { this.doNothing() })
    }

    /**
     * Finds every view that later methods dereference with !!. It then loads banners before
     * setUpRecyclerView creates the adapter, since setBannerAds writes to that adapter.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        rootView = inflater.inflate(R.layout.fragment_ad_list, container, false)
        recyclerView = rootView?.findViewById(R.id.rv_ads)
        emptyMessageView = rootView?.findViewById(R.id.empty_view_message)
        emptyView = rootView?.findViewById(R.id.empty_view)
        emptyImageView = rootView?.findViewById(R.id.empty_view_image)
        // Hidden until categories arrive or showAdsList has rows.
        topAdsCarousel = rootView?.findViewById(R.id.list)
        topAdsCarousel?.visibility = View.GONE
        topAdsCarousel?.setItemAnimator(null)

        toolbar = rootView?.findViewById(R.id.ads_toolbar)
        val tvSearchQuery  = toolbar?.findViewById<TextView>(R.id.tv_search_query)
        shareButton = toolbar?.findViewById(R.id.iv_btn_share)
        swipeRefresh = rootView?.findViewById(R.id.swipe_refresh)
        emptyView?.visibility = View.GONE
        // The spinner shows while the first page loads. onViewCreated turns it off again and the
        // loads turn it back on.
        showRefreshIndicator()
        tvSearchQuery?.clearFocus()
        toolbar?.findViewById<View>(R.id.iv_btn_filter)?.visibility = View.GONE

        toolbar?.findViewById<View>(R.id.filter_container)?.setOnClickListener { this@AdsFragment.onFilterClick(this@AdsFragment, it) }
        toolbar?.findViewById<View>(R.id.fakebar_search)?.visibility = View.VISIBLE
        toolbar?.findViewById<View>(R.id.fakebar_search)?.setOnClickListener{
            this@AdsFragment.onSearchClick(this@AdsFragment, it)
        }

        shareButton?.setOnClickListener { this@AdsFragment.onShareClick(this@AdsFragment, it) }

        // Banners are filtered before the first list, so showAdsList can pass them straight to
        // setBannerAds.
        loadBanners()
        setUpRecyclerView()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The grid's scroll state goes to the host activity, which can hand it back through
     * newInstance. The bus registration from onViewCreated and the auto-scroll timer are released
     * here.
     */
    override fun onDestroyView() {
        if (recyclerView?.layoutManager != null) {
            viewInteraction!!.saveAdListInstanceState(recyclerView!!.layoutManager!!.onSaveInstanceState())
        }
        userActions!!.onStop()
        BusProvider.getInstance().unregister(this)
        autoScrollTimer?.cancel()
        autoScrollTimer = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Records the call-to-action event before opening the boostable ads screen.
     */
    override fun onGoToBoostableAds() {
        FirebaseAnalyticsTracker.getInstance().trackCTATopEvent()

        startActivity(Intent(activity, BoostableAdsActivity::class.java))
    }

    /**
     * List taps pass the real position, and fromTopAnnonces false selects the listing data set.
     */
    override fun onItemClicked(ad: AdAccessor, sharedElement: View?, clickedPosition: Int) {
        openAdDetails(ad, clickedPosition, false)
    }

    /**
     * Only other users' ads open a public profile. The user's own ads do nothing here.
     */
    override fun onLaunchUserProfile(isUserAd: Boolean, userId: String, isUserActivePro: Boolean) {
        if (!isUserAd) {
            val intent = Intent(CoinAfriqueApplication.instance, PublicProfileActivity::class.java)
            intent.putExtra("IS_USER", isUserAd)
            intent.putExtra("USER_ID", userId)
            intent.putExtra("IS_ACTIVE_PRO", isUserActivePro)
            startActivity(intent)
        }
    }

    /**
     * Bus event that only forces the adapter to rebind every row. The rows themselves are not
     * reloaded.
     */
    @Subscribe
    fun onLiteModeChanged(event: EventRepository.ReloadAdsEvent?) {
        adapter?.notifyDataSetChanged()
    }

    /**
     * One fix is enough: updates stop as soon as a location arrives.
     */
    override fun onLocationChanged(location: Location) {
        lastLocation = location
        stopLocationUpdates()
    }

    /**
     * Stops updates while paused. onResume restarts them only when locationUpdatesActive is still
     * true.
     */
    override fun onPause() {
        if (googleApiClient != null) {
            if (googleApiClient!!.isConnected) {
                stopLocationUpdates()
            }
        }
        super.onPause()
    }

    /**
     * Only code 500 is handled, and only the first result is read because a single permission is
     * requested. The pending action is kept after it runs.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        if (requestCode == 500) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //We find a pending permission just run it
                if (pendingPermissionAction != null) {
                    pendingPermissionAction!!.run()
                }

            }
        }
    }

    /**
     * Each resume reinitialises the view model, which in this file is what leads to fresh data on
     * the LiveData streams.
     */
    override fun onResume() {
        super.onResume()
        // Play Services are checked here only if onCreate has not already done it.
        initGoogleApi()
        resumeLocationUpdates()

        shareButton!!.isClickable = true

        viewModel.initialize()
        recyclerView?.requestLayout()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * The client connects before super.onStart and the presenter registers the view after it.
     * onStop undoes both.
     */
    override fun onStart() {
        if (googleApiClient != null) {
            googleApiClient?.connect()
        }
        super.onStart()
        // Registration only works because setPresenter ran in onViewCreated, which comes before
        // onStart.
        userActions!!.registerView(this)
        LogUtils.LOGE(TAG, "Starting fragment")
    }

    /**
     * Disconnecting stops onConnected and the location callbacks while the fragment is not
     * visible.
     */
    override fun onStop() {
        if (googleApiClient != null) {
            googleApiClient?.disconnect()
        }
        userActions!!.unregisterView()
        super.onStop()
    }

    /**
     * setupSwipeRefresh must run before any toggleLoadingAnimation call, since setRefreshingState
     * ignores calls until refreshing is enabled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        swipeRefresh!!.setRefreshing(false)
        // Registers with the event bus so the @Subscribe methods get favorite, country and reload
        // events. onDestroyView unregisters.
        BusProvider.getInstance().register(this)

        run {
            // A true "new_session" argument marks a new session. The companion flag only ever
            // becomes true in this code.
            getArguments()?.run {
                getBoolean("new_session").takeIf { it }?.let {
                    isNewSession = true
                }
            }

        }

        setupSwipeRefresh()
        setPresenter()
        // Clears the ads shared through the companion, which seed the adapter the next time
        // setUpRecyclerView runs.
        if (isNewSession) {
            cachedAds.clear()
        }

        // Observers are bound to viewLifecycleOwner, so they are removed with the view and not
        // stacked up across view recreations of this retained fragment.
        getViewModel().categoreisLiveData.observe(viewLifecycleOwner, Observer{ resource: Resource<*> -> onCategoriesResource(this, resource) })
        getViewModel().adsLiveData.observe(viewLifecycleOwner, Observer{ resource: Resource<*> -> onAdsResource(this, resource) })
        getViewModel().adsTopLiveData.observe(viewLifecycleOwner, Observer{ resource: Resource<*> ->  onTopAdsResource(this, resource) })
    }

    /**
     * The host activity shows the results. A category search with a named category also logs a
     * category page view.
     */
    override fun openSearchResult(filter: Filter?, source: AdsContract.SearchSource) {
        viewInteraction!!.launchSearchResultFragment(filter, source)

        if (source === AdsContract.SearchSource.CATEGORY) {
            if (filter != null) {
                if (filter.category != null) {
                    val category = filter.category
                    if (category?.name != null) {
                        FirebaseAnalyticsTracker.getInstance().logCategoryPageView(filter.category?.name)
                    }
                }
            }
        }
    }

    /**
     * Notifies the row that holds this ad, and for a sponsored ad also the carousel row, so both
     * redraw the new favorite state.
     */
    override fun refreshAd(ad: Ad) {

        val position = adapter?.dataSet?.indexOf(ad) ?: -1
        if (position != -1) {
            adapter!!.notifyItemChanged(position)
        }
        //If ad is sponsored then refresh topAdsCarousel
        if (ad.isSponsored) {
            val topAdsPosition: Int = adapter!!.dataSet?.indexOf(topAds ?: 0) ?: -1
            if (topAdsPosition != -1) {
                adapter!!.notifyItemChanged(topAdsPosition)
            }
        }

    }

    override fun refreshAdList() {
        refreshList()
    }

    override fun refreshTopAds(ads: MutableList<Ad>) {

        val size = ads.size
        val rng = Random()
        // nextInt(size + 1) returns 0..size, so the banner can land anywhere, including after the
        // last ad. With 4 ads a value of 4 appends it, and with no ads it goes at 0.
        val pos = rng.nextInt(size + 1)

        // The banner is added only if the list has no item equal to a new TopAdBanner. It needs
        // either a signed-in user with monetization on or a country with monetization on.
        if (!ads.contains(TopAdBanner())) {
            if (accountUtils!!.isConnected && accountUtils!!.isUserMonetizationEnable) {
                ads.add(pos, TopAdBanner())
            } else if (accountUtils!!.isCountryMonetizationEnable) {
                ads.add(pos, TopAdBanner())
            }
        }

        // The old carousel row is taken out and the adapter is updated before the new TopAds
        // object replaces it.
        displayedItems.remove(topAds)
        adapter?.items = ArrayList<Ad>(displayedItems.toList().filterNotNull()).toList()

        topAds = TopAds(ads)
        // Before the first page of ads is shown, the carousel is only kept in topAds, and
        // showAdsList places it. Afterwards it is reinserted right after the banner block and the
        // contact panel, when present. If displayedItems is too short for that index, the
        // IndexOutOfBoundsException is caught and the carousel stays out of the list.
        if (adsLoaded) {
            try {
                val currentTopAds = topAds?.ads
                if (currentTopAds != null && !currentTopAds.isEmpty()) {
                    // The insert index is the number of banner and panel rows. With [AdBanners,
                    // ContactInfoPanel, TextLabel, ...] it is 2, which puts the carousel right
                    // before the label.
                    displayedItems.add(displayedItems.count { it is AdBanners || it is ContactInfoPanel }, topAds)
                }
                adapter?.items = ArrayList<Ad>(displayedItems.toList().filterNotNull())
            } catch (e: IndexOutOfBoundsException) {

            }

        }
        // The carousel's detail data set is rebuilt from the list including any inserted
        // TopAdBanner.
        topAdDetailsList = AdUtils.getAdsData(ads, accountUtils!!)
    }

    /**
     * A null or empty list removes the banner block. A non-empty one is wrapped and placed at
     * index 0 once the first page has loaded. The adapter is refreshed in every case.
     */
    override fun setBannerAds(ads: List<BannerAd>?) {
        if (ads == null) {
            displayedItems.remove(bannerAdsWrapper)
            bannerAdsWrapper = null
        } else if (ads.isEmpty()) {
            displayedItems.remove(bannerAdsWrapper)
            bannerAdsWrapper = null
        } else {
            bannerAdsWrapper = AdBanners(ads)
            if (adsLoaded) {
                setBannerAtTop(displayedItems, bannerAdsWrapper!!)
            }
        }

        adapter!!.items = ArrayList<Ad>(displayedItems.toList().filterNotNull())
    }

    /**
     * Ads reload only when the user's country code is set and either no country was known or the
     * code differs from the current one. The same code does not trigger a reload.
     */
    override fun userInfoAvaliable(user: UserAccessor) {
        loggedInUser = user
        val code = user.country?.code
        if (loggedInUser!!.country != null && !TextUtils.isEmpty(code)) {
            if (userCountry == null) {
                userCountry = loggedInUser!!.country
                loadAds(0)
            } else if (!TextUtils.isEmpty(code) && code!=userCountry!!.code){
                userCountry = loggedInUser!!.country
                loadAds(0)
            }
        }

        // FirebaseAnalytics setting user properties
        val analyticsTracker = FirebaseAnalyticsTracker.getInstance()
        // The user's username, country name, phone, email and ad count become Firebase Analytics
        // user properties. The country name is null when no country is set.
        analyticsTracker.setUserId(loggedInUser!!.username)

        if (loggedInUser!!.country != null) {
            analyticsTracker.setUserProperty(
                    loggedInUser!!.country.name, loggedInUser!!.telephone,
                    null, loggedInUser!!.email,
                    loggedInUser!!.adNumber)
        } else {
            analyticsTracker.setUserProperty(
                    null, loggedInUser!!.telephone,
                    null, loggedInUser!!.email,
                    loggedInUser!!.adNumber)
        }
    }

    /**
     * Favorites that need sign-in go through the host AdsActivity's authentication, not this
     * fragment's own dialog. Nothing happens when the host is not an AdsActivity.
     */
    override fun showAuthentication() {
        val adsActivity = activity as AdsActivity?
        if (adsActivity != null) {
            val title = CoinAfriqueApplication.instance.getString(R.string.add_to_bookmark_title)
            val message = CoinAfriqueApplication.instance.getString(R.string.add_to_bookmark_message)
            adsActivity.launchAuthentication(title, message)
        }
    }

    /**
     * Marks the account as signed in, asks for a home tab refresh and arms pendingAuthContact. It
     * then closes both dialogs and reloads, so showAdsList can reopen the interrupted contact.
     */
    override fun onAuthSuccessful(user: UserAccessor?) {
        accountUtils!!.setAccountStatus(1)
        accountUtils!!.setRefreshHomeTab(true)
        pendingAuthContact = true
        if (authFragment != null) {
            authFragment?.dismissAllowingStateLoss()
            Toast.makeText(CoinAfriqueApplication.instance, R.string.auth_success_toast_message, Toast.LENGTH_SHORT).show()
        }

        if (contactDialog != null) {
            contactDialog?.dismissAllowingStateLoss()
        }

        refreshList()
    }

    /**
     * Any previous contact dialog is removed in the same transaction that shows the new one, so
     * only one stays open. An ad without a user is ignored.
     */
    fun showContactDialog(ad: Ad) {
        if (activity != null) {
            val user = ad.user
            if (user != null) {
                val ft = childFragmentManager.beginTransaction()
                val prev = childFragmentManager.findFragmentByTag("contact_vip_dialog")
                if (prev != null) {
                    ft.remove(prev)
                }
                // Back stack entry, so the back button closes the dialog before leaving the
                // screen.
                ft.addToBackStack(null)
                contactDialog = ContactVipSellerDialog.newInstance(user.contact, user.whatsapp, ad)
                if (contactDialog != null) {
                    contactDialog?.show(ft, "contact_vip_dialog")
                }
            }
        }
    }

    /**
     * Spinner requests from the presenter and the view model all pass through setRefreshingState.
     */
    override fun toggleLoadingAnimation(anim: Boolean) {
        setRefreshingState(anim)
    }

    override fun showErrorFavorite() {
        Toast.makeText(CoinAfriqueApplication.instance, getString(R.string.error_favorite), Toast.LENGTH_SHORT).show()
    }

    /**
     * Puts a no-network message with a bold, accent-coloured retry link into the empty view. The
     * link reloads from offset 0. Whether the empty view is visible is left to showAdsList.
     */
    override fun showNoNetworkError() {
        val snackbarMessage = CoinAfriqueApplication.instance.getString(R.string.snackbar_check_network_and_reload)
        val snackbarCallToAction = CoinAfriqueApplication.instance.getString(R.string.action_retry)
        val typeface = ResourcesCompat.getFont(CoinAfriqueApplication.instance, R.font.montserrat_bold)
        val spannable = SpannableString(snackbarMessage + snackbarCallToAction)
        spannable.setSpan(CustomTypefaceSpan(typeface), snackbarMessage.length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                this@AdsFragment.loadAds(0)
            }
        }, snackbarMessage.length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(CoinAfriqueApplication.instance.resources.getColor(R.color.colorAccent)),
                snackbarMessage.length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        emptyMessageView!!.movementMethod = LinkMovementMethod.getInstance()
        this.emptyImageView!!.setImageResource(R.drawable.image_illustration_erreur_chargement_annonce)
        this.emptyMessageView!!.setText(spannable, TextView.BufferType.SPANNABLE)
    }


    /**
     * Same layout as showNoNetworkError, with the list-loading error text.
     */
    override fun showLoadingAdError() {
        val snackbarMessage = getString(R.string.snackbar_load_list_error)
        val snackbarCallToAction = getString(R.string.action_retry)
        val typeface = ResourcesCompat.getFont(CoinAfriqueApplication.instance, R.font.montserrat_bold)
        val spannable = SpannableString(snackbarMessage + snackbarCallToAction)
        spannable.setSpan(CustomTypefaceSpan(typeface), snackbarMessage.length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                this@AdsFragment.loadAds(0)
            }
        }, snackbarMessage.length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(CoinAfriqueApplication.instance.resources.getColor(R.color.colorAccent)),
                snackbarMessage.length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        emptyMessageView!!.movementMethod = LinkMovementMethod.getInstance()
        this.emptyImageView!!.setImageResource(R.drawable.image_illustration_erreur_chargement_annonce)
        this.emptyMessageView!!.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Shows a single-button dialog that only dismisses itself. Nothing is retried.
     */
    override fun showDiskFullError() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.disk_full_error))
        builder.setMessage(getString(R.string.disk_full_error_description))
        builder.setPositiveButton(R.string.ok) { dialog, which -> this@AdsFragment.dismissDialog(dialog, which) }
        builder.show()
    }

    /**
     * The last known location is read only while the fragment is visible.
     */
    override fun onConnected(bundle: Bundle?) {
        if (isVisible) {
            this.fetchLastLocation()
        }
        // Location updates were requested while the client was not yet connected
        if (awaitingGoogleConnect) {
            startLocationUpdates()
            awaitingGoogleConnect = false
        }

    }

    override fun onConnectionSuspended(i: Int) {

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    override fun onCategorySelected(category: CategoryAccessor) {

    }

    /**
     * Category taps open a search filtered by that category with the CATEGORY source.
     */
    override fun onClickCategory(category: Category) {
        openCategorySearch(category)
    }

    /**
     * Banners without a link do nothing. The click is logged before the browser opens, and a
     * device without a browser is silently ignored.
     */
    override fun onClickBanner(banner: BannerAd) {
        val link = banner.redirectLink
        if (!TextUtils.isEmpty(link)) {
            try {
                val browseIntent = Intent(Intent.ACTION_VIEW)
                setDataUrl(browseIntent, link!!)
                FirebaseAnalyticsTracker.getInstance().logTopBannerCampaign(banner.name, banner.redirectLink)
                startActivity(browseIntent)
            } catch (e: ActivityNotFoundException) {
            }

        }
    }

    override fun startLoadingCountries() {
    }

    override fun startLoadingCategories() {
    }

    /**
     * Binds the categories into the carousel view, with a financeable entry first when the country
     * allows it. Auto-scroll starts only if the user has never touched the carousel.
     */
    override fun onCategoriesLoaded(categories: List<CategoryAccessor>) {
        val categoriesListHorizontalViewHolder = CategoriesListHorizontalViewHolder(topAdsCarousel!!, this)
        val categoriesList = ArrayList<CategoryAccessor>()
        if (accountUtils != null) {
            if (accountUtils!!.isCountryFinanceable) {
                val title = context?.getString(R.string.credit_auto)
                categoriesList.add(Category.financeableCategory(title))
            }
        }
        categoriesList.addAll(categories)
        categoriesListHorizontalViewHolder.bind(categoriesList)
        topAdsCarousel!!.visibility = View.VISIBLE
        if (!accountUtils!!.hasClickedOnCarousel()) {
            setupAutoScroll()
        }

    }

    /**
     * Forwarded to the presenter, which decides how to show all top ads.
     */
    override fun onClickSeeAllAds() {
        userActions!!.onClickSeeAllTopAnnonces()
    }

    override fun onExternalAdClicked(externalAd: ExternalAd) {}

    /**
     * The presenter applies the favorite change. showErrorFavorite and the bus event report back.
     */
    override fun onChangeFavorite(ad: Ad, isFavorite: Boolean) {
        userActions!!.clickFavorite(ad, isFavorite)
    }

    override fun onAuthDismiss() {
        if (authFragment != null) {
            authFragment!!.dismissAllowingStateLoss()
        }
    }

    /**
     * Always true.
     */
    private fun isSecondSlotEnabled(): Boolean {
        return true
    }

    private fun doNothing() {}

    /**
     * Loads the next page using the number of ads loaded (not the banner, panel or label rows) as
     * the offset.
     */
    inner class DefaultEndlessScrollListener(layoutManager: StaggeredGridLayoutManager?) : EndlessRecyclerViewScrollListener(layoutManager) {
        /**
         * Counts onScrolled calls, so the first two are not passed on to the paging logic.
         */
        private var scrollCount = 0
        override fun onLoadMore(page: Int, totalItemsCount: Int) {
            beginRefreshing()
            loadAds(adsBuffer.size)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Post-increment: the calls seen with counts 0 and 1 are dropped, and from the third
            // call on the scroll is forwarded.
            if (scrollCount++ > 1) {
                super.onScrolled(recyclerView, dx, dy)
            }
        }
    }

    /**
     * Interface to be implemented by holding activity.
     */
    interface AdsViewInteraction {

        /**
         * Launches the activity which will display the result after performing the search.
         *
         * @param filter to be provided for the search result
         * @param source reference to indicate where the search has been requested from
         */
        fun launchSearchResultFragment(filter: Filter?, source: AdsContract.SearchSource?)

        /**
         * To save instance state of recyclerView.
         */
        fun saveAdListInstanceState(savedState: Parcelable?)
    }

    /**
     * Companion state is shared by every AdsFragment instance and outlives any single one.
     */
    companion object {
        const val REQUEST_CHECK_SETTINGS = 300
        const val REQ_CODE_SPEECH_INPUT = 42
        /**
         * Starts true, and only onViewCreated sets it, when the "new_session" argument is true.
         */
        private var isNewSession = true
        /**
         * Shared across instances. onContact sets it and the contact methods reset it after use.
         */
        var fromTopAnnonces: Boolean = false
        private var homeTopAdsOrigin: String = "homepage-top-gallery"
        private var homeListAdsOrigin: String = "homepage-listing"
        private var TAG: String? = LogUtils.makeLogTag(AdsFragment::class.java)
        /**
         * Static ad list that seeds each new adapter. It is cleared whenever a new session is
         * flagged.
         */
        private val cachedAds = ArrayList<Ad>()

        private fun getCachedAds(): List<AdAccessor> {
            return cachedAds
        }

        /**
         * Builds the arguments: column count, optional scroll state (read in onCreate) and the
         * new-session flag (read in onViewCreated).
         */
        fun newInstance(
                columnCount: Int,
                mAdListState: Parcelable?,
                isSignedOut: Boolean): AdsFragment {
            val fragment = AdsFragment()
            val args = Bundle()
            args.putInt("column_count", columnCount)
            if (mAdListState != null) {
                args.putParcelable("layout_manager_state", mAdListState)
            }
            args.putBoolean("new_session", isSignedOut)
            fragment.arguments = args
            return fragment
        }

        /**
         * Same as the three-argument overload, but without "new_session", so isNewSession keeps
         * its current value.
         */
        fun newInstance(columnCount: Int, state: Parcelable?): AdsFragment {
            val fragment = AdsFragment()
            val args = Bundle()
            args.putInt("column_count", columnCount)
            if (state != null) {
                args.putParcelable("layout_manager_state", state)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * The caller's Bundle becomes the arguments as passed.
         */
        fun newInstance(columnCount: Int, args: Bundle?): AdsFragment {
            val fragment = AdsFragment()
            Bundle().putInt("column_count", columnCount)
            fragment.arguments = args
            return fragment
        }

        /**
         * Getters and setters that let other screens read or override the origin tags written into
         * adView_origin and passed to AdDetailsActivity.
         */
        fun getHomeListAds(): String {
            return homeListAdsOrigin
        }

        fun setHomeListAds(homeListAds: String) {
            this.homeListAdsOrigin = homeListAds
        }

        fun getHomeTopAds(): String {
            return homeTopAdsOrigin
        }

        fun setHomeTopAds(homeTopAds: String) {
            this.homeTopAdsOrigin = homeTopAds
        }

        /**
         * The log tag built from the class, readable and replaceable from outside.
         */
        fun getTAG(): String? {
            return TAG
        }

        fun setTAG(tag: String?) {
            TAG = tag
        }
    }

}
