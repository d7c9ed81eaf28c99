/*
 * Shows search results as a two-column grid and routes every user action to the injected
 * presenter, which answers through SearchResultContract.View. The starting filter and search
 * source come from the fragment arguments in onViewCreated. Later filters and searches return
 * through onActivityResult, and the sort buttons call presenter.sortBy. showAdsList builds
 * adsList, a mixed list of header rows and plain ads that the adapter mirrors, and the endless
 * scroll listener asks for more with an offset counted from plain ads. The contact, favourite and
 * detail-opening paths share searchSource, hasClickedOnSubcategory and fromTopAnnonces to pick the
 * view-origin strings attached to each ad.
 */
package com.norlelin.paladin.coinafrique.searchads.searchresults

import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter
import com.google.gson.Gson
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.criteo.events.EventService
import com.norlelin.paladin.coinafrique.BaseActivity
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique._base.eventbus.BusEventListener
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider
import com.norlelin.paladin.coinafrique.addetail.AdDetailsActivity
import com.norlelin.paladin.coinafrique.addetail.FavoriteChangeEvent
import com.norlelin.paladin.coinafrique.ads.AdsActivity
import com.norlelin.paladin.coinafrique.ads.AdsContract.SearchSource
import com.norlelin.paladin.coinafrique.ads.ContactVipSellerDialog
import com.norlelin.paladin.coinafrique.ads.FavoriteListener
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.analytics.caContactEvent
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.data.AdDetailsData
import com.norlelin.paladin.coinafrique.boost.ui.activity.BoostableAdsActivity
import com.norlelin.paladin.coinafrique.collectiondetails.CollectionDetailsActivity
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.plus.CountryChangedEvent
import com.norlelin.paladin.coinafrique.searchads.Events
import com.norlelin.paladin.coinafrique.searchads.SearchFiltersPayload
import com.norlelin.paladin.coinafrique.searchads.customviews.AdGridpacingItemDecoration
import com.norlelin.paladin.coinafrique.searchads.filters.FiltersActivity
import com.norlelin.paladin.coinafrique.searchads.filters.OfferTypeSelection
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.CarBrand
import com.norlelin.paladin.coinafrique.searchads.search.SearchActivity
import com.norlelin.paladin.coinafrique.searchads.searchcategories.SearchInterfaceInteraction
import com.norlelin.paladin.coinafrique.searchalert.SearchAlertFragment
import com.norlelin.paladin.coinafrique.shared.AdRecyclerViewAdapterV2
import com.norlelin.paladin.coinafrique.shared.BrandClickListener
import com.norlelin.paladin.coinafrique.shared.BrandList
import com.norlelin.paladin.coinafrique.shared.CategoryClickListener
import com.norlelin.paladin.coinafrique.shared.CategoryList
import com.norlelin.paladin.coinafrique.shared.ExternalAd
import com.norlelin.paladin.coinafrique.shared.ExternalAdListener
import com.norlelin.paladin.coinafrique.shared.LocationAwareRealmFragmentV2
import com.norlelin.paladin.coinafrique.shared.NoResult
import com.norlelin.paladin.coinafrique.shared.NoResultListener
import com.norlelin.paladin.coinafrique.shared.SearchTopAds
import com.norlelin.paladin.coinafrique.shared.Sorts
import com.norlelin.paladin.coinafrique.shared.TagList
import com.norlelin.paladin.coinafrique.shared.TextLabel
import com.norlelin.paladin.coinafrique.shared.TopAdBanner
import com.norlelin.paladin.coinafrique.shared.TopAds
import com.norlelin.paladin.coinafrique.shared.TopAdsListener
import com.norlelin.paladin.coinafrique.toArraylist
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.norlelin.paladin.coinafrique.widget.EndlessRecyclerViewScrollListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.squareup.otto.Subscribe
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Gson round trip that carries a Filter through the fragment arguments as a JSON string. If the
 * JSON is malformed, Gson throws instead of returning null.
 */
fun String.fromJson(): Filter = Gson().fromJson(this, Filter::class.java)
fun Filter.toJson(): String? = Gson().toJson(this)

/**
 * Views are looked up with requireView, so presenter callbacks that touch the layout must arrive
 * between onViewCreated and onDestroyView. The host activity must be an AppCompatActivity, and
 * various paths also cast it to AdsActivity, BaseActivity and SearchResultInteraction.
 */
