/*
 * Shows a full-screen summary dialog for buying one boost offer for an ad, choosing between paying
 * from credits and paying the missing credits through a PSP payment. onActivityCreated reads the
 * arguments, subscribes to three LiveData streams (cart creation, cart checkout, and the
 * credit-purchase result shared with the host activity), then asks the view model to create the
 * cart. A successful cart stores cartOffer and picks one of three layouts by comparing the user's
 * credit balance with the offer price. Checkout either completes the boost through the host's
 * OnClosingListener or launches a PSP payment. Fields such as cartOffer, balance, offerType, name
 * and noCreditFlow are written by earlier callbacks and read by later ones, so the cart must load
 * before a checkout result can be reported fully.
 */
package com.norlelin.paladin.coinafrique.boostoffers

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.criteo.events.EventService
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.data.CreateCartResponse
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.catalogcredit.CreditPackListActivity
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.isLinkPayment
import com.norlelin.paladin.coinafrique.psp.PSPPaymentActivity
import com.norlelin.paladin.coinafrique.psp.fromJson
import com.norlelin.paladin.coinafrique.setupTermCondition
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.PrefsUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The host activity is expected to implement OnClosingListener and to share
 * BuyCreditOnBuyingBoostViewModel, because every outcome of the dialog is reported through those
 * two objects.
 */
class BoostOfferSummaryFragment : DialogFragment() {

    /**
     * Scoped to this fragment; it emits the cart-creation and cart-checkout resources that
     * handleOfferCreation and handlePaymentState consume.
     */
    private val viewModel : BoostOfferSummaryViewModel by viewModel()
    private val eventService : EventService by inject()

    private val usersRepo: UsersRepositoryInt by inject()
    private val accountUtils: IAccountUtils by inject()
    private val gson: Gson by inject()

    // Shared with the host activity, keeps track of the result of the credit pack purchase.
    private val buyCreditViewModel: BoostOffersActivity.BuyCreditOnBuyingBoostViewModel by sharedViewModel()

    /**
     * Set in onAttach only when the host activity implements the interface; while it is null,
     * every outcome callback is skipped.
     */
    private var closingListener : OnClosingListener? = null
    private var label : String? = ""
    /**
     * Read from the AD_ID argument and passed as the last argument of onBoostCheckoutSuccess.
     */
    private var adId : String? = null
    /**
     * Set to true by a 402 cart-creation error and reset to false before a checkout-driven PSP
     * payment; a later cancellation (status 300) uses it to pick the CancellationSource.
     */
    private var noCreditFlow: Boolean = false
    private var userAccessor : UserAccessor? = null


    /**
     * Analytics label built as "type durationJ price country" and upper-cased, e.g. type "top",
     * duration 7, price 3, country "sn" gives "TOP 7J 3 SN". The label is rebuilt when the
     * purchase is confirmed and is passed to onBoostCheckoutSuccess.
     */
    var name : String = ""
    private var offerType : String? = null
    /**
     * Credits left after paying the offer, e.g. 10 credits minus a 3-credit offer gives 7; the
     * value is negative when the balance is short.
     */
    private var balance : Int = 0
    private var offerPrice : Int = 0

    /**
     * Assigned only in onCartLoaded. The bind and show methods read it, so calling any of them
     * before a successful cart creation throws UninitializedPropertyAccessException.
     */
    private lateinit var cartOffer : CreateCartResponse
    /**
     * Copied from the cart and reported as the pack price when a credit checkout fails; it stays 0
     * if no cart was bound.
     */
    private var missingCreditsPrice : Int = 0

    /**
     * The pair holds a status code and an optional JSON string of PSPCheckoutData; a null string
     * gives a null psp, but the success and failure events are still sent with that null.
     */
    private fun handleCreditCheckoutResult(it: Pair<Int, String?>){

        val psp : PSPCheckoutData? = it.second?.fromJson(gson)


        // The end-of-checkout event is sent only when the payload was parsed.
        psp?.let {
            FirebaseAnalyticsTracker.getInstance().trackEndCheckoutPSPDataNotEngoughCreditEvent(it)
        }

        // 100: success, 200: failure, 300: cancellation
        when(it.first){
            // A successful credit purchase is only reported to the listener; the dialog itself is
            // not dismissed here.
            100 -> {
                FirebaseAnalyticsTracker.getInstance().trackCheckoutPSPSuccessNotEngoughCreditEvent(psp)

                closingListener?.let {
                    it.onCreditCheckoutSuccess()
                }
            }

            200 -> {
                FirebaseAnalyticsTracker.getInstance().trackCheckoutPSPFailureNotEngoughCreditEvent(psp)
                closingListener?.let {
                    // Reports the missing-credit price as text and the transaction reference, or
                    // an empty string when there is no payload. Codes other than 100, 200 and 300
                    // are ignored.
                    it.onCreditCheckoutFail(missingCreditsPrice.toString(), psp?.transaction_ref ?: "")
                }
            }

            300 -> {
                // The user closed the payment screen.
                closingListener?.let {
                    // A cancellation after a 402 cart error counts as a no-credit purchase; any
                    // other cancellation counts as a not-enough-credit purchase.
                    it.onCreditCheckoutCancel(
                        if(noCreditFlow)
                            CancellationSource.BuyingBoostWithNoCreditCancellation
                        else
                            CancellationSource.BuyingBoostWithNotEnoughCreditCancellation
                    )
                }
            }
        }

    }

