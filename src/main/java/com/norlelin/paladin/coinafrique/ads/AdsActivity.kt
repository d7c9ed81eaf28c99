package com.norlelin.paladin.coinafrique.ads

import com.norlelin.paladin.coinafrique.AppInitialization
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norlelin.paladin.coinafrique.BaseActivity
import com.norlelin.paladin.coinafrique.DeepLinkCustomDispatcherActivity
import com.norlelin.paladin.coinafrique.EventRepository
import com.norlelin.paladin.coinafrique.IntroCoinAfrique
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.applock.AppLockActivity
import com.norlelin.paladin.coinafrique.authentication.AuthFragmentCallback
import com.norlelin.paladin.coinafrique.authentication.AuthenticationFragment
import com.norlelin.paladin.coinafrique.boostoffers.BoostOffersActivity
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.linkpayment.dialogs.OnLinkPaymentAttentionCallback
import com.norlelin.paladin.coinafrique.notification.NotificationFragment
import com.norlelin.paladin.coinafrique.openUrl
import com.norlelin.paladin.coinafrique.postad.ChoosePostAdCategoryActivity
import com.norlelin.paladin.coinafrique.profile.ExtendProSubscriptionDialog
import com.norlelin.paladin.coinafrique.profile.ProfileFragmentInteraction
import com.norlelin.paladin.coinafrique.profile.PublicProfileActivity
import com.norlelin.paladin.coinafrique.profile.updateprofile.UpdateUserProfileActivity
import com.norlelin.paladin.coinafrique.prosubscription.ProSubscriptionPackListActivity
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter
import com.norlelin.paladin.coinafrique.searchads.searchresults.SearchResultFragment
import com.norlelin.paladin.coinafrique.searchads.searchresults.SearchResultInteraction
import com.norlelin.paladin.coinafrique.showAllowingStateLoss
import com.norlelin.paladin.coinafrique.utils.ImageUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.PrefsUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.squareup.otto.Subscribe

/**
 * The home screen: the five tabs of [MainPageAdapter] under a bottom bar, the search results shown
 * over the feed, and the one-shot events of [com.norlelin.paladin.coinafrique.ads.adsactivity.AdsViewModel]
 * (intro, forced update, sign-in, expiring pro subscription). Intents from deep links, push
 * notifications and other screens choose the tab through "EXTRA_TAB" and an action.
 */