class SearchResultFragment : LocationAwareRealmFragmentV2(),
        SearchResultContract.View,
        AdProxyClickListener,
        SearchInterfaceInteraction,
        CategoryClickListener,
        BrandClickListener,
        NoResultListener,
        ExternalAdListener,
        FavoriteListener,
        AdRecyclerViewAdapterV2.OnListInteractionListener,
        TopAdsListener,
        ContactVipSellerDialog.ContactVipInteraction {

    // The cast runs on every read, so it throws if the fragment is detached or the host is not an
    // AppCompatActivity.
    private val parentActivity
        get() = activity as AppCompatActivity

    // Assigned from the host activity in onViewCreated. finish and showAuthentication read it, so
    // calling either one earlier throws because the property is lateinit.
    private lateinit var callback: SearchResultInteraction
    // Header data pushed by the presenter through setTags, setSubcategories and setBrands.
    // showAdsList reads these only when it rebuilds the first page, so they must be set before
    // that call to appear.
    private var tags: TagList? = null
    private var subcategories: List<Category>? = null
    private var brands: List<CarBrand>? = null


    // True from the moment onContact opens the contact dialog for a top ad until the next phone,
    // SMS or WhatsApp contact finishes. setAdViewOrigin reads it to tag sponsored ads on category
    // pages as top-gallery contacts.
    var fromTopAnnonces=false;
    
    // Registered with the bus in onStart and unregistered in onStop. Its own flag prevents a
    // second registration when onStart runs again.
    private val busListener = BusEventListener()

    // Opens the contact dialog as a child fragment for the ad's seller. Nothing happens when the
    // ad or its user is null, and the accessor must be an Ad because it is cast for the dialog.
    override fun onChatClickListener(mCurrentAd: AdAccessor?) {
        if (activity != null && mCurrentAd != null) {
            val user = mCurrentAd.user
            user?.let {
                childFragmentManager
                        .beginTransaction()
                        .add(
                                ContactVipSellerDialog.newInstance(
                                        user.contact,
                                                user.whatsapp,
                                        (mCurrentAd as Ad)
                                ),
                                "contact_vip_dialog"
                        )
                        .commit()
            }
        }
    }

    // Position 0 with fullData false makes openAdDetails send the top-ads data set.
    override fun onClickAd(ad: Ad) {
        openAd(ad, 0, false)

    }

    // Opens the same dialog as onChatClickListener, but first marks the contact as coming from the
    // top ads so the origin recorded later says top gallery.
    override fun onContact(mCurrentAd: AdAccessor) {
        if (activity != null) {
            fromTopAnnonces=true
            val user = mCurrentAd.user
            user?.let {
                childFragmentManager
                        .beginTransaction()
                        .add(
                                ContactVipSellerDialog.newInstance(
                                        user.contact,
                                                user.whatsapp,
                                        (mCurrentAd as Ad)
                                ),
                                "contact_vip_dialog"
                        )
                        .commit()
            }
        }
    }

    companion object {
        /**
         * Argument keys read back in onViewCreated. The source is stored as its weight, which
         * onViewCreated maps back to a SearchSource value.
         */
        const val ARG_SEARCH_FILTER = "ARG_SEARCH_FILTER"
        const val ARG_SEARCH_SOURCE = "ARG_SEARCH_SOURCE"

        /**
         * Request codes matched in onActivityResult for the filters screen and the search screen.
         */
        const val REQUEST_FILTERS = 1337
        const val REQUEST_SEARCH = 1338

        /**
         * A null filter stores a null string. onViewCreated then falls back to an empty Filter,
         * and loadFilterPayload leaves filterPayload null.
         */
        fun newInstance(filter: Filter?, searchSource: SearchSource) = SearchResultFragment().apply {
            arguments = Bundle()
            arguments?.putString(ARG_SEARCH_FILTER, filter?.toJson())
            arguments?.putInt(ARG_SEARCH_SOURCE, searchSource.weight)
        }
    }

    // Loaded asynchronously in onViewCreated, and only for a signed-in account. Otherwise it stays
    // null and is passed as-is to contact analytics and to WhatsApp.
    private var currentUser: UserAccessor? = null

    // Set from the argument filter, then replaced by the presenter through setFilterPayload. The
    // sort selection, search logging and empty-result logging dereference it with !!, so it must
    // be non-null by the time any of them runs.
    private var filterPayload: SearchFiltersPayload? = null

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var searchAlertButton: Button? = null
    // Offset of the last page requested through loadMoreAds. While it is 0, showAdsList rebuilds
    // the header rows; otherwise it appends.
    private var currentOffset: Int = 0

    override fun setDistanceTagVisible(visible: Boolean) {
    }

    // Lazy accountUtils
    private val accountUtils by lazy { inject<IAccountUtils>().value }

    // Lazy userRepository
    private val userRepository by lazy { inject<UsersRepositoryInt>().value }

    // Helper to show snackbar errors
    private fun showSnackbarError(message: String, callToAction: String, action: () -> Unit) {
        val view = requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                    .setAction(callToAction) {
                        action()
                    }
                    .show()
        } else {
            Toast.makeText(
                    CoinAfriqueApplication.instance.context,
                    message,
                    Toast.LENGTH_SHORT
            ).show()
        }
    }

    // Whether the filters screen returned a posted-date filter. It is passed as isPostedAtSelected
    // on the next performSearch.
    private var dayFilter = false

    // Helper to check immediate vendor online status
    private fun isVendorOnline(mCurrentAd: AdAccessor?): Boolean {
        return mCurrentAd != null &&
                accountUtils.isConnected &&
                mCurrentAd.isUserAuthor
    }


    private val darkBlueColor: Int
        get() = ContextCompat.getColor(requireContext(), R.color.dark_blue)

    // Reads the same JSON argument as initialFilter and converts it to the request payload. It
    // stays null when no filter was passed.
    private fun loadFilterPayload() {
        val filterJson = arguments?.getString(ARG_SEARCH_FILTER)
        val filter = filterJson?.fromJson()
        this.filterPayload = filter?.toPayload()
    }

    // Holds the selected sort. Its text heads the list, and DISTANCE enables the distance label.
    private val sorts = Sorts()
    private var searchSource: SearchSource = SearchSource.SEARCH

    // Counts taps on the price button: even counts sort ascending and odd counts descending, so
    // successive taps alternate PRICE, PRICE_EXPENSIVE, PRICE.
    private var priceSortToggleCount = 0

    private lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager

    private val eventService by lazy { inject<EventService>().value }

    // Maps a sort key to the value expected by the API
    private fun mapSortToApi(sort: String?): String {
        val value = sort ?: ""
        return when (value) {
            "price_asc" -> "price_low"
            "price_desc" -> "price_high"
            "location" -> "distance"
            else -> ""
        }
    }

    // UI components
    private val recyclerView: RecyclerView? by kotlin.lazy { requireView().findViewById(R.id.result_ad_list_recycleview) }
    var hasClickedOnSubcategory = false
    // Built lazily with this fragment as both listeners. setupRecyclerView adds the remaining
    // listeners before attaching it.
    private val adapter: AdRecyclerViewAdapterV2 by kotlin.lazy {
        AdRecyclerViewAdapterV2(requireActivity(), null, this, this)
    }

    // Presenter
    private val presenter: SearchResultContract.SearchResultPresenter by kotlin.lazy {
        inject<SearchResultContract.SearchResultPresenter> { parametersOf(this) }.value
    }

    // Ads list
    private val adsList: MutableList<Ad> = mutableListOf()
    // Top ads from the last refreshTopAds call, which may include a TopAdBanner. The sponsored
    // entries with a non-zero id form the top data set for the details screen.
    private var topAdsList: List<Ad> = emptyList()

    // Builds the details intent. The listing set keeps adsList rows that are not collections and
    // have a non-zero id; the top set keeps sponsored top ads with a non-zero id. fullData picks
    // the listing set, otherwise the top set is used, and the origin string follows searchSource.
    // Category pages are further split by whether a subcategory was clicked. For example, a
    // top-gallery tap on a category page after picking a subcategory sends the top set with origin
    // "sub-category-page-top-gallery".
    private fun openAdDetails(ad: AdAccessor, clickedPosition: Int, fullData: Boolean) {
        val intent = Intent(activity, AdDetailsActivity::class.java)
        val filteredAds = ArrayList(adsList.filter { it.specializedAd != 300 && it.id != 0 })
        val adsTopList = ArrayList(topAdsList.filter { it.isSponsored && it.id != 0 })

        // Convert to AdDetailsData format
        val adsDetails = toAdDetailsData(filteredAds)
        val adsTopDetails = toAdDetailsData(adsTopList)

        // Add common extras
        intent.putExtra("EXTRA_AD_ID", ad.id)
        intent.putExtra("EXTRA_POSITION", clickedPosition)

        // Determine data set and view origin based on search source
        when (searchSource) {
            // AROUND reaches the empty branch, so for that source the intent carries neither a
            // data set nor a view origin.
            SearchSource.TOP -> {
                val dataSet = if (fullData) adsDetails else adsTopDetails
                intent.putExtra("EXTRA_DATA_SET", dataSet)
                intent.putExtra("EXTRA_VIEW_ORIGIN", "all-top-listing")
            }

            SearchSource.CATEGORY -> {
                if (hasClickedOnSubcategory) {
                    if (fullData) {
                        // Full data - subcategory page with listing
                        intent.putExtra("EXTRA_DATA_SET", adsDetails)
                        intent.putExtra("EXTRA_VIEW_ORIGIN", "sub-category-page-listing")
                    } else {
                        // Top data - subcategory page with top gallery
                        intent.putExtra("EXTRA_DATA_SET", adsTopDetails)
                        intent.putExtra("EXTRA_VIEW_ORIGIN", "sub-category-page-top-gallery")
                    }
                } else {
                    if (fullData) {
                        // Full data - category page with listing
                        intent.putExtra("EXTRA_DATA_SET", adsDetails)
                        intent.putExtra("EXTRA_VIEW_ORIGIN", "category-page-listing")
                    } else {
                        // Top data - category page with top gallery
                        intent.putExtra("EXTRA_DATA_SET", adsTopDetails)
                        intent.putExtra("EXTRA_VIEW_ORIGIN", "category-page-top-gallery")
                    }
                }
            }

            SearchSource.PRO -> {
                val dataSet = if (fullData) adsDetails else adsTopDetails
                intent.putExtra("EXTRA_DATA_SET", dataSet)
                intent.putExtra("EXTRA_VIEW_ORIGIN", "all-pro-listing")
            }

            SearchSource.SEARCH -> {
                val dataSet = if (fullData) adsDetails else adsTopDetails
                intent.putExtra("EXTRA_DATA_SET", dataSet)
                intent.putExtra("EXTRA_VIEW_ORIGIN", "search-result-listing")
            }

            else -> {
                // Do nothing
            }
        }

        // Add special flags
        intent.putExtra("open_from_search_result", true)
        // Here the ad id goes under adproxy_key, whereas onAdProxyClicked puts the Ad object under
        // the same key.
        intent.putExtra("adproxy_key", ad.id)
        intent.putExtra("EXTRA_CURRENT_USER_IS_AD_OWNER", isVendorOnline(ad))

        startActivity(intent)
    }


    // Opens a collection row with its id, title, description and normal-size photo URL, instead of
    // opening the ad details screen.
    private fun openCollectionDetails(ad: AdAccessor) {
        val intent = Intent(activity, CollectionDetailsActivity::class.java)
        intent.putExtra("EXTRA_COLLECTION_ID", ad.id)
        intent.putExtra("EXTRA_TITLE", ad.title)
        intent.putExtra("EXTRA_DESCRIPTION", ad.description)
        val adImage = ad.photo_url.normal
        intent.putExtra("EXTRA_IMAGE_URI", adImage)
        startActivity(intent)
    }

    // Any exception while building or starting the intent is reported as non-fatal and shown as a
    // retry toast rather than crashing the screen.
    private fun openAd(ad: AdAccessor, clickedPosition: Int, fullData: Boolean) {
        try {
            // Specialized ad 300 is a collection
            if (ad.specializedAd == 300) {
                openCollectionDetails(ad)
            } else {
                openAdDetails(ad, clickedPosition, fullData)
            }

        } catch (e: Exception) {
            Toast.makeText(CoinAfriqueApplication.instance.context, R.string.error_retry_loading_ad_list, Toast.LENGTH_SHORT).show()
            CrashlyticsEvent.logNonFatalException(e)
        }
    }

    // Converts ads into the details-screen form through AdUtils, using the current account.
    private fun toAdDetailsData(adsArray: ArrayList<Ad>): ArrayList<AdDetailsData> {
        return AdUtils.getAdsData(adsArray, accountUtils)
    }




    // Last adsList index used for the distance label. When the first visible position still equals
    // it, the label update is skipped.
    private var lastFirstVisiblePosition = RecyclerView.NO_POSITION

    // Pages through results and keeps the distance label in step with scrolling.
    inner class DefaultEndlessScrollListener(layoutManager: StaggeredGridLayoutManager) :
            EndlessRecyclerViewScrollListener(layoutManager) {
        private var scrollCount = 0
        /**
         * The offset sent to the presenter is the number of plain ads in adsList. The non-ad rows
         * (label, tags, category or brand list, top ads) inserted in showAdsList are not counted;
         * a list with no plain ad loads no more.
         */
        override fun onLoadMore(page: Int, totalItemsCount: Int) {
            val loaded = adsList.count { it::class == Ad::class }
            if (loaded > 0) loadMoreAds(loaded)
        }

        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            // Post-increment means the first two calls see 0 and 1 and fail the test. Neither the
            // label update nor the base class paging logic runs until the third scroll callback.
            if (scrollCount++ > 1) {
                updateDistanceLabel()
                super.onScrolled(view, dx, dy)
            }
        }
    }

    // Writes the distance bracket of the first visible plain ad into the distance sort button.
    private fun updateDistanceLabel() {
        // With two spans the layout manager fills one slot per column, and only the first column's
        // position is used.
        val firstVisiblePositions = IntArray(2)
        staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisiblePositions)
        val firstVisiblePosition = firstVisiblePositions.first()

        if (firstVisiblePosition == lastFirstVisiblePosition) {
            return
        }

        if (firstVisiblePosition >= adsList.size) {
            return // Return early if position is out of bounds
        }

        // At the top of the list, use the first regular ad
        val index = if (firstVisiblePosition == 0)
            // For example, rows [TextLabel, sponsored ad, plain ad] give index 2. The result is -1
            // when no such ad exists.
            adsList.indexOfFirst { it::class == Ad::class && !it.isSponsored && it.specializedAd != 300 }
        else firstVisiblePosition

        if (index == -1) {
            return // Aucune annonce standard trouvée
        }

        // Keeps the row at index only if it is a plain, unsponsored, non-collection ad, so a
        // header or sponsored row there leaves the label unchanged.
        val currentAd = adsList.filterIndexed { position, it -> it::class == Ad::class && position == index && it.specializedAd != 300 && !it.isSponsored }
                .firstOrNull()

        if (currentAd == null) {
            return // Gérer le cas où currentAd est null
        }

        if (sorts.selected == SortParameter.DISTANCE) {
            val newText = "Distance" + "\n" + "( ${distanceFormatter.getDistanceTag(currentAd)} )"
            requireView().findViewById<TextView>(R.id.sort_distance_label).text = newText
        }

        // Recorded whether or not the label was written, that is, also when the sort is not
        // DISTANCE.
        lastFirstVisiblePosition = index
    }

    private val distanceFormatter = DistanceBracketFormatter()

    // Request code and permission passed to BaseActivity.requestBasePermission when the distance
    // sort needs location access.
    private val PERMISSION_REQUEST_CODE = 1200
    private val LOCATION_PERMISSIONS = arrayOf(ACCESS_FINE_LOCATION)
    // Toggled by the PRO and TOP filter buttons; updateFilterHighlight colours those buttons from
    // them.
    var isProFilterSelected: Boolean = false
    var isTopFilterSelected: Boolean = false
    // The filter as this fragment knows it. It comes from the arguments in onViewCreated, is
    // replaced by the filters screen result and by presenter.filter in openFilters, and is patched
    // on country change. Its keyword decides whether the relevance sort is shown.
    var initialFilter: Filter = Filter()

    // Location used by onSortSelected for distance sorting. It is set through setCurrentLocation,
    // including the call from onClickDistance.
    private var currentLocation: Location? = null

    // currentOffset is set before the request, so that showAdsList can tell a first page (offset
    // 0) from an appended one.
    private fun loadMoreAds(offset: Int) {
        currentOffset = offset
        presenter.loadMore(offset)
    }




    // Numbers that already start with "+" are kept. Others get the account's phone code in front,
    // so "0123" becomes phoneCode followed by "0123".
    private fun addCountryCodeToPhone(number: String): String {
        var phone = number
        if (!number.startsWith("+")) {
            phone = accountUtils.phoneCode + number
        }
        return phone
    }

    /*****************************************************************************************************************************
     * Ad actions
     */

    private fun showCopyPhoneSnackbar(mCurrentAd: AdAccessor) {
        if (!TextUtils.isEmpty(mCurrentAd.user?.contact?.phone)) {
            recyclerView?.let {
                Snackbar.make(it, "Contact : ${mCurrentAd.user?.contact?.phone}", Snackbar.LENGTH_INDEFINITE)
                        .setAction("Copier") { _ ->
                            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText("contact", mCurrentAd.user?.contact?.phone)
                            clipboard.setPrimaryClip(clip)
                        }
                        .show()
            }
        } else {
            Toast.makeText(activity, CoinAfriqueApplication.instance.context.getString(R.string.no_sim_card_available), Toast.LENGTH_SHORT).show()
        }
    }

    // Prefers the seller's contact phone and falls back to the user's telephone. With a number, it
    // records the view origin, increments the ad's contact count, logs contact events to Firebase,
    // the event service and boost tracking, then opens the dialler with the country-prefixed
    // number. ACTION_DIAL only fills the number in; it does not place the call. fromTopAnnonces is
    // cleared on every path while the fragment is attached.
    override fun contactViaPhone(ad: Ad) {
        if (activity != null) {
            if (UIUtils.isTelephonyEnabled(requireActivity())) {
                val phone = if (ad.user?.contact?.phone != null) ad.user?.contact?.phone else ad.user?.telephone
                if (!TextUtils.isEmpty(phone)) {
                        setAdViewOrigin(ad)
                        accountUtils.incrementContact(ad.id)
                        // analytics
                        FirebaseAnalyticsTracker.getInstance().logAdContactEvent(ad, "phone")
                        eventService.caContactEvent(ad, currentUser)
                        // boost analytics
                        FirebaseAnalyticsTracker.getInstance().logBoostedAdContactEvent(ad, "phone")
                        val uri = Uri.parse("tel:${addCountryCodeToPhone("$phone")}")
                        val intent = Intent(Intent.ACTION_DIAL, uri)
                        startActivity(intent)

                } else {
                    Toast.makeText(activity, CoinAfriqueApplication.instance.context.getString(R.string.no_sim_card_available), Toast.LENGTH_SHORT).show()
                }
            } else {
                showCopyPhoneSnackbar(ad)
            }
            fromTopAnnonces=false

        }
    }

    // Uses the same number choice, counters and events as contactViaPhone, then opens an SMS app
    // addressed to the number with a prefilled message containing the ad title.
    override fun contactViaSms(ad: Ad) {
        if (activity != null) {
            if (UIUtils.isTelephonyEnabled(requireActivity())) {
                val phone = if (ad.user?.contact?.phone != null) ad.user?.contact?.phone else ad.user?.telephone
                if (!TextUtils.isEmpty(phone)) {
                        setAdViewOrigin(ad)
                        accountUtils.incrementContact(ad.id)
                        // analytics
                        FirebaseAnalyticsTracker.getInstance().logAdContactEvent(ad, "sms")
                        eventService.caContactEvent(ad, currentUser)
                        // boost analytics
                        FirebaseAnalyticsTracker.getInstance().logBoostedAdContactEvent(ad, "sms")
                        val uri = Uri.parse("smsto:${addCountryCodeToPhone("$phone")}")
                        val intent = Intent(Intent.ACTION_SENDTO, uri)
                        intent.putExtra("sms_body", CoinAfriqueApplication.instance.context.getString(R.string.contact_contenu_message, ad.title))
                        startActivity(intent)
                } else {
                    Toast.makeText(activity, CoinAfriqueApplication.instance.context.getString(R.string.no_sim_card_available), Toast.LENGTH_SHORT).show()
                }
            } else {
                showCopyPhoneSnackbar(ad)
            }


            fromTopAnnonces=false

        }
    }

    // Records the origin and contact count, then hands off to UIUtils.startWhatsApp. Unlike the
    // phone and SMS paths, it does not check that the fragment is attached.
    override fun contactViaWhatsApp(ad: Ad) {
        setAdViewOrigin(ad)
        accountUtils.incrementContact(ad.id)
        UIUtils.startWhatsApp(activity, ad, currentUser)
        fromTopAnnonces = false
    }

    // Writes the origin string onto the ad. On category pages, a sponsored ad reached from the top
    // ads gets a top-gallery origin and anything else gets a listing origin, each split by whether
    // a subcategory was clicked. PRO and AROUND keep whatever origin the ad already had.
    private fun setAdViewOrigin(ad: Ad) {
        when (searchSource) {
            SearchSource.CATEGORY -> {
                ad.adView_origin = if (hasClickedOnSubcategory) {
                    if (ad.isSponsored && fromTopAnnonces)
                        "sub-category-page-top-gallery" else "sub-category-page-listing"
                } else {
                    if (ad.isSponsored && fromTopAnnonces)
                        "category-page-top-gallery" else "category-page-listing"
                }
            }
            SearchSource.SEARCH -> {
                ad.adView_origin = "search-result-listing"
            }
            SearchSource.TOP -> {
                ad.adView_origin = "all-top-listing"
            }
            else -> {
               // Do nothing
            }
        }
    }

    // Dismisses the progress dialog unless the host activity is already destroyed; a detached
    // fragment still dismisses it.
    override fun endNetworkOperation() {
        if (activity == null || !activity!!.isDestroyed) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Calls the callback to finish this fragment host Activity
     */
    override fun finish() {
        callback.finishSearchResult()
    }

    // Replaced on each startNetworkOperation call, so endNetworkOperation acts on the most
    // recently created dialog.
    private var loadingDialog: ProgressDialog? = null

    // Logs the page view and shows the Pro filter group only when the remote config flag allows
    // it. onCountryChanged later recomputes the same visibility from the user's country.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        FirebaseAnalyticsTracker.getInstance().logPageViewEvent("resultats_de_recherche")

        // Afficher le groupe de filtres Pro selon la configuration distante
        val isProFiltersGroupDisplayable = accountUtils.isProFilterEnabledInRemoteConfig
        val proFilterGroup = requireView().findViewById<Group>(R.id.pro_filter_group)
        proFilterGroup.visibility = if (isProFiltersGroupDisplayable) View.VISIBLE else View.GONE
    }

    // For a filters result, the returned filter replaces initialFilter. The source becomes PRO for
    // pro-only, TOP for top-only, and SEARCH when both or neither are set.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_FILTERS && resultCode == Activity.RESULT_OK && data != null) {
            initialFilter = data.getParcelableExtra<Parcelable>("arg.Extra.Filter") as Filter
            dayFilter = data.getBooleanExtra("arg.Extra.Filter_is_day_filter", false)

            searchSource = when {
                initialFilter.isProVendorAds && !initialFilter.topAnnoncesOnly -> {
                    SearchSource.PRO
                }
                initialFilter.topAnnoncesOnly && !initialFilter.isProVendorAds ->  {
                    SearchSource.TOP
                }
                else -> {
                    SearchSource.SEARCH
                }
            }


            // Before searching from offset 0, the sort is forced. Any keyword means RELEVANT;
            // without one, URGENT is kept and everything else becomes DATE. For example, a keyword
            // with the PRICE sort becomes RELEVANT.
            presenter.performSearch(searchSource, initialFilter.apply {
                if (!keyword.isNullOrEmpty()) {
                    sortBy = SortParameter.RELEVANT
                } else if (sortBy != SortParameter.URGENT) {
                    sortBy = SortParameter.DATE
                }
            }, 0, 0, dayFilter)
        } else if (requestCode == REQUEST_SEARCH && resultCode == Activity.RESULT_OK) {
            // For a search result, keyword plus category gives a category search, a keyword alone
            // gives a plain search with the source derived from initialFilter, and a category
            // alone gives a category search with no keyword. Nothing happens if both are missing,
            // including when data is null.
            val keywords = data?.getStringExtra(SearchActivity.ARG_SEARCHED_KEYWORD)
            val category: Category? = data?.getParcelableExtra(SearchActivity.ARG_SEARCHED_CATEGORY)

            if (keywords != null && category != null) {
                searchSource = SearchSource.CATEGORY
                presenter.search(keywords, category)

            } else if (keywords != null) {
                presenter.search(keywords)
                searchSource = when {
                    initialFilter.isProVendorAds && !initialFilter.topAnnoncesOnly -> {
                        SearchSource.PRO
                    }
                    initialFilter.topAnnoncesOnly && !initialFilter.isProVendorAds -> {
                        SearchSource.TOP
                    }
                    else -> {
                        SearchSource.SEARCH
                    }
                }
            } else if (category != null){
                searchSource = SearchSource.CATEGORY
                presenter.search(null, category)

            }
        }
    }

    /**
     * Allows to capture a favorite status change globally
     */
    @Subscribe
    fun onAdFavoriteStatusChanged(changeEvent: FavoriteChangeEvent) {
        val currentAd: Ad? = adapter.items?.firstOrNull { it.id == changeEvent.id }

        if (currentAd != null) {
            currentAd.isFavorite = changeEvent.isFavorite.toString()
            refreshAd(currentAd)
        } else {
            // Ad is among the top ads
            val topAds: SearchTopAds? = adapter.items?.firstOrNull { it is SearchTopAds } as? SearchTopAds
            if (topAds != null) {
                var hasAdChanged = false
                val newAdContentList = arrayListOf<Ad>()
                topAds.ads?.forEach { adAccessor ->
                    val ad = adAccessor as Ad
                    if (ad.id == changeEvent.id) {
                        // A null flag counts as a change, so an ad with no stored state is always
                        // updated.
                        val initialIsLiked: Boolean? = ad.isFavorite?.toBoolean()
                        if (initialIsLiked == null || (changeEvent.isFavorite != initialIsLiked)) {
                            ad.isFavorite = changeEvent.isFavorite.toString()
                            hasAdChanged = true
                        }
                    }
                    newAdContentList.add(ad)
                }

                if (hasAdChanged) {
                    refreshTopAds(newAdContentList)
                }

            }
        }
    }

    /**
     * User clicked on an Ad. Send user to AdDetailsActivity
     * @param position int position of the Ad clicked
     * @param ad ad clicked
     */
    fun onAdProxyClicked(position: Int, ad: AdAccessor) {
        try {
            val currentAd = ad as Ad
            val intent = Intent(activity, AdDetailsActivity::class.java)

            // Send ads
            val adsArray = adsList  as ArrayList<Ad>
            val ads = toAdDetailsData(adsArray)


            intent.putExtra("EXTRA_AD_ID", ad.id)
            intent.putExtra("EXTRA_POSITION", position)
            intent.putExtra("EXTRA_DATA_SET", ads)
            intent.putExtra("open_from_search_result", true)
            intent.putExtra("adproxy_key", currentAd)
            intent.putExtra("EXTRA_CURRENT_USER_IS_AD_OWNER", isVendorOnline(ad))

            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(CoinAfriqueApplication.instance.context, R.string.error_retry_loading_ad_list, Toast.LENGTH_SHORT).show()
            CrashlyticsEvent.logNonFatalException(e)
        }
    }

    override fun onChangeFavorite(ad: Ad, isLoved: Boolean) {
        presenter.clickFavorite(ad, isLoved)
    }

    override fun onClickBrand(brand: CarBrand) {
        presenter.setBrand(brand)
    }

    // Switches to category mode and marks the subcategory click after asking the presenter to load
    // it. The flag is cleared again when the presenter calls clearClickOnSubCategory.
    override fun onClickCategory(category: Category) {
        searchSource = SearchSource.CATEGORY
        presenter.pickSubcategory(category)
        hasClickedOnSubcategory = true
    }

    override fun clearClickOnSubCategory() {
        hasClickedOnSubcategory = false
    }

    // Reads mCurrentLocation from the location-aware base class. A copy holding only latitude and
    // longitude is stored as currentLocation and sent with the DISTANCE sort. Without a location,
    // and while attached, a dialog says the location is unavailable, and its OK button falls back
    // to the DATE sort.
    @SuppressLint("MissingPermission")
    fun onClickDistance() {
        if (mCurrentLocation != null) {
            mCurrentLocation?.let { currentLocation ->
                val dummyLocation = Location("dummyProvider")
                dummyLocation.latitude = currentLocation.latitude
                dummyLocation.longitude = currentLocation.longitude
                setCurrentLocation(dummyLocation)
                presenter.sortBy(SortParameter.DISTANCE, dummyLocation)
            }
        } else if (activity != null) {
            val builder = AlertDialog.Builder(requireActivity())
            val typeface = ResourcesCompat.getFont(CoinAfriqueApplication.instance.context, R.font.montserrat_regular)
            builder.setMessage(TextFormaterUtils.typeface(typeface, "Nous n'avons pas pu récupérer votre localisation :("))
            builder.setPositiveButton(TextFormaterUtils.typeface(typeface, getString(R.string.ok))) { dialog, _ ->
                dialog.dismiss()
                presenter.sortBy(SortParameter.DATE)
            }
            builder.create().show()
        }
    }

    // Retry on the no-result row opens the filters screen rather than reloading.
    override fun onClickRetry() {
        openFilters()
    }

    // Hides the list, empties it and requests offset 0, so the next showAdsList call rebuilds the
    // header rows.
    private fun resetAdsList() {
        recyclerView?.visibility = View.GONE
        showSaveSearchButton(false)
        adsList.clear()
        adapter.notifyDataSetChanged()
        loadMoreAds(0)
    }

    // Maps a sort key onto the request payload and restarts from the first page. For example,
    // "price_asc" sets filter "price_low". "location" sets "distance" plus the latitude and
    // longitude as strings when currentLocation is known; otherwise it clears the filter and shows
    // a toast. "newest" clears the filter.
    override fun onSortSelected(sort: String) {
        when {
            "newest" == sort -> filterPayload!!.filter = null
            "location" == sort -> {
                if (currentLocation != null) {
                    filterPayload!!.filter =
                        mapSortToApi(sort)
                    filterPayload!!.latitude = currentLocation!!.latitude.toString()
                    filterPayload!!.longitude = currentLocation!!.longitude.toString()
                } else {
                    filterPayload!!.filter = null
                    Toast.makeText(activity, getString(R.string.toast_current_location_unavailable), Toast.LENGTH_SHORT).show()
                }
            }
            else -> filterPayload!!.filter = mapSortToApi(sort)
        }
        resetAdsList()
    }

    override fun onStart() {
        super.onStart()
        // The flag stops onStart from registering the listener twice, and onStop undoes the
        // registration with the same check.
        if (!busListener.isRegistered()) {
            BusProvider.getInstance().register(busListener)
            busListener.setIsRegistered(true)
        }
    }

    override fun onStop() {
        if (busListener.isRegistered() ) {
            BusProvider.getInstance().unregister(busListener)
            busListener.setIsRegistered(false)
        }
        super.onStop()
    }

    // The new country is copied into initialFilter only when it differs, the filter has no
    // explicit country, and it lacks a city or a neighbourhood. The Pro filter group then follows
    // the user's country setting, and presenter.onCreate reruns the search with the current source
    // and filter.
    @Subscribe
    fun onCountryChanged(event: CountryChangedEvent) {
        if (initialFilter.country_code != event.countryCode &&
                (initialFilter.city == null || initialFilter.neighborhood == null) &&
                initialFilter.country == null) {
            initialFilter.country_code = event.countryCode
        }
        requireView().findViewById<Group>(R.id.pro_filter_group).visibility =
                if (accountUtils.isUserCountryProEnabled) View.VISIBLE else View.GONE
        presenter.onCreate(searchSource, initialFilter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_result, container, false)
    }

    // Stops the presenter when the fragment is destroyed, not when only its view is destroyed.
    override fun onDestroy() {
        presenter.onStop()
        super.onDestroy()
    }

    /**
     * See [Fragment.onViewCreated]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters here. filterPayload and the views are set up before the presenter is first
        // used. The recycler view is ready before presenter.onCreate can deliver ads.
        // initialFilter and searchSource are set before setupSortListeners reads the keyword and
        // onCreate starts the search. The search log then dereferences filterPayload, which the
        // arguments or the presenter must have supplied.
        super.onViewCreated(view, savedInstanceState)

        // get callback to parent Activity
        activity?.let {
            // Throws if the host does not implement SearchResultInteraction.
            callback = it as SearchResultInteraction
        }

        val toolbar = view.findViewById<View>(R.id.toolbar)
        toolbar?.findViewById<LinearLayout>(R.id.filters)?.apply { visibility = View.GONE }
        toolbar?.findViewById<LinearLayout>(R.id.invite_button)?.apply { visibility = View.GONE }


        // Back on a category search after a subcategory pick returns to category mode and hides
        // the relevance sort before the presenter handles the navigation.
        toolbar?.findViewById<ImageView>(R.id.back_button)?.setOnClickListener {
            if (initialFilter.category != null) {
                if (hasClickedOnSubcategory) {
                    searchSource = SearchSource.CATEGORY
                    requireView().findViewById<ConstraintLayout>(R.id.sort_relevance).visibility = View.GONE
                }
            }
            presenter.onClickBack(hasClickedOnSubcategory)

        }




        // Tells bus listeners that this results screen has been created.
        BusProvider.getInstance().post(Events.SearchResultFragmentCreatedEvent())
        swipeRefreshLayout = view.findViewById(R.id.result_ad_list_swipe_refresh_layout)
        setupSearchAlertButton(view)
        loadFilterPayload()
        setupSwipeRefresh()
        setupRecyclerView()

        initialFilter = arguments?.getString(ARG_SEARCH_FILTER)?.fromJson() ?: Filter()

        // A missing or unknown weight falls back to SEARCH; Bundle.getInt returns 0 when the key
        // is absent.
        searchSource = when (arguments?.getInt(ARG_SEARCH_SOURCE)) {
            100 -> SearchSource.CATEGORY
            200 -> SearchSource.SEARCH
            300 -> SearchSource.TOP
            400 -> SearchSource.AROUND
            500 -> SearchSource.PRO
            else -> SearchSource.SEARCH
        }

        // Opens the search screen prefilled with the current text, and its answer comes back under
        // REQUEST_SEARCH.
        toolbar?.findViewById<TextView>(R.id.search_edit)?.setOnClickListener {
            val keywords = (it as TextView).text.toString()
            startActivityForResult(SearchActivity.getIntent(requireContext(), keywords), REQUEST_SEARCH)
        }

        toolbar?.findViewById<LinearLayout>(R.id.filter_search_container)?.setOnClickListener {
            openFilters()
        }

        setupSortListeners()

        presenter.onCreate(searchSource, initialFilter)

        FirebaseAnalyticsTracker.getInstance().logSearchEvent(filterPayload!!.keyword, filterPayload!!.category)
        // Account status 1: user is connected
        if (accountUtils.accountStatus == 1) {
            val uid = accountUtils.userId
            // The user arrives asynchronously, and a loading error leaves currentUser null.
            userRepository.getInitialPersistedUser(uid, object : UsersRepositoryInt.LoadUserCallback {
                override fun onUserLoaded(user: UserAccessor) {
                    currentUser = user
                }

                override fun errorLoading(localError: Int, currentStatus: Int) {
                    
                }
            })
        }
    }

    // Needs swipeRefreshLayout to be assigned first. Pulling to refresh reloads through the
    // presenter.
    private fun setupSwipeRefresh() {
        swipeRefreshLayout!!.setColorSchemeResources(R.color.colorPrimary)
        swipeRefreshLayout!!.setOnRefreshListener {
            presenter.reload()
        }
    }

    private fun setupRecyclerView() {
        // Two vertical columns with gap handling off. The endless listener shares this layout
        // manager with updateDistanceLabel, and item animations are disabled.
        staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        recyclerView?.layoutManager = staggeredGridLayoutManager
        adapter.setCategoryClickListener(this)
        adapter.setBrandClickListener(this)
        adapter.setNoResultClickListener(this)
        adapter.setExternalAdClickListener(this)
        adapter.setFavoriteListener(this)
        recyclerView?.adapter = adapter
        recyclerView?.itemAnimator = null
        recyclerView?.addOnScrollListener(DefaultEndlessScrollListener(staggeredGridLayoutManager))
        recyclerView?.addItemDecoration(AdGridpacingItemDecoration())
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSortListeners() {
        requireView().findViewById<ConstraintLayout>(R.id.sort_date).setOnClickListener { _: View? ->
            updateSortHighlight(SortParameter.DATE)
            requireView().findViewById<TextView>(R.id.sort_price_label).text = "Prix"
            requireView().findViewById<TextView>(R.id.sort_distance_label).text = "Distance"
            presenter.sortBy(SortParameter.DATE)
        }

        requireView().findViewById<ConstraintLayout>(R.id.sort_relevance).setOnClickListener { _: View? ->
            updateSortHighlight(SortParameter.RELEVANT)
            requireView().findViewById<TextView>(R.id.sort_price_label).text = "Prix"
            requireView().findViewById<TextView>(R.id.sort_distance_label).text = "Distance"
            presenter.sortBy(SortParameter.RELEVANT)
        }

        requireView().findViewById<ConstraintLayout>(R.id.sort_distance).setOnClickListener { _: View? ->
            val ctx = activity
            if (ctx != null) {
                val permissionStatus = ContextCompat.checkSelfPermission(ctx, ACCESS_FINE_LOCATION)
                if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                    val callback: (Array<String>?, IntArray?, Int) -> Unit = { _, grantResults, _ ->
                        if (grantResults != null && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            updateSortHighlight(SortParameter.DISTANCE)
                            onClickDistance()
                        }
                    }
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ctx, ACCESS_FINE_LOCATION)) {
                        val builder = AlertDialog.Builder(ctx)
                        val typeface = ResourcesCompat.getFont(CoinAfriqueApplication.instance.context, R.font.montserrat_regular)
                        builder.setIcon(R.mipmap.ic_launcher)
                        builder.setTitle(TextFormaterUtils.typeface(typeface, getString(R.string.app_name)))
                        builder.setMessage(TextFormaterUtils.typeface(typeface, getString(R.string.app_location_rationale)))
                        builder.setPositiveButton(TextFormaterUtils.typeface(typeface, getString(R.string.dialog_positive_button_understood))) { _, _ ->
                            (ctx as BaseActivity).requestBasePermission(callback, LOCATION_PERMISSIONS, PERMISSION_REQUEST_CODE)
                        }
                        builder.create().show()
                    } else {
                        (ctx as BaseActivity).requestBasePermission(callback, LOCATION_PERMISSIONS, PERMISSION_REQUEST_CODE)
                    }
                } else {
                    updateSortHighlight(SortParameter.DISTANCE)
                    onClickDistance()
                }
                requireView().findViewById<TextView>(R.id.sort_price_label).text = "Prix"
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.sort_price).setOnClickListener { _: View? ->
            val newSortParam = if (priceSortToggleCount++ % 2 == 0) {
                requireView().findViewById<TextView>(R.id.sort_price_label).text = "Prix" + "\n" + "Croissant"
                SortParameter.PRICE
            } else {
                requireView().findViewById<TextView>(R.id.sort_price_label).text = "Prix" + "\n" + "Décroissant"
                SortParameter.PRICE_EXPENSIVE
            }
            updateSortHighlight(newSortParam)
            requireView().findViewById<TextView>(R.id.sort_distance_label).text = "Distance"
            presenter.sortBy(newSortParam)
        }

        // Configurer le filtre URGENT/TOP selon la configuration
        val isTopFilterConfig = CoinAfriqueApplication.instance.remoteConfig!!.getString("filter_boost_type") == "Top"
        if (isTopFilterConfig) {
            requireView().findViewById<ConstraintLayout>(R.id.sort_urgent).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.sort_top).visibility = View.VISIBLE
        } else if (CoinAfriqueApplication.instance.remoteConfig!!.getString("filter_boost_type") == "Urgent") {
            requireView().findViewById<ConstraintLayout>(R.id.sort_urgent).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.sort_top).visibility = View.GONE
        }
        requireView().findViewById<ConstraintLayout>(R.id.sort_urgent).setOnClickListener { _: View? ->
            updateSortHighlight(SortParameter.URGENT)
            presenter.sortBy(SortParameter.URGENT)
            requireView().findViewById<TextView>(R.id.sort_price_label).text = "Prix"
            requireView().findViewById<TextView>(R.id.sort_distance_label).text = "Distance"
        }

        setFilterListeners()

        // The default highlight follows the starting filter. No keyword means date sort with
        // relevance hidden; a keyword means relevance shown and highlighted.
        if (initialFilter.keyword.isNullOrEmpty()) {
            // Sort by date as default
            updateSortHighlight(SortParameter.DATE)
            requireView().findViewById<ConstraintLayout>(R.id.sort_relevance).visibility = View.GONE
        } else {
            // Sort by relevance as default
            updateSortHighlight(SortParameter.RELEVANT)
            requireView().findViewById<ConstraintLayout>(R.id.sort_relevance).visibility = View.VISIBLE
        }



    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCategorySelected(category: CategoryAccessor) {
        // Do nothing
    }

    override fun onChildCategorySelected(childCategory: CategoryAccessor, parentCategory: CategoryAccessor) {
        // Do nothing
    }

    override fun onExternalAdClicked(externalAd: ExternalAd) {
        // Do nothing
    }

    // Hiding this fragment hands the shared floating button back to the activity, since
    // setupSearchAlertButton had turned it into the alert button.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            (parentActivity as AdsActivity).resetMainFAB()
        }
    }

    override fun onItemClicked(ad: AdAccessor, itemView: View?, clickedPosition: Int) {
        // List taps open details with the listing data set.
        openAd(ad, clickedPosition, true)
    }

    override fun onClickSeeAllAds() {
        // Mutates the presenter's filter in place to top ads only, then searches with source TOP.
        val filter = presenter.filter
        filter.topAnnoncesOnly = true
        presenter.performSearch(SearchSource.TOP, filter)
    }

    override fun onGoToBoostableAds() {
        FirebaseAnalyticsTracker.getInstance().trackCTATopEvent()
        val intent = Intent(activity, BoostableAdsActivity::class.java)
        startActivity(intent)
    }

    fun reloadSearch() {
        presenter.reload()
    }

    fun scrollToTop() {
        recyclerView?.scrollToPosition(0)
    }

    override fun setBrands(brands: List<CarBrand>?) {
        this.brands = brands
    }

    override fun setCurrentLocation(location: Location) {
        currentLocation = location
    }

    // Each toggle flips its flag, writes it into the presenter's filter in place, recolours the
    // button, and searches with source TOP or PRO. That source is used even when the toggle has
    // just turned the filter off.
    fun setFilterListeners() {
        requireView().findViewById<ConstraintLayout>(R.id.sort_top).setOnClickListener { _: View? ->
            isTopFilterSelected = !isTopFilterSelected
            presenter.filter.apply {
                topAnnoncesOnly = isTopFilterSelected
            }.let { filter ->
                updateFilterHighlight(FilterParameter.TOP)
                presenter.performSearch(SearchSource.TOP, filter)
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.sort_pro).setOnClickListener { _: View? ->
            isProFilterSelected = !isProFilterSelected
            presenter.filter.apply {
                isProVendorAds = isProFilterSelected
            }.let { filter ->
                updateFilterHighlight(FilterParameter.PRO)
                presenter.performSearch(SearchSource.PRO, filter)
            }
        }
    }

    override fun setFilterPayload(payload: SearchFiltersPayload) {
        this.filterPayload = payload
    }

    override fun setHint(hint: String) {
        requireView().findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.search_edit).hint = hint
    }



    override fun setSearch(searchQuery: String?) {
        requireView().findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.search_edit).text = searchQuery
    }

    override fun setSortByParameter(param: SortParameter?) {
        // null is treated as DATE. Relevance stays visible for RELEVANT; for any other sort, it is
        // visible only when initialFilter has a keyword.
        val currentParam = param ?: SortParameter.DATE
        if (currentParam != SortParameter.RELEVANT) {
            requireView().findViewById<ConstraintLayout>(R.id.sort_relevance).visibility =
                    if (initialFilter.keyword.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.sort_relevance).visibility = View.VISIBLE
        }
        sorts.selected = currentParam
        updateSortHighlight(sorts.selected)
    }

    override fun setSubcategories(subcategories: List<Category>?) {
        this.subcategories = subcategories
    }

    override fun setTags(tags: TagList?) {
        this.tags = tags
    }

    // Assumes each filter button has its icon as child 0 and its label as child 1. A selected PRO
    // is tinted blue, a selected TOP is red with a red icon drawable, and unselected buttons are
    // dark blue. The TOP icon is swapped rather than tinted.
    private fun updateFilterHighlight(filterBy: FilterParameter) {
        val filterViewLayouts = mapOf(
                FilterParameter.TOP to requireView().findViewById(R.id.sort_top) as ConstraintLayout,
                FilterParameter.PRO to requireView().findViewById(R.id.sort_pro) as ConstraintLayout)
        val icn = filterViewLayouts[filterBy]!!.getChildAt(0) as ImageView
        val label = filterViewLayouts[filterBy]!!.getChildAt(1) as TextView
        var color = darkBlueColor
        if (filterBy == FilterParameter.PRO && isProFilterSelected) {
            color = ContextCompat.getColor(this.requireContext(), R.color.reactivate_pro_color_blue)
        } else if (filterBy == FilterParameter.TOP && isTopFilterSelected) {
            color = ContextCompat.getColor(this.requireContext(), R.color.red_color_filter)
        }
        label.setTextColor(color)
        if (filterBy == FilterParameter.TOP) {
            icn.setImageResource(if (isTopFilterSelected) R.drawable.ic_svg_top_red else R.drawable.ic_svg_top_blue)
        } else {
            icn.setColorFilter(color)
        }
    }

    // Colours gold the group that contains sortBy and colours the rest dark blue. Both price
    // orders share the price button, keyed by the group's first entry. For example, PRICE is in
    // the fourth group, so sort_price turns gold, while POPULARITY is in no group, so every button
    // stays dark blue.
    private fun updateSortHighlight(sortBy: SortParameter) {
        val sortGroups: MutableList<List<SortParameter>> = ArrayList()
        sortGroups.add(listOf(SortParameter.RELEVANT))
        sortGroups.add(listOf(SortParameter.DATE))
        sortGroups.add(listOf(SortParameter.DISTANCE))
        sortGroups.add(listOf(SortParameter.PRICE_EXPENSIVE, SortParameter.PRICE))
        sortGroups.add(listOf(SortParameter.URGENT))
        val sortViewLayouts = mapOf(
                SortParameter.RELEVANT to requireView().findViewById(R.id.sort_relevance) as ConstraintLayout,
                SortParameter.DATE to requireView().findViewById(R.id.sort_date) as ConstraintLayout,
                SortParameter.DISTANCE to requireView().findViewById(R.id.sort_distance) as ConstraintLayout,
                SortParameter.PRICE_EXPENSIVE to requireView().findViewById(R.id.sort_price) as ConstraintLayout,
                SortParameter.PRICE to requireView().findViewById(R.id.sort_price) as ConstraintLayout,
                SortParameter.URGENT to requireView().findViewById(R.id.sort_urgent) as ConstraintLayout)
        for (sortGroup in sortGroups) {
            val shouldHighlight = sortGroup.contains(sortBy)
            val icn = sortViewLayouts[sortGroup.first()]!!.getChildAt(0) as ImageView
            val label = sortViewLayouts[sortGroup.first()]!!.getChildAt(1) as TextView
            val color = ContextCompat.getColor(requireContext(), if (shouldHighlight) R.color.gold else R.color.dark_blue)
            icn.setColorFilter(color)
            label.setTextColor(color)
        }
    }

    private fun openFilters() {
        // Refreshes initialFilter from the presenter so the filters screen opens on the live
        // state.
        initialFilter = presenter.filter
        startActivityForResult(FiltersActivity.getIntent(requireActivity(), initialFilter), REQUEST_FILTERS)
    }

    // Borrows the host AdsActivity's main floating button and turns it into the create-alert
    // button. Tapping it opens SearchAlertFragment for the presenter's current filter, with this
    // fragment as the target.
    private fun setupSearchAlertButton(view: View) {
        searchAlertButton = (parentActivity as AdsActivity).getMainFAB()
        searchAlertButton?.text = getString(R.string.cr_er_une_alerte)

        searchAlertButton?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.baseline_notifications_active_white_24dp_vector, 0, 0, 0)
        searchAlertButton?.background = resources.getDrawable(R.drawable.rounded_corner_background_alert)
        searchAlertButton?.setOnClickListener {
            val dialog = SearchAlertFragment.newInstance(presenter.filter, presenter.filter.alertLabel, accountUtils.userMail)
            dialog.setTargetFragment(this, 0)
            dialog.show(parentFragmentManager, "create_alert")
        }
    }

    // Rebuilds or extends adsList; offset 0 clears it and resets currentOffset. While
    // currentOffset is 0, the first page is built: a TextLabel for the sort, then the ads
    // (sponsored first for SEARCH, in a stable order), then TagList, then either CategoryList
    // without id "-1" entries or BrandList, each inserted at index 0, plus NoResult when there are
    // no ads. For example, tags and subcategories give [CategoryList, TagList, TextLabel, ads...].
    // Later pages only append when they are non-empty.
    override fun showAdsList(adsList: List<AdAccessor>, currentStatus: Int, offset: Int) {
        swipeRefreshLayout!!.isRefreshing = false

        if (offset == 0) {
            this.adsList.clear()
            currentOffset = 0
        }

        if (currentOffset == 0) {
            val textLabel: Ad = TextLabel(sorts.selected.text)
            this.adsList.add(textLabel)
            if (searchSource == SearchSource.SEARCH) {
                this.adsList.addAll(adsList.map { it as Ad }.sortedByDescending { it.isSponsored }.toArraylist())
            } else {
                this.adsList.addAll(adsList.map { it as Ad }.toArraylist())
            }
            recyclerView?.visibility = View.VISIBLE

            tags?.let {
                if (it.tags.isNotEmpty()) {
                    this.adsList.add(0, it)
                }
            }

            val subCategories = subcategories
            if (subCategories != null && subCategories.isNotEmpty()) {
                this.adsList.add(0, CategoryList(subCategories.filter { it.id != "-1" }.toArraylist()))
            } else {
                val carBrands = brands
                if (carBrands != null && carBrands.isNotEmpty()) {
                    this.adsList.add(0, BrandList(carBrands))
                }
            }

            if (adsList.isEmpty()) {
                FirebaseAnalyticsTracker.getInstance().logSearchNoResult(filterPayload!!.keyword, filterPayload!!.category)
                this.adsList.add(NoResult())
            }

            // The adapter receives a copy, so later changes to adsList reach it only when items or
            // swap is called again.
            val items = ArrayList<Ad>()
            items.addAll(this.adsList)
            adapter.items = items
        } else if (adsList.isNotEmpty()) {
            this.adsList.addAll(adsList as Collection<Ad>)
            adapter.swap(this.adsList.toArraylist())
            recyclerView?.visibility = View.VISIBLE
        }

        // The relevance sort is offered only for keyword searches in SEARCH mode.
        val filtersSortableLayout = requireView().findViewById<ConstraintLayout>(R.id.sort_relevance)
        if (filtersSortableLayout != null) {
            if (searchSource == SearchSource.SEARCH && !initialFilter.keyword.isNullOrEmpty()) {
                filtersSortableLayout.visibility = View.VISIBLE
            } else {
                filtersSortableLayout.visibility = View.GONE
            }
        }
    }

    override fun showAuthentication() {
        callback.launchAuthentication(
                getString(R.string.favorites_add),
                getString(R.string.favorites_add_connect)
        )
    }

    override fun showConfirmationSearchSaved() {
        Toast.makeText(activity, getString(R.string.search_save_success), Toast.LENGTH_SHORT).show()
    }

    override fun showErrorSave() {
        Toast.makeText(activity, getString(R.string.search_save_error), Toast.LENGTH_SHORT).show()
    }

    override fun showLoading(isLoading: Boolean) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout?.isRefreshing = isLoading
        }

    }

    override fun showLoadingAdError() {
        showSnackbarError(getString(R.string.toast_error_loading), getString(R.string.retry)) { presenter.reload() }
    }

    override fun showNoNetworkError() {
        showSnackbarError(getString(R.string.toast_no_network), getString(R.string.retry)) { presenter.reload() }
    }

    override fun showPickCategoryDialog(rank: Int, categoryId: String, rootSelections: List<OfferTypeSelection>?) {
        // Do nothing
    }

    override fun showSaveSearchButton(visibility: Boolean) {
        // Do nothing
    }

    override fun startNetworkOperation(progressMessage: String) {
        // Each call creates and shows a new indeterminate, non-cancellable dialog held in
        // loadingDialog.
        loadingDialog = ProgressDialog(context)
        loadingDialog?.isIndeterminate = true
        loadingDialog?.setMessage(progressMessage)
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    override fun toggleSearchAlertVisibility(visibility: Boolean) {
        searchAlertButton?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * An empty list goes through showAdsList so the offset and NoResult rules apply. Otherwise
     * adsList and the adapter items are replaced by the new list; the adapter dispatches the diff.
     */
    override fun updateAdsList(list: List<AdAccessor>, currentStatus: Int, offset: Int) {
        if (list.isEmpty()) {
            showAdsList(list, currentStatus, offset)
            return
        }
        // The new list replaces every row, including header rows such as TextLabel and TopAds.
        adsList.clear()
        adsList.addAll(list.map { it as Ad })
        adapter.items = ArrayList(adsList)
    }

    // Redraws the matching adapter row, or the whole list when the ad is not a direct row, for
    // example when it sits inside the top ads. Requires the adapter items to be set.
    override fun refreshAd(ad: Ad) {
        val adPosition = adapter.items!!.indexOfFirst { it.id == ad.id }
        if (adPosition > -1) {
            adapter.notifyItemChanged(adPosition)
        } else {
            adapter.notifyDataSetChanged()
        }

    }

    // Inserts a shuffled top-ads row into the list. This is skipped for the SEARCH and TOP sources
    // and for the urgent sort. A TopAdBanner joins the ads when a signed-in user has monetisation
    // on, or else when the country has it on. Existing TopAds rows are removed first. For example,
    // [TagList, TextLabel, ad] becomes [TagList, TopAds, TextLabel, ad].
    override fun refreshTopAds(topAds: List<Ad>) {
        if (searchSource == SearchSource.SEARCH ||
                searchSource == SearchSource.TOP ||
                sorts.selected == SortParameter.URGENT) {
            return
        }
        topAdsList = if (accountUtils.isConnected && accountUtils.isUserMonetizationEnable) {
            (topAds + TopAdBanner()).shuffled()
        } else {
            if (accountUtils.isCountryMonetizationEnable) (topAds + TopAdBanner()).shuffled() else topAds.shuffled()
        }
        val localAdsList = this.adsList.filter { it !is TopAds }.toArraylist()
        this.adsList.clear()
        this.adsList.addAll(localAdsList)

        if (topAdsList.isNotEmpty()) {
            val position = this.adsList.indexOfFirst { it is TagList }
            // The row goes right after TagList, or at index 1 without one. The size check leaves
            // an empty list alone, since index 1 cannot be inserted into zero rows, and
            // top-ads-only filters get no row.
            val pos = if (position != -1) position + 1 else 1
            if (this.adsList.size >= pos && !presenter.filter.topAnnoncesOnly) {
                this.adsList.add(pos, TopAds(topAdsList))
            }
        }

        val list = ArrayList<Ad>()
        list.addAll(this.adsList)

        adapter.items = list
    }

    override fun notifyOnLocationChanged() {
        // Do nothing
    }

}
