/*
 * Application subclass that sets up the app's shared services when the process starts and holds
 * them for other code to use. onCreate publishes the companion instance first, then starts remote
 * config, Koin, Fresco, analytics, EmojiCompat, the rating prompt and Firebase Database
 * persistence, in that order. Services such as the API client, repositories and account utilities
 * are lazy Koin lookups, so they can only be read after startKoin has run. It also runs one
 * interstitial ad flow: showInterstitialAd records the activity and loads an ad if needed, and the
 * load callback shows it. Once an ad has shown, no further ads are shown for the rest of the
 * process.
 */
package com.norlelin.paladin.coinafrique

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.multidex.MultiDexApplication
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.data.CoinAfriqueDB
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.service.ApiUserTrackingData
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils.LOGD
import com.norlelin.paladin.coinafrique.utils.LogUtils.LOGE
import com.norlelin.paladin.coinafrique.utils.LogUtils.LOGI
import com.norlelin.paladin.coinafrique.utils.LogUtils.makeLogTag
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.common.logging.FLog
import com.facebook.common.util.ByteConstants
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.imagepipeline.listener.RequestLoggingListener
import com.facebook.imagepipeline.nativecode.ImagePipelineNativeLoader
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.kobakei.ratethisapp.RateThisApp
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import java.lang.ref.WeakReference
import org.koin.core.rootScope

class CoinAfriqueApplication : MultiDexApplication() {

    private val cacheExpiration: Long = 3600
    /**
     * Held weakly so that a pending ad load does not keep a finished activity in memory; it is
     * cleared once the ad has shown.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Resolved from the Koin root scope with the "withoutBroadcast" qualifier on first access, so
     * the first read must come after startKoin in onCreate.
     */
    val apiService: CoinAfriqueAPIServiceV2 by lazy { getKoin().rootScope.get<CoinAfriqueAPIServiceV2>(qualifier = named("withoutBroadcast")) }
    private val userRepositoryLazy: UsersRepositoryInt by lazy { getKoin().rootScope.get<UsersRepositoryInt>() }
    private val usersRepository: UsersRepositoryInt by lazy { getKoin().rootScope.get<UsersRepositoryInt>() }
    /**
     * The database singleton is created on first access, using this application as its context.
     */
    val coinAfriqueDB: CoinAfriqueDB by lazy { CoinAfriqueDB.getInstance(this@CoinAfriqueApplication) }
    var remoteConfig: FirebaseRemoteConfig? = null
    val mAccountUtils: IAccountUtils by lazy { getKoin().rootScope.get<IAccountUtils>() }
    /**
     * Computed only once, on first access, so remote config values activated after that first read
     * do not change it.
     */
    val latestVersionCode: Int by lazy {
        var latestVersion: String? = null

        // The also block assigns the fetched string before the null check. For example, "212"
        // gives 212, and a null remoteConfig gives the fallback 150. A value that is not numeric
        // makes toInt throw NumberFormatException.
        if (remoteConfig != null && (remoteConfig!!.getString("force_update_version").also { latestVersion = it } != null))
            latestVersion!!.toInt()
        else
            "150".toInt()
    }

    var isOptOut = false
    private var interstitialAd: InterstitialAd? = null
    private var adShowed = false

    /**
     * Volatile because showInterstitialAd writes this flag and the ad load callback reads it
     * later.
     */
    @Volatile
    private var showAdOnLoad = false

    /**
     * Set by showWaitDialog, so callers can dismiss the dialog through this field.
     */
    var waitDialog: ProgressDialog? = null

