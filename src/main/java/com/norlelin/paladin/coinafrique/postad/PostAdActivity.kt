/*
 * Hosts the screen for posting a new ad or editing an existing one. It picks a form fragment by
 * category ("auto", "immo" or "classic") and places it in R.id.content; the category comes from
 * the launching intent, or from the loaded ad when an ad id is passed. Picker, authentication and
 * photo-pack callbacks all go to that single postAdFragment, so it must exist before they arrive.
 * Sign-in is shown as a full-screen dialog fragment at creation, and again if the token auth
 * broadcast arrives while resumed. Photo-pack purchases go to PSPPaymentActivity with request code
 * 400, and its result is tracked in analytics and may reopen the pack catalogue.
 */
package com.norlelin.paladin.coinafrique.postad

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.norlelin.paladin.coinafrique.BaseActivity
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.EventRepository
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.showAllowingStateLoss
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider
import com.norlelin.paladin.coinafrique.ads.AdsActivity
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.authentication.AuthFragmentCallback
import com.norlelin.paladin.coinafrique.authentication.AuthenticationFragment
import com.norlelin.paladin.coinafrique.boost.data.CreateCartResponse
import com.norlelin.paladin.coinafrique.boost.data.CreditPack
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.boost.data.PhotoPack
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.Country
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.photopack.ui.PhotoPackCatalogueFragment
import com.norlelin.paladin.coinafrique.photopack.ui.PhotoPackCreditPackFragment
import com.norlelin.paladin.coinafrique.photopack.viewmodel.BuyPackPhotoInteractor
import com.norlelin.paladin.coinafrique.psp.PSPPaymentActivity
import com.norlelin.paladin.coinafrique.psp.fromJson
import com.norlelin.paladin.coinafrique.searchads.filters.OfferTypeSelection
import com.norlelin.paladin.coinafrique.searchads.filters.OnLocationPickedListener
import com.norlelin.paladin.coinafrique.searchads.searchcategories.SearchInterfaceInteraction
import com.norlelin.paladin.coinafrique.shared.categorypicker.CategoryHelper
import com.norlelin.paladin.coinafrique.shared.categorypicker.CategoryPickerDialogV2
import com.norlelin.paladin.coinafrique.shared.localitypicker.LocalityPickerDialog
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

/**
 * Implements the picker, auth and photo-pack listener interfaces so that dialogs and fragments can
 * reach the form through their host activity; most callbacks simply forward to postAdFragment.
 */
class PostAdActivity : BaseActivity(), PostAdBaseFragment.OnFragmentInteraction, AuthFragmentCallback, OnLocationPickedListener, LocalityPickerDialog.LocalitySelectionInteraction, SearchInterfaceInteraction, CategoryPickerDialogV2.CategoryPickerInteraction, PhotoPackCatalogueFragment.PhotoPackInteraction, PhotoPackCreditPackFragment.PhotoPackCreditInteraction {

    /**
     * The only form fragment. It stays null until setupFragment runs, which in edit mode happens
     * after the asynchronous ad load, so the `!!` forwards below assume the form is already set
     * up.
     */
    private var postAdFragment: PostAdBaseFragment? = null
    /**
     * Kept so that onAuthSuccessful can dismiss the dialog and onClick can forward clicks to it
     * while it is visible.
     */
    private var authFragment: AuthenticationFragment? = null

    /**
     * Only read in this class, so the EXTRA_TAB sent back on cancel stays 0.
     */
    private var currentTab = 0
    private var adCategoryType: String? = null
    /**
     * The last chosen packs, used only for analytics when the payment result comes back.
     * Submitting a photo pack clears the credit pack, so a success counts as a photo-pack purchase
     * unless a credit pack is chosen afterwards.
     */
    private var selectedPhotoPack: PhotoPack? = null
    private var selectedCreditPack: CreditPack? = null

    /**
     * Koin-provided view model; its cartOffer decides whether the catalogue reopens after a
     * successful payment.
     */
    private val buyPackInteractor: BuyPackPhotoInteractor by viewModel()

