/*
 * Shows saved favorites as two pages in a ViewPager, saved ads on page 0 and saved search alerts
 * on page 1, with a TabLayout linked to the pager. onCreateView inflates the layout and finds the
 * tabs, and onViewCreated builds the pager adapter on the child fragment manager. onResume then
 * refreshes whichever page is showing, so the pager and adapter must exist before
 * refreshCurrentTab or initialize is called. Seller contact flows through selectedAd:
 * onChatClickListener stores it and opens the contact dialog, and the dialog's callbacks count a
 * contact for it before handing off to UIUtils.
 */
package com.norlelin.paladin.coinafrique.favorites

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norlelin.paladin.coinafrique.BaseActivity
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.addetail.AdDetailsActivity
import com.norlelin.paladin.coinafrique.ads.AdsActivity
import com.norlelin.paladin.coinafrique.ads.AdsContract
import com.norlelin.paladin.coinafrique.ads.ContactVipSellerDialog
import com.norlelin.paladin.coinafrique.ads.FavoriteListener
import com.norlelin.paladin.coinafrique.ads.adsactivity.AdsViewModel
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter
import com.norlelin.paladin.coinafrique.searchads.search.Search
import com.norlelin.paladin.coinafrique.searchads.search.SearchClickListener
import com.norlelin.paladin.coinafrique.shared.AdRecyclerViewAdapterV2
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

