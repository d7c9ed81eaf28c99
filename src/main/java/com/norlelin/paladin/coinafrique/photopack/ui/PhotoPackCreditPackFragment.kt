/*
 * A dialog where the user picks either a photo pack or a credit pack for an ad offer, then starts
 * checkout. When the view is created, it reads the offer, ad and purchased-pack ids from its
 * arguments and asks the cart view model to create or update a pack-photo cart. A successful cart
 * result goes straight to the host. A 402 error instead fills the two lists so the user can choose
 * a pack, and that choice is checked out through the same view model. A successful checkout result
 * is tracked and handed to the host via enterPSPFlow. Host callbacks only arrive when the
 * attaching activity implements PhotoPackCreditInteraction.
 */
package com.norlelin.paladin.coinafrique.photopack.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.isLinkPayment
import com.norlelin.paladin.coinafrique.setupTermCondition
import com.norlelin.paladin.coinafrique.toArraylist
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.data.CreateCartItem
import com.norlelin.paladin.coinafrique.boost.data.CreateCartResponse
import com.norlelin.paladin.coinafrique.boost.data.CreditPack
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.boost.data.PhotoPack
import com.norlelin.paladin.coinafrique.boost.data.PhotoPackNoEnoughCreditResponse
import com.norlelin.paladin.coinafrique.catalogcredit.CreditPackListActivity
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.paid_subscription.ui.PaidSubscriptionActivity
import com.norlelin.paladin.coinafrique.photopack.viewmodel.BuyPackPhotoInteractor
import com.norlelin.paladin.coinafrique.photopack.viewmodel.PackPhotoCreateCartViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils

import kotlinx.android.synthetic.main.fragment_packphoto_creditpack.*

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Implements both adapters' listener interfaces, so a tap in either list arrives at
 * selectPhotoPack or selectCreditPack below.
 */
class PhotoPackCreditPackFragment : DialogFragment(), PhotoPackListAdapter.PhotoPackItemListener, PhotoPackCreditListAdapter.PhotoPackItemListener {

    /**
     * Stays null when the host context does not implement the interface, and every callback
     * through it is then skipped.
     */
    private var interaction: PhotoPackCreditInteraction? = null
    private lateinit var packListAdapter: PhotoPackListAdapter
    private lateinit var creditListAdapter: PhotoPackCreditListAdapter

    /**
     * After select runs with a pack, at most one of these two is non-null; both are null until the
     * user taps an item.
     */
    private var selectedPhotoPack: PhotoPack? = null
    private var selectedCreditPack: CreditPack? = null