    /**
     * Hides the loader, then shows the summary content when [isSuccessful] is true,
     * or the no summary label when it is false.
     */
    private fun showContent(isSuccessful: Boolean){
        val summaryLoader : ProgressBar = requireView().findViewById(R.id.idBoostOfferSummaryPBarLoader)
        summaryLoader.visibility = View.GONE

        // Only the chosen view is made visible; the other view keeps whatever visibility it
        // already had.
        if(isSuccessful){
            val summaryContainer : ConstraintLayout = requireView().findViewById(R.id.idBoostOfferSummaryContainer)
            summaryContainer.visibility = View.VISIBLE
        } else {
            val summaryContainer : TextView = requireView().findViewById(R.id.idBoostOfferSummaryTvNoSummaryLabel)
            summaryContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing when the fragment is detached from its activity. A psp_name of "offline" sends
     * the offline begin-checkout events; every other value, including a null psp, sends the online
     * ones.
     */
    private fun startPspPayment(psp: PSPCheckoutData?) {
        activity?.let {
            if(psp?.transaction_infos?.psp_name == "offline"){
                FirebaseAnalyticsTracker.getInstance().trackBeginCheckoutNotEngoughOfflineCreditEvent(psp)
                FirebaseAnalyticsTracker.getInstance().trackBeginCheckoutPSPDataNotEnoughOfflineCreditEvent(psp)

            }
            else{
                FirebaseAnalyticsTracker.getInstance().trackBeginCheckoutNotEngoughCreditEvent(psp)
                FirebaseAnalyticsTracker.getInstance().trackBeginCheckoutPSPDataNotEnoughCreditEvent(psp)

            }


            // The host activity is the launching context, and PSP_REQUEST_CODE identifies this
            // payment request.
            PSPPaymentActivity.startPayment(
                it,
                PSP_REQUEST_CODE,
                psp
            )
        }
    }

    /**
     * A null cart leaves the screen unbound. cartOffer must be assigned before the two bind calls,
     * because both of them read it.
     */
    private fun onCartLoaded(cart: CreateCartResponse?){
        cart?.let {
            cartOffer = it
            bindOfferCredits()
            bindAdSummary()
        }
    }

    // Use to bind ad info on offer fragment that was in boost price layout
    private fun bindAdSummary(){
        // first() throws NoSuchElementException if the cart has no items.
        val offer = cartOffer.items.first()
        val adPrice : TextView = requireView().findViewById(R.id.idBoostOfferSummaryTvAdPrice)
        adPrice.text = AdUtils.getUIAdPriceWithCurrency(offer.ad.price, offer.ad.currency)

        val adTitle : TextView = requireView().findViewById(R.id.idBoostOfferSummaryTvAdTitle)
        adTitle.text = offer.ad.title


        // A null or empty thumbnail falls back to a bundled drawable addressed through a res: URI
        // built from the drawable id and centred inside the view.
        if(offer.ad.thumbnail.isNullOrEmpty()){

            val uri : Uri = Uri.Builder()
                .scheme("res")
                .path("${R.drawable.placeholder_ads_elipse}")
                .build()
            val adImage : SimpleDraweeView = requireView().findViewById(R.id.idBoostOfferSummarySdvAdImage)
            adImage.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_INSIDE
            adImage.setImageURI(uri)
        }
        else{
            // In lite mode the image is shown in grayscale (saturation 0). Because the lowest
            // permitted request level is DISK_CACHE, Fresco serves the image only from its memory
            // or disk cache and never fetches it from the network.
            if (PrefsUtils.getLiteMode()) {
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0f)
                val filter = ColorMatrixColorFilter(colorMatrix)
                val boostOfferSummarySdvAdImage: SimpleDraweeView = requireView().findViewById(
                    R.id.idBoostOfferSummarySdvAdImage
                )
                boostOfferSummarySdvAdImage.colorFilter = filter
                val imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(offer.ad.thumbnail.let { Uri.parse(it) })
                    .setLocalThumbnailPreviewsEnabled(true)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.DISK_CACHE)
                    .build();

                // setOldController lets Fresco reuse the view's existing controller instead of
                // allocating a new one on every bind.
                val controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(boostOfferSummarySdvAdImage.controller)
                    .build()
                boostOfferSummarySdvAdImage.controller = controller;

            }
            else {

                val boostOfferSummarySdvAdImage : SimpleDraweeView = requireView().findViewById(R.id.idBoostOfferSummarySdvAdImage)
                // Clears any grayscale filter left from an earlier lite-mode bind.
                boostOfferSummarySdvAdImage.colorFilter = null
                val imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(offer.ad.thumbnail.let { Uri.parse(it) })
                    .setLocalThumbnailPreviewsEnabled(true)
                    .setResizeOptions(ResizeOptions(180, 180))
                    .build();

                val controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(boostOfferSummarySdvAdImage.controller)
                    .build();
                boostOfferSummarySdvAdImage.controller = controller;


            }

        }
    }

