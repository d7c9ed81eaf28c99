/*
 * Shows a non-cancelable, frameless dialog that either lists photo packs for the user to pick from
 * or, straight away, creates or updates a photo-pack cart. Which of these it does depends on the
 * offer and purchased-pack ids in its arguments. getInstance builds those arguments and onAttach
 * keeps the host as listener. onViewCreated wires the buttons, observes the catalogue and cart
 * view models, then fires exactly one request. A list result fills the adapter, and taps come back
 * through selectPhotoPack into selectedPack, which the OK button hands to the host. A cart result
 * goes to the credit listener, and the dialog closes either way.
 */
package com.norlelin.paladin.coinafrique.photopack.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.data.CreateCartResponse
import com.norlelin.paladin.coinafrique.boost.data.PhotoPack
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.photopack.viewmodel.BuyPackPhotoInteractor
import com.norlelin.paladin.coinafrique.photopack.viewmodel.PackPhotoCatalogueViewModel
import com.norlelin.paladin.coinafrique.photopack.viewmodel.PackPhotoCreateCartViewModel
import com.norlelin.paladin.coinafrique.utils.UIUtils
import kotlinx.android.synthetic.main.fragment_packphoto_catalogue.*
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Implements the adapter's item listener, so a tap on a row in the list calls selectPhotoPack
 * here.
 */
class PhotoPackCatalogueFragment : DialogFragment(), PhotoPackListAdapter.PhotoPackItemListener {
    private val analytics: FirebaseAnalyticsTracker by lazy {
        FirebaseAnalyticsTracker.getInstance()
    }
    private val catalogueViewModel: PackPhotoCatalogueViewModel by inject()
    private val createCartViewModel: PackPhotoCreateCartViewModel by inject()
    private val buyInteractor: BuyPackPhotoInteractor by sharedViewModel()

    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when arguments is null; that
     * is why the catalogue branch also checks containsKey.
     */
    private val adId: Int? by lazy {
        arguments?.getInt(
            EXTRA_OFFER_AD_ID
        )
    }
    /**
     * getInstance always stores this, with -1 when no pack was preselected; the OK button compares
     * the chosen pack's id against it.
     */
    private val selectedId: Int? by lazy {
        arguments?.getInt(
            EXTRA_OFFER_SELECTED_ID
        )
    }

    private val offerId: Int by lazy {
        arguments?.getInt(
            EXTRA_OFFER_ID
        )?:-1
    }

    private val category: String? by lazy {
        arguments?.getString(
            EXTRA_OFFER_PURCHASED_CATEGORY
        )
    }

    /**
     * Always written by getInstance, with -1 standing for no purchased pack, so the update-cart
     * branch is skipped unless a real id was passed.
     */
    private val purchasedPackId: Int by lazy {
        arguments?.getInt(EXTRA_OFFER_PURCHASED_PACK_ID)?:-1
    }

    /**
     * Both listeners stay null when the host does not implement them, and the safe calls then drop
     * the event.
     */
    private var interaction: PhotoPackInteraction? = null
    private var creditInteraction: PhotoPackCreditPackFragment.PhotoPackCreditInteraction? = null
    private lateinit var adapter: PhotoPackListAdapter
    /**
     * Last pack tapped in the list; it stays null until selectPhotoPack runs, and the OK button
     * then shows a toast.
     */
    private var selectedPack: PhotoPack? = null

    companion object {
        const val EXTRA_OFFER_ID = "extra_offer_id"
        const val EXTRA_OFFER_AD_ID = "extra_offer_ad_id"
        const val EXTRA_OFFER_SELECTED_ID = "extra_offer_selected_id"
        const val EXTRA_OFFER_PURCHASED_PACK_ID = "extra_offer_purchased_pack_id"
        const val EXTRA_OFFER_PURCHASED_CATEGORY = "extra_offer_purchased_category"

        /**
         * Creates a non-cancelable [PhotoPackCatalogueFragment] with its arguments
         */
        fun getInstance(adId: Int? = null, offerId: Int? = null, purchasedPackId: Int? = null, category: String? = null, selectedPackId: Int? = null) =
            PhotoPackCatalogueFragment().apply {
                // Back press and outside touches do not close the dialog; it closes through the
                // close, error or OK buttons, or after a cart result.
                isCancelable = false
                // Offer and ad ids are put only when non-null, while the purchased and selected
                // ids always get a value, defaulting to -1.
                arguments = Bundle().apply {
                    offerId?.let { putInt(EXTRA_OFFER_ID, it) }
                    adId?.let { putInt(EXTRA_OFFER_AD_ID, it) }
                    putInt(EXTRA_OFFER_PURCHASED_PACK_ID, purchasedPackId?:-1)
                    putInt(EXTRA_OFFER_SELECTED_ID, selectedPackId?:-1)
                    putString(EXTRA_OFFER_PURCHASED_CATEGORY, category)
                }
            }
    }

