/*
 * Implements a "more" menu screen that launches sharing, contact, social, legal-page, rating and
 * country-switch actions, plus a lite-mode switch. The lifecycle sets it up in order: onCreate
 * reads the action argument, onCreateView inflates the layout and caches two text views,
 * onViewCreated refreshes the country row and sale-conditions row, and onActivityCreated wires
 * gestures and the switch and may simulate an invite click. Taps are routed by view id through
 * onClick, which either launches something directly or picks a string to show as a toast. Picking
 * a country opens FilterSelectionFragment, which reports back through onCountryPicked; that method
 * rewrites the account's country flags, clears local data and posts a CountryChangedEvent. Every
 * helper that calls requireView must run only while the view exists.
 */
package com.norlelin.paladin.coinafrique.plus

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.EventRepository
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.TAG
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.openUrl
import com.norlelin.paladin.coinafrique.toArraylist
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider
import com.norlelin.paladin.coinafrique.ads.FragmentOnClickDispatcher
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.data.CacheMemory
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.NotificationsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.searchads.filters.CountrySelection
import com.norlelin.paladin.coinafrique.searchads.filters.FilterSelectionFragment
import com.norlelin.paladin.coinafrique.searchads.filters.Title
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.PrefsUtils
import com.norlelin.paladin.coinafrique.utils.SocialUtils
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.appinvite.AppInviteInvitation
import com.kobakei.ratethisapp.RateThisApp

import java.io.File

import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

class PlusFragment : Fragment(), FilterSelectionFragment.OnOptionCountrySelectedListener, FragmentOnClickDispatcher {

    /**
     * Cached in onCreateView; onActivityCreated gives it a touch listener that feeds the gesture
     * detector.
     */
    private var appVersionText: TextView? = null
    /**
     * Cached so onActivityCreated can simulate a tap on it when the fragment was opened with
     * ACTION.INVITE.
     */
    private var inviteFriendsText: TextView? = null
    /**
     * Tells single taps from double taps on the version text; created in onActivityCreated.
     */
    private var gestureDetector: GestureDetectorCompat? = null
    /**
     * Holds 0 when there are no arguments and -1 when the arguments lack ARG_ACTION;
     * onActivityCreated acts on ACTION.INVITE (1) and ignores every other value.
     */
    private var action = 0
    private val mAccountUtils: IAccountUtils by inject()
    private val adsRepository: AdsRepositoryInt by inject()
    /**
     * Null while detached; the cast throws ClassCastException if the host activity is not an
     * AppCompatActivity.
     */
    private val parentActivity: AppCompatActivity?
        get() = activity as AppCompatActivity?
    private var userName: String? = null
    private var userEmail: String? = null
    private var userPhone: String? = null
    private val usersRepositoryImpl: UsersRepositoryInt by inject()
    /**
     * Must match the authority the FileProvider is registered under, or getUriForFile throws and
     * shareApkViaBluetooth falls into its catch block.
     */
    private val fileProviderAuthority = "com.norlelin.paladin.coinafrique.provider"