    /**
     * Returns early when the cart has no user, which leaves offerPrice, offerType and balance at
     * their previous values and shows no offer details.
     */
    private fun bindOfferCredits() {
        val offer = cartOffer.items.first()
        val user = cartOffer.user ?: return

        offerPrice = offer.offer.offer_price
        offerType = offer.offer.offer_type
        balance = user.credit_balance - offerPrice

        missingCreditsPrice = cartOffer.missing_credits_price

        // Show the specific Offer Icon.
        val recapBoostIcon : ImageView = requireView().findViewById(R.id.idBoostOfferSummaryRecapBoostType)
        // Compares case-insensitively with the str_top string; any other value, including null,
        // shows the urgent icon.
        val recapIcon = if(offerType.equals(getString(R.string.str_top), true)) R.drawable.top else R.drawable.urgent
        recapBoostIcon.setImageResource(recapIcon)

        // For example, a balance of 0 gives the zero-balance layout, a balance of 2 against a
        // price of 5 gives the insufficient layout, and 5 against 5 gives the enough-credit
        // layout, because the test is strictly less than.
        if(user.credit_balance == 0){
            // The user has 0 credits, we should invite him to buy credit pack to credit his account.
            showZeroBalance(cartOffer)

        } else if(user.credit_balance < offerPrice){
            // The user has some credits but it's not enough to buy the current offer.

            showInsufficientBalance(cartOffer)
        } else {
            // The user's credit balance can handle the current offer, we proceed to show summary and allow him to purchase.
            showEnoughCredit(cartOffer)
        }
    }

    /**
     * Handle the result of the creation of an offer (a cart object) by triggering appropriate action
     * based on the result of the offer creation result
     */
    private fun handleOfferCreation(resource: Resource<CreateCartResponse?>, adOfferName : String){

        when(resource.status) {

            ResourceState.LOADING -> {
                showLoading()
            }

            ResourceState.ERROR -> {
                // Any error hides the loader and shows the no-summary label before the code is
                // examined; codes other than 402 and 600 do nothing more.
                showContent(false)
                when(resource.code){
                    // 402 means the cart could not be paid from credits. With link payment the
                    // host activity is finished and the credit pack list opens with the no-credits
                    // flag. Otherwise the PSP data carried in the error payload starts the payment;
                    // this dialog stays to receive its result from the host.
                    402 -> {
                        if(isLinkPayment()){
                            requireActivity().finish()
                            val intent = Intent(activity, CreditPackListActivity::class.java)
                            intent.putExtra("IS_HANDLE_NO_CREDITS_CASE", true)
                            startActivity(intent)

                        }else{
                            val psp = resource.data?.psp
                            startPspPayment(psp)
                        }

                        // Set after either branch, so a later cancellation from the payment screen
                        // is reported as a no-credit cancellation.
                        noCreditFlow  = true
                    }
                    // Shows a payment-failure toast and reports a no-credit cancellation; the
                    // dialog is not dismissed here.
                    600 -> {
                        Toast.makeText(
                            context,
                            R.string.psp_failed,
                            Toast.LENGTH_LONG
                        ).show()
                        closingListener?.onCreditCheckoutCancel(CancellationSource.BuyingBoostWithNoCreditCancellation)
                    }
                }
            }

            ResourceState.SUCCESS -> {
               if(isLinkPayment()){
                   // In link-payment mode, a cart with missing credits goes to the credit pack
                   // list, as in the 402 case. A null data or missing_credits makes !! throw a
                   // NullPointerException.
                   if(resource.data?.missing_credits!! > 0){
                       requireActivity().finish()
                       val intent = Intent(activity, CreditPackListActivity::class.java)
                       intent.putExtra("IS_HANDLE_NO_CREDITS_CASE", true)
                       startActivity(intent)
                   }
                   else{
                       trackCartCreated(resource)
                   }
               } else{
                   trackCartCreated(resource)
               }

            }

            else -> {}

        }

    }