    /**
     * Keeps the host context as listener when it implements
     * [PhotoPackInteraction] or [PhotoPackCreditPackFragment.PhotoPackCreditInteraction]
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The two checks are independent, so a host implementing both interfaces receives both
        // kinds of callback.
        if (context is PhotoPackInteraction) {
            interaction = context
        }

        if (context is PhotoPackCreditPackFragment.PhotoPackCreditInteraction) {
            creditInteraction = context
        }
    }

    /**
     * Override onCreate method to set the style of the dialog
     * @param savedInstanceState to save the state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BoostDialogTheme)
    }

    /**
     * Method to inflate the [DialogFragment] view tree
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_packphoto_catalogue, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog's window exists by then; the width is 95% of the
        // screen, for example 1080 px gives 1026 px.
        var params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.width = (UIUtils.getDeviceMetrics(context).widthPixels * 0.95).toInt()
        dialog?.window?.attributes = (params)
        // A transparent window background lets the layout's own background shape show instead of
        // the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.idPackPhotoClose).setOnClickListener {
            dismissAllowingStateLoss()
        }

        view.findViewById<TextView>(R.id.idPackPhotoBtnOk).setOnClickListener {
            selectedPack?.let {
                // Confirming the pack whose id was passed as selected shows a toast and keeps the
                // dialog open instead of submitting.
                if (it.id == selectedId) {
                    showBuyMoreThan3Photo()
                } else {
                    // The host gets the chosen pack with an empty list as the second argument.
                    interaction?.onPhotoPackSubmitted(it, emptyList())

                    analytics.trackAddToCartPackPhotoEvent(
                        it.name,
                        adId.toString(),
                        category,
                        it.price,
                        it.currency
                    )
                    dismissAllowingStateLoss()
                }
            }?: run {
                Toast.makeText(
                    activity,
                    "Veuillez selectionner un pack photo. Merci.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        view.findViewById<TextView>(R.id.idPackPhotoBtnError).setOnClickListener {
            dismissAllowingStateLoss()
        }

        setUpRecyclerView()

        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed.
        catalogueViewModel.observePhotoPackCatalogueList().observe(
            viewLifecycleOwner
        ) { resource ->
            when (resource.status) {
                ResourceState.LOADING -> {
                    showLoading()
                }

                ResourceState.SUCCESS -> {
                    hideLoading()

                    // Only null data counts as not found; a non-null list, even an empty one, goes
                    // to showPhotoPacks.
                    if (resource.data == null) {
                        showNotFound()
                    } else {
                        resource.data?.let {
                            showPhotoPacks(it)
                        }
                    }
                }

                ResourceState.ERROR -> {
                    hideLoading()

                    // Each code picks one error view; any other code leaves both groups hidden, as
                    // showLoading left them, with only the progress bar gone.
                    when (resource.code) {
                        200 -> showNotFound()
                        100 -> showNotConnected()
                        300 -> showNoInternet()
                    }
                }
            }
        }

        createCartViewModel.observePhotoPackCreateCartList().observe(
            viewLifecycleOwner
        ) { resource ->
            when (resource.status) {
                ResourceState.LOADING -> {
                    showLoading()
                }

                ResourceState.SUCCESS -> {
                    val data = resource.data
                    if (data != null) {
                        creditInteraction?.onPhotoPackBought(data as CreateCartResponse)
                    } else {
                        showPurchaseError()
                    }

                    // The dialog closes whether or not data arrived, so the cart flow runs once
                    // per dialog.
                    dismissAllowingStateLoss()
                }

                ResourceState.ERROR -> {
                    showPurchaseError()
                    dismissAllowingStateLoss()
                }
            }
        }

        // Chooses the single request: offerId 5 with purchasedPackId -1 creates a cart, offerId 5
        // with purchasedPackId 3 updates that cart, and an offerId of -1 loads the catalogue.
        if (offerId != -1 && purchasedPackId == -1) {
            createCartViewModel.createPackPhotoCart(offerId, adId, "photopack")
        } else if (purchasedPackId != -1 && offerId != -1) {
            createCartViewModel.updatePackPhotoCart(purchasedPackId, offerId, adId, "photopack")
        } else {

            // Without a usable ad id the whole catalogue is requested; otherwise the ad id is sent
            // as a string.
            if (adId == -1 || arguments?.containsKey(EXTRA_OFFER_AD_ID) != true) {
                catalogueViewModel.getPackPhotoCatalogue()
            } else {
                catalogueViewModel.getPackPhotoCatalogue(adId.toString())
            }
        }
    }

    /** Show No Internet Connection
     *
     * When there is no internet connection
     * */
    private fun showNoInternet() {
        // Each error view hides the form group, shows the error group and sets its message text.
        idPackPhotoFormGroup.isGone = true
        idPackPhotoErrorGroup.isVisible = true

        idPackPhotoTvErrorLoading.text = context?.getString(
            R.string.no_internet
        )
    }

