/*
 * Shows one user's ads for a single profile section in a two-column staggered grid, loading page
 * after page as the list scrolls and starting over on pull-to-refresh. The user id and section
 * ordinal come from the fragment arguments and go to an injected presenter, which answers through
 * showAds, showLoading and refreshAd. mOffset is shared by the refresh listener, the endless
 * scroll listener and showAds: 1 means a fresh first page, and any higher value means the results
 * are appended. Favorite changes arrive from the adapter, which forwards them to the presenter,
 * and from Otto bus events, which this fragment receives between onCreate and onDestroy.
 */
package com.norlelin.paladin.coinafrique.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.toArraylist
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider
import com.norlelin.paladin.coinafrique.addetail.AdDetailsActivity
import com.norlelin.paladin.coinafrique.addetail.FavoriteChangeEvent
import com.norlelin.paladin.coinafrique.ads.ContactVipSellerDialog
import com.norlelin.paladin.coinafrique.ads.FavoriteListener
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.profile.ads.AdSection
import com.norlelin.paladin.coinafrique.searchads.customviews.AdGridpacingItemDecoration
import com.norlelin.paladin.coinafrique.shared.AdRecyclerViewAdapterV2
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.norlelin.paladin.coinafrique.widget.EndlessRecyclerViewScrollListener
import com.squareup.otto.Subscribe
import kotlinx.android.synthetic.main.profil_lists.*
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ProfileListFragment : Fragment(), ProfileListContract.View,
        AdRecyclerViewAdapterV2.OnListInteractionListener,
        FavoriteListener, ContactVipSellerDialog.ContactVipInteraction {
    companion object {
        private val TAG = LogUtils.makeLogTag(ProfileListFragment::class.java)
        val ARG_LIST_USER_ID = "arg_user_id"
        val ARG_SECTION = "arg_section"

        /**
         * The section is stored by ordinal and read back by the lazy section property, so both
         * sides depend on the same AdSection order.
         */
        fun newInstance(userId: String, section: AdSection): ProfileListFragment {
            val fragment = ProfileListFragment()
            val bundle = Bundle()
            bundle.putString(ARG_LIST_USER_ID, userId)
            bundle.putInt(ARG_SECTION, section.ordinal)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var adapter: AdRecyclerViewAdapterV2

    private var mUser: UserAccessor? = null

    var userId: String? = null

    private val adsRepository: AdsRepositoryInt by inject<AdsRepositoryInt>()
    private val mAccountUtils: IAccountUtils by inject<IAccountUtils>()
    private val userRepository: UsersRepositoryInt by inject<UsersRepositoryInt>()
    /**
     * Koin resolves this lazily on first access, which is in onViewCreated, after onCreate has
     * copied userId from the arguments; before onCreate, userId would still be null.
     */
    val presenter: ProfileListContract.Presenter by inject<ProfileListContract.Presenter>() { parametersOf(userId,
            this@ProfileListFragment) }

    /**
     * A missing key makes getInt return 0, which selects the first AdSection; if arguments are
     * null, no ordinal matches and first throws NoSuchElementException.
     */
    private val section: AdSection by lazy { AdSection.values().first { it.ordinal == arguments?.getInt(ARG_SECTION) } }

    /**
     * Page number for the next load; 1 is the first page and tells showAds to replace the list
     * instead of appending to it.
     */
    var mOffset = 1

    /**
     * The contact is only counted when an ad is given, but the call is started either way; mUser
     * stays null until the persisted user has loaded.
     */
    override fun contactViaPhone(ad: Ad?) {
        ad?.let {
            mAccountUtils.incrementContact(it.id)
        }
        UIUtils.startPhoneCall(activity, ad, view, mUser, mAccountUtils)
    }

    override fun contactViaSms(ad: Ad?) {
        ad?.let {
            mAccountUtils.incrementContact(it.id)
        }
        UIUtils.startSMS(activity, ad, view, mUser, mAccountUtils)
    }

    override fun contactViaWhatsApp(ad: Ad?) {
        ad?.let {
            mAccountUtils.incrementContact(it.id)
        }
        UIUtils.startWhatsApp(activity, ad, mUser)
    }

    /**
     * Works only while the host activity is a PublicProfileActivity; any other host makes the cast
     * throw.
     */
    override fun launchAuthentication() {
        (activity as PublicProfileActivity).launchAuthentication(
                getString(R.string.subscribe_auth_title),
                getString(R.string.subscribe_auth_message))
    }

    @Subscribe
    fun onAdFavoriteStatusChanged(event: FavoriteChangeEvent) {
        // Matches by id because the event carries only the id and the new flag; an event for an ad
        // that is not in this list is ignored.
        val ad: Ad? = adapter.items.firstOrNull { item -> item.id == event.id }

        ad?.let { ad ->
            ad.setIsFavorite(event.isFavorite.toString())
            refreshAd(ad)
        }
    }

    override fun onChangeFavorite(ad: Ad, isFavorite: Boolean) {
        presenter.onClickFavorite(ad, isFavorite)
    }

    override fun onChatClickListener(ad: AdAccessor?) {
        // Returns without showing the dialog when there is no ad or the ad has no user.
        ad ?: return
        val user = ad.user ?: return

        childFragmentManager.beginTransaction()
                .add(ContactVipSellerDialog.newInstance(user.contact,
                        user.whatsapp, ad as Ad), "contact_vip_dialog").commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            userId = arguments?.getString(ARG_LIST_USER_ID)
        }
        BusProvider.getInstance().register(this)
    }

    override fun onDestroy() {
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.profil_lists, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is stopped with the view, but the bus registration lasts until onDestroy.
        presenter.onStop()
    }

    override fun onItemClicked(ad: AdAccessor, view: View?, clickedPosition: Int) {
        val intent = Intent(activity, AdDetailsActivity::class.java)
        intent.putExtra("EXTRA_POSITION", clickedPosition)
        intent.putExtra("EXTRA_AD_ID", ad.id)
        intent.putExtra("EXTRA_CURRENT_USER_IS_AD_OWNER", isCurrentUserAdOwner(ad))
        intent.putExtra("EXTRA_VIEW_ORIGIN", "profile-page-listing")
        startActivity(intent)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()

        swipeContainer.setColorSchemeResources(R.color.colorPrimary)

        // The recycler view and adapter are set up first, so showAds always has an adapter to
        // fill.
        presenter.onCreate()
        presenter.loadAds(section, mOffset)

        empty_text.setText(if (section == AdSection.EN_VENTE)
            R.string.user_profile_empty_ads_msg
        else
            R.string.profile_no_sell_msg
        )


        // Resetting to 1 makes showAds replace the current items instead of appending the
        // refreshed page.
        swipeContainer.setOnRefreshListener {
            mOffset = 1
            presenter.loadAds(section, mOffset)
        }

        // The current user is only loaded for a connected account, and load errors are ignored, so
        // mUser can stay null for the contact actions.
        if (mAccountUtils.isConnected) userRepository.getInitialPersistedUser(mAccountUtils.getUserId(),
                        object : UsersRepositoryInt.LoadUserCallback {
                            override fun onUserLoaded(user: UserAccessor) {
                                mUser = user
                            }

                            override fun errorLoading(error: Int, repoStatus: Int) {

                            }
                        })
    }

    override fun refreshAd(ad: Ad) {
        // indexOf compares with equals, so an equal but distinct Ad instance still gives a
        // position.
        val indexOf = adapter.items.indexOf(ad)

        // The whole list is redrawn, and then the matched row is also reported as changed when it
        // was found.
        adapter.notifyDataSetChanged()
        if (indexOf != -1) {
            adapter.notifyItemChanged(indexOf)
        }
    }

    /**
     * With mOffset 1, an empty result shows the empty message and hides the list, while a
     * non-empty result replaces the items. On later pages, an empty result changes nothing, so
     * reaching the end keeps the loaded items on screen.
     */
    override fun showAds(ads: List<Ad>) {
        if (mOffset == 1) {
            if (ads.isEmpty()) {
                empty_text.visibility = View.VISIBLE
                list.visibility = View.GONE
            } else {
                adapter.items = ads
                empty_text.visibility = View.GONE
                list.visibility = View.VISIBLE
            }
        } else {
            if (!ads.isEmpty()) {
                adapter.swap(ads.toArraylist())
                list.visibility = View.VISIBLE
            }
        }
    }

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            // The synthetic views are read with ?. so a call that comes while no view is present
            // skips the visibility change.
            list?.visibility = View.GONE
        } else {
            list?.visibility = View.VISIBLE
        }
        swipeContainer?.isRefreshing = isLoading
    }

    private fun isCurrentUserAdOwner(mCurrentAd: AdAccessor?): Boolean =
            mCurrentAd != null && mAccountUtils.isConnected && mCurrentAd.isUserAuthor()

    private fun setUpRecyclerView() {
        list.itemAnimator = null
        // Top and bottom padding with clipToPadding off lets the cards scroll through the padding
        // instead of being clipped at it.
        list.setPadding(0, this.resources.getDimensionPixelSize(R.dimen.simple_padding), 0, this.resources.getDimensionPixelSize(R.dimen.dimen_56))
        list.clipToPadding = false
        val orientation = StaggeredGridLayoutManager.VERTICAL
        val manager = StaggeredGridLayoutManager(2, orientation)
        // With GAP_HANDLING_NONE the manager does not move items between spans to fill gaps after
        // layout.
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE// disable invalidating spans
        list.setHasFixedSize(true)
        list.layoutManager = manager
        adapter = AdRecyclerViewAdapterV2(requireActivity(), ArrayList(), this)

        adapter.setIsPublicProfile(true)
        list.addItemDecoration(AdGridpacingItemDecoration())
        // The scroll listener gets the same manager the list uses, so its position checks match
        // what is on screen.
        list.addOnScrollListener(DefaultEndlessScrollListener(manager))
        adapter.setFavoriteListener(this)
        list.adapter = adapter
    }

    inner class DefaultEndlessScrollListener(layoutManager: StaggeredGridLayoutManager) : EndlessRecyclerViewScrollListener(layoutManager) {
        private var onScrollCount: Int = 0

        override fun onLoadMore(page: Int, totalItemsCount: Int) {
            // The listener's page number is shifted by one, so page n requests offset n+1, and any
            // offset above 1 makes showAds append.
            mOffset = page + 1
            presenter.loadAds(section, mOffset)
        }

        // The first scroll callbacks fire during layout and are ignored
        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            // The post-increment skips the calls made while onScrollCount is 0 and 1, so the first
            // two callbacks are dropped and the third reaches the base class.
            if (onScrollCount++ > 1) {
                super.onScrolled(view, dx, dy)
            }
        }
    }

}