    /**
     * Binds the cart and then logs the created cart. resource.data!! throws if a success arrives
     * without data, even though onCartLoaded quietly skips a null cart.
     */
    private fun trackCartCreated(resource: Resource<CreateCartResponse?>){
        showContent(true)
        onCartLoaded(resource.data)

        val offer = resource.data?.items?.firstOrNull()


        // This label uses the offer price and the account country code name; the confirm click
        // later replaces it.
        name = "${offer?.offer?.offer_type} ${offer?.offer?.offer_duration}J ${offer?.offer?.offer_price} ${accountUtils.getCountryCodeName()}"
            .toUpperCase()

        FirebaseAnalyticsTracker.getInstance().trackOfferCartCreatedEvent(
            offer?.ad?.id.toString(),
            name,
            offer?.ad?.category_label ?: "",
            resource.data?.total_currency.toString(),
            resource.data!!.currency
        )

    }

    /**
     * Swaps in the enough-credit group, fills in the duration and price, and wires the confirm
     * button. The text of that button is left as laid out.
     */
    private fun showEnoughCredit(cartOffer: CreateCartResponse){
        val offer = cartOffer.items.first()

        // Show offer details
        val creditPrice = cartOffer.total_credits
        val boostDuration = offer.offer.offer_duration

        val boostWithEnoughCreditGroup : Group = requireView().findViewById(R.id.idBoostOfferSummaryGroupBoostWithEnoughCredit)
        boostWithEnoughCreditGroup.visibility = View.VISIBLE

        val noEnoughCreditGroup : Group = requireView().findViewById(R.id.idBoostOfferSummaryGroupBoostWithoutEnoughCredit)
        noEnoughCreditGroup.visibility = View.GONE

        val durationDescription : TextView = requireView().findViewById(R.id.idBoostOfferSummaryTvBoostDurationValue)
        // Any value above 1 uses the plural string and anything else uses the singular one, e.g. 7
        // gives multiple_days with 7, while 1 or 0 gives single_day.
        durationDescription.text = if(boostDuration > 1) context?.getString(R.string.multiple_days, boostDuration) else context?.getString(R.string.single_day, boostDuration)

        val priceDescription : TextView = requireView().findViewById(R.id.idBoostOfferSummaryTvBoostPriceValue)
        // The price shown is the cart's total_credits, not the item's offer_price.
        priceDescription.text = if(creditPrice > 1) context?.getString(R.string.multiple_credits, creditPrice.toString()) else context?.getString(R.string.single_credit, creditPrice.toString())


        val btnBoostWithEnoughCredit : TextView = requireView().findViewById(R.id.idBoostOfferSummaryTvBoostAdAction)
        // Each click requests a checkout of this cart; the result arrives through
        // observeOfferCheckout in handlePaymentState. Repeated clicks send repeated requests.
        btnBoostWithEnoughCredit.setOnClickListener { view ->
            viewModel.checkoutCartOffer(cartOffer.cart_id)

            //Emit the Event to GOOGLE Analytics

            val code = accountUtils.getUserCountry().code
            // Rebuilt with the credit price and the user's country code; when the code is null,
            // the country suffix is left out.
            name = if (code != null)
                "${offer.offer.offer_type} ${offer.offer.offer_duration}J ${creditPrice} ${code}"
                    .toUpperCase()
            else
                "${offer.offer.offer_type} ${offer.offer.offer_duration}J ${creditPrice}"
                    .toUpperCase()
            FirebaseAnalyticsTracker.getInstance().trackClickConfirmBuyBoostEvent(name, creditPrice.toString())

        }

        // Show the user's credit balance
        val user = cartOffer.user!!

        val currentBalanceDescription : TextView = requireView().findViewById(R.id.idBoostOfferTvRemainingCreditValue)
        // Shows the balance before the offer is paid, not the value held in balance.
        currentBalanceDescription.text = if(user.credit_balance > 1) context?.getString(R.string.multiple_credits, user.credit_balance.toString()) else context?.getString(R.string.single_credit, user.credit_balance.toString())

        //Emit the Event to Firebase google Analytics
        FirebaseAnalyticsTracker.getInstance().trackOfferSummaryEnoughCreditViewEvent()

        // Hide Checkbox if enough credit
        val conditionCheckBox : CheckBox = requireView().findViewById(R.id.idBoostOfferCbConditions)
        // No terms acceptance is asked for when the credits cover the offer.
        conditionCheckBox.visibility = View.GONE
    }

