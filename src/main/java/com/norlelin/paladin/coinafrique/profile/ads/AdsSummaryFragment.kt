/*
 * Shows the signed-in user's own ads in a two-column grid, split into sections (selling, sold,
 * expired, rejected), and forwards user actions to an AdsSummaryPresenter that calls back into the
 * View methods here. onViewCreated builds the adapter, scroll listeners and tab clicks, then hands
 * the view to the presenter; onResume registers on the event bus and reloads. userAds keeps a copy
 * of the shown ads, so bus events about status changes can patch single rows and counters without
 * a full reload. Contact actions go through a dialog and reuse the ad stored by
 * onChatClickListener and the user loaded at view creation.
 */
package com.norlelin.paladin.coinafrique.profile.ads

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.EventRepository
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.toArraylist
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider
import com.norlelin.paladin.coinafrique.addetail.AdDetailsActivity
import com.norlelin.paladin.coinafrique.ads.ContactVipSellerDialog
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boostoffers.BoostOffersActivity
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.entity.User
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.postad.PostAdActivity
import com.norlelin.paladin.coinafrique.profile.ProfileFragment
import com.norlelin.paladin.coinafrique.searchads.customviews.AdGridpacingItemDecoration
import com.norlelin.paladin.coinafrique.shared.AdRecyclerViewAdapterV2
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.norlelin.paladin.coinafrique.widget.EndlessRecyclerViewScrollListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.squareup.otto.Subscribe
import org.koin.android.ext.android.inject