    private val createCartViewModel by inject<PackPhotoCreateCartViewModel>()
    /**
     * Scoped to the host activity rather than this dialog, so the cartOffer written here is still
     * readable after the dialog dismisses.
     */
    private val buyPackInteractor by sharedViewModel<BuyPackPhotoInteractor>()
    private val analytics by lazy { FirebaseAnalyticsTracker.getInstance() }
    private val account by inject<IAccountUtils>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PhotoPackCreditInteraction) {
            this.interaction = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style and theme to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BoostDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_packphoto_creditpack, container, false)
    }

    override fun onStart() {
        super.onStart()
        // resize
        val attributes = dialog?.window?.attributes
        // The dialog takes 95% of the screen width, for example 1080 px wide gives 1026 px.
        attributes?.width = (UIUtils.getDeviceMetrics(context).widthPixels * 0.95).toInt()
        dialog?.window?.attributes = attributes
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        idPackPhotoCreditPackClose.setOnClickListener { onCloseClick() }

        // The lambda reads the selections when it runs on click, not when it is built, so it sees
        // the latest tap.
        val onCheckoutClick: () -> Unit = {
            if(selectedPhotoPack == null && selectedCreditPack == null)
            {
                // Clears any earlier offer on the shared interactor when nothing is selected.
                buyPackInteractor.cartOffer = null
                Toast.makeText(activity,"Veuillez selectionner un pack photo. Merci.",Toast.LENGTH_SHORT).show()
            }
            else{
                // getAdId may be null when no ad id was passed.
                buyPackInteractor.cartOffer = CreateCartItem(getAdId(),getOfferId(), PACK_PRODUCT_TYPE)
                createCartViewModel.checkoutCreditPackPhoto(selectedPhotoPack,selectedCreditPack)
            }
        }
        val onPaidSubscriptionClick: () -> Unit = {
            startActivity(Intent(activity as AppCompatActivity,PaidSubscriptionActivity::class.java))
        }
        // Migrated users get the subscription button, which opens the subscription screen;
        // everyone else gets the OK button, which runs checkout. Each button starts with a
        // listener, and later checkbox toggles replace or remove it.
        if(account.isUserMigratedPaidSubscription){
            psBuyPackButton.setOnClickListener { invokePsBuyAction(onPaidSubscriptionClick) }
            idCartCreditCbConditions.setOnCheckedChangeListener { button, value -> bindPsBuyButtonState(onPaidSubscriptionClick,button, value) }
        }else
        {
            idPackPhotoCreditPackBtnOk.setOnClickListener { invokePsBuyAction(onCheckoutClick) }
            idCartCreditCbConditions.setOnCheckedChangeListener { button, value -> bindOkButtonState(onCheckoutClick, button, value) }
        }
        idPackPhotoCreditPackBtnError.setOnClickListener { onErrorButtonClick() }
        setUpRecyclerView()

        idPackPhotoCreditCgu?.apply{
            // The terms link is built per country by substituting the account's country code name
            // into the placeholder.
            setupTermCondition(activity,"https://country_code.coinafrique.com".replace("country_code",account.countryCodeName)+"/tc")
        }

        // Bound to viewLifecycleOwner so the observers stop when the dialog's view is destroyed.
        createCartViewModel.observeCheckoutCreditPackLiveData().observe(viewLifecycleOwner, onCheckoutResult)
        createCartViewModel.observePhotoPackCreateCartList().observe(viewLifecycleOwner, onPhotoPackCartResult)

        // Example: getInstance(5, "12") stores no purchased id, which reads back as 0, so a cart
        // is created for offer 5 and ad 12. getInstance(5, "12", 7) updates the cart for purchased
        // pack 7 instead.
        if(getOfferId()!=-1 && getPurchasedPackId() == 0)
        {
            createCartViewModel.createPackPhotoCart(getOfferId(),getAdId(), PACK_PRODUCT_TYPE)
        }
        else
        {
            createCartViewModel.updatePackPhotoCart(getPurchasedPackId(),getOfferId(),getAdId(), PACK_PRODUCT_TYPE)
        }
    }

    /**
     * Checked gives an active background and re-attaches the click action; unchecked gives an
     * inactive background and removes the listener, so taps do nothing.
     */
    private fun bindPsBuyButtonState(
        function: () -> Unit,
        button: CompoundButton, value: Boolean
    ) {
        if(value){
            psBuyPackButton.background = ResourcesCompat.getDrawable(resources,
                R.drawable.pack_list_submit_button_active, null)
            psBuyPackButton.setOnClickListener { invokePsBuyCheckboxAction(function) }
        }else
        {
            psBuyPackButton.background = ResourcesCompat.getDrawable(resources,
                R.drawable.pack_list_submit_button_inactive, null)
            psBuyPackButton.setOnClickListener(null)
        }
    }

    /**
     * Both inline helpers only invoke the function passed in.
     */
    private inline fun invokePsBuyCheckboxAction(function: () -> Unit) = function()

    private inline fun invokeOkButtonAction(function: () -> Unit) = function()

    private fun bindOkButtonState(
        function: () -> Unit,
        button: CompoundButton, value: Boolean
    ) {
        if(value){
            idPackPhotoCreditPackBtnOk.background = ResourcesCompat.getDrawable(resources,
                R.drawable.pack_list_submit_button_active, null)
            idPackPhotoCreditPackBtnOk.setOnClickListener { invokeOkButtonAction(function) }
        }else
        {
            idPackPhotoCreditPackBtnOk.background = ResourcesCompat.getDrawable(resources,
                R.drawable.pack_list_submit_button_inactive, null)
            idPackPhotoCreditPackBtnOk.setOnClickListener(null)
        }
    }

    private fun invokePsBuyAction(function: () -> Unit) = function()

    /**
     * getInt yields 0 when the bundle exists but lacks the key; -1 comes only from a missing
     * arguments bundle.
     */
    private fun getOfferId(): Int = arguments?.getInt(PACK_OFFER_ID)?: -1
    /**
     * Returns null when no ad id string was stored; a non-numeric string makes parseInt throw
     * NumberFormatException.
     */
    private fun getAdId(): Int? = arguments?.getString(PACK_AD_ID)?.let {
        Integer.parseInt(it)
    }
    /**
     * 0 means no purchased pack, which sends onViewCreated down the create path when the offer id
     * is not -1.
     */
    private fun getPurchasedPackId(): Int = arguments?.getInt(EXTRA_OFFER_PURCHASED_PACK_ID)?: 0

    private fun onCloseClick() {
        dismiss()
    }

    /**
     * Both adapters start empty and are filled only by swap in showNoEnoughCredit.
     */
    private fun setUpRecyclerView() {
        packListAdapter = PhotoPackListAdapter(emptyList(), this)
        with(idPackPhotoCreditPackCatalogueList) {
            setHasFixedSize(true)
            adapter = packListAdapter
        }
        creditListAdapter = PhotoPackCreditListAdapter(emptyList(), this, account)
        with(idPackPhotoCreditPackCreditList) {
            setHasFixedSize(true)
            adapter = creditListAdapter
        }

    }

    /**
     * Example: value 100, bonus 20 and country "sn" give "PACK 120 SN" as the tracked name. The
     * photo list's selectedPosition is called with no position so only the credit list receives
     * the index.
     */
    override fun selectCreditPack(item: CreditPack, position: Int) {
        select(null,item)
        packListAdapter.selectedPosition()
        creditListAdapter.selectedPosition(position)
        val credits = item.value + item.bonus
        val packName = "PACK $credits ${item.country.toUpperCase()}"
        val currency = account.userCountry.currency
        analytics.trackSelectedPackEvent(packName, item.price,currency.currencyName)
    }

    /**
     * Mirror of selectCreditPack: the photo list gets the index, the credit list is called with
     * none, and no analytics event is sent.
     */
    override fun selectPhotoPack(item: PhotoPack, position: Int) {
        select(item,null)
        packListAdapter.selectedPosition(position)
        creditListAdapter.selectedPosition()
    }

    private fun updatePhotoPacks(data: List<PhotoPack>) {
        packListAdapter.swap(data)
    }

    private fun updateCreditPacks(data: List<CreditPack>) {
        creditListAdapter.swap(data)
    }

    /**
     * In link-payment mode the dialog closes and the credit pack list screen opens with a
     * no-credits flag; otherwise the returned packs populate this dialog.
     */
    private fun showNoEnoughCredit(data: PhotoPackNoEnoughCreditResponse) {
        if (isLinkPayment()) {
            dismiss()
            val i = Intent(activity, CreditPackListActivity::class.java)
            i.putExtra("IS_HANDLE_NO_CREDITS_CASE", true)
            startActivity(i)
        } else {
            updatePhotoPacks(data.photos_packs)
            updateCreditPacks(data.credits_packs)

            idPackPhotoCreditPackFormGroup.visibility = View.VISIBLE
            idPackPhotoCreditPackErrorGroup.visibility = View.GONE
            // The OK button and the subscription button are shown exclusively, following the same
            // migration flag used for their listeners.
            idPackPhotoCreditPackBtnOk.visibility = if (account.isUserMigratedPaidSubscription) View.GONE else View.VISIBLE
            run {
                psBuyPackButton.visibility = if (account.isUserMigratedPaidSubscription) View.VISIBLE else View.GONE
                psPackFormGroup.visibility = View.VISIBLE
            }
            // Paid subscription is enabled but this user is not migrated, so the credit list and
            // its title are hidden and only photo packs remain.
            if(account.isPaidSubscriptionEnabled && !account.isUserMigratedPaidSubscription)
            {
                idPackPhotoCreditPackTitle.visibility = View.GONE
                idPackPhotoCreditPackCreditList.visibility = View.GONE
            }
            analytics.trackViewPackListEvent()
        }

    }

    /**
     * hideLoading only hides the bar and shows psPackFormGroup, so the form or error group must be
     * made visible by whichever call follows it.
     */
    private fun showLoading() {
        idPackPhotoCreditPackFormGroup.visibility = View.GONE
        idPackPhotoCreditPackErrorGroup.visibility = View.GONE
        psPackFormGroup.visibility = View.GONE
        idPackPhotoCreditPackPbar.visibility = View.VISIBLE
    }

    private fun onErrorButtonClick() {
        dismiss()
    }

    /**
     * The three error screens share one error group and differ only in the message string.
     */
    private fun showNoInternetError() {
        idPackPhotoCreditPackFormGroup.visibility = View.GONE
        idPackPhotoCreditPackErrorGroup.visibility = View.VISIBLE
        idPackPhotoCreditPackTvErrorLoading.text = context?.getString(R.string.no_internet)
    }

    private fun showNotConnectedError() {
        idPackPhotoCreditPackFormGroup.visibility = View.GONE
        idPackPhotoCreditPackErrorGroup.visibility = View.VISIBLE
        idPackPhotoCreditPackTvErrorLoading.text = context?.getString(R.string.str_packphoto_not_connected)
    }

    private fun showNotFoundError() {
        idPackPhotoCreditPackFormGroup.visibility = View.GONE
        idPackPhotoCreditPackErrorGroup.visibility = View.VISIBLE
        idPackPhotoCreditPackTvErrorLoading.text = context?.getString(R.string.str_packphoto_message_error_not_found)
    }

    private fun hideLoading() {
        idPackPhotoCreditPackPbar.visibility = View.GONE
        psPackFormGroup.visibility = View.VISIBLE
    }

    /**
     * The !! throws if transaction_infos is null. A PSP named "offline" sends the offline event
     * variants; any other name sends the regular begin-checkout events.
     */
    private fun handlePspCheckout(pspCheckoutData: PSPCheckoutData) {
        if(pspCheckoutData.transaction_infos!!.psp_name == "offline"){
            selectedPhotoPack?.also{
                analytics.trackBeginCheckoutOfflinePhotoPackEvent(pspCheckoutData, selectedPhotoPack as PhotoPack)
                analytics.trackBeginCheckoutPSPDataOfflinePhotoPackEvent(pspCheckoutData, selectedPhotoPack as PhotoPack)
            }
            selectedCreditPack?.also {
                analytics.trackBeginCheckoutOfflinePSPDataEvent(pspCheckoutData,  it)
                analytics.trackBeginCheckoutOfflinePSPDataEvent(pspCheckoutData,  it)
            }
        }else
        {
            selectedPhotoPack?.also{
                analytics.trackBeginCheckoutPhotoPackEvent(pspCheckoutData, it)
            }
            selectedCreditPack?.also {
                analytics.trackBeginCheckoutEvent(it, pspCheckoutData.transaction_infos?.currency)
            }
        }
        // Tracking happens before this handoff, and onCheckoutResult dismisses only after it
        // returns.
        interaction?.enterPSPFlow(pspCheckoutData)
    }

    /**
     * Initialized with the fragment instance, so it already exists when onViewCreated registers
     * it, even though it is declared further down.
     */
    private val onCheckoutResult = Observer<Resource<*>> { resource ->
        when (resource.status) {
            ResourceState.SUCCESS -> {
                hideLoading()
                // The cast assumes a successful checkout always carries PSPCheckoutData.
                handlePspCheckout(resource.data as PSPCheckoutData)
                dismiss()
            }
            ResourceState.LOADING -> showLoading()
            // Any checkout error shows a toast and closes the dialog, with no retry offered here.
            ResourceState.ERROR -> {
                Toast.makeText(activity,"Le paiement n'ai malheureusement pas passé. Veuillez réessayer. Merci",
                    Toast.LENGTH_SHORT).show()
                hideLoading()
                dismiss()

            }
        }
    }

    private val onPhotoPackCartResult = Observer<Resource<*>> { resource ->
        when (resource.status) {
            ResourceState.SUCCESS -> {
                hideLoading()
                // A success with no data is treated as a not-found result rather than a purchase.
                if (resource.data == null) showNotFoundError()
                else {
                    interaction?.also {
                        it.onPhotoPackBought(resource.data as CreateCartResponse)
                    }
                    dismiss()
                }
            }
            ResourceState.LOADING -> showLoading()
            ResourceState.ERROR -> {
                hideLoading()
                // 402 reuses the response body as the pack lists to choose from. Codes outside
                // these four hide the progress bar but show neither the form nor an error.
                when (resource.code) {
                    402 -> showNoEnoughCredit(resource.data as PhotoPackNoEnoughCreditResponse)
                    200 -> showNotFoundError()
                    300 -> showNoInternetError()
                    100 -> showNotConnectedError()
                }
            }
        }
    }

    /**
     * When both arguments are given, credit is applied last and wins; with both null, nothing
     * changes. Only a credit choice notifies the host.
     */
    fun select(pack: PhotoPack? = null, credit: CreditPack? = null) {
        pack?.also {
            selectedPhotoPack = it
            selectedCreditPack = null
        }
        credit?.also {
            selectedPhotoPack = null
            selectedCreditPack = it
            interaction?.onCreditPackSelected(it)
        }
    }

    /**
     * Implemented by the host activity; it is checked in onAttach.
     */
    interface PhotoPackCreditInteraction {
        fun enterPSPFlow(data: PSPCheckoutData?)
        fun onPhotoPackBought(data: CreateCartResponse)
        fun onCreditPackSelected(pack: CreditPack)
    }

    companion object {
        const val PACK_OFFER_ID = "extra_create_pack_offer_id"
        const val PACK_AD_ID = "extra_create_pack_ad_id"
        const val FILTER_PACK_IDS = "extra_filter_pack_ids"
        const val EXTRA_OFFER_PURCHASED_PACK_ID = "extra_offer_purchased_pack_id"
        const val PACK_PRODUCT_TYPE = "photopack"

        /**
         * isCancelable is false, so back presses and outside taps don't close the dialog; only the
         * close or error buttons and the observer results dismiss it. A null purchasedPackId
         * leaves the key unset, which reads back as 0.
         */
        fun getInstance(offerId: Int, adId: String? = null, purchasedPackId: Int? = null, filterPackId: List<Int>? = emptyList()) =
            PhotoPackCreditPackFragment().apply {
                isCancelable = false
                val args = Bundle()
                args.putInt(PACK_OFFER_ID, offerId)
                args.putString(PACK_AD_ID, adId)
                args.putIntegerArrayList(FILTER_PACK_IDS, filterPackId?.toArraylist())
                // Omitting the key, rather than storing a value, is what makes getPurchasedPackId
                // fall back to 0.
                if(purchasedPackId != null){
                    args.putInt(EXTRA_OFFER_PURCHASED_PACK_ID,purchasedPackId)
                }
                arguments = args
            }
    }
}