    /**
     * Shows the not-enough-credit layout for a user with no credits. Here the action button only
     * shows a feature-in-progress toast and does not start a checkout.
     */
    private fun showZeroBalance(cartOffer: CreateCartResponse){
        // When user has 0 credit: fallBack to no enough credit flow
        val offer = cartOffer.items.first().ad

        // Update summary layout to include offer price
        val enoughBoostCreditsLayout: Group = requireView().findViewById(R.id.idBoostOfferSummaryGroupBoostWithEnoughCredit)
        enoughBoostCreditsLayout.visibility = View.GONE

        val notEnoughBoostCreditsLayout: Group = requireView().findViewById(R.id.idBoostOfferSummaryGroupBoostWithoutEnoughCredit)
        notEnoughBoostCreditsLayout.visibility = View.VISIBLE

        val btnBoostWithNoEnoughCredit : TextView = requireView().findViewById(R.id.idBoostOfferSummaryTvBoostAdAction)
        btnBoostWithNoEnoughCredit.setOnClickListener{
            Toast.makeText(activity, getString(R.string.str_feature_in_progress), Toast.LENGTH_SHORT).show()
        }


        // Combines the missing credits' price with the ad's currency, e.g. 1000 and "XOF" give
        // "1000 XOF".
        val packPrice = "${cartOffer.missing_credits_price} ${offer.currency}"


        val user = cartOffer.user!!

        val currentBalance = user.credit_balance
        val boostDuration = cartOffer.items.first().offer.offer_duration
        val creditForBoost = cartOffer.items.first().offer.offer_price
        val missingCredits = cartOffer.missing_credits


        val currentBalanceDescription : TextView = requireView().findViewById(R.id.idBoostOfferTvCurrentBalanceValue)
        currentBalanceDescription.text = if(currentBalance > 1) context?.getString(R.string.multiple_credits, currentBalance.toString()) else context?.getString(R.string.single_credit, currentBalance.toString())

        val boostDurationDescription : TextView = requireView().findViewById(R.id.idBoostOfferTvDurationValue)
        boostDurationDescription.text = if(boostDuration > 1) context?.getString(R.string.multiple_days, boostDuration) else context?.getString(R.string.single_day, boostDuration)

        val creditForBoostDescription : TextView = requireView().findViewById(R.id.idBoostOfferTvCreditForBoostValue)
        creditForBoostDescription.text = if(creditForBoost > 1) context?.getString(R.string.multiple_credits, creditForBoost.toString()) else context?.getString(R.string.single_credit, creditForBoost.toString())

        val missingCreditDescription : TextView = requireView().findViewById(R.id.idBoostOfferTvMissingCreditValue)
        missingCreditDescription.text = if(missingCredits > 1) context?.getString(R.string.multiple_credits, missingCredits.toString()) else context?.getString(R.string.single_credit, missingCredits.toString())



        // Bold credit pack price in the action description
        val btnBoostAdDescription : TextView = requireView().findViewById(R.id.idBoostOfferSummaryTvBoostAdAction)


        // start is taken before packPrice is appended, so the bold span covers exactly the price,
        // e.g. "Pay " then "1000 XOF" gives a span over characters 4 to 12. INCLUSIVE_EXCLUSIVE
        // extends the span only to text inserted at its start.
        val textToDisplay = SpannableStringBuilder().apply {
            append(getString(R.string.str_offer_summary_pay_boost_desc))
            append(" ")

            val boldPackPrice = StyleSpan(Typeface.BOLD)
            var start = length
            append(packPrice)
            setSpan(boldPackPrice, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            append(" ")
            append(getString(R.string.str_offer_summary_boost_ad_boost_desc))
        }

        // The builder is wrapped in an immutable SpannedString before it is set on the view.
        btnBoostAdDescription.text = SpannedString(textToDisplay)

        // Make buy credit Pack visible
        val tvBuyCredit : TextView = requireView().findViewById(R.id.idBoostOfferTvBuyCreditPack)
        tvBuyCredit.visibility = View.VISIBLE

        // Show condition checkbox
        val condition : CheckBox = requireView().findViewById(R.id.idBoostOfferCbConditions)
        condition.visibility = View.VISIBLE

        val tvCondition: TextView? = view?.findViewById(R.id.idBoostOfferTvConditions)
        tvCondition?.let {
            // The terms link is formed by putting the account's country code name in place of the
            // "country_code" host placeholder and adding "/tc"; view?. keeps this step null-safe.
            it.setupTermCondition(activity, "https://country_code.classifieds.example".replace(
                    "country_code",
                    accountUtils.countryCodeName
                ) + "/tc")
        }
    }

    /**
     * Used when the user has some credits but fewer than the offer needs. Checkout here is gated
     * by the conditions checkbox and leads to a PSP payment for the missing credits.
     */
    private fun showInsufficientBalance(cartOffer: CreateCartResponse) {
        // When user has some credit but not enough: fallback NotEnoughCredit flow
        val offer = cartOffer.items.first().ad

        // Update summary layout to include offer price
        val enoughBoostCreditsLayout: Group = requireView().findViewById(R.id.idBoostOfferSummaryGroupBoostWithEnoughCredit)
        enoughBoostCreditsLayout.visibility = View.GONE

        val notEnoughBoostCreditsLayout: Group = requireView().findViewById(R.id.idBoostOfferSummaryGroupBoostWithoutEnoughCredit)
        notEnoughBoostCreditsLayout.visibility = View.VISIBLE

        val btnBoostWithNoEnoughCredit : TextView = requireView().findViewById(R.id.idBoostOfferSummaryTvBoostAdAction)
        // This first listener is active until the checkbox changes state for the first time; from
        // then on, the checkbox listener replaces or removes it.
        btnBoostWithNoEnoughCredit.setOnClickListener{
            viewModel.checkoutCartOffer(cartOffer.cart_id)
        }

        // Checking the conditions enables the action button, unchecking disables it
        val conditionCheckBox : CheckBox = requireView().findViewById(R.id.idBoostOfferCbConditions)
        // Runs only when the checked state changes. Checking gives an active background and a
        // checkout listener; unchecking gives an inactive background and removes the listener.
        conditionCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                btnBoostWithNoEnoughCredit.background = ResourcesCompat.getDrawable(resources, R.drawable.pack_list_submit_button_active, null)
                btnBoostWithNoEnoughCredit.setOnClickListener{ view ->
                    viewModel.checkoutCartOffer(cartOffer.cart_id)
                }
            } else {
                btnBoostWithNoEnoughCredit.background = ResourcesCompat.getDrawable(resources, R.drawable.pack_list_submit_button_inactive, null)
                btnBoostWithNoEnoughCredit.setOnClickListener(null)
            }
        }