class AdsActivity : BaseActivity(), AdsFragment.AdsViewInteraction,
        NotificationFragment.NotificationCallback, SearchResultInteraction,
        ProfileFragmentInteraction, AuthFragmentCallback, OnLinkPaymentAttentionCallback {

    /**
     * The tabs, in the order of [MainPageAdapter]. index is the pager position sent as "EXTRA_TAB".
     */
    enum class MENU(val index: Int) {
        RECENT(0),
        FAVORITES(1),
        NOTIFICATION(2),
        PROFILE(3),
        PLUS(4)
    }

    private val usersRepository: UsersRepositoryInt by lazy(AdsActivityUsersRepositoryProvider(this, null, null))

    private lateinit var viewPager: ViewPager2
    private lateinit var bottomNavigation: BottomNavigationView
    private lateinit var searchResultContainer: ViewGroup
    private lateinit var mainFAB: Button

    private var authFragment: AuthenticationFragment? = null
    /**
     * Tab asked for while signed out. It opens once the sign-in succeeds, and is dropped when the
     * sign-in dialog is closed.
     */
    private var pendingTab: Int? = null
    /** Scroll state of the feed, handed over by AdsFragment when its view goes away. */
    private var adListState: Parcelable? = null
    /** The sign-in method of a payment link, from the "dashboard" deep link. */
    private var linkPaymentAuthMethod: String? = null

    /**
     * Registered by BaseActivity between onResume and onPause. A notification broadcast only
     * refreshes the badge of the notification tab.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LogUtils.LOGD(TAG, "Notification received: ${getBroadcastIntentAction(intent)}")
            updateNotificationBadge()
        }
    }

    override fun getNotificationReceiver(): BroadcastReceiver? = notificationReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tabs bring their own toolbars, so the window must not supply an action bar. This has
        // to be requested before BaseActivity installs the decor.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ads)
        // Fills the in-memory caches (categories, vehicles, countries) and, for a signed-in user,
        // the profile data; steps that failed are retried on the next start of the home.
        appInitialization.onCreate()

        viewPager = findViewById(R.id.home_view_pager)
        bottomNavigation = findViewById(R.id.home_bottom_navigation)
        searchResultContainer = findViewById(R.id.home_search_result_container)
        mainFAB = findViewById(R.id.home_main_fab)

        setUpTabs()
        resetMainFAB()
        observeViewModel()

        if (savedInstanceState == null) {
            viewModel.initialize()
            viewModel.registerAndCheckTokens()
            handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        BusProvider.getInstance().register(this)
        updateNotificationBadge()
    }

    override fun onPause() {
        BusProvider.getInstance().unregister(this)
        super.onPause()
    }

    /**
     * Back closes the search results first, then returns to the feed, and only leaves from the
     * feed.
     */
    override fun onBackPressed() {
        when {
            isSearchResultShown() -> finishSearchResult()
            viewPager.currentItem != MENU.RECENT.index -> selectTab(MENU.RECENT.index)
            else -> super.onBackPressed()
        }
    }

    private fun setUpTabs() {
        viewPager.adapter = MainPageAdapter(this)
        // Pages change only through the bottom bar, which checks sign-in first.
        viewPager.isUserInputEnabled = false
        bottomNavigation.setOnItemSelectedListener { item -> onTabSelected(tabOf(item.itemId)) }
    }

    private fun tabOf(itemId: Int): Int = when (itemId) {
        R.id.home_menu_favorites -> MENU.FAVORITES.index
        R.id.home_menu_notification -> MENU.NOTIFICATION.index
        R.id.home_menu_profile -> MENU.PROFILE.index
        R.id.home_menu_plus -> MENU.PLUS.index
        else -> MENU.RECENT.index
    }

    private fun itemOf(tab: Int): Int = when (tab) {
        MENU.FAVORITES.index -> R.id.home_menu_favorites
        MENU.NOTIFICATION.index -> R.id.home_menu_notification
        MENU.PROFILE.index -> R.id.home_menu_profile
        MENU.PLUS.index -> R.id.home_menu_plus
        else -> R.id.home_menu_recent
    }

    /**
     * Goes through the bottom bar listener, so the sign-in check applies to every way of choosing
     * a tab.
     */
    private fun selectTab(tab: Int) {
        bottomNavigation.selectedItemId = itemOf(tab)
    }

    /**
     * Returns false to keep the bar on the current tab when the tab needs a signed-in user. The
     * view model then raises the sign-in request.
     */
    private fun onTabSelected(tab: Int): Boolean {
        if (viewModel.onFragmentChanged(tab)) {
            pendingTab = tab
            return false
        }
        pendingTab = null
        if (isSearchResultShown()) {
            finishSearchResult()
        }
        viewPager.setCurrentItem(tab, false)
        showPostAdButton(tab == MENU.RECENT.index || tab == MENU.FAVORITES.index)
        when (tab) {
            MENU.NOTIFICATION.index -> {
                PrefsUtils.incNotificationCount(true)
                updateNotificationBadge()
            }
            MENU.PROFILE.index -> viewModel.onProfileShown(false)
        }
        return true
    }

    private fun observeViewModel() {
        viewModel.getOnNeedLaunchIntroLiveData().observe(this, Observer { needed ->
            if (needed == true) launchIntro()
        })
        viewModel.getOnAppLockLiveData().observe(this, Observer { locked ->
            if (locked == true) lockApp()
        })
        viewModel.getOnUpdateAppLiveData().observe(this, Observer { locked ->
            if (locked == true) lockApp() else openStorePage()
        })
        viewModel.getOnNeedAuthenticationLiveData().observe(this, Observer { needed ->
            if (needed == true) requestTabAuthentication()
        })
        viewModel.getOnPrfileAuthenticatedLiveData().observe(this, Observer {
            FirebaseAnalyticsTracker.getInstance().logPageViewEvent("profil_prive")
            if (viewModel.refreshPrivateProfile) {
                viewModel.refreshPrivateProfile = false
                refreshPrivateProfile()
            }
        })
        viewModel.getOnExpiredSubscriptionLiveData().observe(this, Observer { expiring ->
            if (expiring == true) showExtendProSubscription()
        })
        viewModel.getOnLinkPaymentLoggedUserAttentionData().observe(this, Observer { attention ->
            if (attention == true) showLinkPaymentAttention()
        })
    }

    /**
     * A user who already went through the slides only picks the country again. The intro opens
     * this screen again when it is done.
     */
    private fun launchIntro() {
        val introIntent = Intent(this, IntroCoinAfrique::class.java)
        introIntent.putExtra("EXTRA_PICK_COUNTRY", PrefsUtils.isOnBoardingScreenDone(this))
        startActivity(introIntent)
        finish()
    }

    private fun lockApp() {
        startActivity(AppLockActivity.getIntent(this))
        finish()
    }

    private fun openStorePage() {
        try {
            startActivity(AppLockActivity.getStoreIntent(this))
        } catch (e: ActivityNotFoundException) {
            openUrl("https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    private fun requestTabAuthentication() {
        if (pendingTab == MENU.FAVORITES.index) {
            launchAuthentication(getString(R.string.auth_titre_se_connecter), getString(R.string.home_auth_favorites_message))
        } else {
            launchAuthentication(getString(R.string.auth_title_profil), getString(R.string.auth_message_profil))
        }
    }

    /**
     * Reads the extras and the action put by DeepLinkCustomDispatcherActivity, the push commands and
     * the screens that come back home.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) return

        val notificationId = intent.getIntExtra("EXTRA_NOTIFICATION_ID_TO_CANCEL", -1)
        if (notificationId != -1) {
            NotificationManagerCompat.from(this).cancel(notificationId)
        }

        if (intent.getBooleanExtra("EXTRA_SIGN_OUT", false)) {
            onSignedOut()
        }
        if (intent.getBooleanExtra("EXTRA_RESET_PROFILE_TAB", false)) {
            refreshPrivateProfile()
        }
        if (intent.hasExtra("EXTRA_TAB")) {
            selectTab(intent.getIntExtra("EXTRA_TAB", MENU.RECENT.index))
        }

        when (intent.action) {
            DeepLinkCustomDispatcherActivity.ACTION_DEEP_LINK_SEARCH -> {
                val filter = intent.getParcelableExtra<Filter>("search_filters_payload")
                if (filter != null) {
                    launchSearchResultFragment(filter, AdsContract.SearchSource.SEARCH)
                }
            }
            DeepLinkCustomDispatcherActivity.ACTION_DEEP_LINK_INFO -> showCtaPopup(intent)
            DeepLinkCustomDispatcherActivity.ACTION_DEEP_LINK_INVITE -> inviteFriends()
            DeepLinkCustomDispatcherActivity.ACTION_DEEP_LINK_UPDATE -> viewModel.onLinkUpdate()
            DeepLinkCustomDispatcherActivity.ACTION_DEEP_LINK_WEBPAGE_LAUNCH -> {
                val webview = intent.getStringExtra("webview")
                openWebPage(intent.getStringExtra("url"), webview == "1" || webview == "true")
            }
            DeepLinkCustomDispatcherActivity.ACTION_DEEP_LINK_PAID_POSTING_ONBOARDING ->
                openWebPage(intent.getStringExtra("onboarding_url"), true)
            DeepLinkCustomDispatcherActivity.ACTION_DEEP_LINK_LINK_PAYMENT_REDIRECTION -> {
                linkPaymentAuthMethod = intent.getStringExtra("EXTRA_AUTH_METHOD")
                // Signed out, the profile tab chosen above already asks for sign-in.
                if (viewModel.isAuthenticated()) {
                    viewModel.onProfileShown(true)
                }
            }
        }
        // The action is handled once, so a configuration change or a later resume does not
        // replay it.
        intent.action = null
    }

    private fun openWebPage(url: String?, inApp: Boolean) {
        if (url.isNullOrBlank()) return
        if (inApp) {
            WebPageDialog.newInstance(url).showAllowingStateLoss(supportFragmentManager, "webpage_dialog")
        } else {
            openUrl(url)
        }
    }

    private fun inviteFriends() {
        val shareIntent = UIUtils.getShareAppIntent(viewModel.mAccountUtils)
        startActivity(Intent.createChooser(shareIntent, getString(R.string.app_invite_invite_friends)))
    }

    /**
     * The "info" deep link: a title, a message, an optional image and one button whose action is
     * one of [DeepLinkCustomDispatcherActivity.CTA_ACTION].
     */
    private fun showCtaPopup(intent: Intent) {
        val imageUrl = intent.getStringExtra("image")
        val label = intent.getStringExtra("label")
        val action = intent.getStringExtra("action")?.toIntOrNull()
        val adId = intent.getStringExtra("promote_ad")
        val userId = intent.getStringExtra("promote_id")
        val extraData = intent.getStringExtra("extra_data")

        val builder = AlertDialog.Builder(this)
                .setTitle(intent.getStringExtra("title"))
                .setMessage(intent.getStringExtra("message"))
                .setNegativeButton(R.string.home_cta_close, null)
        if (!imageUrl.isNullOrBlank()) {
            val imageView = ImageView(this)
            imageView.adjustViewBounds = true
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            ImageUtils.getBitmapWithFresco(imageUrl, 0, 0, AdsActivityCtaPopupRunner(imageView))
            builder.setView(imageView)
        }
        if (action != null) {
            builder.setPositiveButton(if (label.isNullOrBlank()) getString(android.R.string.ok) else label) { _, _ ->
                runCtaAction(action, adId, userId, extraData)
            }
        }
        builder.show()
    }

    private fun runCtaAction(action: Int, adId: String?, userId: String?, extraData: String?) {
        when (action) {
            DeepLinkCustomDispatcherActivity.CTA_ACTION.INVITE -> inviteFriends()
            DeepLinkCustomDispatcherActivity.CTA_ACTION.PROFILE,
            DeepLinkCustomDispatcherActivity.CTA_ACTION.PAYMENT_LINK_DASHBOARD -> selectTab(MENU.PROFILE.index)
            DeepLinkCustomDispatcherActivity.CTA_ACTION.PUBLISH -> onPublishAd()
            DeepLinkCustomDispatcherActivity.CTA_ACTION.SIGNUP -> {
                if (!viewModel.isAuthenticated()) {
                    launchAuthentication(getString(R.string.auth_titre_se_connecter), getString(R.string.auth_message_se_connecter))
                }
            }
            DeepLinkCustomDispatcherActivity.CTA_ACTION.UPDATE -> openStorePage()
            DeepLinkCustomDispatcherActivity.CTA_ACTION.PROMOTE_AD -> {
                val id = adId?.toIntOrNull() ?: return
                startActivity(Intent(this, BoostOffersActivity::class.java)
                        .putExtra(BoostOffersActivity.EXTRA_AD_ID_TO_BOOST, id))
            }
            DeepLinkCustomDispatcherActivity.CTA_ACTION.PROMOTE_USER -> {
                if (userId.isNullOrBlank()) return
                startActivity(Intent(this, PublicProfileActivity::class.java)
                        .putExtra("IS_USER", viewModel.isAuthenticated() && userId == viewModel.userId)
                        .putExtra("USER_ID", userId)
                        .putExtra("IS_ACTIVE_PRO", viewModel.mAccountUtils.isUserCountryProEnabled))
            }
            DeepLinkCustomDispatcherActivity.CTA_ACTION.CALL -> {
                if (!extraData.isNullOrBlank()) openUrl("tel:$extraData")
            }
            DeepLinkCustomDispatcherActivity.CTA_ACTION.WEB_ACTION -> openWebPage(extraData, false)
            // CHAT: there is no chat screen any more, the popup only closes.
        }
    }

    private fun showExtendProSubscription() {
        val dialog = ExtendProSubscriptionDialog.newInstance()
        dialog.setListener(object : ExtendProSubscriptionDialog.Listener {
            override fun onExtendSubscription() {
                dialog.dismissAllowingStateLoss()
                startActivity(Intent(this@AdsActivity, ProSubscriptionPackListActivity::class.java))
            }

            override fun onCloseDialog() {
                dialog.dismissAllowingStateLoss()
            }
        })
        dialog.showAllowingStateLoss(supportFragmentManager, "extend_pro_subscription")
    }

    /**
     * Back from a payment link while signed in: when the link was paid with another sign-in
     * method than the current one, the user may switch account.
     */
    private fun showLinkPaymentAttention() {
        val method = linkPaymentAuthMethod
        linkPaymentAuthMethod = null
        if (method.isNullOrBlank() || method.equals(viewModel.authenticationProvider, ignoreCase = true)) {
            refreshPrivateProfile()
            return
        }
        AlertDialog.Builder(this)
                .setTitle(R.string.home_link_payment_attention_title)
                .setMessage(R.string.home_link_payment_attention_message)
                .setPositiveButton(R.string.btn_label_se_connecter) { _, _ -> onConnecter() }
                .setNegativeButton(R.string.home_cta_close) { _, _ -> onAnnuler() }
                .show()
    }

    override fun onConnecter() {
        usersRepository.logOutUser(object : UsersRepositoryInt.LogOutCallback {
            override fun onUserLoggedOut() {
                onSignedOut()
                pendingTab = MENU.PROFILE.index
                launchAuthentication(getString(R.string.auth_title_profil), getString(R.string.auth_message_profil))
            }

            override fun onLogOutFailure() {
                Toast.makeText(this@AdsActivity, R.string.dialog_disconnect_message_failure, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onAnnuler() {
        refreshPrivateProfile()
    }

    /**
     * Reloads the signed-in user from the server, then asks the profile tab to show it again.
     */
    private fun refreshPrivateProfile() {
        if (!viewModel.isAuthenticated()) return
        usersRepository.getPrivateProfile(viewModel.userId, true, object : UsersRepositoryInt.LoadUserCallback {
            override fun onUserLoaded(user: UserAccessor) {
                BusProvider.getInstance().post(EventRepository.RefreshPrivateProfileEvent())
            }

            override fun errorLoading(error: Int, repoStatus: Int) {
                LogUtils.LOGE(TAG, "Private profile not refreshed: $error")
            }
        })
    }

    /**
     * The tabs are rebuilt so nothing of the previous account stays on screen.
     */
    private fun onSignedOut() {
        viewModel.onSignOut()
        if (isSearchResultShown()) {
            finishSearchResult()
        }
        // A new adapter starts again on the feed, and the bar follows without the sign-in check.
        viewPager.adapter = MainPageAdapter(this)
        viewPager.setCurrentItem(MENU.RECENT.index, false)
        bottomNavigation.menu.findItem(R.id.home_menu_recent).isChecked = true
        resetMainFAB()
    }

    private fun updateNotificationBadge() {
        val count = PrefsUtils.getNotificationCount()
        if (count > 0 && viewPager.currentItem != MENU.NOTIFICATION.index) {
            val badge = bottomNavigation.getOrCreateBadge(R.id.home_menu_notification)
            badge.number = count
            badge.isVisible = true
        } else {
            bottomNavigation.removeBadge(R.id.home_menu_notification)
        }
    }

    @Subscribe
    fun onIncrementNotificationCount(event: EventRepository.IncrementNotificationCountEvent) {
        updateNotificationBadge()
    }

    private fun onPublishAd() {
        FirebaseAnalyticsTracker.getInstance().logPublishFabEvent()
        startActivity(Intent(this, ChoosePostAdCategoryActivity::class.java))
    }

    /**
     * The main button, which the search results borrow for their alert. This gives it back its
     * publish look and action.
     */
    fun resetMainFAB() {
        mainFAB.setText(R.string.publish)
        mainFAB.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        mainFAB.setBackgroundResource(R.drawable.rounded_corner_background_accent)
        mainFAB.setOnClickListener { onPublishAd() }
        val tab = viewPager.currentItem
        showPostAdButton(tab == MENU.RECENT.index || tab == MENU.FAVORITES.index)
    }

    fun getMainFAB(): Button = mainFAB

    override fun showPostAdButton(show: Boolean?) {
        mainFAB.visibility = if (show == true) View.VISIBLE else View.GONE
    }

    private fun isSearchResultShown(): Boolean =
            supportFragmentManager.findFragmentByTag(SEARCH_RESULT_TAG) != null

    /**
     * Shows the results over the feed. A previous result screen is replaced.
     */
    override fun launchSearchResultFragment(filter: Filter?, source: AdsContract.SearchSource?) {
        if (viewPager.currentItem != MENU.RECENT.index) {
            selectTab(MENU.RECENT.index)
        }
        val fragment = SearchResultFragment.newInstance(filter, source ?: AdsContract.SearchSource.SEARCH)
        searchResultContainer.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
                .replace(R.id.home_search_result_container, fragment, SEARCH_RESULT_TAG)
                .commitAllowingStateLoss()
    }

    /**
     * Hiding first lets the fragment give the main button back before it is removed.
     */
    override fun finishSearchResult() {
        val fragment = supportFragmentManager.findFragmentByTag(SEARCH_RESULT_TAG)
        if (fragment != null) {
            supportFragmentManager.beginTransaction().hide(fragment).commitNowAllowingStateLoss()
            supportFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
        }
        searchResultContainer.visibility = View.GONE
        resetMainFAB()
    }

    override fun saveAdListInstanceState(savedState: Parcelable?) {
        adListState = savedState
    }

    override fun onClickPackItem() {
        selectTab(MENU.PROFILE.index)
    }

    override fun launchAuthentication(title: String, text: String) {
        if (authFragment?.isVisible == true) return
        val fragment = AuthenticationFragment.getInstance(title, text, "home")
        fragment.setAuthCallback(this)
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
        fragment.showAllowingStateLoss(supportFragmentManager, "auth_fragment")
        authFragment = fragment
    }

    override fun onAuthSuccessful(user: UserAccessor?) {
        if (user != null) {
            viewModel.onAuthSuccess(user)
        } else {
            viewModel.setAccountStatus(1)
        }
        // Closing the dialog reports a dismissal, which forgets the tab that asked for sign-in.
        val tab = pendingTab
        authFragment?.dismissAllowingStateLoss()
        Toast.makeText(this, R.string.auth_success_toast_message, Toast.LENGTH_SHORT).show()
        BusProvider.getInstance().post(EventRepository.ResetFavoritesEvent())
        BusProvider.getInstance().post(EventRepository.LoadUserDataEvent())
        BusProvider.getInstance().post(EventRepository.RefreshPrivateProfileEvent())
        tab?.let { selectTab(it) }
    }

    override fun onAuthDismiss() {
        pendingTab = null
    }

    override fun onClick(view: View?) {
        val fragment = authFragment
        if (fragment != null && fragment.isVisible) {
            fragment.onClick(view)
        } else {
            super.onClick(view)
            // A tab's layout names onClick, which Android calls on the activity: the shown tab gets it.
            (supportFragmentManager.findFragmentByTag("f${viewPager.currentItem}") as? FragmentOnClickDispatcher)?.onClick(view)
        }
    }

    override fun onRequestAuthentication(title: String, message: String) {
        launchAuthentication(title, message)
    }

    override fun onSignOut() {
        onSignedOut()
    }

    override fun onUpdateMyProfile() {
        startActivity(Intent(this, UpdateUserProfileActivity::class.java))
    }

    override fun onEmailUpdate() {
        if (emailExistAndNonVerified()) {
            showActivateAccountDialog(false)
        }
    }

    override fun showBottomBar() {
        bottomNavigation.visibility = View.VISIBLE
    }

    override fun navigateTo(destination: Int) {
        selectTab(destination)
    }

    companion object {
        val TAG: String = LogUtils.makeLogTag(AdsActivity::class.java)
        private const val SEARCH_RESULT_TAG = "search_result_fragment"
        private val appInitialization = AppInitialization()
    }
}