    /**
     * Loads the emoji font as a downloadable font from the Google Play services font provider,
     * checked against the certificate array resource. Setup runs asynchronously, and both outcomes
     * are only logged.
     */
    private fun initEmojiCompat() {
        // Use a downloadable font for EmojiCompat
        val fontRequest = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            R.array.com_google_android_gms_fonts_certs
        )
        val config: EmojiCompat.Config = FontRequestEmojiCompatConfig(this, fontRequest)
        // setReplaceAll makes EmojiCompat draw every emoji with the downloaded font, not only the
        // ones the system font lacks.
        config.setReplaceAll(true)
            .registerInitCallback(object : EmojiCompat.InitCallback() {
                override fun onInitialized() {
                    LOGI(
                        TAG,
                        "EmojiCompat initialized"
                    )
                }

                override fun onFailed(throwable: Throwable?) {
                    throwable?.printStackTrace()
                    LOGE(
                        TAG,
                        "EmojiCompat initialization failed",
                        throwable
                    )
                }
            })
        EmojiCompat.init(config)
    }

    /**
     * Sets up Fresco with verbose logging, a logging request listener, downsampling and a disk
     * cache capped at 2 MB.
     */
    private fun initFresco() {
        FLog.setMinimumLoggingLevel(FLog.VERBOSE)

        val requestListeners = HashSet<RequestListener>()
        requestListeners.add(RequestLoggingListener())

        val diskCacheConfig = DiskCacheConfig.newBuilder(this)
            .setMaxCacheSize(2L * ByteConstants.MB) /* 2MB */
            .build()

        val config: ImagePipelineConfig.Builder = ImagePipelineConfig.newBuilder(this)
            .setRequestListeners(requestListeners)
            .setDownsampleEnabled(true)
            .setMainDiskCacheConfig(diskCacheConfig)

        Fresco.initialize(applicationContext, config.build())

        // If the native image library cannot be loaded, Fresco is shut down and set up again with
        // native code disabled. The same builder is reused, so the listeners and cache settings
        // carry over.
        try {
            ImagePipelineNativeLoader.load()
        } catch (e: UnsatisfiedLinkError) {
            Fresco.shutDown()
            // disable native library
            config.experiment().setNativeCodeDisabled(true)
            Fresco.initialize(applicationContext, config.build())
            e.printStackTrace()
        }
    }

    /**
     * Returns null when no FirebaseApp exists, so every reader of remoteConfig must handle null.
     * The instance is returned before fetchAndActivate finishes, so early reads see the XML
     * defaults or values activated earlier.
     */
    private fun initRemoteConfig(): FirebaseRemoteConfig? {
        if (FirebaseApp.getApps(this).isNotEmpty()) {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings: FirebaseRemoteConfigSettings
            // Debug builds allow a new fetch every second instead of the library's default minimum
            // interval.
            if (BuildConfig.BUILD_TYPE == "debug") {
                configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(1)
                    .build()
                firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            }

            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener { this.onRemoteConfigFetched(this, it) }
            return firebaseRemoteConfig
        } else {
            return null
        }
    }

    /**
     * Passes the user's tracking data to the analytics tracker. Errors are ignored.
     */
    fun fetchUserData() {
        usersRepository.getUserTrackingData(object : UsersRepositoryInt.TrackingDataCallback {
            override fun onUserDataLoaded(userTrackingData: ApiUserTrackingData) {
                LOGD(TAG, userTrackingData.toString())
                FirebaseAnalyticsTracker.getInstance().setTrackingUserData(userTrackingData)

            }

            override fun onError() {

            }
        })
    }

    /**
     * Only logs the outcome, at error level in both branches. Values are read later straight from
     * remoteConfig.
     */
    private fun onRemoteConfigFetched(context: CoinAfriqueApplication, task: Task<Boolean>) {
        if (task.isSuccessful) {
            LOGE(
                context.TAG,
                "remoteConfig: Fetch successful"
            )
        } else {
            LOGE(
                context.TAG,
                "Task isNotSuccessful"
            )
        }
    }

    val context: Context
        get() = applicationContext

    /**
     * Loads one interstitial ad, using the unit id from remote config.
     */
    fun initAdmob() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            instance.remoteConfig?.getString("interstitial_ad_unit_id").toString(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("Ads", adError.toString())
                    super.onAdFailedToLoad(adError)
                }

                // Stores the loaded ad and attaches callbacks. The shown callback sets adShowed,
                // which blocks later shows, and drops both the ad and the activity reference.
                override fun onAdLoaded(ad: InterstitialAd) {
                    Log.d("Ads", "Ad was loaded")
                    interstitialAd = ad
                    interstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                Log.d("Ads", "Ad was dismissed.")
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                                Log.d("Ads", "Ad failed to show")
                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.d("Ads", "Ad showed fullscreen content")
                                adShowed = true
                                interstitialAd = null
                                activityRef?.clear()
                                activityRef = null
                            }
                        }
                    //If a showInterstitialAd was triggered before the ad loading...
                    if (showAdOnLoad) {
                        activityRef?.get()?.let {
                            interstitialAd?.show(it)
                            showAdOnLoad = false
                        }
                    }
                }
            })
    }

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Must be set before startKoin, which takes instance as its Android context, and before
        // initAdmob, which reads instance.remoteConfig.
        instance = this

        // Runs before Koin starts, so remoteConfig is already assigned (or null) before any
        // Koin-resolved service can read it.
        remoteConfig = initRemoteConfig()

        // A Koin startup exception is only logged, and startup carries on with the other steps.
        try {
            startKoin {
                // Koin 2.1's INFO-level timing calls the old kotlin.time API that the Kotlin
                // runtime of the libraries no longer has, so only errors are logged
                androidLogger(Level.ERROR)
                androidContext(instance)
                modules(
                    InjectionV2.module
                )
            }
        } catch (koinException: Exception) {
            LOGD(TAG, "Koin instanciation error")
        }

        initFresco()
        FirebaseAnalyticsTracker.initialize(this)

        initEmojiCompat()

        // mAccountUtils is first resolved here, after startKoin. These calls reset the pro-expiry
        // dialog flags on every process start.
        mAccountUtils.dontShowAgain(false)
        mAccountUtils.setProExpiredDialogVisibilityStatus(false)
        mAccountUtils.setAlreadyShownProExpiringDialog(false)

        // The two numbers are RateThisApp's install-day and launch-count thresholds, 3 and 5.
        val config = RateThisApp.Config(3, 5)
        config.setTitle(R.string.rate_app_title)
        config.setMessage(R.string.rate_app_message)
        config.setCancelable(true)
        config.setYesButtonText(R.string.rate_app_positive_button)
        config.setNoButtonText(R.string.rate_app_negative_button)
        config.setCancelButtonText(R.string.rate_app_cancel_button)


        RateThisApp.init(config)

        // Persistence must be turned on before the database instance is used in any other way,
        // which is why it is done here during startup.
        if (FirebaseApp.getApps(this).isNotEmpty()) {
            FirebaseDatabase.getInstance().setPersistenceEnabled(true)
        }

    }

    /**
     * Does nothing once an ad has been shown in this process. With no ad loaded, it starts a load
     * and the load callback shows the ad on the stored activity. Otherwise the loaded ad is shown
     * on this activity straight away.
     */
    fun showInterstitialAd(activity: Activity) {
        if (!adShowed) {
            showAdOnLoad = true
            activityRef = WeakReference(activity)
            if (interstitialAd == null)
                initAdmob()
            else {
                interstitialAd?.show(activity)
            }
        }
    }

    /**
     * A null activity does nothing. Otherwise it shows a non-dismissible, indeterminate progress
     * dialog with an empty title and keeps it in waitDialog.
     */
    fun showWaitDialog(activity: Activity?) {
        if (activity != null) {
            waitDialog = ProgressDialog.show(
                activity, "",
                applicationContext.getString(R.string.waiting_dialog_title), true
            )
        }
    }

    companion object {
        /**
         * Assigned at the start of onCreate. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: CoinAfriqueApplication
        private val logTag = makeLogTag(
            CoinAfriqueApplication::class.java
        )

        var isLogOutDisplayed = false
    }
}
