/*
 * Shows the details of one ad, or of a swipeable set of ads, depending on what the launching
 * intent carries. onCreate first checks the remote force_update_version value and may hand off to
 * AppLockActivity. Otherwise it cancels any notification named in the intent, reads the intent
 * into fields, and calls refreshContent. When the intent carries a list, refreshContent shows a
 * pager whose adapter builds an AdDetails fragment per page. Otherwise it places a single
 * AdDetails fragment in R.id.content. The same load-then-refresh order runs again on a new intent
 * and after a successful sign-in opened from the details screen.
 */
package com.norlelin.paladin.coinafrique.addetail

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle

import butterknife.ButterKnife
import butterknife.OnPageChange
import butterknife.Unbinder

import com.norlelin.paladin.coinafrique.BaseActivity
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.ads.AdsActivity
import com.norlelin.paladin.coinafrique.applock.AppLockActivity
import com.norlelin.paladin.coinafrique.authentication.AuthFragmentCallback
import com.norlelin.paladin.coinafrique.authentication.AuthenticationFragment
import com.norlelin.paladin.coinafrique.boost.data.AdDetailsData
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.profile.PublicProfileActivity
import com.norlelin.paladin.coinafrique.showAllowingStateLoss
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.norlelin.paladin.coinafrique.utils.PrefsUtils
import com.norlelin.paladin.coinafrique.utils.clearBundle
import com.norlelin.paladin.coinafrique.widget.CustomViewPager
import com.github.florent37.tutoshowcase.TutoShowcase

import java.util.ArrayList

/**
 * Hosts the details fragment or pager and reacts to its callbacks. It opens the authentication
 * dialog and forwards clicks and activity results to whichever fragment should handle them.
 */
class AdDetailsActivity : BaseActivity(), AdDetails.OnFragmentInteraction, AuthFragmentCallback {
    private var utmCampaign: String? = null
    private var utmSource: String? = null
    private var utmMedium: String? = null
    private var unbinder: Unbinder? = null
    /**
     * A non-null value makes refreshContent use the pager, even when the list is empty; null makes
     * it show the single fragment.
     */
    private var adDetailsList: ArrayList<AdDetailsData>? = null
    /**
     * Holds the most recent fragment made by loadAdFromIntent or by AdsPagerAdapter.getItem, so
     * results with request code 100 reach that fragment.
     */
    private var adDetailsFragment: AdDetails? = null
    private var authFragment: AuthenticationFragment? = null
    private var share: Boolean = false
    private var pagerAdapter: AdsPagerAdapter? = null
    /**
     * A value of -1 means no starting page. setupPager scrolls to it, and getItem uses it once and
     * then resets it.
     */
    private var adPosition: Int = -1

    /**
     * Lets other code read or replace the adapter that setupPager created.
     */
    var mAdsPagerAdapter: AdsPagerAdapter?
        get() = pagerAdapter
        set(value) {
            pagerAdapter = value
        }

