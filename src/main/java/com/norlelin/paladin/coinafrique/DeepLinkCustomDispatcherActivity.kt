/*
 * Routes incoming deep links, Facebook app links and Firebase app invites to the right screen, and
 * falls back to the ads list when nothing matches or a step throws. On create and on each new
 * intent, onCreate/onNewIntent first try a Facebook app link, then ask the App Invite API for an
 * invitation, then, if the activity is not already finishing, read the link from the intent. Every
 * link string ends in processDeepLink. It rewrites the host's first label to the default
 * sub-domain, matches the path against the static uriMatcher, and builds a target intent,
 * sometimes with a pending back stack of the ads screen. The shared state is the lazily built
 * GoogleApiClient and accountUtils, which is injected in onCreate and dereferenced with !! by most
 * routes.
 */
package com.norlelin.paladin.coinafrique

import android.app.PendingIntent
import android.content.Intent
import android.content.UriMatcher
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Browser
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import com.norlelin.paladin.coinafrique.addetail.AdDetailsActivity
import com.norlelin.paladin.coinafrique.addetail.autocheck.AutoCheckActivity
import com.norlelin.paladin.coinafrique.ads.AdsActivity
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.ui.activity.BoostableAdsActivity
import com.norlelin.paladin.coinafrique.catalogcredit.CreditPackListActivity
import com.norlelin.paladin.coinafrique.collectiondetails.CollectionDetailsActivity
import com.norlelin.paladin.coinafrique.data.CacheMemory
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt
import com.norlelin.paladin.coinafrique.paid_subscription.ui.PaidSubscriptionActivity
import com.norlelin.paladin.coinafrique.postad.ChoosePostAdCategoryActivity
import com.norlelin.paladin.coinafrique.profile.ProSubscriptionOnboarding
import com.norlelin.paladin.coinafrique.profile.PublicProfileActivity
import com.norlelin.paladin.coinafrique.prosubscription.ProSubscriptionPackListActivity
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.CarModel
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.PostedAt
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.PrefsUtils
import com.facebook.applinks.AppLinkData
import com.google.android.gms.appinvite.AppInvite
import com.google.android.gms.appinvite.AppInviteReferral
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * A trampoline activity: every path through it starts another screen or a browser and then calls
 * finish(). It also serves as the connection-failure listener for the auto-managed Google API
 * client and as a Koin component, so it can resolve dependencies with get().
 */
class DeepLinkCustomDispatcherActivity : AppCompatActivity(), GoogleApiClient.OnConnectionFailedListener, KoinComponent {

    /**
     * Built on the first checkForAppInvite call and reused on later calls, including those from
     * onNewIntent, so only one auto-managed client is registered per activity instance.
     */
    private var apiClient: GoogleApiClient? = null
    /**
     * Injected in onCreate before any routing runs. The !! dereferences in the routing methods
     * depend on that order.
     */
    private var accountUtils: IAccountUtils? = null

    interface CTA_ACTION {
        companion object {
            const val INVITE = 0
            const val PROFILE = 1
            const val PUBLISH = 2
            const val CHAT = 3
            const val SIGNUP = 4
            const val UPDATE = 5
            const val PROMOTE_AD = 6
            const val PROMOTE_USER = 7
            const val CALL = 8
            const val WEB_ACTION = 9
            const val PAYMENT_LINK_DASHBOARD = 10
        }
    }

    interface UriMatcherCode {
        companion object {
            const val SEARCH = 0
            const val INFO = 11
            const val AD = 2
            const val TEST_AD = 15
            const val COLLECTION = 13
            const val COLLECTION_BY_NAME = 14
            const val CAMPAIGN = 9
            const val PRIVATE_PROFILE = 10 // private profile
            const val PUBLIC_PROFILE = 12 // public profile
            const val INVITES = 3
            const val PUBLISH = 7
            const val UPDATE = 8
            const val WEBPAGE = 16
            const val BOOSTABLE_ADS = 17
            const val CREDIT_PACKS = 18
            const val ONBOARDING_PAID_POSTING = 19
            const val ONBOARDING_PRO_SUBSCRIPTION = 20
            const val CREDIT_PACK_PROMO_BANNER = 21
            const val LINK_PAYMENT_REDIRECTION = 22
            const val WEB_AD_LINK = 23
            const val ONBOARDING_PAID_SUBSCRIPTION = 24
            const val REQUEST_FINANCE = 25
        }
    }

