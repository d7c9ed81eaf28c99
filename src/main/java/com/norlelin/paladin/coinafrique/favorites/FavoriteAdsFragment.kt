/*
 * Shows the user's favorite ads in a two-column staggered grid and keeps that list in step with
 * favorite changes made elsewhere in the app. onCreateView only finds the views. onViewCreated
 * then gets its dependencies from Koin, including a presenter built with this fragment as its
 * parameter, and the presenter reports back through showAnnonces, showLoading, removeAd and the
 * progress-dialog callbacks. The initialized flag, together with flags kept in IAccountUtils,
 * decides whether initializeView reloads the list or leaves it as it is. Otto event handlers
 * either drop a single ad from the adapter or force a full reload.
 */
package com.norlelin.paladin.coinafrique.favorites

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norlelin.paladin.coinafrique.EventRepository
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider
import com.norlelin.paladin.coinafrique.addetail.AdDetailsActivity
import com.norlelin.paladin.coinafrique.addetail.FavoriteChangeEvent
import com.norlelin.paladin.coinafrique.ads.AdsActivity
import com.norlelin.paladin.coinafrique.ads.ContactVipSellerDialog
import com.norlelin.paladin.coinafrique.ads.FavoriteListener
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.searchads.customviews.AdGridpacingItemDecoration
import com.norlelin.paladin.coinafrique.shared.AdRecyclerViewAdapterV2
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.squareup.otto.Subscribe
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class FavoriteAdsFragment : Fragment(), FavoritesContract.AdView, AdRecyclerViewAdapterV2.OnListInteractionListener,
    FavoriteListener, ContactVipSellerDialog.ContactVipInteraction {

    /**
     * Null until onViewCreated gets it from Koin; most callbacks use it with !!, so they expect
     * onViewCreated to have run first.
     */
    private var presenter: FavoritesContract.Presenter? = null

    private var recyclerView: RecyclerView? = null
    private var loadingView: View? = null
    private var emptyResultsView: TextView? = null
    private var adapter: AdRecyclerViewAdapterV2? = null

    /**
     * False until initializeView first loads the list; onStart and the reset-favorites event set
     * it back to false so that the next initializeView does a full reload.
     */
    private var initialized: Boolean = false

    private lateinit var categoriesRepository: CategoriesRepositoryInt
    private var usersRepository: UsersRepositoryInt? = null

    /**
     * Remembers the ad whose chat action was last tapped in onChatClickListener.
     */
    private var chatAd: AdAccessor? = null
    private var progressDialog: ProgressDialog? = null

    private var accountUtils: IAccountUtils? = null
    /**
     * Stays null unless accountStatus is 1 and the persisted user loads; the contact helpers
     * receive it as it is, possibly null.
     */
    private var user: UserAccessor? = null

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private fun hideRefreshIndicator() {
        swipeRefreshLayout.isRefreshing = false
    }

    private fun showRefreshIndicator() {
        swipeRefreshLayout.isRefreshing = true
    }

    /**
     * The contact is counted on the ad before the call is started; a null ad does nothing.
     */
    override fun contactViaPhone(ad: Ad?) {
        if (ad != null) {
            accountUtils!!.incrementContact(ad.id)
            UIUtils.startPhoneCall(activity, ad, view, user, accountUtils)
        }
    }

    override fun contactViaSms(ad: Ad?) {
        if (ad != null) {
            accountUtils!!.incrementContact(ad.id)
            UIUtils.startSMS(activity, ad, view, user, accountUtils)
        }
    }

    override fun contactViaWhatsApp(ad: Ad?) {
        if (ad != null) {
            accountUtils!!.incrementContact(ad.id)
            UIUtils.startWhatsApp(activity, ad, user)
        }
    }

    /**
     * Dismisses the dialog that startNetworkOperation shows; that dialog is only created in
     * onViewCreated.
     */
    override fun endNetworkOperation() {
        progressDialog!!.dismiss()
    }

    /**
     * Initialize view state
     */
    override fun initializeView() {
        // With no presenter, the whole block is skipped, including showing the post-ad button.
        presenter?.apply {
            // On the first run, presenter setup is followed by loading the favorites list.
            if (!initialized) {
                onCreate()
                onClickAnnonces()

                initialized = true
            } else {
                // On later runs, the list reloads only if the account marks bookmarks as purged;
                // the mark is then cleared so the next visit does not reload again.
                if (accountUtils!!.isBookmarkAdsPurged) {
                    LogUtils.LOGE(logTag, "Refreshing view")
                    onCreate()
                    onClickAnnonces()

                    accountUtils!!.purgeBookmarkAds(false)
                }
            }

            // Only an AdsActivity host is asked to show its post-ad button.
            if (activity is AdsActivity) {
                (activity as AdsActivity?)!!.showPostAdButton(true)
            }
        }

    }

    /**
     * While visible, only the ad with the matching id is removed locally; while hidden, the
     * presenter reloads the whole list so it is current when the tab is shown again.
     */
    @Subscribe
    fun onAdFavoriteStatusChanged(event: FavoriteChangeEvent) {
        if (isVisible) {
            // Loops over a copy because removeAd replaces the adapter's item list.
            val ads = ArrayList(adapter!!.items)
            for (ad in ads) {
                if (ad.id == event.id) {
                    this.removeAd(ad)
                    break
                }
            }
        } else {
            presenter!!.onClickAnnonces()
        }
    }

    /**
     * The isFavorite argument is not used; the presenter always gets addToFavorite = false, which
     * takes the ad out of favorites.
     */
    override fun onChangeFavorite(ad: Ad, isFavorite: Boolean) {
        presenter!!.onClickFavorite(ad, false)
    }

    /**
     * The VIP contact dialog opens as a child fragment only when the ad has a seller; a null ad
     * throws here, and the cast requires the accessor to be an Ad instance.
     */
    override fun onChatClickListener(ad: AdAccessor?) {
        chatAd = ad

        if (ad!!.user != null) {
            childFragmentManager.beginTransaction()
                .add(ContactVipSellerDialog.newInstance(ad.user.contact, ad.user.whatsapp, ad as Ad), "contact_vip_dialog")
                .commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_favorite_ads, container, false)

        recyclerView = rootView.findViewById(R.id.listAnnonces)
        loadingView = rootView.findViewById(R.id.formProgress)
        emptyResultsView = rootView.findViewById(R.id.empty_results)

        swipeRefreshLayout = rootView.findViewById(R.id.favorite_swiperefresh)

        return rootView
    }

    /**
     * Exceptions from unregistering are swallowed, so teardown continues even if this fragment was
     * never registered on the bus.
     */
    override fun onDestroyView() {
        presenter!!.onStop()
        try {
            BusProvider.getInstance().unregister(this)
        } catch (ignored: Exception) {
        }

        super.onDestroyView()
    }

    /**
     * Each time the tab becomes visible again, initializeView runs (it reloads only under its own
     * conditions) and a page view is logged.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initializeView()

            // Log Page View Event
            FirebaseAnalyticsTracker.getInstance().logPageViewEvent("accueil_favoris")
        }
    }

    /**
     * Opens the detail screen by ad id and marks the current user as not the owner.
     */
    override fun onItemClicked(ad: AdAccessor, view: View?, clickedPosition: Int) {
        val intent = Intent(activity, AdDetailsActivity::class.java)
        intent.putExtra("EXTRA_AD_ID", ad.id)
        intent.putExtra("EXTRA_CURRENT_USER_IS_AD_OWNER", false)
        startActivity(intent)
    }

    /**
     * When the account asks for the favorites tab to be refreshed, clearing initialized forces
     * initializeView to reload the list fully; the request is then cleared.
     */
    override fun onStart() {
        super.onStart()

        if (accountUtils!!.refreshFavoriteTab) {
            LogUtils.LOGE(logTag, "refresh view")
            initialized = false
            initializeView()
            accountUtils!!.refreshFavoriteTab = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lookups must come before the presenter and the account flags are used below and in
        // initializeView.
        categoriesRepository = KoinJavaComponent.get(CategoriesRepositoryInt::class.java)
        accountUtils = KoinJavaComponent.get(IAccountUtils::class.java)

        presenter = KoinJavaComponent.get(FavoritesContract.Presenter::class.java, null) {
            parametersOf(this@FavoriteAdsFragment)
        }

        usersRepository = KoinJavaComponent.get(UsersRepositoryInt::class.java)

        progressDialog = ProgressDialog(activity)

        // initializeView at the end calls onCreate again on its first run, so on creation the
        // presenter's onCreate runs twice.
        presenter!!.onCreate()

        if (accountUtils!!.accountStatus == 1) {
            val userId = accountUtils!!.userId

            // If loading fails, the error is ignored and user stays null.
            usersRepository!!.getInitialPersistedUser(userId, object : UsersRepositoryInt.LoadUserCallback {
                override fun onUserLoaded(userLoaded: UserAccessor) {
                    user = userLoaded
                }

                override fun errorLoading(error: Int, repoStatus: Int) {}
            })
        }

        // Set the adapter
        adapter = AdRecyclerViewAdapterV2(requireActivity(), ArrayList(), this, null, null, null, null, null, null)
        adapter!!.setFavoriteListener(this)

        recyclerView!!.addItemDecoration(AdGridpacingItemDecoration())

        // Two vertical columns; GAP_HANDLING_NONE stops the layout from moving items between
        // columns to fill gaps.
        val staggeredLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        staggeredLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE// no re arrangement

        recyclerView!!.layoutManager = staggeredLayoutManager
        recyclerView!!.adapter = adapter

        // Setup Refresh Layout
        swipeRefreshLayout.setOnRefreshListener { refreshFavoriteList() }

        hideRefreshIndicator()

        initializeView()
    }

    override fun refreshCurrentTab() {
        presenter?.let { presenter ->
            // Refresh bookmark list
            presenter.onBookmarkRefresh()
        }
    }

    /**
     * The indicator is hidden as soon as onClickAnnonces returns, whether or not the reload has
     * finished.
     */
    fun refreshFavoriteList() {
        // Show refresh indicator
        showRefreshIndicator()

        // Refresh favorite ad list
        presenter!!.onClickAnnonces()

        // Hide refresh indicator
        hideRefreshIndicator()
    }

    /**
     * Edits a copy and assigns it back; indexOf finds the ad using Ad equality. For example,
     * removing B from [A, B] leaves [A], and then removing A leaves [], which makes the presenter
     * reload so that showAnnonces can show the empty message.
     */
    override fun removeAd(ad: Ad) {
        // Retrieve current ads
        val ads = ArrayList(adapter!!.items)

        val adIndex = ads.indexOf(ad)
        if (adIndex != -1) {
            ads.removeAt(adIndex)
            // set new data set
            adapter!!.items = ads

            if (ads.isEmpty()) {
                presenter!!.onClickAnnonces()
            }
        }
    }

    /**
     * Null events are ignored; any other event forces a full reload, as in onStart.
     */
    @Subscribe
    fun setFavoriteEvent(event: EventRepository.ResetFavoritesEvent?) {
        if (event != null) {
            LogUtils.LOGE(logTag, "Event received")

            initialized = false
            initializeView()
        }
    }

    /**
     * The list is cast unchecked to List<Ad>. An empty list hides the grid and shows the
     * no-saved-favorite text instead.
     */
    override fun showAnnonces(ads: List<AdAccessor>) {
        adapter?.items = ads as List<Ad>
        recyclerView!!.visibility = View.VISIBLE
        emptyResultsView!!.setText(R.string.no_saved_favorite)

        if (ads.isEmpty()) {
            recyclerView!!.visibility = View.GONE
            emptyResultsView!!.visibility = View.VISIBLE
        } else {
            recyclerView!!.visibility = View.VISIBLE
            emptyResultsView!!.visibility = View.GONE
        }
    }

    /**
     * Hiding the loader always makes the grid visible, even when it is empty; only showAnnonces
     * hides the grid for an empty list.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            loadingView!!.visibility = View.VISIBLE
            recyclerView!!.visibility = View.GONE
        } else {
            loadingView!!.visibility = View.GONE
            recyclerView!!.visibility = View.VISIBLE
        }
    }

    /**
     * Shows an indeterminate dialog that the user cannot cancel; it stays up until
     * endNetworkOperation is called.
     */
    override fun startNetworkOperation(message: String) {
        progressDialog!!.isIndeterminate = true
        progressDialog!!.setCancelable(false)
        progressDialog!!.setMessage(message)
        progressDialog!!.show()
    }

    companion object {

        private val logTag = LogUtils.makeLogTag(FavoriteAdsFragment::class.java)

        fun newInstance(): FavoriteAdsFragment {
            return FavoriteAdsFragment()
        }
    }
}