        val tvBuyCredit : TextView = requireView().findViewById(R.id.idBoostOfferTvBuyCreditPack)
        // Opens the credit pack list without the no-credits flag that the 402 path passes.
        tvBuyCredit.setOnClickListener {
            FirebaseAnalyticsTracker.getInstance().trackClickBuyPackOnForNotEnoughCreditEvent()
            startActivity(Intent(activity, CreditPackListActivity::class.java))
        }

        val packPrice = "${cartOffer.missing_credits_price} ${offer.currency}"
        val user = cartOffer.user!!
        val currentBalance = user.credit_balance
        val boostDuration = cartOffer.items.first().offer.offer_duration
        val creditForBoost = cartOffer.items.first().offer.offer_price
        val missingCredits = cartOffer.missing_credits


        val currentBalanceDescription : TextView = requireView().findViewById(R.id.idBoostOfferTvCurrentBalanceValue)
        currentBalanceDescription.text = if(currentBalance > 1) context?.getString(R.string.multiple_credits, currentBalance.toString()) else context?.getString(R.string.single_credit, currentBalance.toString())

        val boostDurationDescription : TextView = requireView().findViewById(R.id.idBoostOfferTvDurationValue)
        boostDurationDescription.text = if(boostDuration > 1) context?.getString(R.string.multiple_days, boostDuration) else context?.getString(R.string.single_day, boostDuration)

        val creditForBoostDescription : TextView = requireView().findViewById(R.id.idBoostOfferTvCreditForBoostValue)
        creditForBoostDescription.text = if(creditForBoost > 1) context?.getString(R.string.multiple_credits, creditForBoost.toString()) else context?.getString(R.string.single_credit, creditForBoost.toString())

        val missingCreditDescription : TextView = requireView().findViewById(R.id.idBoostOfferTvMissingCreditValue)
        // Adds "/" and the pack price after the credit text, e.g. 3 missing credits priced "1500
        // XOF" give the multiple_credits text followed by "/1500 XOF".
        missingCreditDescription.text = (if(missingCredits > 1) context?.getString(R.string.multiple_credits, missingCredits.toString()) else context?.getString(R.string.single_credit, missingCredits.toString())).toString() +"/" +"${packPrice}"

        // Bold credit pack price in the action description
        val btnBoostAdDescription : TextView = requireView().findViewById(R.id.idBoostOfferSummaryTvBoostAdAction)

