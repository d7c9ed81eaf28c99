/*
 * Keeps the profile tab in step with the account that IAccountUtils reports. bindAccountState
 * compares the current account id with mShownUserId. It toggles the signed-out and content panels,
 * and only when the account has changed does it rebuild the pager through setUpPages and ask
 * ProfileViewModel for the stored profile and then the fresh one. showUser redraws the header each
 * time userAvailableLiveData posts a user. onResume, the Otto bus events and a successful sign-in
 * all go back through bindAccountState or refreshProfile. Bus events are received only between
 * onStart and onStop, and onDestroyView stops the view model's polling and detaches the tab
 * mediator.
 */
package com.norlelin.paladin.coinafrique.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.EventRepository
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider
import com.norlelin.paladin.coinafrique.authentication.AuthFragmentCallback
import com.norlelin.paladin.coinafrique.authentication.AuthenticationFragment
import com.norlelin.paladin.coinafrique.boost.ui.fragment.BoostTransactionsFragment
import com.norlelin.paladin.coinafrique.boost.ui.fragment.BoostedAdsFragment
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.proinfoform.ProInfoFormActivity
import com.norlelin.paladin.coinafrique.profile.ads.AdsSummaryFragment
import com.norlelin.paladin.coinafrique.profile.paidsubscription.ProfilePaidSubscriptionFragment
import com.norlelin.paladin.coinafrique.showAllowingStateLoss
import com.norlelin.paladin.coinafrique.utils.ActivityUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.TimeUtils
import com.squareup.otto.Subscribe
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The home's profile tab: the signed-in user's header (photo, name, membership date, rating, pro
 * status, followers) above the pages "Mes annonces" (AdsSummaryFragment), when paid
 * subscriptions are enabled "Mon abonnement" (ProfilePaidSubscriptionFragment), "Mes boosts"
 * (BoostedAdsFragment) and "Transactions" (BoostTransactionsFragment). Signed out, it
 * only offers to sign in.
 */
class ProfileFragment : Fragment(), AuthFragmentCallback {

    /**
     * Pages the pager can show. title is the string resource of the tab label, and name is part of
     * the page's item id in ProfilePagesAdapter.
     */
    private enum class Page(val title: Int) {
        ADS(R.string.profile_tab_my_ads), PAID_SUBSCRIPTION(R.string.profile_tab_my_subscription),
        BOOSTS(R.string.profile_tab_my_boosts), TRANSACTIONS(R.string.profile_tab_my_transactions)
    }

    private val mAccountUtils: IAccountUtils by inject()
    /**
     * Koin's viewModel() scopes the view model to this fragment, so it and its LiveData outlive
     * each view that the fragment creates.
     */
    private val mViewModel: ProfileViewModel by viewModel()

    /**
     * Read once in onCreate. When true, the paid subscription page is always included and is
     * selected when the pages are built.
     */
    private var mShowPaidSubscription = false

    /**
     * Id of the account the pages were built for; null while signed out. Compared in onResume to
     * notice a sign-in or sign-out made elsewhere.
     */
    private var mShownUserId: String? = null
    /**
     * Backs both the adapter and the tab titles, by position. It is empty while signed out.
     */
    private var mPages: List<Page> = emptyList()
    /**
     * Attached in setUpPages. It is detached before each rebuild and in onDestroyView, so no old
     * mediator stays attached to the pager.
     */
    private var mTabMediator: TabLayoutMediator? = null
    /**
     * Set only when this fragment opens the sign-in dialog itself, not when the host handles
     * sign-in.
     */
    private var mAuthFragment: AuthenticationFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments count as false.
        mShowPaidSubscription = arguments?.getBoolean(ARG_SHOW_PAID_SUBSCRIPTION, false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.profile_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.profile_sign_in_button).setOnClickListener { requestAuthentication() }
        view.findViewById<Button>(R.id.profile_settings_button).setOnClickListener { openSettings() }
        view.findViewById<TextView>(R.id.profile_followers).setOnClickListener {
            // Does nothing while signed out, because mShownUserId is then null.
            mShownUserId?.let { ActivityUtils.launchFollowersActivity(requireActivity(), it) }
        }
        // a pro user edits the shop's information from the pro status
        view.findViewById<TextView>(R.id.profile_pro_status).setOnClickListener {
            // The result comes back in onActivityResult, where RESULT_OK reloads the profile.
            startActivityForResult(Intent(requireContext(), ProInfoFormActivity::class.java), ProInfoFormActivity.PRO_INFO_MODIFIED)
        }
        view.findViewById<TextView>(R.id.profile_followings).setOnClickListener {
            mShownUserId?.let { ActivityUtils.launchFollowingsActivity(requireActivity(), it) }
        }