    companion object {
        const val UPDATE_PROFILE_RC = 200
        const val EXTRA_CATEGORY_TYPE = "category_type"
        const val EXTRA_CHILD_CATEGORY_ID = "child_category_id"
        const val EXTRA_SPECIALIZED_AD = "extra_specialized_ad"
        const val EXTRA_LAUNCH_PACK_PHOTO = "EXTRA_LAUNCH_PACK_PHOTO"
        const val EXTRA_TAB = "EXTRA_TAB"
        const val EXTRA_AD_ID = "EXTRA_AD_ID"
        private val logTag = LogUtils.makeLogTag(PostAdActivity::class.java)

        // Runs once when the class is loaded, enabling AppCompat vector drawables from resources
        // before any layout inflates.
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        // Finishes as cancelled but still returns the tab, so the caller can restore it; used when
        // the back-press dialog is confirmed.
        private fun finishWithTab(activity: PostAdActivity) {
            val intent = Intent()
            intent.putExtra(EXTRA_TAB, activity.currentTab)
            activity.setResult(Activity.RESULT_CANCELED, intent)
            activity.finish()
        }
    }

    interface AdImageRequestCode {
        companion object {
            const val AD_IMAGE_ACTIVITY_REQUEST_CODE = 100
        }
    }

    /**
     * -1 means a new ad. Any other value means editing: it changes the cancel dialog, the fragment
     * argument and the ad id passed to the credit-pack dialog.
     */
    private var adId = -1
    /**
     * When the token auth broadcast arrives, shows sign-in only if no fragment with the
     * AUTH_FRAGMENT tag exists, to avoid stacking dialogs. It only hears broadcasts between
     * onResume and onPause.
     */
    private val authReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("com.norlelin.paladin.coinafrique.service.TokenAuthenticator.provider.auth".equals(intent.action, ignoreCase = true)) {
                val fm = supportFragmentManager
                if (fm.findFragmentByTag(AuthenticationFragment.AUTH_FRAGMENT) == null)
                    launchAuthentication(CoinAfriqueApplication.instance.context.getString(R.string.subscribe_auth_title),CoinAfriqueApplication.instance.context.getString(R.string.subscribe_auth_message))
            }
        }
    }


    /**
     * Gives the base activity no notification receiver.
     */
    override fun getNotificationReceiver(): BroadcastReceiver? {
        return null
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Rebuilds the parent back stack when Up should recreate the task or this is the task root,
     * and returns true so callers skip their own finish. The parent intent is unwrapped with `!!`,
     * so a parent activity must be declared.
     */
    private fun navigateUpFromTask(): Boolean {
        val upIntent = NavUtils.getParentActivityIntent(this)
        if (NavUtils.shouldUpRecreateTask(this, upIntent!!) || isTaskRoot) {
            TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(upIntent)
                    .startActivities()
            return true
        }
        return false
    }

    /**
     * Asks before leaving. The title differs between posting and editing, and only a new post gets
     * an explanatory message. Yes runs the given action and No only dismisses.
     */
    private fun showCancelDialog(runnable: Runnable) {
        val font = ResourcesCompat.getFont(this, R.font.montserrat_regular)
        // For example, adId -1 gives the cancel-publish title, and adId 57 gives the cancel-edit
        // title.
        val dialogTitle = getString(if (adId == -1) R.string.publish_dialog_cancel_publish_title else R.string.publish_dialog_cancel_edit_title)

        val dialogBuilder = AlertDialog.Builder(this)
                .setTitle(TextFormaterUtils.typeface(font, dialogTitle))
        if(adId == -1) dialogBuilder.setMessage(TextFormaterUtils.typeface(font, getString(R.string.publish_dialog_cancel_publish_message)))

        dialogBuilder.setPositiveButton(TextFormaterUtils.typeface(font, getString(R.string.publish_dialog_positive_btn_yes))) { dialogInterface, i ->
            runnable.run()
        }

        dialogBuilder.setNegativeButton(TextFormaterUtils.typeface(font, getString(R.string.publish_dialog_negative_btn_no))) { dialogInterface, i -> dialogInterface.dismiss() }

        dialogBuilder.create().show()
    }

    /**
     * These three checks read EXTRA_CATEGORY_TYPE from the launch intent, not the loaded ad's
     * category, and compare it exactly with "immo", "auto" or "classic".
     */
    val isImmo: Boolean
        get() {
            val bundle = intent.extras
            val category = bundle!!.getString(EXTRA_CATEGORY_TYPE)
            return intent.extras != null && category != null && category == "immo"
        }

    val isAuto: Boolean
        get() {
            val bundle = intent.extras
            val category = bundle!!.getString(EXTRA_CATEGORY_TYPE)
            return intent.extras != null && category != null && category == "auto"
        }

    val isClassic: Boolean
        get() {
            val bundle = intent.extras
            val category = bundle!!.getString(EXTRA_CATEGORY_TYPE)
            return intent.extras != null && category != null && category == "classic"
        }

    /**
     * Creates a new full-screen dialog on each call under the tag "auth_fragment", which
     * onActivityResult uses to route results back to it. Allowing state loss lets it show from
     * broadcasts and callbacks that come after the state is saved.
     */
    private fun launchAuthentication(title: String, message: String) {
        val fm = supportFragmentManager
        authFragment = AuthenticationFragment.getInstance(title, message, "other")
        authFragment!!.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
        authFragment!!.showAllowingStateLoss(fm, "auth_fragment")
    }

    /**
     * Maps the category to a form: "auto" gives PostAutoAdFragment and "immo" gives
     * PostImmoAdFragment. Null, empty, "classic" or any unknown value falls back to PostAdFragment
     * with the same adId.
     */
    private fun setupFragment(category: String?) {
        if (!TextUtils.isEmpty(category)) {
            when (category) {
                "auto" -> postAdFragment = PostAutoAdFragment.newInstance(adId)
                "immo" -> postAdFragment = PostImmoAdFragment.newInstance(adId)
                "classic" -> {
                    postAdFragment = if (intent.hasExtra(EXTRA_CHILD_CATEGORY_ID)) PostAdFragment.newInstance(adId) else PostAdFragment.newInstance(adId)
                }
            }
        }
        if (postAdFragment == null) {
            postAdFragment = PostAdFragment.newInstance(adId)
        }
        // Commits allowing state loss because in edit mode this runs from the asynchronous ad-load
        // callback.
        supportFragmentManager.beginTransaction().replace(R.id.content, postAdFragment!!).commitAllowingStateLoss()
    }

    /**
     * Ask the user to complete his/her profile
     */
    override fun completeProfile() {
        getScreen()?.push(3)
        // A missing claim takes priority; the email-verification dialog is shown only when no
        // claim is missing.
        if(viewModel.mAccountUtils.isMissingClaim) openMissingClaimsDialog()
        else if(emailExistAndNonVerified()) showActivateAccountDialog(true)
    }

    override fun onRequestAuthentication(title: String, message: String) {
        getScreen()?.push(3)
        launchAuthentication(title, message)
    }

    override fun enterPSPFlow(data: PSPCheckoutData?) {
        // Request code 400 must match the PSP branch in onActivityResult.
        PSPPaymentActivity.startPayment(this, 400, data)
    }

    /**
     * Marks the account signed in and flags the home tab for refresh. It does nothing more if the
     * activity is finishing or no auth dialog was opened here. A complete profile is passed to the
     * form, but only when the launch category is one of the three known ones. An incomplete
     * profile with a lastLogin goes to completeProfile; otherwise only the screen push happens.
     */
    override fun onAuthSuccessful(user: UserAccessor?) {
        viewModel.mAccountUtils.accountStatus = 1
        viewModel.mAccountUtils.refreshHomeTab = true

        if (!isFinishing && authFragment != null) {
            authFragment!!.dismissAllowingStateLoss()
            Toast.makeText(this, R.string.auth_success_toast_message, Toast.LENGTH_SHORT).show()
            user?.let {
                if (it.isProfileComplete) {
                    LogUtils.LOGE(logTag, "User can now post ads")
                    when {
                        isImmo -> postAdFragment!!.onAuthSuccess(it)
                        isClassic -> postAdFragment!!.onAuthSuccess(it)
                        isAuto -> postAdFragment!!.onAuthSuccess(it)
                        else -> {}
                    }
                } else if (!TextUtils.isEmpty(it.lastLogin)) {
                    completeProfile()
                } else getScreen()?.push(3)
            }
        }
    }

    /**
     * Otto subscriber, live only between register and unregister in onResume and onPause.
     * Detaching and reattaching destroys and recreates the fragment's view, so the form rebuilds
     * from its current data.
     */
    @Subscribe
    fun refreshFormEvent(event: EventRepository.RefreshPostingFormEvent?){
        event?.let {
            if (postAdFragment != null){
                supportFragmentManager.beginTransaction().detach(postAdFragment!!).attach(postAdFragment!!).commitAllowingStateLoss()
            }
        }
    }

    /**
     * If the user closed sign-in without authenticating, the screen is left. Either the parent
     * stack is rebuilt, or the ads list starts and this activity finishes.
     */
    override fun onAuthDismiss() {
        if (!viewModel.mAccountUtils.isAuthenticated) {
            if (navigateUpFromTask()) {
                return
            } else {
                startActivity(Intent(this, AdsActivity::class.java))
                finish()
            }
        }
    }

    override fun onClick(view: View?) {
        if (authFragment != null) {
            // Clicks go to the auth dialog only while it is visible; otherwise they are dropped.
            if (authFragment!!.isVisible) authFragment!!.onClick(view)
        }
    }

    override fun onBackPressed() {
        // When the parent stack was rebuilt, no confirmation is shown; otherwise leaving requires
        // Yes in the cancel dialog.
        if (navigateUpFromTask()) return
        showCancelDialog(Runnable { finishWithTab(this) })
    }

    override fun onCategorySelected(category: CategoryAccessor) {
        postAdFragment!!.onCategorySelected(category)
    }

    override fun showPickCategoryDialog(step: Int, idCategory: String, offerType: List<OfferTypeSelection>?) {
        // The offer types passed in are replaced with null before reaching the form.
        postAdFragment!!.showPickCategoryDialog(step, idCategory, null)
    }

    override fun onPause() {
        // Mirrors the registration in onResume; receiver and bus registrations must stay paired,
        // since unregistering something not registered throws.
        if(authReceiver != null) unregisterReceiver(authReceiver)
        BusProvider.getInstance().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume rather than onCreate, so only the foreground screen reacts to
        // auth broadcasts.
        registerReceiver(authReceiver, IntentFilter("com.norlelin.paladin.coinafrique.service.TokenAuthenticator.provider.auth"))
        BusProvider.getInstance().register(this)
    }

    /**
     * Routes results: 302 with a non-cancelled result passes the request code and data on as this
     * activity's result and finishes; 400 is the PSP payment; 2020 goes to the form fragment;
     * anything else goes to the fragment tagged "auth_fragment", if present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 302 && resultCode != Activity.RESULT_CANCELED){
            setResult(requestCode, data)
            finish()
        }
        else if(requestCode == 400){
            val dataExtra = data?.getStringExtra("data")
            // The PSP screen returns its checkout data as a JSON string extra, parsed with Gson;
            // it stays null when the intent or the extra is absent.
            val pspData = if(data != null && dataExtra != null) dataExtra.fromJson(Gson()) else null

            when (resultCode) {
                //200 -> Payment failure
                //100 -> Payment success
                //300 -> User Cancel the payment
                200 -> {
                    pspData?.let {
                        FirebaseAnalyticsTracker.getInstance().trackCheckoutPSPFailurePhotoPackEvent(pspData, selectedPhotoPack)
                    }
                    Toast.makeText(this, "Le paiement ayant le libellé: ${pspData!!.transaction_infos?.product_name ?: ""} a été annulé.", Toast.LENGTH_SHORT).show()
                }
                // On success, the purchase is tracked as e-commerce when a credit pack was chosen,
                // and as a photo-pack purchase otherwise. The catalogue then reopens for the cart
                // offer, reusing the form's cart id when one exists.
                100 -> {
                    pspData?.let {
                        selectedCreditPack?.let {pack ->
                            FirebaseAnalyticsTracker.getInstance().trackCheckoutPSPSuccessECommerceEvent(pspData, pack)
                        } ?: FirebaseAnalyticsTracker.getInstance().trackCheckoutPSPSuccessPhotoPackEvent(pspData, selectedPhotoPack)
                    }
                    val offer = buyPackInteractor?.cartOffer
                    if(offer != null){
                        val cartId = postAdFragment!!.mPhotoPackData?.cart_id
                        val fragment = if(cartId != null) PhotoPackCatalogueFragment.getInstance(offer.ad_id, offer.offer_id, cartId, null,null)
                        else PhotoPackCatalogueFragment.getInstance(offer.ad_id, offer.offer_id, null,null,null)
                        fragment.showAllowingStateLoss(supportFragmentManager, PhotoPackCatalogueFragment::class.java.simpleName)
                    }
                }
                300 -> Toast.makeText(this, "Le paiement ayant le libellé: ${pspData!!.transaction_infos?.product_name ?: ""} a été annulé.", Toast.LENGTH_SHORT).show()
            }
        } else if(requestCode == 2020) {
            postAdFragment?.let {
                if(requestCode == 302 && resultCode != Activity.RESULT_CANCELED){
                    setResult(requestCode, data)
                    finish()
                }
                else it.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            supportFragmentManager.findFragmentByTag("auth_fragment")?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onMyLocationPicked(location: Location) {
        postAdFragment!!.onMyLocationPicked(location)
    }

    override fun onLocalityPicked(locality: LocalityAccessor) {
        // Localities and cities both reach the form through onCityPicked.
        postAdFragment!!.onCityPicked(locality)
    }

    override fun onCityPicked(city: LocalityAccessor) {
        postAdFragment!!.onCityPicked(city)
    }

    override fun onChildCategorySelected(childCategory: CategoryAccessor, parentCategory: CategoryAccessor) {
        postAdFragment!!.onChildCategorySelected(childCategory, parentCategory)
    }

    /**
     * The country and sort callbacks come from the search interface and have no effect on this
     * screen.
     */
    override fun onCountryPicked(country: Country) {
    }

    override fun onSortSelected(sort: String) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // On the toolbar Up button, when no parent stack was rebuilt, it finishes as cancelled
        // with the tab; unlike back, no confirmation is asked. The event still goes to super.
        if (item.itemId == android.R.id.home && !navigateUpFromTask()) {
            val intent = Intent()
            intent.putExtra(EXTRA_TAB, currentTab)
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.postad_activity)

        // The sign-in or profile check starts before the form exists, so its dialog can appear
        // over an empty content area.
        if(!viewModel.mAccountUtils.isAuthenticated) launchAuthentication(getString(R.string.auth_titre_se_connecter), getString(R.string.auth_message_se_connecter))
        else if(!viewModel.mAccountUtils.isUserProfileComplete) completeProfile()

        if(intent.hasExtra(EXTRA_AD_ID)){
            adId = intent.getIntExtra(EXTRA_AD_ID, -1)
            // Edit mode loads the ad through the Koin-provided repository and derives the category
            // from its specialized ad. For example, an immo specialized ad gives "immo", and a
            // null ad gives "classic". The form is created only in this callback.
            KoinJavaComponent.get(AdsRepositoryInt::class.java).getAd(adId, true, false, false, object : AdsRepositoryInt.GetAdCallback {
                override fun onAdLoaded(ad: AdAccessor?) {
                    adCategoryType = if(ad != null){
                        when {
                            CategoryHelper.isImmo(ad.specializedAd) -> "immo"
                            CategoryHelper.isAutoMoto(ad.specializedAd) -> "auto"
                            else -> "classic"
                        }
                    }else "classic"
                    setupFragment(adCategoryType)
                }
            })
        } else setupFragment((intent.extras)!!.getString(EXTRA_CATEGORY_TYPE))
    }

    override fun onPhotoPackBought(data: CreateCartResponse) {
        // Hands the cart returned by the pack purchase to the form, whose mPhotoPackData later
        // supplies the cart id.
        postAdFragment!!.onPhotoPackUpdated(data)
    }

    /**
     * Remembers the pack for analytics, clears any earlier credit pack and collects the ids of the
     * listed packs. It then opens the credit-pack dialog; a new ad passes a null ad id and an edit
     * passes adId as a string, for example 57 becomes "57". The cart id comes from the form's
     * mPhotoPackData when present, otherwise null.
     */
    override fun onPhotoPackSubmitted(pack: PhotoPack, photoPackList: List<PhotoPack>) {
        selectedPhotoPack = pack
        selectedCreditPack = null
        val listId = ArrayList<Int>(photoPackList.size)
        for (item in photoPackList) { listId.add(item.id) }

        buyPackInteractor?.isPaidSubscription()
        val fragment = if(adId == -1) postAdFragment!!.mPhotoPackData?.let { photoPackData -> PhotoPackCreditPackFragment.getInstance(pack.id, null, photoPackData.cart_id, listId) }
            ?: PhotoPackCreditPackFragment.getInstance(pack.id, null, null, listId)
        else postAdFragment!!.mPhotoPackData?.let { photoPackData -> PhotoPackCreditPackFragment.getInstance(pack.id, adId.toString(), photoPackData.cart_id, listId) }
            ?: PhotoPackCreditPackFragment.getInstance(pack.id, adId.toString(), null, listId)
        // Uses plain show under the tag "dialog", so unlike the other dialogs here it is not
        // allowed after state is saved.
        fragment.show(supportFragmentManager, "dialog")
    }

    override fun onCreditPackSelected(pack: CreditPack) {
        // Setting this makes a later successful payment count as a credit-pack (e-commerce)
        // purchase in onActivityResult.
        selectedCreditPack = pack
    }
}