class AdsSummaryFragment : androidx.fragment.app.Fragment(), AdsSummaryContract.View,
    ContactVipSellerDialog.ContactVipInteraction,
    AdRecyclerViewAdapterV2.OnListInteractionListener, EditsAdListener {

    private val TAG = LogUtils.makeLogTag(AdsSummaryFragment::class.java)
    private val adsRepository: AdsRepositoryInt by inject()
    private val mAccountUtils: IAccountUtils by inject()
    /**
     * Built lazily on first use, so the repository is injected before the presenter receives it.
     */
    private val presenter: AdsSummaryContract.Presenter by lazy { AdsSummaryPresenter(adsRepository) }
    private lateinit var adapter: AdRecyclerViewAdapterV2
    /**
     * Mirror of the ads last handed to showAds, used for id lookups; the bus handler uses an index
     * found here as the adapter position.
     */
    private val userAds: ArrayList<AdAccessor> = arrayListOf()
    /**
     * Assigned only in showSection; onAdStateChangeEvent reads it, so a section must have been
     * shown before status events are handled.
     */
    private lateinit var currentAdSection: AdSection
    private var mOperationProgress: ProgressDialog? = null
    /**
     * Set by onChatClickListener and read later by the three contact callbacks, which ignore their
     * own ad argument.
     */
    private var adToContact: AdAccessor? = null
    private val userRepository: UsersRepositoryInt by inject()
    /**
     * Stays null until the user repository reports the persisted user; a load error leaves it
     * null, and the contact helpers get that null.
     */
    private var mUser: UserAccessor? = null

    /**
     * Page offset passed to the presenter; reset to 1 on every section tab click and raised by the
     * endless scroll listener.
     */
    var mOffset = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_profile_summary_ads, container, false)
    }

    /**
     * Shows a yes/no dialog whose texts all use the Montserrat font; only the positive button runs
     * onConfirm, and the negative one just dismisses.
     */
    private fun askForConfirmation(
            context: Context,
            title: String,
            message: String,
            onConfirm: Runnable
    ) {
        // The font is loaded through the application context rather than the dialog's context; the
        // dialog itself uses the given context.
        val typeface = ResourcesCompat.getFont(
            CoinAfriqueApplication.instance.context,
            R.font.montserrat_regular
        )

        AlertDialog.Builder(context)
                .setTitle(TextFormaterUtils.typeface(typeface, title))
                .setMessage(TextFormaterUtils.typeface(typeface, message))
                .setPositiveButton(
                    TextFormaterUtils.typeface(
                        typeface,
                        CoinAfriqueApplication.instance.context.resources.getString(R.string.dialog_positive_button_yes)
                    )
                ) { _, _ -> onConfirm.run() }
                .setNegativeButton(
                    TextFormaterUtils.typeface(
                        typeface,
                        CoinAfriqueApplication.instance.context.resources.getString(R.string.dialog_negative_button_no)
                    )
                ) { dialogInterface, _ -> dialogInterface.dismiss() }
                .create()
                .show()
    }

    /**
     * Looks for the bottom bar inside this fragment's own view; when it is absent the message
     * falls back to a short toast, and the retry action is lost.
     */
    private fun showSnackbarError(message: String, callToAction: String, action: () -> Unit) {
        val bottomBar = requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)
        if (bottomBar != null) {
            Snackbar.make(bottomBar, message, Snackbar.LENGTH_LONG)
                .setAction(callToAction) { action() }
                .show()
        } else {
            Toast.makeText(
                CoinAfriqueApplication.instance.context,
                message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Counts a contact for the stored ad before starting the call; if no ad was stored, nothing is
     * counted but the helper still runs with null.
     */
    override fun contactViaPhone(ad: Ad?) {
        if (isAdded) {
            adToContact?.let {
                mAccountUtils.incrementContact(it.id)
            }
            UIUtils.startPhoneCall(activity, adToContact, view, mUser, mAccountUtils)
        }
    }

    override fun contactViaSms(ad: Ad?) {
        if (isAdded) {
            adToContact?.let {
                mAccountUtils.incrementContact(it.id)
            }
            UIUtils.startSMS(activity, adToContact, view, mUser, mAccountUtils)
        }
    }

    override fun contactViaWhatsApp(ad: Ad?) {
        if (isAdded) {
            adToContact?.let {
                mAccountUtils.incrementContact(it.id)
            }
            UIUtils.startWhatsApp(activity, adToContact, mUser)
        }
    }

    /**
     * Removes the ad by id from both the adapter and userAds; an unknown id changes nothing.
     */
    override fun deleteAd(ad: AdAccessor) {
        val index = adapter.items.indexOfFirst { it.id == ad.id }

        if (index != -1) {
            // A fresh list is assigned rather than editing adapter.items in place, so the
            // adapter's setter receives a new collection.
            val newList = arrayListOf<Ad>()
            newList.addAll(adapter.items)
            newList.removeAt(index)
            adapter.items = newList
            userAds.removeAll { it.id == ad.id }

            // When the last ad of a section is deleted, a full reload is requested instead of
            // leaving an empty grid.
            if (adapter.items.isEmpty()) {
                presenter.refreshAds()
            }
        }
    }

    /**
     * Dismisses the dialog from startNetworkOperation only if it exists and is showing, so calling
     * this twice, or before any start, does nothing.
     */
    override fun endNetworkOperation(operation: Int) {
        if (mOperationProgress != null && mOperationProgress!!.isShowing) {
            mOperationProgress?.dismiss()
        }
    }

    /**
     * Adjusts a section counter by parsing its current text; text that is not a number counts as
     * 0, so a counter reading 5 with increment -1 becomes 4, and a blank one becomes -1.
     */
    override fun incrementSection(section: AdSection, increment: Int) {
        val counterView = when (section) {
            AdSection.EN_VENTE -> requireView().findViewById<TextView?>(R.id.counter_selling)
            AdSection.VENDU -> requireView().findViewById<TextView?>(R.id.counter_sold)
            AdSection.EXPIRE -> requireView().findViewById<TextView?>(R.id.counter_expired)
            AdSection.REJETE -> requireView().findViewById<TextView?>(R.id.counter_rejected)
            else -> null
        }

        val current = counterView?.text?.toString()?.toIntOrNull() ?: 0

        counterView?.text = (current + increment).toString()
    }

    override fun launchEdit(ad: AdAccessor) {
        // Launch an Edit Intent by starting the EDIT ACTIVITY
        val intent = Intent(activity, PostAdActivity::class.java)
        intent.putExtra("EXTRA_AD_ID", ad.id)
        intent.putExtra("extra_specialized_ad", ad.specializedAd)
        // Started for a result with request code 301, so the result comes back to this fragment's
        // onActivityResult.
        startActivityForResult(intent, 301)
    }

    /**
     * Runs only between onResume and onPause, because the bus registration is tied to those
     * callbacks.
     */
    @Subscribe
    fun onAdStateChangeEvent(event: EventRepository.UpdateAdStatusEvent) {
        LogUtils.LOGE(TAG, "User ad size: ${userAds.size}")
        // Nothing happens when no ads are loaded yet or the event carries no ad.
        if (userAds.isNotEmpty() && event.adToUpdate != null) {
            val allAdIds = userAds.map { it.id }

            event.adToUpdate?.let { ad ->
                val userAdIndex = userAds.indexOfFirst { it.id == ad.id }

                when (currentAdSection) {
                    AdSection.EN_VENTE -> {
                        // In the selling section, an ad whose review state is "3" is dropped from
                        // both lists, while state "2" is added at the top if new or updated in
                        // place if already listed.
                        if (ad.adReviewState == "3" && userAdIndex != -1) {
                            adapter.removeItemAtPosition(userAdIndex)
                            userAds.removeAt(userAdIndex)
                        } else if (ad.adReviewState == "2") {
                            if (userAdIndex == -1) {
                                adapter.insertItemAtTop(ad as Ad)
                                userAds.add(ad)
                            } else {
                                adapter.replaceItem(ad, userAdIndex)
                            }
                        } else if (ad.adReviewState == "2" && userAdIndex != -1) {
                            adapter.replaceItem(ad, userAdIndex)
                        }

                        // The selling counter is rewritten from the adapter's item count after
                        // every event, whatever branch ran.
                        setCounterSelling(adapter.itemCount)
                    }

                    AdSection.VENDU -> {
                        // Sold and expired lists only refresh ads they already contain; unknown
                        // ads are ignored.
                        if (userAdIndex != -1) adapter.replaceItem(ad, userAdIndex)
                    }

                    AdSection.EXPIRE -> {
                        if (userAdIndex != -1) adapter.replaceItem(ad, userAdIndex)
                    }

                    AdSection.REJETE -> {
                        // An ad not yet in the rejected list is inserted at the top whatever its
                        // state, and a listed ad that reaches state "2" is removed.
                        if (userAdIndex == -1) {
                            adapter.insertItemAtTop(ad as Ad)
                            userAds.add(ad)
                        } else if (ad.adReviewState == "2") {
                            adapter.removeItemAtPosition(userAdIndex)
                            userAds.removeAt(userAdIndex)
                        }

                        setCounterRejected(adapter.itemCount)
                    }

                    // Any other section (EN_MODERATION) leaves the list unchanged.
                    else -> {}
                }
            }
        }
    }

    /**
     * The ad is stored even when the fragment is detached, so later contact callbacks can still
     * read it.
     */
    override fun onChatClickListener(adToContact: AdAccessor?) {
        this.adToContact = adToContact

        if (isAdded) {
            val user: User? = this.adToContact?.user

            // An ad without a seller gets no dialog.
            if (user == null) {
                return
            }
            // The dialog is added through the child fragment manager with a fixed tag, and its
            // callbacks arrive in this fragment's ContactVipInteraction methods.
            childFragmentManager
                    .beginTransaction()
                    .add(
                        ContactVipSellerDialog.newInstance(
                                user.contact,
                                user.whatsapp,
                                adToContact as Ad
                        ),
                        "contact_vip_dialog"
                    )
                    .commit()
        }
    }

    override fun boosterAd(ad: AdAccessor) {
    }

    /**
     * Records the boost click in analytics, then opens the offer list for this ad's id and
     * category name.
     */
    override fun onClickBooster(ad: AdAccessor) {
        FirebaseAnalyticsTracker.getInstance().trackClickBoostAdPrivateProfileEvent()

        BoostOffersActivity.showOfferList(requireActivity(), ad.id, ad.category.categoryName)
    }

    /**
     * The delete is logged and sent to the presenter only after the user confirms; cancelling does
     * neither.
     */
    override fun onClickDelete(ad: AdAccessor) {
        askForConfirmation(
                requireContext(),
                "Confirmation",
                "Êtes-vous sûr de vouloir supprimer cette annonce?",
                Runnable {
                    FirebaseAnalyticsTracker.getInstance().logItemDeleted(
                        ad,
                        "ad_listing"
                    )

                    presenter.onClickDelete(ad)
                })
    }

    override fun onClickEdit(ad: AdAccessor) {
        presenter.onClickEdit(ad)
    }

    override fun onClickRepublish(ad: AdAccessor) {
        presenter.onClickRepublish(ad)
    }

    /**
     * Same confirm, log, then presenter order as delete, used for marking the product unavailable.
     */
    override fun onClickSold(ad: AdAccessor) {
        askForConfirmation(
                requireContext(),
                "Confirmation",
                "Confirmer que le produit n'est plus disponible ?",
                Runnable {
                    FirebaseAnalyticsTracker.getInstance().logItemSold(
                        ad,
                        "ad_listing"
                    )
                    presenter.onClickSold(ad)
                })
    }

    // The adapter View Click Event Handler
    override fun onItemClicked(ad: AdAccessor, view: View?, clickedPosition: Int) {
        // Besides the clicked id, the detail screen gets data built from every ad in the adapter
        // and is told the viewer owns the ad.
        val intent = Intent(activity, AdDetailsActivity::class.java)
        intent.putExtra("EXTRA_AD_ID", ad.id)
        intent.putExtra(
                "EXTRA_DATA_SET",
                AdUtils.getAdsData(adapter.items, mAccountUtils)
        )
        intent.putExtra("EXTRA_CURRENT_USER_IS_AD_OWNER", true)
        startActivity(intent)
    }

    /**
     * Unregisters before super so no bus event reaches the fragment once it is paused.
     */
    override fun onPause() {
        BusProvider.getInstance().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Registered after super.onResume and before the refresh, so status events posted during
        // the reload are delivered.
        BusProvider.getInstance().register(this)

        // A signed-out user gets no reload, and the list keeps whatever it showed before.
        if (mAccountUtils.isAuthenticated()) {
            presenter.refreshAds()
        }
    }

    override fun onDestroyView() {
        // Stops the presenter before the view is torn down, since its callbacks use requireView.
        presenter.onStop()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup the recycler view
        // Instanciate the adapter and attach it the recycler view
        adapter = AdRecyclerViewAdapterV2(requireActivity(), arrayListOf(), this, null)
        adapter.setEditAdListener(this)
        requireView().findViewById<RecyclerView>(R.id.list)
            .addItemDecoration(AdGridpacingItemDecoration())
        // Two vertical columns, shared by the scroll listener so it can read the visible
        // positions.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        requireView().findViewById<RecyclerView>(R.id.list).apply {
            setHasFixedSize(true)
            layoutManager = staggeredGridLayoutManager
            // Each section tab click swaps this for a new instance, so the skip counter and paging
            // state start over.
            addOnScrollListener(DefaultEndlessScrollListener(staggeredGridLayoutManager))
            adapter = this@AdsSummaryFragment.adapter
        }

        // Bind the views click listeners
        requireView().findViewById<LinearLayout>(R.id.en_vente).setOnClickListener {
            // Each tab resets paging to the first offset and replaces all scroll listeners before
            // asking the presenter for that section.
            mOffset = 1
            requireView().findViewById<RecyclerView>(R.id.list).clearOnScrollListeners()
            requireView().findViewById<RecyclerView>(R.id.list).addOnScrollListener(
                DefaultEndlessScrollListener(
                    staggeredGridLayoutManager
                )
            )
            presenter.onClickSection(AdSection.EN_VENTE)
        }
        requireView().findViewById<LinearLayout>(R.id.vendu).setOnClickListener {
                mOffset = 1
                requireView().findViewById<RecyclerView>(R.id.list).clearOnScrollListeners()
                requireView().findViewById<RecyclerView>(R.id.list).addOnScrollListener(
                    DefaultEndlessScrollListener(
                        staggeredGridLayoutManager
                    )
                )
                presenter.onClickSection(AdSection.VENDU)
        }
        requireView().findViewById<LinearLayout>(R.id.expire).setOnClickListener {
            mOffset = 1
            requireView().findViewById<RecyclerView>(R.id.list).clearOnScrollListeners()
            requireView().findViewById<RecyclerView>(R.id.list).addOnScrollListener(
                DefaultEndlessScrollListener(
                    staggeredGridLayoutManager
                )
            )
            presenter.onClickSection(AdSection.EXPIRE)
        }
        requireView().findViewById<LinearLayout>(R.id.rejete).setOnClickListener {
            mOffset = 1
            requireView().findViewById<RecyclerView>(R.id.list).clearOnScrollListeners()
            requireView().findViewById<RecyclerView>(R.id.list).addOnScrollListener(
                DefaultEndlessScrollListener(
                    staggeredGridLayoutManager
                )
            )
            presenter.onClickSection(AdSection.REJETE)
        }
        // Retrieve extras
        var initialSection: AdSection = AdSection.EN_VENTE
        // When arguments are present the tab menu is hidden and the section comes from the stored
        // ordinal; a missing key reads as 0 and picks the constant with ordinal 0, and first
        // throws if no constant matches.
        arguments?.let {
            // Hide the menu
            view.findViewById<LinearLayout>(R.id.menu_sections).visibility = View.GONE
            initialSection =
                AdSection.values().first { adSection -> adSection.ordinal == it.getInt(ARG_SECTION) }
        } ?: run {
            // Without arguments, as with newInstance, the menu stays visible and the selling
            // section is shown first.
            initialSection = AdSection.EN_VENTE
        }

        // A touch on the empty message expands the parent profile screen; the cast expects this
        // fragment to sit inside a ProfileFragment.
        requireView().findViewById<TextView>(R.id.empty)
                .setOnTouchListener { _, event ->
                    if (event!!.action == MotionEvent.ACTION_DOWN) {
                        (parentFragment as ProfileFragment).expand()
                    }
                    // Returning false leaves the touch unconsumed, so other handlers still see it.
                    false
                }

        // SETUP Swipe Refresh
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            // The refresh event is posted to the bus first so the rest of the profile reloads
            // alongside this list.
            BusProvider.getInstance().post(EventRepository.RefreshPrivateProfileEvent())
            presenter.refreshAds()
        }

        // The user is loaded only when connected, and only a successful load sets mUser; errors
        // are ignored.
        if (mAccountUtils.isConnected) {
            userRepository.getInitialPersistedUser(
                mAccountUtils.getUserId(),
                object : UsersRepositoryInt.LoadUserCallback {
                    override fun onUserLoaded(user: UserAccessor) {
                        mUser = user
                    }

                    override fun errorLoading(errorCode: Int, repoStatus: Int) {
                    }
                })
        }


        // Moves the refresh spinner down to 30 dp below the top.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
                .setProgressViewOffset(
                        false,
                        0,
                        UIUtils.dp2px(30).toInt()
                )
        // Called last, so the adapter, listeners and tabs all exist before the presenter starts
        // using this view.
        presenter.onCreate(this, initialSection)
    }

    /**
     * Inner class so it can change mOffset and reach the presenter of the fragment.
     */
    inner class DefaultEndlessScrollListener(layoutManager: StaggeredGridLayoutManager) : EndlessRecyclerViewScrollListener(layoutManager) {

        private var onScrollCount = 0

        /**
         * Turns the page the base listener reports into the next offset, so page 1 requests offset
         * 2, and asks the presenter for more of the current section.
         */
        override fun onLoadMore(page: Int, totalItemsCount: Int) {
            mOffset = page + 1
            presenter.onClickSection(offset = mOffset)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The post-increment skips the first two scroll callbacks (counts 0 and 1) and
            // forwards from the third on, so early layout scrolls do not start a page load.
            if (onScrollCount++ > 1) {
                super.onScrolled(recyclerView, dx, dy)
            }
        }
    }

    override fun setCounterExpired(count: Int) {
        requireView().findViewById<TextView>(R.id.counter_expired).text = count.toString()
    }

    override fun setCounterRejected(count: Int) {
        requireView().findViewById<TextView>(R.id.counter_rejected).text = count.toString()
    }

    override fun setCounterSelling(count: Int) {
        requireView().findViewById<TextView>(R.id.counter_selling).text = count.toString()
    }

    /**
     * Writes the count into the sold counter view.
     */
    override fun setCounterSolid(count: Int) {
        requireView().findViewById<TextView>(R.id.counter_sold).text = count.toString()
    }

    /**
     * An empty result shows the message and hides the grid but leaves userAds and the adapter as
     * they were; a non-empty one replaces both.
     */
    override fun showAds(ads: List<AdAccessor>, emptyMessage: String) {
        if (ads.isEmpty()) {
            requireView().findViewById<TextView>(R.id.empty).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.empty).text = emptyMessage
        } else {
            userAds.clear()
            userAds.addAll(ads)
            requireView().findViewById<TextView>(R.id.empty).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.list).visibility = View.VISIBLE
            adapter.apply {
                // userAds is copied into a new list, so later edits to userAds do not change the
                // adapter's items.
                items = userAds.map { it as Ad }.toArraylist()
                notifyDataSetChanged()
            }
            // forceLayout only marks the list for a new layout on the next pass.
            requireView().findViewById<RecyclerView>(R.id.list).forceLayout()
        }
    }

    /**
     * While loading, the empty message is hidden so it doesn't show under the spinner; when
     * loading ends it is left as it was.
     */
    override fun showLoading(loading: Boolean) {
        if (loading) {
            requireView().findViewById<TextView>(R.id.empty).visibility = View.GONE
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = loading
    }

    /**
     * Both error paths offer a retry that reloads the current ads.
     */
    override fun showLoadingAdError() {
        showSnackbarError(
                getString(R.string.toast_error_loading),
                getString(R.string.retry)
        ) { presenter.refreshAds() }
    }

    override fun showNoNetworkError() {
        showSnackbarError(
                getString(R.string.toast_no_network),
                getString(R.string.retry)
        ) { presenter.refreshAds() }
    }

    /**
     * Resets all four tabs to the unselected look, then styles only the current one; any other
     * section highlights the selling tab.
     */
    override fun showSection(section: AdSection) {
        // Set the current Ad Section
        currentAdSection = section

        val tabs = listOf(
                requireView().findViewById<LinearLayout>(R.id.en_vente),
                requireView().findViewById<LinearLayout>(R.id.expire),
                requireView().findViewById<LinearLayout>(R.id.vendu),
                requireView().findViewById<LinearLayout>(R.id.rejete)
        )

        for (tab in tabs) {
            tab.setBackgroundResource(R.drawable.background_tab_unselected)

            // Only TextView children are recoloured; other child views keep their colours.
            for (i in 0 until tab.childCount) {
                if (tab[i] is TextView) {
                    (tab[i] as TextView).setTextColor(
                            ResourcesCompat.getColor(
                                    resources,
                                    R.color.unselected_tab_text_color,
                                    null
                            )
                    )
                }
            }
        }

        // Highlight current section's tab
        val selectedTab: LinearLayout = when (currentAdSection) {
            AdSection.EN_VENTE -> requireView().findViewById(R.id.en_vente)
            AdSection.EXPIRE -> requireView().findViewById(R.id.expire)
            AdSection.VENDU -> requireView().findViewById(R.id.vendu)
            AdSection.REJETE -> requireView().findViewById(R.id.rejete)
            else -> requireView().findViewById(R.id.en_vente)
        }

        selectedTab.setBackgroundResource(R.drawable.background_tab_selected)

        for (i in 0 until selectedTab.childCount) {
            if (selectedTab[i] is TextView) {
                (selectedTab[i] as TextView)
                        .setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
            }
        }
    }

    /**
     * Each call creates a new dialog that can't be cancelled and replaces the reference, so
     * endNetworkOperation can dismiss only the latest one.
     */
    override fun startNetworkOperation(message: String, operation: Int) {
        mOperationProgress = ProgressDialog(context).apply {
            isIndeterminate = true
        }
        mOperationProgress!!.setMessage(message)
        mOperationProgress!!.setCancelable(false)
        mOperationProgress!!.show()
    }

    override fun toast(message: String) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val ARG_SECTION = "arg.Section"

        /**
         * Creates the fragment without arguments, so it opens on the selling section with the tab
         * menu visible.
         */
        fun newInstance(): AdsSummaryFragment {
            return AdsSummaryFragment()
        }
    }
}