        // A failed load posts null: the header keeps what it shows.
        mViewModel.userAvailableLiveData.observe(viewLifecycleOwner) { user ->
            user?.let { showUser(it) }
        }

        // Follows a paid subscription bought elsewhere: once it is active, the profile is reloaded
        // (the reload posts the new user to userAvailableLiveData).
        mViewModel.subscribePollSubscription(viewLifecycleOwner)
        // Reloads only after a successful activation whose user is not loaded yet. While signed
        // out, the view model gets a null id.
        mViewModel.subscriptionCheckerLoadUser.observe(viewLifecycleOwner) { status ->
            if (status.vastatus == IAccountUtils.SubscriptionStatus.ACTIVATION_SUCCESS && !status.userLoaded) {
                mViewModel.loadUserWithSuscription(mShownUserId)
            }
        }

        // The fragment instance keeps mShownUserId across view recreation. Resetting it makes
        // bindAccountState see a change and build pages for the new view.
        mShownUserId = null
        bindAccountState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ProInfoFormActivity.PRO_INFO_MODIFIED && resultCode == Activity.RESULT_OK) refreshProfile()
    }

    override fun onStart() {
        super.onStart()
        // The @Subscribe handlers receive events only while the fragment is started.
        BusProvider.getInstance().register(this)
    }

    override fun onResume() {
        super.onResume()
        // A sign-in or sign-out made while this tab was paused rebinds everything. Otherwise, the
        // account's refreshPrivateProfile flag asks for a fresh load.
        if (currentUserId() != mShownUserId) {
            bindAccountState()
        } else if (mAccountUtils.refreshPrivateProfile) {
            refreshProfile()
        }
    }

    override fun onStop() {
        BusProvider.getInstance().unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        // Stops the view model's polling, which was started for this view's lifecycle owner.
        mViewModel.stopObservePolling()
        // Releases the mediator's hold on this view's pager and tabs. The next view attaches a new
        // mediator.
        mTabMediator?.detach()
        mTabMediator = null
        super.onDestroyView()
    }

    /**
     * Shows the whole header and its pages.
     */
    fun expand() {
        // Does nothing when there is no view.
        view?.findViewById<AppBarLayout>(R.id.profile_app_bar)?.setExpanded(true, true)
    }

    /**
     * Also posted after a sign-in made through the host, hence the account check.
     */
    @Subscribe
    fun onRefreshPrivateProfile(event: EventRepository.RefreshPrivateProfileEvent) {
        refreshOrRebind()
    }

    @Subscribe
    fun onRefreshProfile(event: EventRepository.RefreshProfileEvent) {
        // Handled the same way as onRefreshPrivateProfile.
        refreshOrRebind()
    }

    override fun onAuthSuccessful(user: UserAccessor?) {
        // Closes the dialog if this fragment opened it. When the host handled the sign-in, this is
        // a no-op.
        mAuthFragment?.dismissAllowingStateLoss()
        bindAccountState()
    }

    /**
     * Cancelling sign-in leaves the signed-out panel as it is.
     */
    override fun onAuthDismiss() {
    }

    /**
     * Null while signed out. Any signed-in id therefore differs from the signed-out state, and a
     * switch between two accounts differs too.
     */
    private fun currentUserId(): String? = if (mAccountUtils.isConnected) mAccountUtils.userId else null

    /**
     * Switches between the signed-out panel and the profile of the current account, rebuilding the
     * pages when the account changed.
     */
    private fun bindAccountState() {
        // There is nothing to bind before the view exists or after it is destroyed.
        val root = view ?: return
        val userId = currentUserId()
        val signedIn = userId != null

        root.findViewById<View>(R.id.profile_signed_out).visibility = if (signedIn) View.GONE else View.VISIBLE
        root.findViewById<View>(R.id.profile_content).visibility = if (signedIn) View.VISIBLE else View.GONE

        // The panels are set on every call, but pages and loads change only with the account. For
        // example, onResume with the same id stops here.
        if (userId == mShownUserId) return
        mShownUserId = userId
        setUpPages(userId)

        if (userId != null) {
            // The stored profile shows at once, then the fresh one replaces it.
            mViewModel.getLocalPrivateUser(userId)
            // Offset 0, no forced refresh, and true selects the private profile of the signed-in
            // user.
            mViewModel.getUserInfo(userId, 0, false, true)
        }
    }

    private fun refreshOrRebind() {
        // An account change rebuilds everything. The same account only reloads the header data.
        if (currentUserId() != mShownUserId) bindAccountState() else refreshProfile()
    }

    private fun refreshProfile() {
        // Passes refresh as true, unlike the first load in bindAccountState. Does nothing while
        // signed out.
        mShownUserId?.let { mViewModel.getUserInfo(it, 0, true, true) }
    }

    private fun setUpPages(userId: String?) {
        val root = requireView()
        val pager = root.findViewById<ViewPager2>(R.id.profile_pager)
        val tabs = root.findViewById<TabLayout>(R.id.profile_tabs)

        // The previous mediator is let go before a new one is attached to the same tabs and pager.
        mTabMediator?.detach()
        mTabMediator = null

        if (userId == null) {
            mPages = emptyList()
            pager.adapter = null
            return
        }

        // With paid subscriptions there are 4 pages, and PAID_SUBSCRIPTION is at index 1. Without
        // them there are 3 pages.
        mPages = if (mShowPaidSubscription || mAccountUtils.isPaidSubscriptionEnabled) {
            listOf(Page.ADS, Page.PAID_SUBSCRIPTION, Page.BOOSTS, Page.TRANSACTIONS)
        } else {
            listOf(Page.ADS, Page.BOOSTS, Page.TRANSACTIONS)
        }
        // A new adapter for each account, so its fragments are built for that user id.
        pager.adapter = ProfilePagesAdapter(userId, mPages)
        tabs.visibility = if (mPages.size > 1) View.VISIBLE else View.GONE
        mTabMediator = TabLayoutMediator(tabs, pager) { tab, position ->
            tab.text = getString(mPages[position].title)
        }.also { it.attach() }

        // mShowPaidSubscription also forces the page into the list above, so indexOf returns 1
        // here. Passing false jumps to it without animation.
        if (mShowPaidSubscription) {
            pager.setCurrentItem(mPages.indexOf(Page.PAID_SUBSCRIPTION), false)
        }
    }

    private fun showUser(user: UserAccessor) {
        val root = view ?: return
        val context = CoinAfriqueApplication.instance.context

        // Falls back to the username when the name is null.
        root.findViewById<TextView>(R.id.profile_name).text = user.name ?: user.username

        val photo = root.findViewById<SimpleDraweeView>(R.id.profile_photo)
        if (!TextUtils.isEmpty(user.userMainPhoto)) {
            photo.setImageURI(user.userMainPhoto)
        } else {
            // The cast picks the String overload of setImageURI, since a bare null would match
            // more than one overload.
            photo.setImageURI(null as String?)
        }

        val membershipDate = root.findViewById<TextView>(R.id.profile_membership_date)
        if (!TextUtils.isEmpty(user.registrationDate)) {
            membershipDate.visibility = View.VISIBLE
            membershipDate.text = getString(R.string.membership_date,
                    TimeUtils.formatHumanFriendlyShortEstimation(context, user.registrationDate))
        } else {
            membershipDate.visibility = View.GONE
        }

        // The rating comes as a numeric string; anything else counts as no rating.
        root.findViewById<RatingBar>(R.id.profile_rating).rating = user.rating?.toFloatOrNull() ?: 0f
        // A null rateNumber shows as 0.
        root.findViewById<TextView>(R.id.profile_rating_count).text =
                getString(R.string.profile_tab_rating_count, user.rateNumber ?: "0")

        root.findViewById<TextView>(R.id.profile_followers).text =
                getString(R.string.profile_tab_followers_count, user.followers)
        root.findViewById<TextView>(R.id.profile_followings).text =
                getString(R.string.profile_tab_followings_count, user.followings)

        val proStatus = root.findViewById<TextView>(R.id.profile_pro_status)
        // Shown when either the loaded user or the locally stored account is pro. With no expiry
        // date, only the plain pro label is shown.
        if (user.isProAccount || mAccountUtils.isActiveProAccount) {
            proStatus.visibility = View.VISIBLE
            val expiration = user.proSubscriptionExpDate
            proStatus.text = if (TextUtils.isEmpty(expiration)) {
                getString(R.string.profile_tab_pro_account)
            } else {
                getString(R.string.profile_tab_pro_expires, TimeUtils.getExpiredProFormattedDateFromTimeStamp(expiration))
            }
        } else {
            proStatus.visibility = View.GONE
        }
    }

    /**
     * The host handles sign-in when it implements ProfileFragmentInteraction; otherwise this
     * fragment shows the sign-in dialog itself.
     */
    private fun requestAuthentication() {
        val title = getString(R.string.auth_title_profil)
        val message = getString(R.string.auth_message_profil)
        val host = activity
        if (host is ProfileFragmentInteraction) {
            host.onRequestAuthentication(title, message)
            return
        }
        // Avoids opening a second dialog while one is still added.
        if (mAuthFragment?.isAdded == true) return
        // This fragment receives the result through onAuthSuccessful and onAuthDismiss.
        mAuthFragment = AuthenticationFragment.getInstance(title, message, "other").also {
            it.setAuthCallback(this)
            it.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
            it.showAllowingStateLoss(parentFragmentManager, AUTH_TAG)
        }
    }

    private fun openSettings() {
        val host = activity
        if (host is ProfileFragmentInteraction) {
            host.onUpdateMyProfile()
        } else {
            // REQUEST_PROFILE_SETTINGS is 300. onActivityResult acts only on PRO_INFO_MODIFIED, so
            // this result is not handled here.
            ActivityUtils.launchProfileSettingsActivity(mAccountUtils, requireActivity(), REQUEST_PROFILE_SETTINGS)
        }
    }

    /**
     * Pages for one account. setUpPages creates a new adapter whenever the account changes.
     */
    private inner class ProfilePagesAdapter(private val userId: String, private val pages: List<Page>)
        : FragmentStateAdapter(this@ProfileFragment) {

        override fun getItemCount(): Int = pages.size

        override fun createFragment(position: Int): Fragment = when (pages[position]) {
            Page.ADS -> AdsSummaryFragment.newInstance()
            // userId and true are passed on as given.
            Page.PAID_SUBSCRIPTION -> ProfilePaidSubscriptionFragment.newInstance(userId, true)
            Page.BOOSTS -> BoostedAdsFragment.newInstance()
            Page.TRANSACTIONS -> BoostTransactionsFragment.newInstance()
        }

        // Ids include the account so that pages built for another account are not reused.
        override fun getItemId(position: Int): Long = (userId + pages[position].name).hashCode().toLong()

        /**
         * Must agree with getItemId, so that ViewPager2 keeps only fragments whose ids belong to
         * this list. Fragments built for another account match no id and are removed.
         */
        override fun containsItem(itemId: Long): Boolean = pages.any { (userId + it.name).hashCode().toLong() == itemId }
    }

    companion object {
        val TAG: String = LogUtils.makeLogTag(ProfileFragment::class.java)
        private const val ARG_SHOW_PAID_SUBSCRIPTION = "arg_show_paid_subscription"
        private const val AUTH_TAG = "auth_fragment"
        private const val REQUEST_PROFILE_SETTINGS = 300

        /**
         * Opens on the first page, "Mes annonces", unless paid subscriptions are enabled on the
         * account. Even then it still opens on index 0.
         */
        fun newInstanceMyProfile(): ProfileFragment = newInstance(false)

        /**
         * The signed-in user's profile, opened on "Mon abonnement" when showPaidSubscription is
         * true.
         */
        fun newInstanceMyPSAccount(showPaidSubscription: Boolean): ProfileFragment = newInstance(showPaidSubscription)

        /**
         * The flag travels in the arguments bundle, so it survives the system recreating the
         * fragment.
         */
        private fun newInstance(showPaidSubscription: Boolean): ProfileFragment {
            return ProfileFragment().apply {
                arguments = Bundle().apply { putBoolean(ARG_SHOW_PAID_SUBSCRIPTION, showPaidSubscription) }
            }
        }
    }
}