class FavoritesFragment : Fragment(), FavoritesContract.View, SearchClickListener,
    AdRecyclerViewAdapterV2.OnListInteractionListener, FavoriteListener,
    ContactVipSellerDialog.ContactVipInteraction {
    companion object {
        private val LOG_TAG = LogUtils.makeLogTag(FavoritesFragment::class.java)

        /**
         * Gives the fragment an empty arguments Bundle, so it carries no parameters.
         */
        fun newInstance(): FavoritesFragment {

            return FavoritesFragment().apply {
                arguments = Bundle()
            }
        }
    }

    enum class FavoriteTabs {
        ANNONCES,
        RECHERCHES
    }

    private lateinit var tabLayout: TabLayout
    /**
     * Written by onChatClickListener and read by the three contact callbacks in place of their ad
     * argument.
     */
    var selectedAd: AdAccessor? = null
    private var userAccessor: UserAccessor? = null
    private lateinit var favoritesPagerAdapter: FavoritesPagerAdapter

    private lateinit var viewPager: ViewPager
    private val mAccountUtils: IAccountUtils by inject()
    private val adsViewModel: AdsViewModel by sharedViewModel()
    var currentTab: FavoriteTabs = FavoriteTabs.ANNONCES
    private val adsRepository: AdsRepositoryInt by inject()
    /**
     * Built lazily so that context is read on first use rather than at construction. It is not
     * cancelable, so once shown it stays up until endNetworkOperation dismisses it.
     */
    private val mOperationProgress: ProgressDialog by lazy {
        ProgressDialog(context).apply {
            isIndeterminate = true
            setCancelable(false)
        }
    }

    /**
     * If selectedAd is null, no contact is counted, but the phone call is still handed to UIUtils
     * with the null ad.
     */
    override fun contactViaPhone(ad: Ad) {
        selectedAd?.let {
            mAccountUtils.incrementContact(it.id)
        }
        UIUtils.startPhoneCall(activity, selectedAd, view, userAccessor, mAccountUtils)
    }

    override fun contactViaSms(ad: Ad) {
        selectedAd?.let {
            mAccountUtils.incrementContact(it.id)
        }
        UIUtils.startSMS(activity, selectedAd, view, userAccessor, mAccountUtils)
    }

    override fun contactViaWhatsApp(ad: Ad) {
        selectedAd?.let {
            mAccountUtils.incrementContact(it.id)
        }
        UIUtils.startWhatsApp(activity, selectedAd, userAccessor)
    }

    override fun endNetworkOperation() {
        mOperationProgress.dismiss()
    }

    override fun initializeView() {
    }

    /**
     * Asks each page to run initializeView. The adapter is lateinit, so this throws if called
     * before onViewCreated.
     */
    fun initialize() {
        favoritesPagerAdapter.initialize()
    }

    override fun onChangeFavorite(ad: Ad, isFavorite: Boolean) {
    }

    override fun onSearchDeleteButtonClicked(search: Search) {
    }

    override fun showLoading(show: Boolean) {

    }

    /**
     * Both pages are built when the adapter is constructed, and getItem hands back the instances
     * held in the fields, which instantiateItem replaces with any pages the manager restored.
     */
    class FavoritesPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        /**
         * Start as fresh instances and are swapped for the manager's attached pages in
         * instantiateItem, so refreshCurrentTab reaches the pages actually on screen.
         */
        var alertsFragment: FavoriteSearchesFragment = FavoriteSearchesFragment.newInstance()
        var annoncesFragment: FavoriteAdsFragment = FavoriteAdsFragment.newInstance()

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The superclass returns a page restored by the fragment manager when one exists and
            // otherwise calls getItem. The result is copied into the matching field by its type.
            val fragment = super.instantiateItem(container, position)
            when (fragment) {
                is FavoriteAdsFragment -> annoncesFragment = fragment
                is FavoriteSearchesFragment -> alertsFragment = fragment
            }
            return fragment
        }


        override fun getItem(position: Int): Fragment {
            // Any position other than 1, including out-of-range ones, yields the ads page.
            return if (position == 1) alertsFragment else annoncesFragment
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> "Annonces"
                1 -> "Alertes"
                else -> super.getPageTitle(position)
            }
        }

        fun initialize() {
            // count is 2, so positions 0 and 1 are visited. Each page is cast to
            // FavoritesContract.View, and the cast throws if a page does not implement it.
            for (tab in 0 until count) {
                (getItem(tab) as FavoritesContract.View).let {view->
                    view.initializeView()
                }
            }
        }

        override fun getCount(): Int = 2

    }

    fun launchSearchResult(filter: Filter) {
        (activity as AdsActivity).launchSearchResultFragment(filter, AdsContract.SearchSource.SEARCH)
    }

    /**
     * selectedAd is overwritten even when ad is null or has no user, in which case no dialog
     * opens. The cast to Ad throws if the accessor is not an Ad.
     */
    override fun onChatClickListener(ad: AdAccessor?) {
        selectedAd = ad
        val user = ad?.getUser()
        user?.let {
            childFragmentManager.beginTransaction().add(
                ContactVipSellerDialog.newInstance(
                    it.contact,
                    it.whatsapp,
                    ad as Ad
                ),
                "contact_vip_dialog"
            ).commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_profile_favorites, container, false)
        tabLayout = view.findViewById(R.id.favorite_tabs)
        return view
    }

    /**
     * Logs a page view only when the fragment is shown again after being hidden, not on its first
     * display.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            FirebaseAnalyticsTracker.getInstance().logPageViewEvent("accueil_favoris")
        }
    }

    override fun onItemClicked(ad: AdAccessor, view: View?, clickedPosition: Int) {
        val intent = Intent(activity, AdDetailsActivity::class.java)
        intent.putExtra("EXTRA_AD_ID", ad.id)
        // The details screen is always opened as a non-owner viewer.
        intent.putExtra("EXTRA_CURRENT_USER_IS_AD_OWNER", false)

        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        LogUtils.LOGE(LOG_TAG, "onResume")
        BaseActivity.getScreen()?.push(1)
        // Refreshes on every resume, so returning from ad details reloads the visible page.
        refreshCurrentTab()
    }

    override fun onSearchClicked(search: Search) {
    }

    override fun onStart() {
        super.onStart()
        LogUtils.LOGE(LOG_TAG, "onStart")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the child manager so the two pages are nested in this fragment and are restored
        // with it.
        favoritesPagerAdapter = FavoritesPagerAdapter(childFragmentManager)
        viewPager = view.findViewById<ViewPager>(R.id.favorite_pager)
        viewPager.adapter = favoritesPagerAdapter
        // Tab labels come from the adapter's getPageTitle, so the tabs read Annonces and Alertes
        // in pager order.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun refreshCurrentTab() {
        // Only positions 0 and 1 are handled; any other position refreshes nothing.
        if (viewPager.currentItem == 0) {
            favoritesPagerAdapter.annoncesFragment.refreshCurrentTab()
        } else if (viewPager.currentItem == 1) {
            favoritesPagerAdapter.alertsFragment.refreshCurrentTab()
        }
    }

    override fun startNetworkOperation(message: String) {
        // Reuses the single dialog, replacing its message on each call before showing it.
        mOperationProgress.run {
            setMessage(message)
            show()
        }
    }
}