    companion object {
        private val logTag = LogUtils.makeLogTag(DeepLinkCustomDispatcherActivity::class.java)
        /**
         * Intent extra holding a link string. handleIntentData checks it before the intent's data
         * URI, so it wins when both are present.
         */
        const val EXTRA_DEEP_LINK = "EXTRA_DEEP_LINK"
        /**
         * Action strings set on intents for AdsActivity, marking which kind of deep link produced
         * the launch.
         */
        const val ACTION_DEEP_LINK = "DEEP_LINK_ACTION"
        const val ACTION_DEEP_LINK_INVITE = "DEEP_LINK_ACTION_INVITE"
        const val ACTION_DEEP_LINK_UPDATE = "DEEP_LINK_ACTION_UPDATE"
        const val ACTION_DEEP_LINK_INFO = "DEEP_LINK_ACTION_INFO"
        const val ACTION_DEEP_LINK_SEARCH = "DEEP_LINK_ACTION_SEARCH"
        const val ACTION_DEEP_LINK_WEBPAGE_LAUNCH = "DEEP_LINK_ACTION_WEBPAGE_LAUNCH"
        /**
         * Replaces the first host label during normalizeHostToWeb, so links on other sub-domains
         * can match the single host the patterns are registered under.
         */
        const val DEFAULT_URI_HOST = "web"
        const val ACTION_DEEP_LINK_PAID_POSTING_ONBOARDING = "DEEP_LINK_ACTION_ONBOARDING_PAID_POST"
        const val ACTION_DEEP_LINK_LINK_PAYMENT_REDIRECTION = "DEEP_LINK_LINK_PAYMENT_REDIRECTION"

        private val uriMatcher: UriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI("web.classifieds.example", "search", UriMatcherCode.SEARCH) //for search
            addURI("web.classifieds.example", "info/", UriMatcherCode.INFO)
            // For AD links, the second path segment (index 1) is the numeric ad id that
            // processDeepLink reads.
            addURI("web.classifieds.example", "ad/*", UriMatcherCode.AD)
            addURI("web.classifieds.example", "details/*", UriMatcherCode.AD)
            addURI("web.classifieds.example", "collections/*", UriMatcherCode.COLLECTION) //for collection
            addURI("web.classifieds.example", "campaign/*", UriMatcherCode.CAMPAIGN)
            addURI("web.classifieds.example", "invites", UriMatcherCode.INVITES) //for invites
            addURI("web.classifieds.example", "update", UriMatcherCode.UPDATE) //for update
            addURI("web.classifieds.example", "posting", UriMatcherCode.PUBLISH) //for posting
            addURI("web.classifieds.example", "profil", UriMatcherCode.PRIVATE_PROFILE) // private profile
            // The user id segment is passed through as a string, not parsed.
            addURI("web.classifieds.example", "profil/*", UriMatcherCode.PUBLIC_PROFILE) // public profile
            addURI("web.classifieds.example", "webpage", UriMatcherCode.WEBPAGE) // promo banner webpage
            addURI("web.classifieds.example", "boosts", UriMatcherCode.BOOSTABLE_ADS) // boostable ads
            addURI("web.classifieds.example", "packs", UriMatcherCode.CREDIT_PACKS) // credit packs
            addURI("web.classifieds.example", "demande-de-financement", UriMatcherCode.REQUEST_FINANCE)
            addURI("web.classifieds.example", "limitation-annonces-gratuites", UriMatcherCode.ONBOARDING_PAID_POSTING) // first step of paid posting banner
            addURI("web.classifieds.example", "offre-pro", UriMatcherCode.ONBOARDING_PRO_SUBSCRIPTION) // PRO SUBSCRIPTION PAGE
            addURI("web.classifieds.example", "creditpack-promo-banner", UriMatcherCode.CREDIT_PACK_PROMO_BANNER) // CREDIT PACK PROMO BANNER
            addURI("web.classifieds.example", "dashboard", UriMatcherCode.LINK_PAYMENT_REDIRECTION) // LINK PAYMENT REDIRECTION DASHBOARD
            // Web ad links have two segments after annonce. The ad id is taken from the last one
            // by parseAdIdFromPath, so "annonce/x/car-12345" gives 12345.
            addURI("web.classifieds.example", "annonce/*/*", UriMatcherCode.WEB_AD_LINK)
            addURI("web.classifieds.example", "paid-subscriptions", UriMatcherCode.ONBOARDING_PAID_SUBSCRIPTION)
        }
    }

    /**
     * Builds a PendingIntent whose stack holds only the ads screen. Routes that set it send it
     * before starting their target, so the ads screen is launched first and the target follows.
     * Request code 0 with FLAG_UPDATE_CURRENT means every call yields the same PendingIntent, with
     * its contents refreshed.
     */
    private fun buildBackStackPendingIntent(): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntent(Intent(this, AdsActivity::class.java))
        // From Android 12 (API 31) a PendingIntent must declare a mutability flag or creation
        // fails, so FLAG_MUTABLE is added only there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        } else {
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    /**
     * Asks the App Invite API whether this launch came from an invitation. The result arrives
     * asynchronously, so it can start a screen after onCreate has already routed the intent. The
     * true argument lets the API launch the invite's deep link itself.
     */
    private fun checkForAppInvite() {
        if (apiClient == null) {
            // enableAutoManage ties the client's connect and disconnect to this activity's
            // lifecycle, using client id 0. Connection failures go to onConnectionFailed.
            apiClient = GoogleApiClient.Builder(this)
                .addApi(AppInvite.API)
                .enableAutoManage(this, 0, this)
                .build()
        }
        AppInvite.AppInviteApi.getInvitation(apiClient!!, this, true)
            .setResultCallback { result ->
                LogUtils.LOGD(logTag, "getInvitation:onResult:" + result.status)
                // Failed lookups, including launches that are not invitations, are ignored here,
                // and routing is left to handleIntentData.
                if (result.status.isSuccess) {
                    // Extract information from the intent
                    val intent = result.invitationIntent
                    val deepLink = AppInviteReferral.getDeepLink(intent)
                    val invitationId = AppInviteReferral.getInvitationId(intent)
                    // With an invitation id, the launch counts as an invite: the link's sender
                    // query value is stored as the referral code and the ads screen opens. Only a
                    // deep link with no invitation id is routed through processDeepLink.
                    if (!TextUtils.isEmpty(invitationId)) {
                        LogUtils.LOGD(logTag, "checkIfInvitation: $invitationId")
                        val deepLinkUri = Uri.parse(deepLink)
                        val sender = deepLinkUri.getQueryParameter("sender")

                        //save user's referral code
                        PrefsUtils.setCodeCommercial(sender)
                        // The referral code is stored before this check, so a null or empty sender
                        // is saved as well. Analytics are logged only when a sender is present.
                        if (!TextUtils.isEmpty(sender)) {
                            LogUtils.LOGD(logTag, "checkIfInvitation: sender = $sender")
                            FirebaseAnalyticsTracker.getInstance().logAppInvite(sender, invitationId)
                            FirebaseAnalyticsTracker.getInstance().setUserInstallOnInvitation(sender)
                        }
                        openAdsAndFinish()
                    } else if (!TextUtils.isEmpty(deepLink)) {
                        LogUtils.LOGD(logTag, "checkAndProcessFirebaseInviteDeeplink: $deepLink")
                        processDeepLink(deepLink)
                    }
                }
            }
    }

    /**
     * A null intent does nothing. Otherwise the EXTRA_DEEP_LINK string takes precedence over the
     * data URI, and with neither the ads screen opens.
     */
    private fun handleIntentData(intent: Intent?) {
        if (intent == null) {
            return
        }

        if (intent.hasExtra(EXTRA_DEEP_LINK)) {
            // The extra is parsed into a Uri and turned back into a string before routing.
            val deeplink = Uri.parse(intent.getStringExtra(EXTRA_DEEP_LINK)).toString()
            processDeepLink(deeplink)
        } else if (intent.data != null) {
            processDeepLink(intent.data.toString())
        } else {
            // A launch with no link still has to leave this trampoline, so the ads screen is the
            // default destination.
            openAdsAndFinish()
        }
    }

    /**
     * Reads Facebook app-link data carried in the intent. When there is none, nothing happens, the
     * activity stays unfinished, and onCreate goes on to the other handlers.
     */
    private fun handleAppLink(intent: Intent) {
        val appLinkData = AppLinkData.createFromAlApplinkData(intent)
        if (appLinkData != null) {
            handleAppLinkTarget(appLinkData.targetUri)
        }
    }

    // The ad id is the part of the last path segment after its last '-'
    private fun parseAdIdFromPath(lastPathSegment: String?): Int {
        // -1 is the "no id" result: an empty segment, an empty tail after the last '-', or text
        // that is not an integer all return it. Examples: "car-12345" gives 12345, "car-" gives
        // -1, "abc" has no '-' so the whole text is parsed and gives -1.
        var adId = -1
        if (!TextUtils.isEmpty(lastPathSegment)) {
            var tempPathSegment: String = lastPathSegment!!
            val separatorIndex = tempPathSegment.lastIndexOf('-')
            if (separatorIndex > -1) {
                tempPathSegment = tempPathSegment.substring(separatorIndex + 1)
            }
            // A segment ending in '-' leaves an empty tail here, so parsing is skipped and -1 is
            // kept.
            if (!TextUtils.isEmpty(tempPathSegment)) {
                try {
                    // A NumberFormatException is swallowed, so adId keeps -1.
                    adId = tempPathSegment.toInt()
                } catch (nfe: NumberFormatException) {
                }
            }
        }
        return adId
    }

    /**
     * Users who are pro-verified in a country with pro subscriptions enabled go straight to the
     * pack list. Everyone else sees the onboarding first.
     */
    private fun buildProSubscriptionIntent(): Intent {
        // accountUtils must already be set by onCreate.
        return if (accountUtils!!.isUserProVerified && accountUtils!!.isProSubscriptionEnabled) {
            Intent(this, ProSubscriptionPackListActivity::class.java)
        } else {
            Intent(this, ProSubscriptionOnboarding::class.java)
        }
    }

    /**
     * The common fallback: open the ads list and close this trampoline.
     */
    private fun openAdsAndFinish() {
        val intentMain = Intent(this, AdsActivity::class.java)
        startActivity(intentMain)
        finish()
    }

    /**
     * Turns one link string into one navigation. The when block picks a target intent, and
     * optionally a back stack, from the matched code. SEARCH is built after the when block. A null
     * target at the end opens the ads screen. Any exception thrown along the way is caught and
     * also opens the ads screen. Examples: a non-numeric id passed to toInt(), a missing path
     * segment, a link without a host, or a non-numeric price in a search.
     */
    private fun processDeepLink(deeplink: String) {

        try {
            var intent: Intent? = null
            var nextIntent: PendingIntent? = null
            LogUtils.LOGD(logTag, "processDeepLinkUri: deeplink = $deeplink")
            val defaultUri = Uri.parse(deeplink)
            // Matching only works after the host is rewritten, because every pattern is registered
            // under a single host.
            val deepLinkUri = normalizeHostToWeb(defaultUri)
            // The match result is computed here and again after the when block. Both calls see the
            // same Uri, so they agree.
            when (uriMatcher.match(deepLinkUri)) {
                // Left empty on purpose: SEARCH has to reach the block after the when. The else
                // branch would return early.
                UriMatcherCode.SEARCH -> {
                    // search is handled below
                }

                // Info links carry a call-to-action payload. Each query value, possibly null, is
                // copied under its own extra key for AdsActivity. Note the renames: ad_id becomes
                // "promote_ad" and userId becomes "promote_id".
                UriMatcherCode.INFO -> {
                    intent = Intent(this, AdsActivity::class.java)
                    val title = deepLinkUri.getQueryParameter("title")
                    val message = deepLinkUri.getQueryParameter("message")
                    val imageUrl = deepLinkUri.getQueryParameter("image")
                    val label = deepLinkUri.getQueryParameter("cta_label")
                    val action = deepLinkUri.getQueryParameter("cta_action")
                    val adId = deepLinkUri.getQueryParameter("ad_id")
                    val userId = deepLinkUri.getQueryParameter("userId")
                    val extraData = deepLinkUri.getQueryParameter("cta_extradata")
                    intent.action = ACTION_DEEP_LINK_INFO
                    intent.putExtra("title", title)
                    intent.putExtra("message", message)
                    intent.putExtra("image", imageUrl)
                    intent.putExtra("label", label)
                    intent.putExtra("action", action)
                    intent.putExtra("promote_ad", adId)
                    intent.putExtra("promote_id", userId)
                    intent.putExtra("extra_data", extraData)
                }

                UriMatcherCode.AD -> {
                    val lastPathParam = deepLinkUri.pathSegments[1]
                    val utmCampaign = deepLinkUri.getQueryParameter("utm_campaign")
                    val utmMedium = deepLinkUri.getQueryParameter("utm_medium")
                    val utmSource = deepLinkUri.getQueryParameter("utm_source")
                    LogUtils.LOGD(logTag, "checkAndProcessFirebaseInviteDeeplink: case AD ID = $lastPathParam")
                    if (!TextUtils.isEmpty(lastPathParam)) {
                        intent = Intent(this, AdDetailsActivity::class.java)
                        intent.putExtra("EXTRA_AD_ID", lastPathParam.toInt())
                        // UTM values are forwarded only when the query parameter is present, so
                        // absent ones leave no extra.
                        if (utmCampaign != null) {
                            intent.putExtra("EXTRA_UTM_CAMPAIGN", utmCampaign)
                        }
                        if (utmMedium != null) {
                            intent.putExtra("EXTRA_UTM_MEDIUM", utmMedium)
                        }
                        if (utmSource != null) {
                            intent.putExtra("EXTRA_UTM_SOURCE", utmSource)
                        }
                        // Opening an ad from a link gets the ads screen beneath it in the stack.
                        nextIntent = buildBackStackPendingIntent()
                    }
                }

                // The ad id is the text after the last '-' of the second segment. With no '-',
                // lastIndexOf gives -1 and the whole segment is used: "phone-77" gives 77 and "77"
                // gives 77.
                UriMatcherCode.TEST_AD -> {
                    LogUtils.LOGD(logTag, "checkAndProcessFirebaseInviteDeeplink: case LAST_PATH = " + deepLinkUri.pathSegments[1])
                    val firstPathParam = deepLinkUri.pathSegments[1]
                    val startIndex = firstPathParam.lastIndexOf('-')
                    var adId = firstPathParam.substring(startIndex + 1)
                    LogUtils.LOGE(logTag, "deep link AdId: $adId")
                    if (!TextUtils.isEmpty(adId)) {
                        intent = Intent(this, AdDetailsActivity::class.java)
                        intent.putExtra("EXTRA_AD_ID", adId.toInt())
                    }
                }

                // Collection ids must be numeric. An empty segment leaves intent null, so the ads
                // screen opens.
                UriMatcherCode.COLLECTION -> {
                    // process collection action
                    val collectionId = deepLinkUri.pathSegments[1]
                    if (!TextUtils.isEmpty(collectionId)) {
                        intent = Intent(this, CollectionDetailsActivity::class.java)
                        intent.putExtra("EXTRA_COLLECTION_ID", collectionId.toInt())
                        nextIntent = buildBackStackPendingIntent()
                    }
                }

                // Unlike COLLECTION, this path sets no back stack.
                UriMatcherCode.COLLECTION_BY_NAME -> {
                    val lastPathParam = deepLinkUri.pathSegments[1]
                    if (!TextUtils.isEmpty(lastPathParam)) {
                        intent = Intent(this, CollectionDetailsActivity::class.java)
                        intent.putExtra("EXTRA_COLLECTION_ID", lastPathParam.toInt())
                    }
                }

                UriMatcherCode.INVITES -> {
                    LogUtils.LOGD(logTag, "checkAndProcessFirebaseInviteDeeplink: INVITES")
                    intent = Intent(this, AdsActivity::class.java)
                    intent.action = ACTION_DEEP_LINK_INVITE
                }

                // Campaign links only store the second path segment as the referral code. No
                // screen is chosen here.
                UriMatcherCode.CAMPAIGN -> {
                    val rCode = deepLinkUri.pathSegments[1]
                    LogUtils.LOGD(logTag, "checkAndProcessFirebaseInviteDeeplink: case CAMPAIGN = $rCode")
                    PrefsUtils.setCodeCommercial(rCode)
                    // A null intent makes the final startActivity fall back to the ads screen.
                    intent = null
                }

                UriMatcherCode.UPDATE -> {
                    LogUtils.LOGD(logTag, "checkAndProcessFirebaseInviteDeeplink: UPDATE")
                    intent = Intent(this, AdsActivity::class.java)
                    intent.action = ACTION_DEEP_LINK_UPDATE
                }

                UriMatcherCode.PUBLISH -> {
                    LogUtils.LOGD(logTag, "checkAndProcessFirebaseInviteDeeplink: PUBLISH")
                    intent = Intent(this, ChoosePostAdCategoryActivity::class.java)
                    intent.action = ACTION_DEEP_LINK
                    nextIntent = buildBackStackPendingIntent()
                }

                // Opens the ads screen on its profile tab, asking for that tab to be reset.
                UriMatcherCode.PRIVATE_PROFILE -> {
                    intent = Intent(this, AdsActivity::class.java).apply {
                        this.putExtra("EXTRA_TAB", AdsActivity.MENU.PROFILE.index)
                        this.putExtra("EXTRA_RESET_PROFILE_TAB", true)
                    }
                }

                // IS_USER is true only for an authenticated user whose own id, as text, equals the
                // path segment. For example, user 42 opening profil/42 gets true, and an anonymous
                // user always gets false.
                UriMatcherCode.PUBLIC_PROFILE -> {
                    // process public profile
                    val userId = deepLinkUri.pathSegments[1]
                    intent = Intent(this, PublicProfileActivity::class.java).apply {
                        if (accountUtils!!.isAuthenticated) {
                            this.putExtra("IS_USER", userId == accountUtils!!.userId.toString())
                        } else {
                            this.putExtra("IS_USER", false)
                        }

                        this.putExtra("USER_ID", userId)
                        this.putExtra("IS_ACTIVE_PRO", accountUtils!!.isUserCountryProEnabled)
                    }
                    nextIntent = buildBackStackPendingIntent()
                }

                // Both url and webview are passed through as raw strings, possibly null, for the
                // ads screen to handle.
                UriMatcherCode.WEBPAGE -> {
                    val webpageUrl = deepLinkUri.getQueryParameter("url")
                    val isWebView = deepLinkUri.getQueryParameter("webview")
                    intent = Intent(this, AdsActivity::class.java)
                    intent.action = ACTION_DEEP_LINK_WEBPAGE_LAUNCH
                    intent.putExtra("url", webpageUrl)
                    intent.putExtra("webview", isWebView)
                }

                // The click is tracked before the eligibility check, so ineligible users are
                // counted too. With monetization off for both the country and the user, intent
                // stays null and the ads screen opens after the notice.
                UriMatcherCode.BOOSTABLE_ADS -> {
                    FirebaseAnalyticsTracker.getInstance().trackBoostButtonClickedOnBannerOrNotifEvent(deeplink)
                    if (accountUtils!!.isCountryMonetizationEnable || accountUtils!!.isUserMonetizationEnable) {
                        intent = Intent(this, BoostableAdsActivity::class.java)
                        nextIntent = buildBackStackPendingIntent()
                    } else {
                        showMonetizationNotEnable(this)
                    }
                }

                UriMatcherCode.CREDIT_PACKS -> {
                    FirebaseAnalyticsTracker.getInstance().trackPackButtonClickedOnBannerOrNotifEvent(deeplink)
                    // The paid-subscription screen takes precedence over credit packs. Only when
                    // it is disabled do the monetization flags decide between the pack list and
                    // the notice.
                    if (accountUtils?.isUserCountryPaidSubscriptionEnabled == true) {
                        intent = Intent(this, PaidSubscriptionActivity::class.java)
                        nextIntent = buildBackStackPendingIntent()
                    } else if (accountUtils!!.isCountryMonetizationEnable || accountUtils!!.isUserMonetizationEnable) {
                        intent = Intent(this, CreditPackListActivity::class.java)
                        nextIntent = buildBackStackPendingIntent()
                    } else {
                        showMonetizationNotEnable(this)
                    }
                }

                // The full original link, not the normalized one, is handed to the ads screen as
                // the onboarding URL.
                UriMatcherCode.ONBOARDING_PAID_POSTING -> {
                    intent = Intent(this, AdsActivity::class.java)
                    intent.action = ACTION_DEEP_LINK_PAID_POSTING_ONBOARDING
                    intent.putExtra("onboarding_url", deeplink)
                }

                // Requires paid subscriptions to be enabled for the user's country. Otherwise the
                // notice is shown and the ads screen opens.
                UriMatcherCode.ONBOARDING_PAID_SUBSCRIPTION -> {
                    if (accountUtils!!.isUserCountryPaidSubscriptionEnabled) {
                        intent = Intent(this, PaidSubscriptionActivity::class.java)
                        nextIntent = buildBackStackPendingIntent()
                    } else {
                        showMonetizationNotEnable(this)
                    }
                }

                // Pro onboarding needs pro enabled for the country. Among those users, only an
                // accountStatus of 1 reaches the pro subscription flow, and any other status lands
                // on the profile tab.
                UriMatcherCode.ONBOARDING_PRO_SUBSCRIPTION -> {
                    if (accountUtils!!.isUserCountryProEnabled) {
                        if (accountUtils!!.accountStatus == 1) {
                            intent = buildProSubscriptionIntent()
                            nextIntent = buildBackStackPendingIntent()
                        } else {
                            intent = Intent(this, AdsActivity::class.java).apply {
                                this.putExtra("EXTRA_TAB", AdsActivity.MENU.PROFILE.index)
                                this.putExtra("EXTRA_RESET_PROFILE_TAB", true)
                            }
                        }
                    } else {
                        showMonetizationNotEnable(this)
                    }
                }

                // Despite its name, this banner route leads to the same pro subscription flow,
                // gated by the banner's availability in the user's country.
                UriMatcherCode.CREDIT_PACK_PROMO_BANNER -> {
                    if (accountUtils!!.isCreditPackPromoBannerAvailableForCountry) {
                        intent = buildProSubscriptionIntent()
                        nextIntent = buildBackStackPendingIntent()
                    } else {
                        showMonetizationNotEnable(this)
                    }
                }

                // Payment-link redirections land on the profile tab. The uuid and method query
                // values, possibly null, are passed along with a dedicated action.
                UriMatcherCode.LINK_PAYMENT_REDIRECTION -> {
                    val uuid = deepLinkUri.getQueryParameter("uuid")
                    val method = deepLinkUri.getQueryParameter("method")

                    intent = Intent(this, AdsActivity::class.java).apply {
                        this.putExtra("EXTRA_TAB", AdsActivity.MENU.PROFILE.index)
                        this.putExtra("EXTRA_RESET_PROFILE_TAB", true)
                        this.putExtra("EXTRA_UUID", uuid)
                        this.putExtra("EXTRA_AUTH_METHOD", method)
                        this.action = ACTION_DEEP_LINK_LINK_PAYMENT_REDIRECTION
                    }

                }

                // A malformed id does not throw here. parseAdIdFromPath returns -1, which is
                // turned into a toast and the ads screen.
                UriMatcherCode.WEB_AD_LINK -> {
                    val adIdPathValue = deepLinkUri.lastPathSegment
                    val adId = parseAdIdFromPath(adIdPathValue)
                    if (adId != -1) {
                        intent = Intent(this, AdDetailsActivity::class.java).apply {
                            this.putExtra("EXTRA_AD_ID", adId)
                        }
                    } else {
                        Toast.makeText(this, resources.getString(R.string.not_supported_link), Toast.LENGTH_SHORT).show()
                        intent = Intent(this, AdsActivity::class.java)
                    }
                }

                // Finance requests open the check screen. Each query value is forwarded only when
                // present, and all values stay strings, price included.
                UriMatcherCode.REQUEST_FINANCE -> {
                    intent = Intent(this, AutoCheckActivity::class.java)

                    var utm_campaign = deepLinkUri.getQueryParameter("utm_campaign")
                    var utm_medium = deepLinkUri.getQueryParameter("utm_medium")
                    var utm_source = deepLinkUri.getQueryParameter("utm_source")
                    var veModelName = deepLinkUri.getQueryParameter("ve_model_name")
                    var veModelBrand = deepLinkUri.getQueryParameter("ve_model_make")
                    var price = deepLinkUri.getQueryParameter("price")
                    var countryCode = deepLinkUri.getQueryParameter("country_code")
                    var adId = deepLinkUri.getQueryParameter("ad_id")


                    utm_campaign?.let {
                        intent?.putExtra(AutoCheckActivity.ARG_UTM_CAMPIGN, it)
                    }
                    utm_medium?.let {
                        intent?.putExtra(AutoCheckActivity.ARG_UTM_MEDIUM, it)
                    }
                    utm_source?.let {
                        intent?.putExtra(AutoCheckActivity.ARG_UTM_SOURCE, it)
                    }
                    veModelName?.let {
                        intent?.putExtra(AutoCheckActivity.ARG_VEHICLE_MODEL, it)
                    }
                    veModelBrand?.let {
                        intent?.putExtra(AutoCheckActivity.ARG_VEHICLE_BRAND, it)
                    }
                    adId?.let {
                        intent?.putExtra(AutoCheckActivity.ARG_AD_ID, it)
                    }
                    countryCode?.let {
                        intent?.putExtra(AutoCheckActivity.ARG_COUNTRY_CODE, it)
                    }
                    price?.let {
                        intent?.putExtra(AutoCheckActivity.ARG_PRICE, it)
                    }

                    // Tracked on every finance link, with null for any parameter the link lacked.
                    FirebaseAnalyticsTracker.getInstance().trackButtonRequestFinanceDeeplink(
                        accountUtils?.countryCodeName, utm_campaign, utm_medium, utm_source, adId
                    )

                }

                else -> {
                    // Unmatched links start the ads screen and return at once, skipping the search
                    // block and the back stack.
                    LogUtils.LOGD(logTag, "processDeepLinkUri: NO MATCHING")
                    intent = Intent(this, AdsActivity::class.java)
                    startActivity(intent)
                    finish()
                    return
                }
            }
            // Builds a search Filter from query parameters. Only parameters present in the link
            // are set, and the rest keep Filter's defaults. For example,
            // keyword=phone&days_lte=7&price_min=1000 gives keyword "phone", a seven-day posted
            // window and a minimum price of 1000.0.
            if (uriMatcher.match(deepLinkUri) == UriMatcherCode.SEARCH) {
                val keyword = deepLinkUri.getQueryParameter("keyword")
                val sortMode = deepLinkUri.getQueryParameter("filter")
                val daysSincePosted = deepLinkUri.getQueryParameter("days_lte")
                val stringPriceMin = deepLinkUri.getQueryParameter("price_min")
                val stringPriceMax = deepLinkUri.getQueryParameter("price_max")
                val inTopAds = deepLinkUri.getQueryParameter("is_top")
                val isUrgent = deepLinkUri.getQueryParameter("is_urgent")
                val isNew = deepLinkUri.getQueryParameter("is_new")
                val isDelivery = deepLinkUri.getQueryParameter("is_delivery")
                val categoryId = deepLinkUri.getQueryParameter("category")
                val address = deepLinkUri.getQueryParameter("address")
                val vehicleMake = deepLinkUri.getQueryParameter("ve_model_make")
                val vehicleModel = deepLinkUri.getQueryParameter("ve_model_name")
                val yearMin = deepLinkUri.getQueryParameter("ve_model_year_min")
                val yearMax = deepLinkUri.getQueryParameter("ve_model_year_max")
                val isFinanceable = deepLinkUri.getQueryParameter("is_financeable")
                LogUtils.LOGD(logTag, "checkAndProcessFirebaseInviteDeeplink: case SEARCH KEYWORD = $keyword")

                //process deep linking
                intent = Intent(this, AdsActivity::class.java)
                intent.action = ACTION_DEEP_LINK_SEARCH
                val filter = Filter()
                if (keyword != null) {
                    filter.keyword = keyword
                }
                if (sortMode != null) {
                    filter.sortByOption = sortMode
                }
                // Only 1, 7 and 30 are recognised. Any other value leaves postedAt unchanged.
                if (daysSincePosted != null) {
                    when (daysSincePosted) {
                        "1" -> filter.postedAt = listOf(PostedAt.ONE_DAY)
                        "7" -> filter.postedAt = listOf(PostedAt.SEVEN_DAYS)
                        "30" -> filter.postedAt = listOf(PostedAt.THIRTY_DAYS)
                    }
                }
                // toFloat throws on non-numeric prices, which ends in the catch fallback.
                if (stringPriceMin != null) {
                    filter.priceMin = stringPriceMin.toFloat()
                }
                if (stringPriceMax != null) {
                    filter.priceMax = stringPriceMax.toFloat()
                }
                // Boolean flags are true only for the exact string "1". Values such as "true" set
                // them to false.
                if (inTopAds != null) {
                    filter.topAnnoncesOnly = inTopAds == "1"
                }
                if (isUrgent != null) {
                    filter.isUrgent = isUrgent == "1"
                }
                if (isNew != null) {
                    filter.isNew = isNew == "1"
                }
                if (isDelivery != null) {
                    filter.isDelivery = isDelivery == "1"
                }
                if (address != null) {
                    filter.address = address
                }
                if (vehicleMake != null) {
                    filter.vehicleMaker = vehicleMake
                }
                if (vehicleModel != null) {
                    // The model name is lower-cased before it is wrapped, so the filter's value
                    // does not depend on the link's casing.
                    filter.carModel = CarModel(vehicleModel.toLowerCase())
                }
                if (yearMin != null) {
                    filter.yearMin = yearMin.toLong()
                }
                if (yearMax != null) {
                    filter.yearMax = yearMax.toLong()
                }
                if (isFinanceable != null) {
                    filter.isFinanceable = isFinanceable == "1"
                }
                // filter.category gets whatever the in-memory cache holds, possibly null, right
                // away. The repository callbacks that follow only feed the email-alert analytics
                // and never change the filter.
                if (categoryId != null) {
                    // get from room
                    val categoriesRepositoryInt: CategoriesRepositoryInt = get()
                    val category = CacheMemory.getCategoryWithId(categoryId)

                    filter.category = category
                    // Tracking waits for the category list. A cache hit resolves at once, and a
                    // miss is fetched singly from the repository before resolveCategoryAndTrack
                    // runs.
                    categoriesRepositoryInt.getCategories { result, success ->
                        if (category != null) {
                            resolveCategoryAndTrack(category, categoriesRepositoryInt, keyword)
                        } else {
                            categoriesRepositoryInt.getSingleCategory(categoryId) { aCategory ->
                                resolveCategoryAndTrack(aCategory, categoriesRepositoryInt, keyword)
                            }
                        }
                    }
                } else {
                    // Searches without a category are tracked with no category names.
                    trackEmailAlert(keyword, null)
                }
                // The filter goes out as a single extra, so later changes in the callbacks would
                // not reach it.
                intent.putExtra("search_filters_payload", filter)
            }
            // When a back stack was built, the ads screen is sent first, and the target is then
            // started on top of it by the next line.
            if (nextIntent != null) {
                nextIntent.send()
                finish()
            }
            // Any route that left intent null, such as campaign links or ineligible monetization,
            // ends on the ads screen.
            startActivity(intent ?: Intent(this, AdsActivity::class.java))
            finish()
        } catch (npe: Exception) {
            npe.printStackTrace()

            //for common entry
            openAdsAndFinish()
        }
    }

    /**
     * An ad_id query value wins over dlink. With neither present, nothing is started and the
     * activity stays open for the next handler.
     */
    private fun handleAppLinkTarget(targetUrl: Uri?) {
        LogUtils.LOGD(logTag, "App Link Target URL: $targetUrl")
        val adId = targetUrl?.getQueryParameter("ad_id")
        val shortUrl = targetUrl?.getQueryParameter("dlink")
        if (!TextUtils.isEmpty(adId)) {
            val intent = Intent(this, AdDetailsActivity::class.java).apply {
                // A non-numeric ad_id becomes 0 instead of throwing. The flags start the screen in
                // a new task and clear any copy already above it.
                this.putExtra("EXTRA_AD_ID", adId!!.toIntOrNull() ?: 0)
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startActivity(intent)
            finish()
        } else if (!TextUtils.isEmpty(shortUrl)) {
            var deeplink = shortUrl!!
            //sanitize deeplink
            if (deeplink.contains("\"")) {
                LogUtils.LOGD(logTag, "checkIfFacebookAppLink: contains malformed uri '\"' ")
                deeplink = deeplink.replace("\"", "")
            }
            val facebookDeepLinkUri = Uri.parse(deeplink)
            // Browser.EXTRA_APPLICATION_ID tags the view intent with this app's package, which
            // lets a browser reuse the window it opened for this app.
            val browserIntent = Intent(Intent.ACTION_VIEW, facebookDeepLinkUri)
                .putExtra(Browser.EXTRA_APPLICATION_ID, this.packageName)
            startActivity(browserIntent)
            finish()
            LogUtils.LOGD(logTag, "checkIfFacebookAppLink: deep link = $deeplink")
        }
    }

    // Replaces the first host label with the default "web" sub-domain
    private fun normalizeHostToWeb(deepLinkUri: Uri): Uri {

        // A link without a host makes this !! throw. That happens inside processDeepLink's try, so
        // it ends in the ads fallback.
        var normalizedHost = deepLinkUri.host!!
        val firstDotUrlIndex = normalizedHost.indexOf('.')
        // A host without a dot, or one whose first label is already "web" in any letter case, is
        // returned unchanged. For example "m.x.y" becomes "web.x.y".
        if (firstDotUrlIndex > -1) {
            val subDomain = normalizedHost.substring(0, firstDotUrlIndex)
            if (!subDomain.equals(DEFAULT_URI_HOST, ignoreCase = true)) {
                normalizedHost = DEFAULT_URI_HOST + normalizedHost.substring(firstDotUrlIndex)
            }
        }
        // Only the authority is replaced. Scheme, path and query are kept, so later
        // getQueryParameter calls still work.
        return deepLinkUri.buildUpon().authority(normalizedHost).build()
    }

    /**
     * Reports an email-alert click with the search keyword and the category names, if any.
     * categoryParent defaults to null for callers that have no parent.
     */
    private fun trackEmailAlert(searchKeyword: String?, category: String?, categoryParent: String? = null) {
        // Anonymous users are reported with an empty user id instead of null.
        val userId = if (accountUtils!!.isAuthenticated) {
            accountUtils!!.userId.toString()
        } else {
            ""
        }
        FirebaseAnalyticsTracker.getInstance().trackClickEmailAlertEvent(userId, searchKeyword, category, categoryParent)
    }

    /**
     * A category with a parent needs a second asynchronous lookup so the parent's name can be
     * reported. Otherwise, or when the category itself is null, tracking happens at once with a
     * null parent.
     */
    private fun resolveCategoryAndTrack(category: CategoryAccessor?, categoryRepository: CategoriesRepositoryInt, searchKeyword: String?) {
        if (category?.parent != null) {
            categoryRepository.getSingleCategory(category.parent) { categoryParent ->
                trackEmailAlert(searchKeyword, category.name, categoryParent?.name)
            }
        } else {
            trackEmailAlert(searchKeyword, category?.name)
        }
    }

    /**
     * Order matters here. An app link is handled first and may finish the activity. The invite
     * check is asynchronous and may route later. The isFinishing check then stops intent routing
     * from starting a second screen after an app link has already done so.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any handler, because the routing methods dereference accountUtils with
        // !!.
        accountUtils = this.get()
        val intent = intent
        // Receives the launch intent read just above.
        handleAppLink(intent)
        checkForAppInvite()
        if (!isFinishing) {
            handleIntentData(intent)
        }
    }

    /**
     * Handles intents delivered to an existing instance with the same sequence as onCreate,
     * reading the new intent passed in. accountUtils is already set by then.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleAppLink(intent)
        checkForAppInvite()
        if (!isFinishing) {
            handleIntentData(intent)
        }
    }

    /**
     * Required by the listener passed to enableAutoManage. Failures are ignored, so the invite
     * check simply yields nothing and the other handlers still route the intent.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {}

}