    override fun getNotificationReceiver(): BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.addetails_activity)

        // check for forced update
        val remoteConfig = CoinAfriqueApplication.instance.remoteConfig
        // The check runs only when remote config exists and the value is non-empty. The number
        // must parse with Integer.parseInt, which throws on text that is not an integer.
        if (remoteConfig != null && !TextUtils.isEmpty(
                remoteConfig.getString("force_update_version")
            )
        ) {
            val version = remoteConfig.getString("force_update_version")
            val serverVersion = Integer.parseInt(version)
            // 390 is the version code of this build
            if (390 < serverVersion) {
                // finish plus return stops onCreate here, so views are never bound and no content
                // is loaded for a locked build.
                startActivity(AppLockActivity.getIntent(this))
                finish()
                return
            }
        }

        unbinder = ButterKnife.bind(this)

        // clear notification if clicked from an existing notification
        cancelNotificationFromIntent(intent)

        // get intent data
        loadAdFromIntent(intent)

        // add ad details fragment
        refreshContent()
    }

    private fun cancelNotificationFromIntent(intent: Intent) {
        // The -1 default passed to getIntExtra is never used, because the cancel runs only when
        // the extra is present.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Cancel notification by id if any
        if (intent.hasExtra(EXTRA_AD_NOTIFICATION_ID)) {
            notificationManager.cancel(intent.getIntExtra(EXTRA_AD_NOTIFICATION_ID, -1))
        }
    }

    /**
     * Shared by the toolbar Up button and the back key. If the manifest names a parent, the method
     * either rebuilds the parent stack or just finishes. If there is no parent, it falls back to
     * AdsActivity.
     */
    private fun navigateUp() {
        val intent = NavUtils.getParentActivityIntent(this)

        if (intent != null) {
            // The stack is rebuilt when the parent belongs to another task, or when this screen is
            // the task root, such as after opening a link. Without this, leaving would drop the
            // user out of the app.
            if (NavUtils.shouldUpRecreateTask(this, intent) || isTaskRoot) {
                TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(intent)
                    .startActivities()
            } else {
                finish()
            }
        } else {
            val i = Intent(this, AdsActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an AdsActivity already in the stack and removes the
            // screens above it, rather than stacking a new copy.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(i)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                navigateUp()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        navigateUp()
    }

    /**
     * Android does not replace getIntent here, so only the argument holds the new data.
     * loadAdFromIntent overwrites only the fields its branch sets, so values from an earlier
     * intent, such as adDetailsList, stay in place.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        loadAdFromIntent(intent)
        refreshContent()
    }

    /**
     * The branches are checked in order: a data set, then an ad id, then a parcelable ad, then a
     * VIEW link. Only the first match counts, so an intent with both a data set and an ad id uses
     * the id only to pick the starting page. view_origin is always overwritten, even with null.
     * The utm values change only when their extras are present.
     */
    private fun loadAdFromIntent(intent: Intent) {
        view_origin = intent.getStringExtra(EXTRA_VIEW_ORIGIN)
        if (intent.hasExtra(EXTRA_UTM_CAMPAIGN)) {
            utmCampaign = intent.getStringExtra(EXTRA_UTM_CAMPAIGN)
        }
        if (intent.hasExtra(EXTRA_UTM_MEDIUM)) {
            utmMedium = intent.getStringExtra(EXTRA_UTM_MEDIUM)
        }
        if (intent.hasExtra(EXTRA_UTM_SOURCE)) {
            utmSource = intent.getStringExtra(EXTRA_UTM_SOURCE)
        }

        if (intent.hasExtra(EXTRA_DATA_SET)) {
            // Get ad id
            val adId = intent.getIntExtra(EXTRA_AD_ID, -1)
            share = intent.getBooleanExtra(EXTRA_SHARE, false)

            // get arraylist of ads
            adDetailsList =
                    intent.getParcelableArrayListExtra<AdDetailsData>(EXTRA_DATA_SET)
            // The starting page is looked up only when the list is non-empty and an id was given.
            // Otherwise adPosition keeps its current value.
            if (adDetailsList != null && adDetailsList!!.size > 0 && adId != -1) {
                adPosition = AdUtils.getAdPosition(
                    adId,
                    adDetailsList ?: arrayListOf()
                )
            }
        } else if (intent.hasExtra(EXTRA_AD_ID)) {
            // Get ad id
            val adId = intent.getIntExtra(EXTRA_AD_ID, -1)
            share = intent.getBooleanExtra(EXTRA_SHARE, false)
            val currentUserIsAdOwner = intent.getBooleanExtra(EXTRA_IS_AD_OWNER, false)

            adDetailsFragment =
                    AdDetails.newInstance(adId, share, currentUserIsAdOwner, view_origin, utmCampaign, utmMedium, utmSource)
        } else if (intent.getParcelableExtra<Parcelable>(EXTRA_AD) != null) {
            share = intent.getBooleanExtra(EXTRA_SHARE, false)
            val currentUserIsAdOwner = intent.getBooleanExtra(EXTRA_IS_AD_OWNER, false)

            adDetailsFragment = AdDetails.newInstance(share, currentUserIsAdOwner, view_origin, utmCampaign, utmMedium, utmSource)
        } else if (intent.hasExtra(EXTRA_AD_ID)) {
            // Get ad id
            val adId = intent.getIntExtra(EXTRA_AD_ID, -1)
            share = intent.getBooleanExtra(EXTRA_SHARE, false)
            val currentUserIsAdOwner = intent.getBooleanExtra(EXTRA_IS_AD_OWNER, false)

            adDetailsFragment =
                    AdDetails.newInstance(adId, share, currentUserIsAdOwner, view_origin, utmCampaign, utmMedium, utmSource)
        } else {
            // Open from url
            val action = intent.action
            val data = intent.data
            // Links are handled only for ACTION_VIEW with a data Uri. Any other intent leaves
            // adDetailsFragment and adDetailsList unchanged.
            if (Intent.ACTION_VIEW == action && data != null) {
                // Get the ad id from the last path segment of the URL
                val adId: Int
                val key = data.lastPathSegment
                // The ad id is taken from the last path segment, so a link ending in "/12345"
                // opens ad 12345. A link with no path segment, or a segment that is not a number,
                // gives id 0.
                adId = key?.toIntOrNull() ?: 0

                share = intent.getBooleanExtra(EXTRA_SHARE, false)
                val currentUserIsAdOwner = intent.getBooleanExtra(EXTRA_IS_AD_OWNER, false)

                adDetailsFragment =
                        AdDetails.newInstance(adId, share, currentUserIsAdOwner, view_origin, utmCampaign, utmMedium, utmSource)
            }
        }

        // We're done with the data in the activity's intent bundle. Clear it.
        this.intent.clearBundle()
    }

    private fun addDetailsFragment() {
        if (adDetailsFragment != null) {
            // Replace, rather than add, keeps only one details fragment in R.id.content when the
            // content is refreshed. The tag identifies it in the fragment manager.
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, adDetailsFragment!!, "detail_fragment")
                .setMaxLifecycle(adDetailsFragment!!, Lifecycle.State.RESUMED)
                .commit()
        }
    }

    private fun setupPager() {
        val fm = supportFragmentManager
        // A new adapter is built on every refresh, so the pager drops old pages and asks getItem
        // again.
        pagerAdapter = AdsPagerAdapter(fm)

        // Set up pager
        val viewPager = findViewById<CustomViewPager>(R.id.vp_ad_details)
        viewPager?.adapter = pagerAdapter

        // Settings
        if (adPosition != -1) {
            val adDetailsPager = findViewById<CustomViewPager>(R.id.vp_ad_details)
            // This scrolls with animation to the page found in loadAdFromIntent. The earlier check
            // skips the scroll when no position was found.
            adDetailsPager?.setCurrentItem(adPosition, true)
        }
    }

    @OnPageChange(value = [R.id.vp_ad_details], callback = OnPageChange.Callback.PAGE_SELECTED)
    fun OnAdsPageSelected(selectedPosition: Int) {
        // Do nothing
    }

    private fun scheduleShowcase() {
        val activity = this
        // Handler() binds to the calling thread's looper, here the main thread. The library adds
        // its own 500 ms delay on top, so the tip appears about one second after the refresh.
        Handler().postDelayed({ showShowcase(activity) }, 500)
    }

    private fun setPagerMargin() {
        val viewPager = findViewById<CustomViewPager>(R.id.vp_ad_details)
        viewPager?.pageMargin = resources
            .getDimensionPixelOffset(R.dimen.dimen_8)
    }

    /**
     * Null title or message become empty strings before reaching the dialog. The dialog is shown
     * full screen under the tag that onActivityResult looks up.
     */
    private fun launchAuthentication(title: String?, message: String?) {

        val fm = supportFragmentManager
        authFragment = AuthenticationFragment.getInstance(title ?: "", message ?: "", "other")
        authFragment?.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
        authFragment?.showAllowingStateLoss(fm, "auth_fragment")
    }

    /**
     * There are three outcomes. A non-empty list shows the pager, an empty list shows the
     * empty-collection view, and no list shows the single fragment.
     */
    private fun refreshContent() {
        if (adDetailsList != null) {
            if (adDetailsList!!.size > 0) {
                // On the second app launch, show a swipe tip when there are several ads
                if (PrefsUtils.getAppLaunchCount() == 2 && adDetailsList!!.size > 1) {
                    scheduleShowcase()
                }

                setPagerMargin()
                setupPager()
            } else {
                // This hides the pager and shows the no-ads illustration and message. The toolbar
                // title is cleared because there is no ad to name.
                findViewById<Toolbar>(R.id.toolbar).title = null
                findViewById<View>(R.id.no_ads_view)?.visibility = View.VISIBLE
                findViewById<View>(R.id.vp_ad_details)?.visibility = View.GONE
                val emptyMessage = getString(R.string.message_collection_empty)
                findViewById<TextView>(R.id.empty_text).setText(
                    emptyMessage,
                    TextView.BufferType.SPANNABLE
                )

                findViewById<ImageView>(R.id.empty_image).setImageResource(R.drawable.image_illustration_aucune_annonce)
            }
        } else {
            findViewById<View>(R.id.content)?.visibility = View.VISIBLE
            findViewById<View>(R.id.vp_ad_details)?.visibility = View.GONE

            addDetailsFragment()
        }
    }

    private fun unbindViews() {
        if (unbinder != null) {
            unbinder!!.unbind()
        }
    }

    override fun onDestroy() {
        // Views are unbound before super.onDestroy, so bound references are released while the
        // activity still exists.
        unbindViews()
        super.onDestroy()
    }

    override fun onToolbarAnimColorOnScroll(color: Int) {
        findViewById<Toolbar>(R.id.toolbar)?.setBackgroundColor(color)
    }

    override fun onRequestAuthentication(title: String?, message: String?) {
        BaseActivity.getScreen()?.push(4)
        launchAuthentication(title, message)
    }

    override fun onClick(view: View?) {
        // Clicks reach the authentication dialog only while it is visible; otherwise they are
        // ignored.
        if (authFragment != null && authFragment!!.isVisible) {
            authFragment?.onClick(view)
        }
    }

    override fun onAdInfoAvailable(mCurrentAd: AdAccessor?) {}

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 goes to the details fragment. Every other code goes to the fragment
        // tagged auth_fragment, if one exists.
        if (requestCode == 100) {
            if (adDetailsFragment != null) {
                adDetailsFragment?.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            val authFragment =
                supportFragmentManager.findFragmentByTag("auth_fragment")

            authFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAuthSuccessful(user: UserAccessor?) {
        viewModel.mAccountUtils.accountStatus = 1
        viewModel.mAccountUtils.refreshHomeTab = true

        authFragment?.dismissAllowingStateLoss()
        // The ad is reloaded only when the details fragment is visible. It is rebuilt from
        // this.intent, which loadAdFromIntent cleared earlier.
        if (adDetailsFragment?.isVisible == true) {
            loadAdFromIntent(this.intent)
            refreshContent()
        }

        Toast.makeText(
            this,
            R.string.ad_details_auht_successful_toast_message,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onAuthDismiss() {
        // Do nothing
    }

    override fun onLaunchUserProfile(
        isUserAd: Boolean,
        userId: String?,
        isUserActivePro: Boolean
    ) {
        // Only ads the user does not own open PublicProfileActivity, with the owner flag, user id
        // and pro flag as extras.
        if (!isUserAd) {
            val intent = Intent(this, PublicProfileActivity::class.java)
            intent.putExtra("IS_USER", isUserAd)
            intent.putExtra("USER_ID", userId)
            intent.putExtra("IS_ACTIVE_PRO", isUserActivePro)
            startActivity(intent)
        }
    }

    /**
     * Being an inner class, the adapter reads the activity's list, share flag and position
     * directly. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; neighbouring
     * pages stay started.
     */
    inner class AdsPagerAdapter (fm: FragmentManager) :
        FragmentStatePagerAdapter(
            fm,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {

        override fun getCount(): Int {
            // A null list counts as no pages.
            return if (adDetailsList == null) 0 else adDetailsList!!.size
        }

        override fun getItem(position: Int): Fragment {

            // The first call after setupPager reads the ad at adPosition, not at the requested
            // position, then resets adPosition to -1. Later calls use their own position. Each new
            // fragment also replaces adDetailsFragment.
            if (count > 0) {
                val adId =
                    adDetailsList?.get(if (adPosition != -1) adPosition else position)?.adId ?: 0
                val isOwnerAd = adDetailsList?.get(if (adPosition != -1) adPosition else position)?.isOwnerAd ?: false
                adDetailsFragment = AdDetails.newInstance(adId, share, isOwnerAd, view_origin)

                adPosition = -1
            }

            return adDetailsFragment!!
        }

    }

    companion object {
        const val EXTRA_DATA_SET = "EXTRA_DATA_SET"
        const val EXTRA_AD = "EXTRA_AD"
        const val EXTRA_POSITION = "EXTRA_POSITION"
        const val EXTRA_AD_ID = "EXTRA_AD_ID"
        const val EXTRA_AD_LINK_ID = "EXTRA_AD_ID"
        const val EXTRA_AD_TITLE = "EXTRA_AD_TITLE"
        const val EXTRA_IS_AD_OWNER = "EXTRA_CURRENT_USER_IS_AD_OWNER"
        const val EXTRA_SHARE = "EXTRA_SHARE"
        const val EXTRA_VIEW_ORIGIN = "EXTRA_VIEW_ORIGIN"
        const val EXTRA_UTM_CAMPAIGN = "EXTRA_UTM_CAMPAIGN"
        const val EXTRA_UTM_SOURCE = "EXTRA_UTM_SOURCE"
        const val EXTRA_UTM_MEDIUM = "EXTRA_UTM_MEDIUM"
        const val OPEN_FROM_SEARCH_RESULT = "open_from_search_result"
        const val EXTRA_AD_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID_TO_CANCEL"
        /**
         * Lives in the companion, so it is shared by every instance of this activity and read when
         * building fragments.
         */
        var view_origin: String? = null

        // Allow vector drawables to be loaded from resources
        init {
            // This runs once, when the companion is first initialised, before any vector drawable
            // in these layouts is inflated.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /* -------- Showcase to notify users on how to swipe between ads -------- */
        private fun showShowcase(context: AdDetailsActivity) {
            // showOnce with the "show_once" key lets the library skip the tip after it has been
            // shown. The launch count preference is incremented whenever this method runs.
            TutoShowcase.from(context).setContentView(R.layout.swipe_showcase)
                .withDismissView(R.id.close_showcase)
                .setFitsSystemWindows(true)
                .on(R.id.show_case_holder_left).displaySwipableLeft()
                .delayed(500)
                .animated(true)
                .showOnce("show_once")
                .show().onClickContentView(
                    R.id.showcase_container,
                    null
                )

            // Increment launchCount
            PrefsUtils.incAppLaunchCountPref()
        }
    }

}