        val textToDisplay = SpannableStringBuilder().apply {
            append(getString(R.string.str_offer_summary_pay_boost_desc))
            append(" ")

            val boldPackPrice = StyleSpan(Typeface.BOLD)
            var start = length
            append(packPrice)
            setSpan(boldPackPrice, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            append(" ")
            append(getString(R.string.str_offer_summary_boost_ad_boost_desc))
        }

        btnBoostAdDescription.text = SpannedString(textToDisplay)

        // Make buy credit Pack visible
        tvBuyCredit.visibility = View.VISIBLE

        //Emit the event to firebase google analytics
        FirebaseAnalyticsTracker.getInstance().trackOfferSummaryNoEnoughCreditViewEvent()

        // Show condition checkbox
        conditionCheckBox.visibility = View.VISIBLE

        val tvCondition: TextView? = view?.findViewById(R.id.idBoostOfferTvConditions)
        tvCondition?.let {
            it.setupTermCondition(activity, "https://country_code.classifieds.example".replace(
                    "country_code",
                    accountUtils.countryCodeName
                ) + "/tc")
        }

    }

    /**
     * Shows the loader over the current content without hiding it, and tints its spinner boost_red
     * with MULTIPLY.
     */
    private fun showLoading(){
        val loader : ProgressBar = requireView().findViewById(R.id.idBoostOfferSummaryPBarLoader)
        loader.visibility = View.VISIBLE
        loader.indeterminateDrawable.setColorFilter(ResourcesCompat.getColor(resources, R.color.boost_red, null), PorterDuff.Mode.MULTIPLY)
    }