    /**
     * Hides the country picker only when both accountStatus and jwtExpiryStatus return 1;
     * otherwise it shows the row and loads the flag for the account's current country code.
     */
    private fun updateCountryContainer() {
        if (mAccountUtils.accountStatus == 1 && mAccountUtils.jwtExpiryStatus() == 1) {
            requireView().findViewById<RelativeLayout>(R.id.country_container)?.visibility = View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.country_container)?.visibility = View.VISIBLE
            requireView().findViewById<SimpleDraweeView>(R.id.icon_country).apply {
                setImageURI(UIUtils.getCountryFlag(mAccountUtils.getCountryCodeName()))
            }
        }
    }

    /**
     * Wraps the share intent from UIUtils in a chooser; if no activity can handle it, the error is
     * logged as non-fatal instead of crashing.
     */
    private fun shareApp() {
        val shareApp = UIUtils.getShareAppIntent(mAccountUtils)
        try {
            startActivity(Intent.createChooser(shareApp, "Partager ExampleMarket via..."))
        } catch (e: ActivityNotFoundException) {
            CrashlyticsEvent.logNonFatalException(e)
        }

    }

    private fun openSecurityAdvice() {
        startActivity(Intent(activity, SecurityAdviceActivity::class.java))
    }

    /**
     * Shares the installed APK file itself, read from applicationInfo.sourceDir and exposed
     * through a FileProvider content URI. If the Bluetooth package can receive the send, the
     * intent is restricted to that package; otherwise the chooser offers every matching app.
     */
    private fun shareApkViaBluetooth() {
        FirebaseAnalyticsTracker.getInstance().logBluetoothShare()
        val apkPath = requireActivity().applicationContext.applicationInfo.sourceDir
        if (!TextUtils.isEmpty(apkPath)) {
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                val file = File(apkPath)
                val context = CoinAfriqueApplication.instance.applicationContext
                // Any failure from here on, such as a detached activity or an authority mismatch,
                // is caught below and shown as the same "can't share" toast.
                val fileUri: Uri? = FileProvider.getUriForFile(parentActivity!!,
                        fileProviderAuthority,
                        file)
                if (fileUri != null) {
                    val pkgName = context.packageName
                    // This grant covers only the app's own package; the
                    // FLAG_GRANT_READ_URI_PERMISSION added to the intent is what passes read
                    // access to the receiving app.
                    context.grantUriPermission(pkgName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    shareIntent.setDataAndType(fileUri, "*/*")
                    val resInfoList = requireActivity().packageManager.queryIntentActivities(shareIntent, 0)
                    if (resInfoList.size > 0) {
                        for (resolveInfo in resInfoList) {
                            val name = resolveInfo.activityInfo.packageName
                            if (name == "com.android.bluetooth") {
                                shareIntent.`package` = "com.android.bluetooth"
                                break
                            }
                        }// fallback to giving user choice
                    }
                    // Reached whether or not a Bluetooth target was found; with the package set,
                    // the chooser is narrowed to that target.
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_app_via)))
                }
            } catch (e: Exception) {
                val msg = CoinAfriqueApplication.instance.context.getString(R.string.cant_share_app)
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            }

        } else {
            val msg = CoinAfriqueApplication.instance.context.getString(R.string.cant_share_app)
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Builds the profile URL from a fixed handle; a missing handler is logged as non-fatal.
     */
    private fun openTwitter() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://twitter.com/%s", "ExampleMarket")))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            CrashlyticsEvent.logNonFatalException(e)
        }

    }

    /**
     * When accountStatus is 1, it loads the persisted user through the callback and opens the
     * email client prefilled with that user's name, phone and email. On a load error the callback
     * does nothing, so no email client opens. In the other branch the cached fields are passed as
     * they are, which are null unless an earlier load filled them.
     */
    private fun contactUsViaEmail() {
        if (mAccountUtils.accountStatus == 1) {
            usersRepositoryImpl.getInitialPersistedUser(mAccountUtils.getUserId(), object : UsersRepositoryInt.LoadUserCallback {
                override fun onUserLoaded(user: UserAccessor) {
                    userName = user.username
                    userEmail = user.email
                    userPhone = user.telephone
                    SocialUtils.openEmailSenderClientApp(parentActivity, userName, userPhone, userEmail)
                }

                override fun errorLoading(error: Int, repoStatus: Int) {

                }
            })
        } else {
            SocialUtils.openEmailSenderClientApp(parentActivity, userName, userPhone, userEmail)
        }
    }

    /**
     * Reads versionName from the PackageManager and shows it in a dialog whose title and message
     * are both set in the Montserrat font. If the package lookup fails, packageInfo stays null and
     * no dialog is shown.
     */
    private fun showAppVersionDialog() {
        var versionName: String? = ""
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        if (packageInfo != null) {
            versionName = packageInfo.versionName

            val dialogBuilder = AlertDialog.Builder(requireContext())
            val typo = ResourcesCompat.getFont(CoinAfriqueApplication.instance.context, R.font.montserrat_regular)
            dialogBuilder.setTitle(TextFormaterUtils.typeface(typo, getString(R.string.dialog_builder_title_app_version)))
            dialogBuilder.setMessage(TextFormaterUtils.typeface(typo, getString(R.string.dialog_builder_message_app_version, versionName)))

            val alertDialog = dialogBuilder.create()
            alertDialog.show()
        }

    }

    /**
     * Connected users see the sale-conditions link according to their user monetization flag;
     * everyone else sees it according to the country monetization flag.
     */
    private fun updateSaleConditionsVisibility() {
        if (mAccountUtils.isConnected) {
            if (mAccountUtils.isUserMonetizationEnable) {
                requireView().findViewById<TextView>(R.id.plus_sale_conditions).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.plus_sale_conditions).visibility = View.GONE
            }
        } else {
            if (mAccountUtils.isCountryMonetizationEnable) {
                requireView().findViewById<TextView>(R.id.plus_sale_conditions).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.plus_sale_conditions).visibility = View.GONE
            }
        }
    }

    /**
     * Uses the dialog's class name as the tag, so only one instance of each dialog class is added
     * unless allowMultiples is true. commitNow applies the add synchronously, so a quick second
     * tap finds the tag already present and does not add a duplicate.
     */
    private fun showDialogFragment(fragment: DialogFragment, allowMultiples: Boolean = false) {
        val transaction = childFragmentManager.beginTransaction()
        val tag = fragment::class.java.toString()
        if (childFragmentManager.findFragmentByTag(tag) == null || allowMultiples) {
            transaction.add(fragment, tag)
            transaction.commitNow()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so inviteFriendsText is set; performClick fires whatever click
        // handler the view has.
        when (action) {
            PlusFragment.ACTION.INVITE -> inviteFriendsText!!.performClick()
            else -> {
            }
        }

        // onSingleTapConfirmed fires only once a double tap has been ruled out. A single tap
        // therefore shows the version dialog, and a double tap opens the commercial-code dialog
        // instead.
        gestureDetector = GestureDetectorCompat(requireActivity(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                AdUtils.getCommercialCodeDialog(activity!!)// Call secret dialog
                return super.onDoubleTap(e)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                showAppVersionDialog()
                return super.onSingleTapConfirmed(e)
            }

        })
        if (appVersionText != null) {
            // Returning true consumes every touch event, so the view's own click handling does not
            // run for touches and taps reach only the gesture detector.
            appVersionText!!.setOnTouchListener { v, event ->
                gestureDetector?.onTouchEvent(event)
                true
            }
        }

        // The saved state is restored before the listener is attached, so restoring it does not
        // log analytics, rewrite the preference or reload ads.
        if (PrefsUtils.getLiteMode()) requireView().findViewById<SwitchCompat>(R.id.icon_switch_image_mode).isChecked = true

        // Every toggle stores the new mode and posts ReloadAdsEvent. The analytics event is logged
        // only when lite mode was off before the change, that is, when it is being turned on.
        requireView().findViewById<SwitchCompat>(R.id.icon_switch_image_mode).setOnCheckedChangeListener { _, b ->
            if (!PrefsUtils.getLiteMode()) {
                FirebaseAnalyticsTracker.getInstance().logLiteModeEvent()
            }
            PrefsUtils.setLiteMode(b)
            BusProvider.getInstance().post(EventRepository.ReloadAdsEvent())
        }

    }

    /**
     * Results with null data are ignored. An invite result with RESULT_OK logs how many invitation
     * ids were sent. Any other request code is checked for a Facebook like-dialog result: a toast
     * appears only when the page was liked, and the liked flag is stored whether it is true or
     * false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.LOGD(TAG, "onActivityResult: requestCode=$requestCode, resultCode=$resultCode")
        if (data != null)
            if (requestCode == REQUEST_INVITE) {
                if (resultCode == Activity.RESULT_OK) {
                    val ids = AppInviteInvitation.getInvitationIds(resultCode, data)
                    if (ids != null) {
                        FirebaseAnalyticsTracker.getInstance().logAppInvites(ids.size)
                    }
                }
            } else {
                val action = data.getStringExtra("com.facebook.platform.protocol.PROTOCOL_ACTION")
                if ("com.facebook.platform.action.request.LIKE_DIALOG" == action) {
                    // Finished liking your page
                    val bundle = data.extras!!.getBundle("com.facebook.platform.protocol.RESULT_ARGS")
                    if (bundle != null) {
                        val didLike = bundle.getBoolean("object_is_liked")
                        if (didLike) {
                            Toast.makeText(activity, CoinAfriqueApplication.instance.context.getString(R.string.toast_user_likes_fbk_page), Toast.LENGTH_SHORT).show()
                        }
                        PrefsUtils.setLikeFacebook(bundle.getBoolean("object_is_liked"))
                    }
                }
            }
    }

    override fun onClick(view: View?) {
        var result: String? = null
        when (view?.id) {
            R.id.plus_app_version -> result = CoinAfriqueApplication.instance.context.resources.getString(R.string.show_app_version)
            R.id.plus_contact_us -> SocialUtils.openMessengerApp(parentActivity)
            R.id.plus_contact_us_via_email -> contactUsViaEmail()
            R.id.plus_share_app -> shareApkViaBluetooth()
            R.id.plus_faq -> result = CoinAfriqueApplication.instance.context.resources.getString(R.string.show_faq)
            R.id.plus_on_twitter -> openTwitter()
            R.id.plus_invite_friends -> shareApp()
            R.id.plus_non_disclosure -> UIUtils.launchPrivacy(requireActivity(), "https://country_code.examplemarket.example".replace("country_code", mAccountUtils.getCountryCodeName()) + "/pa")
            R.id.plus_rules -> result = CoinAfriqueApplication.instance.context.getString(R.string.show_app_rules)
            R.id.plus_security -> result = CoinAfriqueApplication.instance.context.getString(R.string.show_app_security_rules)
            R.id.plus_usage_conditions -> UIUtils.launchUsageConditions(requireActivity(), "https://country_code.examplemarket.example".replace("country_code", mAccountUtils.getCountryCodeName()) + "/tu")
            R.id.plus_politic_confidential -> UIUtils.launchUsageConditions(requireActivity(), "https://country_code.examplemarket.example".replace("country_code", mAccountUtils.getCountryCodeName()) + "/pp")
            R.id.plus_sale_conditions -> activity?.let { it.openUrl("https://country_code.examplemarket.example".replace("country_code", mAccountUtils.getCountryCodeName()) + "/tc") }
            R.id.plus_rate_app -> RateThisApp.showRateDialog(activity)
            R.id.plus_contact_Safety -> openSecurityAdvice()
            R.id.plus_switch_country -> {
                // Each cached country is marked selected if its code matches the user's country. A
                // stable descending sort moves the selected entry to the front, and a Title is
                // then inserted at index 0. For example, [A, B*, C] becomes [Title, B*, A, C].
                val mCountryList = CacheMemory.getCachedCountries().map { n ->
                    CountrySelection(n.name, n.code, n.code == mAccountUtils.getUserCountry()?.code)
                }.sortedByDescending { c -> c.selected }.toArraylist<java.io.Serializable>()

                mCountryList.add(0, Title(getString(R.string.filter_country_title), R.drawable.location3))
                // The request code passed here is handed back as requestCode in onCountryPicked.
                showDialogFragment(FilterSelectionFragment
                        .newInstance(getString(R.string.filter_pick_country),
                                mCountryList,
                                false,
                                1346),
                        false)
            }
            // Clicking the switch only re-enables it; its checked state is handled by the listener
            // set in onActivityCreated.
            R.id.icon_switch_image_mode -> requireView().findViewById<SwitchCompat>(R.id.icon_switch_image_mode).isEnabled = true
        }

        // isEmpty treats null as empty, so branches that leave result null show no toast.
        if (!TextUtils.isEmpty(result)) Toast.makeText(activity, result, Toast.LENGTH_SHORT).show()
    }

    /**
     * If no cached country has the given code, country is null. The user country is then set to
     * null and all four flags become false, but the flag image is still loaded from the code.
     * Notifications, bookmarked ads, ads and collections are then cleared, categories and vehicles
     * are reloaded, and CountryChangedEvent is posted only when a matching country was found.
     */
    override fun onCountryPicked(requestCode: Int, selected: String, code: String) {
        val country = CacheMemory.getCachedCountries().firstOrNull { c -> c.code == code }
        with(mAccountUtils) {
            setUserCountry(country)
            setCountryMonetizationEnable(country?.isMonetizationEnable == true)
            setIsProSubscriptionEnabled(country?.isProEnabled == true)
            setIsPaidSubscriptionEnabled(country?.isPaidSubscriptionEnabled == true)
            setCountryFinanceable(country?.isFinanceable == true)
        }
        requireView().findViewById<SimpleDraweeView>(R.id.icon_country).setImageURI(UIUtils.getCountryFlag(code))
        KoinJavaComponent.get(NotificationsRepositoryInt::class.java).deleteAllNotification()
        mAccountUtils.purgeBookmarkAds(true)
        adsRepository.deleteAdsAndCollections()
        CacheMemory.loadCategories(null)
        CacheMemory.loadVehicles(null)

        country?.let { BusProvider.getInstance().post(CountryChangedEvent(it.name, code)) }
    }

    /**
     * Reading the action here rather than in onCreateView means it is known before the view exists
     * and is read again from the restored arguments after the fragment is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            action = requireArguments().getInt(ARG_ACTION, -1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_plus, container, false)

        // The cast throws if the layout changes either id to something that is not a TextView.
        appVersionText = rootView.findViewById<View>(R.id.plus_app_version) as TextView
        inviteFriendsText = rootView.findViewById<View>(R.id.plus_invite_friends) as TextView
        return rootView
    }

    /**
     * When a hide/show transaction makes the fragment visible again, it logs a page view and
     * refreshes both rows, because the login or country state may have changed while it was
     * hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            FirebaseAnalyticsTracker.getInstance().logPageViewEvent("plus")
            updateCountryContainer()
            updateSaleConditionsVisibility()
        }
    }

    /**
     * This is the first point where requireView succeeds, so the initial refresh of both rows
     * happens here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateCountryContainer()
        updateSaleConditionsVisibility()
    }

    /**
     * Namespace for the action codes passed to newInstance; only INVITE is defined.
     */
    interface ACTION {
        companion object {
            const val INVITE = 1
        }
    }

    companion object {

        private val LOG_TAG = LogUtils.makeLogTag(PlusFragment::class.java)

        /**
         * Matched in onActivityResult to recognise the app-invite result.
         */
        const val REQUEST_INVITE = 2000
        const val ARG_ACTION = "arg_action"

        /**
         * The action is stored in the arguments bundle rather than a field, so the framework
         * restores it if the fragment is recreated, and onCreate reads it back.
         */
        fun newInstance(action: Int): Fragment {
            val fragment = PlusFragment()
            val args = Bundle()
            args.putInt(ARG_ACTION, action)
            fragment.arguments = args
            return fragment
        }
    }
}