    /**
     * Show Not Connected
     *
     * Shows the not connected error message
     * */
    private fun showNotConnected() {
        idPackPhotoFormGroup.isGone = true
        idPackPhotoErrorGroup.isVisible = true

        idPackPhotoTvErrorLoading.text = context?.getString(
            R.string.str_packphoto_not_connected
        )
    }

    /**
     * Show Loading
     *
     * Loading State Layout
     * */
    private fun showLoading() {
        // Hides both groups so that only the progress bar is visible while a request is running.
        idPackPhotoPbar.isVisible = true
        idPackPhotoFormGroup.isGone = true
        idPackPhotoErrorGroup.isGone = true
    }

    /**
     * Hide Loading
     *
     * Hide Loading State Layout
     * */
    private fun hideLoading() {
        // Only the bar is hidden; the caller then decides which group to show.
        idPackPhotoPbar.isGone = true
    }

    /** Show Not Found
     *
     * When no photo pack could be found
     * */
    private fun showNotFound() {
        idPackPhotoFormGroup.isGone = true
        idPackPhotoErrorGroup.isVisible = true

        idPackPhotoTvErrorLoading.text = context?.getString(
            R.string.str_packphoto_message_error_not_found
        )
    }

    private fun showPhotoPacks(data: List<PhotoPack>) {
        // The adapter's list is replaced before the form group is shown.
        adapter.swap(data)

        idPackPhotoFormGroup.isVisible = true
        idPackPhotoErrorGroup.isGone = true

        // The launch event is logged each time a successful list arrives.
        analytics.trackPackPhotoLaunchedEvent(adId?.toString(), category)
    }

    private fun setUpRecyclerView() {
        // Starts with an empty list; this must run before the observers are registered, because
        // showPhotoPacks uses the lateinit adapter.
        adapter = PhotoPackListAdapter(emptyList(), this)
        idPackPhotoCatalogueList.setHasFixedSize(true)
        idPackPhotoCatalogueList.adapter = adapter
    }

    /**
     * Interface Package-Photo Catalogue Interaction
     *
     * to communicate with the host class
     * to share data or other pertinent information
     */
    interface PhotoPackInteraction {
        /**
         * Called from the OK button with the pack the user chose.
         */
        fun onPhotoPackSubmitted(pack: PhotoPack, packPhotoList: List<PhotoPack>)
    }

    override fun selectPhotoPack(item: PhotoPack, position: Int) {
        selectedPack = item
        analytics.trackClickPackPhotoEvent(
            item.name, adId.toString(), category, item.price, item.currency
        )

        // Rebinds every row after the selection changes.
        adapter.notifyDataSetChanged()
    }

    /**
     * Toast shown when the confirmed pack is the one passed as selected.
     */
    fun showBuyMoreThan3Photo() {
        Toast.makeText(
            activity,
            getString(R.string.select_a_pack_more_than_3),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showPurchaseError() {
        Toast.makeText(
            activity,
            "Une erreur s'est produit lors de l'achat du pack photo. Veuillez réessayer. Merci",
            Toast.LENGTH_SHORT
        ).show()

        // buyInteractor comes from sharedViewModel, so clearing cartOffer is also seen by the host
        // activity's scope.
        buyInteractor.cartOffer = null
    }
}