    /**
     * Handle the result of the request of payment, handle the redirection inside the
     * Physical or Virtual Point of Sale
     */
    private fun handlePaymentState(resource: Resource<PSPCheckoutData?>, adOfferName : String){

        when (resource.status){

            ResourceState.LOADING -> {
                showLoading()
            }

            ResourceState.SUCCESS -> {
                // A null payload means the cart was paid from credits alone. The dialog is
                // dismissed and the boost reported, but only when offerType was bound.
                // dismissAllowingStateLoss avoids the IllegalStateException thrown after the state
                // is saved.
                showContent(true)
                    // start the appropriate payment mean (physical or virtual)
                    if(resource?.data == null){

                        dismissAllowingStateLoss()
                        offerType?.let {
                            closingListener?.onBoostCheckoutSuccess(it, balance, offerPrice, name,adOfferName,adId)
                        }


                    }
                    else{
                        // Reset so that a cancellation of this payment is reported as a
                        // not-enough-credit cancellation.
                        noCreditFlow = false
                        startPspPayment(resource.data)
                    }




            }

            ResourceState.ERROR -> {

                // The content is shown again and each error code picks a toast: 300 no network,
                // 100 not connected, 500 balance not obtained, 410 cart not found, 403 cart not
                // the user's, and any other code a payment failure.
                showContent(true)
                when(resource?.code) {
                    300 -> Toast.makeText(
                        activity,
                        getString(R.string.no_network_msg),
                        Toast.LENGTH_SHORT
                    ).show()
                    100 -> Toast.makeText(
                        activity,
                        getString(R.string.str_user_must_be_connected),
                        Toast.LENGTH_SHORT
                    ).show()
                    500 -> Toast.makeText(
                        activity,
                        getString(R.string.str_credit_balance_not_obtained),
                        Toast.LENGTH_SHORT
                    ).show()
                    410 -> Toast.makeText(
                        activity,
                        getString(R.string.str_cart_not_found),
                        Toast.LENGTH_SHORT
                    ).show()
                    403 -> Toast.makeText(
                        activity,
                        getString(R.string.str_cart_not_from_user),
                        Toast.LENGTH_SHORT
                    ).show()
                    else -> Toast.makeText(
                        activity,
                        getString(R.string.psp_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }


            }

            else -> {}
        }

    }

    /**
     * attachToRoot is false because the dialog attaches the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.boost_offer_summary_fragment, container, false)
    }

    /**
     * An anonymous Dialog subclass that applies the full-screen white-background theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Create dialog with full screen in activity style.
        return object : Dialog(requireContext(), R.style.FullScreenDialogWhiteBgd){}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The window size is set here because the dialog's window exists only once the dialog has been
     * created.
     */
    override fun onStart() {
        super.onStart()

        // Make sure we occupy the whole screen
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host activity implementing OnClosingListener is kept; other hosts receive no
        // outcome callbacks.
        if(activity is OnClosingListener){
            closingListener = activity as OnClosingListener
        }
    }

    /**
     * The observers are registered before createOfferSummary starts the request. If the arguments
     * bundle is missing, getInt yields null and the !! calls below throw; if only a key is
     * missing, the value is 0.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Get information from bundle
        val offerId = arguments?.getInt(OFFER_ID)
        label = arguments?.getString(AD_LABEL)
        val adCategory = arguments?.getInt(AD_CATEGORY)

        var adOfferName = ""
        adId = arguments?.getString(AD_ID)

        // Listen when the offer is created.
        viewModel.observeOfferCreation().observe(viewLifecycleOwner, Observer {resource ->
            handleOfferCreation(resource, adOfferName)
        })

        // Shared view model that keep track of the final result of the buying credits operation
        buyCreditViewModel.observeResult().observe(viewLifecycleOwner, Observer {
            handleCreditCheckoutResult(it)
        })

        // Listen when the checkout cart (PSP stuff) is returned.
        viewModel.observeOfferCheckout().observe(viewLifecycleOwner, Observer { resource ->
            handlePaymentState(resource, adOfferName)
        })

        // Close the dialog
        val closeIcon : ImageView = requireView().findViewById(R.id.idBoostOfferSummaryCloseDialog)
        closeIcon.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Starts cart creation; its LOADING, SUCCESS and ERROR states reach handleOfferCreation
        // through the observer above.
        viewModel.createOfferSummary(
            adCategory!!,
            offerId!!
        )

        // The persisted user is loaded asynchronously into userAccessor only for a connected
        // account; load errors are ignored.
        if(accountUtils.isConnected){
            // Load the persisted user
            usersRepo.getInitialPersistedUser(accountUtils.getUserId(), object: UsersRepositoryInt.LoadUserCallback {
                override fun onUserLoaded(user: UserAccessor) {
                    userAccessor = user
                }

                override fun errorLoading(error: Int, repoStatus: Int) {}

            })
        }
    }

    /**
     * Runs before onActivityCreated. Both spans start at 0 and end after the appended text, so the
     * whole buy-credit label is underlined and coloured.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvBuyCredit : TextView = requireView().findViewById(R.id.idBoostOfferTvBuyCreditPack)
        val spannable = SpannableStringBuilder()
        val colorSpan = ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.boostable_item_color, null))
        val startColor = spannable.length
        val underLineSpan = UnderlineSpan()
        val startUl = spannable.length
        spannable.append(getString(R.string.str_buy_credit_pack))
        spannable.setSpan(underLineSpan, startUl, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(colorSpan, startColor, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tvBuyCredit.text = SpannedString(spannable)
    }

    /**
     * Implemented by the host activity to be notified of the outcome of the boost checkout.
     */
    interface OnClosingListener {

        /**
         * Notify that the checkout of an offer has been
         * completed successfully.
         */
        fun onBoostCheckoutSuccess(offerType : String, balance : Int, offerCredit : Int, name : String, value: String, categoryName : String?)

        /**
         * source tells the host whether the cancelled purchase started with no credits or with too
         * few credits.
         */
        fun onCreditCheckoutCancel(
            source: CancellationSource
        )

        /**
         * Called when the shared credit-purchase result reports status 100.
         */
        fun onCreditCheckoutSuccess()

        /**
         * Notify that the PSP checkout failed
         */
        fun onCreditCheckoutFail(packPrice: String, transactionId: String)
    }


    /**
     * A sealed class, so a when over the two cases can be exhaustive without an else branch.
     */
    sealed class CancellationSource{
        object BuyingBoostWithNoCreditCancellation : CancellationSource()
        object BuyingBoostWithNotEnoughCreditCancellation : CancellationSource()
    }

    companion object {

        /**
         * Public request code passed to PSPPaymentActivity.startPayment when a payment is
         * launched.
         */
        const val PSP_REQUEST_CODE = 2000
        private const val AD_CATEGORY = "AD_CATEGORY"
        private const val OFFER_ID = "OFFER_ID"
        private const val COUNTRY = "COUNTRY"
        private const val AD_ID = "AD_ID"
        private const val AD_LABEL = "AD_LABEL"

        /**
         * @return The properly configured DialogFragment for buying Boost Offer.
         */
        fun newInstance(
            adId: Int, adCategory: String, offerId: Int, offerType: Int, countryCode : String, label: String
        ) : BoostOfferSummaryFragment = BoostOfferSummaryFragment().apply {
            // Keys read back in onActivityCreated: AD_CATEGORY as an int, AD_ID and AD_LABEL as
            // strings, and OFFER_ID as an int.
            val bundle = Bundle().apply {
                putInt(AD_CATEGORY, adId)
                putString(AD_ID, adCategory)
                putString(AD_LABEL, label)
                putInt(OFFER_ID, offerId)
                putInt("OFFER_TYPE",offerType)
                putString(COUNTRY, countryCode)
            }
            // Arguments are kept across fragment recreation, so onActivityCreated reads the same
            // values again after a restore.
            arguments = bundle
        }

    }

}
