/*
 * Shows a single classified ad and lets the viewer act on it. onCreate reads the arguments set by
 * newInstance. onViewCreated finds the views, registers with the presenter and asks it for the ad.
 * The presenter answers through the AdDetailsContract.View methods, chiefly onAdInfoAvailable,
 * which binds the ad and may ask the view model, once per fragment, for the bookmark state and
 * similar ads. currentAd is the shared state: the click handlers read it and do nothing while it
 * is null. Methods that touch views check view first, because the presenter and the event bus can
 * call after the view is destroyed.
 */
package com.norlelin.paladin.coinafrique.addetail

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider
import com.norlelin.paladin.coinafrique.addetail.autocheck.AutoCheckActivity
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.entity.Photo
import com.norlelin.paladin.coinafrique.postad.PostAdActivity
import com.norlelin.paladin.coinafrique.searchads.SearchFiltersPayload
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.TimeUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.squareup.otto.Subscribe

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * One ad page: photos, price, title, place, description, seller, contact and the owner's actions.
 * Loading and the ad's actions go through AdDetailsPresenter; the bookmark state, the similar ads
 * and the signed-in user come from AdDetailsViewModel. The host must implement
 * [OnFragmentInteraction].
 */
class AdDetails : Fragment(), AdDetailsContract.View,
        CustomPagerAdapter.PickImageListener,
        ThumbnailAdapter.OnThumbnailListener,
        ThumbnailAdapter.OnClickAddPhotoListener,
        ShareAdDialog.ShareInteractionInterface,
        SecurityAdsFragmentCallback {

    /**
     * Implemented by the host activity.
     */
    interface OnFragmentInteraction {
        /**
         * Receives the toolbar colour computed in onContentScrolled, with its alpha scaled to how
         * far the page has scrolled past the photos.
         */
        fun onToolbarAnimColorOnScroll(color: Int)

        /**
         * Called with the bookmark title and message when the presenter asks for sign-in.
         */
        fun onRequestAuthentication(title: String?, message: String?)

        fun onClick(view: View?)

        /**
         * Receives each ad the presenter delivers, after viewOrigin has been stamped on it.
         */
        fun onAdInfoAvailable(mCurrentAd: AdAccessor?)

        /**
         * The first flag is true when the arguments marked the viewer as owner or the ad says the
         * user is its author.
         */
        fun onLaunchUserProfile(isUserAd: Boolean, userId: String?, isUserActivePro: Boolean)
    }

    /**
     * Lazily injected, and the fragment itself is passed as the definition parameter. The
     * presenter is therefore built on first access, which is the click wiring's registerView call
     * in onViewCreated.
     */
    private val presenter: AdDetailsContract.UserActionList by inject { parametersOf(this@AdDetails) }
    /**
     * Koin view model tied to this fragment. It serves the local user, the bookmark state and the
     * similar ads as LiveData.
     */
    private val viewModel: AdDetailsViewModel by viewModel()
    private val accountUtils: IAccountUtils by inject()

    /**
     * Null when the host does not implement OnFragmentInteraction; every call on it uses ?., so
     * those calls are then skipped.
     */
    private var listener: OnFragmentInteraction? = null

    /**
     * -1 means no id was given. It stays -1 only when the host intent carries no ad either, which
     * leads to the not-available screen.
     */
    private var adId: Int = -1
    /**
     * When true, the share dialog opens on the first ad delivery.
     */
    private var share: Boolean = false
    /**
     * Owner flag from the arguments, OR-ed with the ad's own isUserAuthor wherever ownership
     * decides what is shown.
     */
    private var isOwner: Boolean = false
    /**
     * Copied onto each delivered ad as adView_origin in onAdInfoAvailable.
     */
    private var viewOrigin: String? = null
    private var utmCampaign: String? = null
    private var utmMedium: String? = null
    private var utmSource: String? = null

    /**
     * The ad on screen. It is replaced by each presenter delivery, by refreshAd and by a sold
     * result.
     */
    private var currentAd: AdAccessor? = null
    /**
     * Filled from the local database only for an authenticated user. It stays null otherwise and
     * is passed as such to the contact helpers.
     */
    private var currentUser: UserAccessor? = null
    /**
     * Last bookmark state shown. onFavoriteClicked flips it to get the requested state.
     */
    private var isFavorite: Boolean = false
    /**
     * Kept only; nothing else in this class reads it.
     */
    private var isSubscribed: Boolean = false
    /** Set once the share dialog asked for by the arguments has been shown. */
    private var shareShown: Boolean = false
    /** Set once the view count, the bookmark state and the similar ads were asked for. */
    private var extrasLoaded: Boolean = false

    /**
     * Rebuilt on every bindAd. showFullSizeImage uses its count to bound page jumps.
     */
    private var pagerAdapter: CustomPagerAdapter? = null
    /**
     * Rebuilt with the pager; the page listener keeps its selected index in step with the pager.
     */
    private var thumbnailAdapter: ThumbnailAdapter? = null

    private lateinit var scrollView: NestedScrollView
    private lateinit var content: View
    private lateinit var loading: View
    private lateinit var notAvailable: View
    private lateinit var imagesPager: ViewPager
    private lateinit var thumbnails: RecyclerView
    private lateinit var soldLabel: View
    private lateinit var priceView: TextView
    private lateinit var titleView: TextView
    private lateinit var locationView: TextView
    private lateinit var dateView: TextView
    private lateinit var viewCountView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var favoriteView: ImageView
    private lateinit var ownerActions: View
    private lateinit var editButton: View
    private lateinit var soldButton: View
    private lateinit var deleteButton: View
    private lateinit var sellerPhoto: SimpleDraweeView
    private lateinit var sellerName: TextView
    private lateinit var sellerSince: TextView
    private lateinit var sellerPro: View
    private lateinit var reportView: View
    private lateinit var contactBar: View
    private lateinit var financingView: View
    private lateinit var similarBlock: View
    private lateinit var similarList: LinearLayout
    private lateinit var operationView: View
    private lateinit var operationMessage: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host without the interface leaves listener null instead of throwing.
        listener = context as? OnFragmentInteraction
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so that later presenter callbacks cannot reach a detached activity.
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle keeps every default: adId -1, and all flags false.
        arguments?.let {
            adId = it.getInt(ARG_AD_ID, -1)
            share = it.getBoolean(ARG_SHARE, false)
            isOwner = it.getBoolean(ARG_IS_OWNER, false)
            viewOrigin = it.getString(ARG_VIEW_ORIGIN)
            utmCampaign = it.getString(ARG_UTM_CAMPAIGN)
            utmMedium = it.getString(ARG_UTM_MEDIUM)
            utmSource = it.getString(ARG_UTM_SOURCE)
        }
        // Without an id the ad comes whole in the host's intent (just after posting it).
        if (adId == -1) {
            // The activity may be null here, and the chain then yields null just as a missing
            // extra does.
            val passedAd = activity?.intent?.getParcelableExtra<Ad>(AdDetailsActivity.EXTRA_AD)
            if (passedAd != null) {
                // Taking the id means onViewCreated still reloads this ad from the server after
                // first binding the copy from the intent.
                adId = passedAd.id
                currentAd = passedAd
            }
        }
        // Registered for the whole fragment life, not just the view's, so bus handlers must check
        // view before touching widgets.
        BusProvider.getInstance().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // All lateinit views are assigned in onViewCreated. Code that runs before that, or after
        // the view is destroyed, must not use them.
        return inflater.inflate(R.layout.fragment_ad_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollView = view.findViewById(R.id.ad_details_scroll)
        content = view.findViewById(R.id.ad_details_content)
        loading = view.findViewById(R.id.ad_details_loading)
        notAvailable = view.findViewById(R.id.ad_details_not_available)
        imagesPager = view.findViewById(R.id.ad_details_images_pager)
        thumbnails = view.findViewById(R.id.ad_details_thumbnails)
        soldLabel = view.findViewById(R.id.ad_details_sold_label)
        priceView = view.findViewById(R.id.ad_details_price)
        titleView = view.findViewById(R.id.ad_details_title)
        locationView = view.findViewById(R.id.ad_details_location)
        dateView = view.findViewById(R.id.ad_details_date)
        viewCountView = view.findViewById(R.id.ad_details_view_count)
        descriptionView = view.findViewById(R.id.ad_details_description)
        favoriteView = view.findViewById(R.id.ad_details_favorite)
        ownerActions = view.findViewById(R.id.ad_details_owner_actions)
        editButton = view.findViewById(R.id.ad_details_edit)
        soldButton = view.findViewById(R.id.ad_details_sold)
        deleteButton = view.findViewById(R.id.ad_details_delete)
        sellerPhoto = view.findViewById(R.id.ad_details_seller_photo)
        sellerName = view.findViewById(R.id.ad_details_seller_name)
        sellerSince = view.findViewById(R.id.ad_details_seller_since)
        sellerPro = view.findViewById(R.id.ad_details_seller_pro)
        reportView = view.findViewById(R.id.ad_details_report)
        contactBar = view.findViewById(R.id.ad_details_contact_bar)
        financingView = view.findViewById(R.id.ad_details_request_financing)
        similarBlock = view.findViewById(R.id.ad_details_similar_block)
        similarList = view.findViewById(R.id.ad_details_similar_list)
        operationView = view.findViewById(R.id.ad_details_operation)
        operationMessage = view.findViewById(R.id.ad_details_operation_message)

        // A horizontal strip under the pager. Its adapter is set in bindPhotos.
        thumbnails.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        imagesPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Selecting a page marks the matching thumbnail and redraws the strip so that the
                // highlight moves.
                thumbnailAdapter?.setSelectedIndex(position)
                thumbnailAdapter?.notifyDataSetChanged()
            }
        })
        // Only scrollY is used; it drives the toolbar colour.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            onContentScrolled(scrollY)
        })

        favoriteView.setOnClickListener { onFavoriteClicked() }
        view.findViewById<View>(R.id.ad_details_share).setOnClickListener { showShareDialog() }
        view.findViewById<View>(R.id.ad_details_seller).setOnClickListener { openSellerProfile() }
        // Opened from here with no contact source, only to read the advice. The contact buttons
        // open it through contact() instead.
        view.findViewById<View>(R.id.ad_details_security_advice).setOnClickListener {
            SecurityAdviceFragment.getInstance().show(childFragmentManager, SecurityAdviceFragment.TAG_FRAGMENT)
        }
        reportView.setOnClickListener { showReportDialog() }
        financingView.setOnClickListener { currentAd?.let { requestFinancing(it) } }
        // Edit and call both go to the presenter's primary action, which then calls back into
        // showEditAd or launchPhoneCall.
        editButton.setOnClickListener { currentAd?.let { presenter.onAdPrimaryActionClick(it) } }
        deleteButton.setOnClickListener { confirmDelete() }
        soldButton.setOnClickListener { confirmSold() }
        view.findViewById<View>(R.id.ad_details_call).setOnClickListener {
            currentAd?.let { presenter.onAdPrimaryActionClick(it) }
        }
        view.findViewById<View>(R.id.ad_details_sms).setOnClickListener { contact(ContactSource.SMS) }
        view.findViewById<View>(R.id.ad_details_whatsapp).setOnClickListener { contact(ContactSource.WHATSAPP) }

        // Must run before loadAd, so the presenter has a view to answer. It is undone in
        // onDestroyView.
        presenter.registerView(this)

        // The signed-in user is given to the contact helpers for their tracking.
        val userId = accountUtils.userId
        // Both signed-in and a non-empty id are needed; otherwise currentUser stays null.
        if (accountUtils.isAuthenticated && !TextUtils.isEmpty(userId)) {
            // Observed with the view's lifecycle, so updates stop when the view is destroyed.
            viewModel.getLocalUser(userId).observe(viewLifecycleOwner) { user -> currentUser = user }
        }

        // An ad from the host intent is shown at once while the server copy loads.
        currentAd?.let { bindAd(it) }
        if (adId != -1) {
            // The second argument is false here and true after editing.
            presenter.loadAd(adId, false)
        } else {
            // Reached only when neither arguments nor intent gave an ad.
            showAdNotAvailable()
        }
    }

    override fun onDestroyView() {
        // Pairs with registerView in onViewCreated, so the presenter does not call into a
        // destroyed view.
        presenter.unregisterView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pairs with the register in onCreate.
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }

    @Deprecated("Results come back through the host activity")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from editing: the ad is read again from the server.
        if (requestCode == EDIT_AD_REQUEST_CODE && adId != -1 && view != null) {
            // The view check skips a result that arrives while no view exists.
            presenter.loadAd(adId, true)
        }
    }

    @Subscribe
    fun onAdFavoriteStatusChanged(event: FavoriteChangeEvent) {
        // Events for other ads are ignored, and so is an event arriving without a view.
        if (event.id == adId && view != null) {
            showAdFavoriteStatus(event.isFavorite)
        }
    }

    /**
     * The toolbar goes from transparent to the primary colour over the height of the photos.
     */
    private fun onContentScrolled(scrollY: Int) {
        // Example: photos 600 px high, scrollY 300 gives ratio 0.5, so a fully opaque primary
        // colour becomes alpha 127. Past 600 px the ratio caps at 1. Before layout, the height is
        // 0 and the toolbar is fully coloured.
        val imagesHeight = view?.findViewById<View>(R.id.ad_details_images_container)?.height ?: 0
        val ratio = if (imagesHeight > 0) Math.min(1f, scrollY.toFloat() / imagesHeight) else 1f
        val primary = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        listener?.onToolbarAnimColorOnScroll(
                ColorUtils.setAlphaComponent(primary, (ratio * Color.alpha(primary)).toInt()))
    }

    /* -------- Binding -------- */

    private fun bindAd(ad: AdAccessor) {
        // The presenter can deliver after onDestroyView, when the lateinit views would be stale.
        if (view == null) return
        loading.visibility = View.GONE
        notAvailable.visibility = View.GONE
        content.visibility = View.VISIBLE

        // The owner controls and the hidden contact bar follow this one flag.
        val ownAd = isOwner || ad.isUserAuthor
        bindPhotos(ad, ownAd)

        titleView.text = ad.title
        priceView.text = formatPrice(ad)
        descriptionView.text = ad.description
        // The sold label depends only on the review state, whatever ownership is.
        soldLabel.visibility = if (AdUtils.isAdSold(ad.adReviewState)) View.VISIBLE else View.GONE

        // Example: locality "Dakar" and address "Dakar" give "Dakar"; a blank address is dropped.
        // With neither, the text is empty and the line is hidden.
        val place = listOfNotNull(ad.locality?.name, ad.address)
                .filter { it.isNotBlank() }
                .distinct()
                .joinToString(", ")
        locationView.text = place
        locationView.visibility = if (place.isEmpty()) View.GONE else View.VISIBLE

        // The listing date is used when present, and the creation date otherwise.
        val date = if (!TextUtils.isEmpty(ad.listingDate)) ad.listingDate else ad.creationDate
        val posted = TimeUtils.getHumanReadableTimespan(date)
        // The "NaN" result of the time helper leaves the date line empty.
        dateView.text = if (posted == "NaN") "" else getString(R.string.ad_details_posted, posted)
        // only the first copy bound gives a count (a fetched ad's is a placeholder); the server's answer to the view replaces it
        if (viewCountView.text.isEmpty()) ad.viewNumber?.toIntOrNull()?.let { onAdViewCountUpdated(it) }

        bindSeller(ad)
        // The string is read with toBoolean, so null or any text other than "true" shows an empty
        // heart.
        showAdFavoriteStatus(ad.isFavorite?.toBoolean() ?: false)

        contactBar.visibility = if (ownAd) View.GONE else View.VISIBLE
        // A financeable vehicle in a country where financing is offered
        financingView.visibility = if (ad.isFinanceable == true && accountUtils.isCountryFinanceable) View.VISIBLE else View.GONE
        reportView.visibility = if (ownAd) View.GONE else View.VISIBLE
        ownerActions.visibility = if (ownAd) View.VISIBLE else View.GONE
    }

    /** The financing request form (AutoCheckActivity) for this vehicle. */
    private fun requestFinancing(ad: AdAccessor) {
        // The middle arguments are passed as null; the id is sent as text.
        FirebaseAnalyticsTracker.getInstance().trackButtonRequestFinanceAd(ad.id.toString(), ad.countryCode, ad.price,
                null, null, null, null, ad.autoMaker, ad.autoModel)
        // The ad's id, brand, model, country and price are passed to the form as extras.
        startActivity(Intent(context, AutoCheckActivity::class.java)
                .putExtra(AutoCheckActivity.ARG_AD_ID, ad.id.toString())
                .putExtra(AutoCheckActivity.ARG_VEHICLE_BRAND, ad.autoMaker)
                .putExtra(AutoCheckActivity.ARG_VEHICLE_MODEL, ad.autoModel)
                .putExtra(AutoCheckActivity.ARG_COUNTRY_CODE, ad.countryCode)
                .putExtra(AutoCheckActivity.ARG_PRICE, ad.price))
    }

    private fun bindPhotos(ad: AdAccessor, ownAd: Boolean) {
        // Without a context nothing is rebuilt, and the previous adapters stay.
        val context = context ?: return
        // A new list, so adding the fallback photo below leaves ad.images untouched.
        val photos = ArrayList<Photo>(ad.images ?: emptyList())
        // When there are no images, the single photo_url is used if present.
        if (photos.isEmpty()) ad.photo_url?.let { photos.add(it) }

        // The listener is this fragment, so a tapped page arrives in onImagePicked.
        pagerAdapter = CustomPagerAdapter(context, photos, true, this)
        imagesPager.adapter = pagerAdapter

        // The owner gets an "add a photo" tile while the ad has room for more photos.
        val canAddPhoto = ownAd && photos.size < ad.maxAllowedPhotos
        // The extra empty Photo is the add tile. Example: owner, 3 photos, limit 5 gives 4 tiles.
        val tiles = if (canAddPhoto) photos + Photo() else photos
        thumbnailAdapter = ThumbnailAdapter(ownAd, tiles, context, this, this, canAddPhoto)
        thumbnails.adapter = thumbnailAdapter
        // A single tile is hidden. So a non-owner with one photo sees no strip, while an owner
        // with one photo and room sees two tiles.
        thumbnails.visibility = if (tiles.size > 1) View.VISIBLE else View.GONE
    }

    private fun bindSeller(ad: AdAccessor) {
        val user = ad.user
        // Without a user the whole seller block is hidden, and its fields keep their old values.
        if (user == null) {
            view?.findViewById<View>(R.id.ad_details_seller)?.visibility = View.GONE
            return
        }
        view?.findViewById<View>(R.id.ad_details_seller)?.visibility = View.VISIBLE
        // The name falls back to username when it is empty.
        sellerName.text = if (!TextUtils.isEmpty(user.name)) user.name else user.username
        // The old photo stays when the new user has none.
        if (!TextUtils.isEmpty(user.userMainPhoto)) sellerPhoto.setImageURI(user.userMainPhoto)
        sellerPro.visibility = if (user.isProAccount) View.VISIBLE else View.GONE
        val since = TimeUtils.getHumanReadableTimespan(user.registrationDate)
        // Same "NaN" handling as the listing date.
        sellerSince.text = if (since == "NaN") "" else getString(R.string.ad_details_seller_since, since)
    }

    private fun formatPrice(ad: AdAccessor): String {
        val price = ad.price
        // showPrice may throw NumberFormatException on an unparsable price; that case, and an
        // empty price, show the on-request text.
        val shown = try {
            !TextUtils.isEmpty(price) && AdUtils.showPrice(ad.currency ?: "", price)
        } catch (e: NumberFormatException) {
            false
        }
        // The formatted value comes from doublePrice, not from the price string that was checked.
        return if (shown) AdUtils.getUIAdPriceWithCurrency(ad.doublePrice, ad.currency)
        else getString(R.string.ad_details_price_on_request)
    }

    /* -------- User actions -------- */

    private fun onFavoriteClicked() {
        val ad = currentAd ?: return
        // The requested state is the opposite of the one last shown.
        val newState = !isFavorite
        // Signed-out users are sent to authentication by the presenter; the heart stays as is.
        if (accountUtils.isAuthenticated) showAdFavoriteStatus(newState)
        // The presenter needs an Ad, so an accessor that isn't one is turned into one with Ad(ad).
        presenter.clickFavorite(ad as? Ad ?: Ad(ad), newState)
    }

    private fun openSellerProfile() {
        val ad = currentAd ?: return
        val user = ad.user ?: return
        // Does nothing without an ad or a seller.
        listener?.onLaunchUserProfile(isOwner || ad.isUserAuthor, user.id, user.isProAccount)
    }

    private fun showShareDialog() {
        // No dialog before an ad is loaded; the dialog calls back into shareWhatsApp or
        // shareFacebook.
        if (currentAd == null) return
        ShareAdDialog().show(childFragmentManager, SHARE_DIALOG_TAG)
    }

    private fun shareLink(fromWhatsApp: Boolean): String? {
        // The ad's country comes first, then the account's, then an empty string, and it is
        // lowercased before the link is built.
        val countryCode = currentAd?.countryCode ?: accountUtils.countryCodeName ?: ""
        return getSharedLinkContent(currentAd, fromWhatsApp, countryCode.toLowerCase())
    }

    override fun shareWhatsApp() {
        // With no link, nothing is tracked or sent.
        val link = shareLink(true) ?: return
        FirebaseAnalyticsTracker.getInstance().logShareEvent(currentAd, "whatsapp")
        val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(WHATSAPP_PACKAGE)
                .putExtra(Intent.EXTRA_TEXT, "${currentAd?.title}\n$link")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.ad_details_share_whatsapp_missing, Toast.LENGTH_SHORT).show()
        }
    }

    override fun shareFacebook() {
        val link = shareLink(false) ?: return
        FirebaseAnalyticsTracker.getInstance().logShareEvent(currentAd, "facebook")
        // Shares the link only, with the fragment as host.
        ShareDialog(this).show(ShareLinkContent.Builder()
                .setContentUrl(android.net.Uri.parse(link))
                .build())
    }

    private fun showReportDialog() {
        val context = context ?: return
        val input = EditText(context)
        input.setHint(R.string.ad_details_report_hint)
        AlertDialog.Builder(context)
                .setTitle(R.string.ad_details_report_dialog_title)
                .setView(input)
                .setPositiveButton(R.string.ad_details_report_send) { _, _ ->
                    val message = input.text.toString().trim()
                    if (message.isEmpty()) {
                        Toast.makeText(context, R.string.ad_details_report_empty, Toast.LENGTH_SHORT).show()
                    } else if (currentAd != null) {
                        FirebaseAnalyticsTracker.getInstance().logReportAdEvent(currentAd)
                        // Sent by adId, with the tracked event taken from the current ad. Progress
                        // comes back through showReportProgress and takeReportFinishedActions.
                        presenter.sendReport(adId, message)
                    }
                }
                .setNegativeButton(R.string.annuler, null)
                .show()
    }

    private fun confirmDelete() {
        val context = context ?: return
        AlertDialog.Builder(context)
                .setTitle(R.string.ad_details_delete_confirm_title)
                .setMessage(R.string.ad_details_delete_confirm_message)
                .setPositiveButton(R.string.yes) { _, _ -> presenter.deleteAd(adId) }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    private fun confirmSold() {
        val context = context ?: return
        AlertDialog.Builder(context)
                .setTitle(R.string.ad_details_sold_confirm_title)
                .setMessage(R.string.ad_details_sold_confirm_message)
                .setPositiveButton(R.string.yes) { _, _ -> presenter.soldItem(adId) }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    /**
     * The safety advice is shown before every contact until the user ticks its opt-out box.
     */
    private fun contact(source: ContactSource) {
        if (currentAd == null) return
        // When the account flag is true the contact starts at once. Otherwise the advice dialog is
        // added with this fragment as listener, and onSecurityDialogClosed continues.
        if (accountUtils.isShowSecurityAdvice) {
            startContact(source)
        } else {
            val advice = SecurityAdviceFragment.getInstance()
            advice.setListener(source, this)
            childFragmentManager.beginTransaction()
                    .add(advice, SecurityAdviceFragment.TAG_FRAGMENT)
                    .commitAllowingStateLoss()
        }
    }

    private fun startContact(source: ContactSource) {
        val ad = currentAd ?: return
        // The count is increased before the app is launched, whichever channel is picked.
        accountUtils.incrementContact(ad.id)
        when (source) {
            ContactSource.CALL -> UIUtils.startPhoneCall(activity, ad, view, currentUser, accountUtils)
            ContactSource.SMS -> UIUtils.startSMS(activity, ad, view, currentUser, accountUtils)
            // WhatsApp takes neither the view nor account utils, unlike call and SMS.
            ContactSource.WHATSAPP -> UIUtils.startWhatsApp(activity, ad, currentUser)
        }
    }

    override fun onSecurityDialogClosed(mSource: ContactSource, optOutChecked: Boolean?) {
        // A ticked box means the advice is not shown again.
        if (optOutChecked == true) accountUtils.setShowSecurityAdvice(true)
        // The contact goes ahead whether or not the box was ticked.
        startContact(mSource)
    }

    override fun onImagePicked(imageUrl: String?) {
        // Opens the tapped page full screen; a null url is passed through as is.
        val intent = Intent(activity, AdImageFullscreenActivity::class.java)
        intent.putExtra(AdImageFullscreenActivity.EXTRA_IMAGE_URL, imageUrl)
        startActivity(intent)
    }

    override fun showFullSizeImage(position: Int) {
        // A position outside the pager's pages is ignored.
        if (position < (pagerAdapter?.count ?: 0)) imagesPager.currentItem = position
    }

    override fun launchPhotoPack() {
        // Reuses the edit flow with the flag that asks the editor to open the photo pack.
        showEditAd(true)
    }

    /**
     * Asked once per page: the view count, the bookmark state and the ads of the same category.
     */
    private fun loadExtras(ad: AdAccessor) {
        if (extrasLoaded) return
        extrasLoaded = true
        // The analytics view event is also logged only once.
        FirebaseAnalyticsTracker.getInstance().logAdViewEvent(ad)

        if (!ad.isUserAuthor && !isOwner) {
            // Only a non-owner's visit raises the count, starting from "0" when the ad has none.
            // The server's answer comes back in onAdViewCountUpdated.
            presenter.updateViewNbr(ad.id, ad.viewNumber ?: "0")
            if (accountUtils.isAuthenticated) {
                // The server's bookmark state overrides the one bound from the ad, but only on
                // SUCCESS.
                viewModel.getAdBookmarkState(ad.id).observe(viewLifecycleOwner) { resource ->
                    if (resource.status == ResourceState.SUCCESS) {
                        resource.data?.let { showAdFavoriteStatus(it.toBoolean()) }
                    }
                }
            }
        }

        // Similar means the same category and the same country.
        val filters = SearchFiltersPayload()
        filters.category = ad.category?.id
        filters.country_code = ad.countryCode
        // Offset 0, at most 8 results, with the ad's id passed along. The current ad is also
        // filtered out below, so up to 8 are shown.
        viewModel.getSimilarAds(filters, 0, SIMILAR_ADS_LIMIT, ad.id).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceState.SUCCESS -> showAdsFromSimilarCategory(
                        resource.data?.mapToAdList()?.filter { it.id != ad.id } ?: emptyList())
                ResourceState.ERROR -> LogUtils.LOGD(TAG, "Similar ads failed: " + resource.code)
                else -> Unit
            }
        }
    }

    /* -------- AdDetailsContract.View -------- */

    override fun requestAuthentication() {
        // Called when the presenter needs sign-in, so the host prompts with the bookmark text.
        listener?.onRequestAuthentication(getString(R.string.add_to_bookmark_title),
                getString(R.string.add_to_bookmark_message))
    }

    override fun showEditAd(canEdit: Boolean) {
        // Needs a loaded ad; the result of the editor comes back in onActivityResult.
        val ad = currentAd ?: return
        val intent = Intent(activity, PostAdActivity::class.java)
        intent.putExtra(PostAdActivity.EXTRA_AD_ID, ad.id)
        intent.putExtra(PostAdActivity.EXTRA_SPECIALIZED_AD, ad.specializedAd)
        // true when coming from the "add a photo" tile.
        intent.putExtra(PostAdActivity.EXTRA_LAUNCH_PACK_PHOTO, canEdit)
        // The host passes request code 100 back to this fragment.
        activity?.startActivityForResult(intent, EDIT_AD_REQUEST_CODE)
    }

    override fun setEditButtonVisible(visible: Boolean) {
        if (view == null) return
        editButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showNoNetworkError() {
        Toast.makeText(context, R.string.no_network_msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Replaces the shown ad without requesting extras again, unlike onAdInfoAvailable.
     */
    override fun refreshAd(product: Ad) {
        currentAd = product
        bindAd(product)
    }

    override fun showAdFavoriteStatus(isFavorite: Boolean) {
        // The state is kept even without a view, so a later click flips the right value.
        this.isFavorite = isFavorite
        if (view == null) return
        favoriteView.setImageResource(if (isFavorite) R.drawable.heart_full else R.drawable.heart_empty)
    }

    override fun startNetworkOperation(message: String, messageType: Int) {
        if (view == null) return
        // One overlay is shared by all operations; the message type is ignored.
        operationMessage.text = message
        operationView.visibility = View.VISIBLE
    }

    override fun endNetworkOperation(messageType: Int) {
        if (view == null) return
        operationView.visibility = View.GONE
    }

    override fun onOperationFailed(message: String, messageType: Int) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun onOperationSuccessful(messageType: Int, product: AdAccessor?) {
        when (messageType) {
            // A deleted ad closes the page and reports RESULT_OK to whoever opened it.
            AdDetailsContract.NetworkOperationType.DELETE_OPERATION -> {
                FirebaseAnalyticsTracker.getInstance().logItemDeleted(currentAd, "ad_detail")
                Toast.makeText(context, R.string.ad_details_delete_success, Toast.LENGTH_SHORT).show()
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
            AdDetailsContract.NetworkOperationType.SOLD_OPERATION -> {
                FirebaseAnalyticsTracker.getInstance().logItemSold(currentAd, "ad_detail")
                Toast.makeText(context, R.string.ad_details_sold_success, Toast.LENGTH_SHORT).show()
                // A returned ad is bound as the new current ad; the buttons are hidden even when
                // none is returned.
                product?.let {
                    currentAd = it
                    bindAd(it)
                }
                setSoldButtonVisible(false)
                setEditButtonVisible(false)
            }
        }
    }

    override fun onAdInfoAvailable(prod: AdAccessor, accountOwnProduct: Boolean) {
        // The origin set by the arguments goes with the ad to the host and to analytics.
        prod.adView_origin = viewOrigin
        currentAd = prod
        bindAd(prod)
        listener?.onAdInfoAvailable(prod)
        // Extras are requested only when the presenter passes true, and loadExtras itself allows a
        // single run.
        if (accountOwnProduct) loadExtras(prod)

        // The dialog opens only on the first delivery, not on the reload after editing.
        if (share && !shareShown) {
            shareShown = true
            showShareDialog()
        }
    }

    override fun onAdViewCountUpdated(viewCount: Int) {
        if (view == null) return
        // Overwrites whatever count was bound from the ad.
        viewCountView.text = getString(R.string.ad_details_view_count, viewCount)
    }

    override fun showReportProgress(visible: Boolean) {
        if (visible) {
            // Type 0 is passed, since the overlay does not read the type.
            startNetworkOperation(getString(R.string.ad_details_report_progress), 0)
        } else {
            endNetworkOperation(0)
        }
    }

    override fun takeReportFinishedActions(text: String, isFirstReport: Boolean) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
        // A report that went through is not sent twice from this page.
        if (isFirstReport && view != null) reportView.visibility = View.GONE
    }

    override fun setFavoriteVisibility(visible: Boolean) {
        if (view == null) return
        favoriteView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setDeleteButtonVisible(visible: Boolean) {
        if (view == null) return
        deleteButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setSoldButtonVisible(visible: Boolean) {
        if (view == null) return
        soldButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun launchPhoneCall() {
        contact(ContactSource.CALL)
    }

    override fun showAdNotAvailable() {
        if (view == null) return
        // Hides the contact bar too, so a missing ad cannot be contacted.
        loading.visibility = View.GONE
        content.visibility = View.GONE
        contactBar.visibility = View.GONE
        notAvailable.visibility = View.VISIBLE
    }

    /**
     * Called from the presenter's constructor, before the view exists; only the state is kept.
     */
    override fun setSubscribed(isSubscribed: Boolean) {
        // Plain assignment with no view access, which is why it is safe before onViewCreated.
        this.isSubscribed = isSubscribed
    }

    override fun showAdsFromSimilarCategory(productPage: List<AdAccessor>) {
        if (view == null) return
        // Cleared first, so a second delivery replaces the list instead of appending to it.
        similarList.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (ad in productPage) {
            val item = inflater.inflate(R.layout.fragment_ad_item_compact, similarList, false)
            item.findViewById<SimpleDraweeView>(R.id.ad_image).setImageURI(ad.photo_url?.thumb)
            item.findViewById<TextView>(R.id.ad_title).text = ad.title
            item.findViewById<TextView>(R.id.ad_price).text = formatPrice(ad)
            // The compact item layout is shared with other lists; these parts are hidden here, and
            // ?. tolerates one that is absent.
            for (id in intArrayOf(R.id.favorite, R.id.chat_container, R.id.special_ad, R.id.urgent, R.id.amount_discount)) {
                item.findViewById<View>(id)?.visibility = View.GONE
            }
            item.setOnClickListener { openSimilarAd(ad) }
            similarList.addView(item)
        }
        // An empty result hides the whole block, heading included.
        similarBlock.visibility = if (productPage.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun openSimilarAd(ad: AdAccessor) {
        val intent = Intent(activity, AdDetailsActivity::class.java)
        intent.putExtra(AdDetailsActivity.EXTRA_AD_ID, ad.id)
        intent.putExtra(AdDetailsActivity.EXTRA_IS_AD_OWNER, ad.isUserAuthor)
        // Marks the new page's origin so that its analytics show it came from this list.
        intent.putExtra(AdDetailsActivity.EXTRA_VIEW_ORIGIN, SIMILAR_ADS_ORIGIN)
        startActivity(intent)
    }

    companion object {
        private val TAG = LogUtils.makeLogTag(AdDetails::class.java)

        private const val ARG_AD_ID = "arg_ad_id"
        private const val ARG_SHARE = "arg_share"
        private const val ARG_IS_OWNER = "arg_is_owner"
        private const val ARG_VIEW_ORIGIN = "arg_view_origin"
        private const val ARG_UTM_CAMPAIGN = "arg_utm_campaign"
        private const val ARG_UTM_MEDIUM = "arg_utm_medium"
        private const val ARG_UTM_SOURCE = "arg_utm_source"

        /** The host activity hands results for this code back to the fragment. */
        private const val EDIT_AD_REQUEST_CODE = 100
        /**
         * Page size for the similar ads request.
         */
        private const val SIMILAR_ADS_LIMIT = 8
        private const val SIMILAR_ADS_ORIGIN = "ad-detail-similar-ads"
        private const val SHARE_DIALOG_TAG = "share_ad_dialog"
        private const val WHATSAPP_PACKAGE = "com.whatsapp"

        @JvmStatic
        fun newInstance(adId: Int, share: Boolean, isOwner: Boolean, viewOrigin: String?,
                        utmCampaign: String?, utmMedium: String?, utmSource: String?): AdDetails {
            val fragment = AdDetails()
            val args = Bundle()
            // Stored in arguments, so the values survive recreation; onCreate reads them back.
            args.putInt(ARG_AD_ID, adId)
            args.putBoolean(ARG_SHARE, share)
            args.putBoolean(ARG_IS_OWNER, isOwner)
            args.putString(ARG_VIEW_ORIGIN, viewOrigin)
            args.putString(ARG_UTM_CAMPAIGN, utmCampaign)
            args.putString(ARG_UTM_MEDIUM, utmMedium)
            args.putString(ARG_UTM_SOURCE, utmSource)
            fragment.arguments = args
            return fragment
        }

        /**
         * No id: the ad is read from the host intent's EXTRA_AD.
         */
        @JvmStatic
        fun newInstance(share: Boolean, isOwner: Boolean, viewOrigin: String?,
                        utmCampaign: String?, utmMedium: String?, utmSource: String?): AdDetails {
            // -1 is the no-id value that makes onCreate look for the ad in the host intent.
            return newInstance(-1, share, isOwner, viewOrigin, utmCampaign, utmMedium, utmSource)
        }

        @JvmStatic
        fun newInstance(adId: Int, share: Boolean, isOwner: Boolean, viewOrigin: String?): AdDetails {
            // The UTM values are left null.
            return newInstance(adId, share, isOwner, viewOrigin, null, null, null)
        }
    }
}
