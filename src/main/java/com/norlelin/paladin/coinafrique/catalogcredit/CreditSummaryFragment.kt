/*
 * Shows a summary of a chosen credit pack and drives its purchase. The pack id from the arguments
 * becomes a one-item cart through the view model, the returned cart fills the price and credit
 * fields, and the pay button asks the view model to check that cart out. A successful checkout
 * hands the PSP data to PSPPaymentActivity. Its result comes back in onActivityResult, which
 * either finishes the host activity toward ad posting or opens the profile tab. The cart id saved
 * from the cart response links the two view model calls, analytics events are sent at each step,
 * and the view helpers need the fragment's view to exist because they go through requireView.
 */
package com.norlelin.paladin.coinafrique.catalogcredit

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.criteo.events.EventService
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.ads.AdsActivity
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.data.CartCreditResponse
import com.norlelin.paladin.coinafrique.boost.data.CatalogItem
import com.norlelin.paladin.coinafrique.boost.data.CreditPack
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.openUrl
import com.norlelin.paladin.coinafrique.postad.PostAdActivity
import com.norlelin.paladin.coinafrique.psp.PSPPaymentActivity
import com.norlelin.paladin.coinafrique.psp.fromJson
import com.norlelin.paladin.coinafrique.psp.toJson
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.google.gson.Gson

import org.koin.android.ext.android.inject

import java.util.Locale

class CreditSummaryFragment : Fragment() {

    companion object {
        /**
         * Request code passed to PSPPaymentActivity and matched in onActivityResult to recognise
         * the payment result.
         */
        const val PSP_REQUEST_CODE = 1000

        /**
         * Stores the pack id, the parcelable pack and an optional currency under the keys that
         * onActivityCreated reads back. The fragment itself is created without constructor
         * arguments, as the framework recreates fragments that way.
         */
        fun newInstance(packId: Int, item: CreditPack, packCurrency: String?): CreditSummaryFragment {
            return CreditSummaryFragment().apply {
                val bundle = Bundle()
                bundle.putInt("PACK_ID", packId)
                bundle.putParcelable("pack", item)
                bundle.putString("currency", packCurrency)
                arguments = bundle
            }
        }
    }

    /**
     * Sum of the cart item's credit amount and the existing credit balance, computed in
     * bindCartCredit and shown as the remaining credit.
     */
    private var totalCredit: Int = 0

    /**
     * Pack and currency read from the arguments; in this class they are only passed to analytics
     * events.
     */
    private var creditPack: CreditPack? = null
    private var currency: String? = null
    private val viewModel: CreditSummaryViewModel by inject()
    private val accountUtils: IAccountUtils by inject()
    private val eventService: EventService by inject()
    private val gson: Gson by inject()
    /**
     * Filled asynchronously by the repository callback when the account is connected; otherwise it
     * stays null.
     */
    private var userAccessor: UserAccessor? = null
    private val usersRepository: UsersRepositoryInt by inject()
    /**
     * Id of the cart created for this pack; it is -1 until a cart response is bound, and it is
     * sent as-is to checkoutCartCredit.
     */
    private var cartCreditId: Int = -1

    /**
     * Hides the progress bar only when it is currently visible; called after every success or
     * error state of both observers.
     */
    private fun hideLoading() {
        requireView().run {
            if (findViewById<ProgressBar>(R.id.idCreditSummaryPBarLoader).visibility == View.VISIBLE) {
                findViewById<ProgressBar>(R.id.idCreditSummaryPBarLoader).visibility = View.GONE
            }
        }
    }

    /**
     * Chooses offline or online begin-checkout analytics from the PSP name in the checkout data.
     * Null data or a null name falls into the online branch, because the safe call then compares
     * null with "offline". The payment activity's outcome returns to onActivityResult under
     * PSP_REQUEST_CODE.
     */
    private fun beginPayment(data: PSPCheckoutData?) {
        if (data?.transaction_infos?.psp_name == "offline") {
            FirebaseAnalyticsTracker.getInstance().trackBeginCheckoutOfflineEvent(creditPack, currency)
            FirebaseAnalyticsTracker.getInstance().trackBeginCheckoutOfflinePSPDataEvent(data, creditPack)
        } else {
            FirebaseAnalyticsTracker.getInstance().trackBeginCheckoutEvent(creditPack, currency)
            FirebaseAnalyticsTracker.getInstance().trackBeginCheckoutPSPDataEvent(data, creditPack)
        }
        PSPPaymentActivity.startPayment(
            this,
            PSP_REQUEST_CODE,
            data
        )
    }

    /**
     * Returns to AdsActivity on its profile tab and finishes the current activity, so back
     * navigation does not lead to this summary.
     */
    private fun openPrivateProfile() {
        val intent = Intent(activity, AdsActivity::class.java)
        intent.putExtra("EXTRA_TAB", AdsActivity.MENU.PROFILE.index)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Tints the indeterminate spinner with a multiply colour filter before showing it; runs on
     * every LOADING state of either observer.
     */
    private fun showLoading() {
        requireView().run {
            findViewById<ProgressBar>(R.id.idCreditSummaryPBarLoader).indeterminateDrawable.setColorFilter(
                ResourcesCompat.getColor(resources, R.color.red_color_filter, null),
                PorterDuff.Mode.MULTIPLY
            )
            findViewById<ProgressBar>(R.id.idCreditSummaryPBarLoader).visibility = View.VISIBLE
        }
    }

    private fun navigateToPostAd(data: PSPCheckoutData?) {
        Intent(activity, PostAdActivity::class.java)
            .apply {
                putExtra(
                    "extra_paid_postingg_checkout", data?.run {
                        toJson(gson)
                    }
                )
            }
        // Finishes the host activity with result code 2019 for whichever activity started it.
        activity?.run {
            setResult(2019)
            finish()
        }
    }

    /**
     * Fills the summary from the cart response and records its id for checkout. The analytics SKU
     * uses the first item's credit amount: for example, 10 gives "PACK 10 " followed by the
     * account's country code name. An empty item set puts "null" there and reports a price of 0.0.
     */
    private fun bindCartCredit(data: CartCreditResponse) {
        val creditPackSku =
            "PACK ${data.cartcredititem_set.firstOrNull()?.credit_amount} ${accountUtils.countryCodeName}"
        FirebaseAnalyticsTracker.getInstance().trackCreditCartCreatedEvent(
            creditPackSku,
            data.cartcredititem_set.firstOrNull()?.total_price ?: 0.0,
            data.currency
        )
        cartCreditId = data.id
        requireView().run {
            findViewById<TextView>(R.id.idCartCreditTvConditions).run {
                // Builds the conditions text with a dark-blue colour span over the whole text and
                // an underline span only over the sale-conditions string after the line break.
                val spannableStringBuilder = SpannableStringBuilder()
                val color = ResourcesCompat.getColor(resources, R.color.dark_blue, null)
                val fcs = ForegroundColorSpan(color)
                val startLength = spannableStringBuilder.length
                spannableStringBuilder.append("En validant votre achat vous reconnaissez accepter nos")
                spannableStringBuilder.appendLine()
                val underlineSpan = UnderlineSpan()
                // The offset is taken after appendLine, so the underline starts at the
                // sale-conditions string rather than at the line break.
                val startLengthSaleConditions = spannableStringBuilder.length
                spannableStringBuilder.append(getString(R.string.str_sale_conditions))
                spannableStringBuilder.setSpan(
                    underlineSpan,
                    startLengthSaleConditions,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    fcs,
                    startLength,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                text = SpannedString(spannableStringBuilder)
            }
            findViewById<TextView>(R.id.idCartCreditTvConditions).setOnClickListener {
                activity?.let {
                    val countryCode = accountUtils.countryCodeName
                    // Builds the terms URL by replacing the country_code placeholder with the
                    // account's country code and appending /tc.
                    it.openUrl("https://country_code.classifieds.example".replace("country_code", countryCode) + "/tc")
                }
            }
            // Only the first cart item is displayed, and first() requires the item set to be
            // non-empty.
            val item = data.cartcredititem_set.first()
            // For example, a credit_amount of 10 and a credit_balance of 5 give 15, shown as "15"
            // followed by the plural credit string.
            totalCredit = item.credit_amount + data.credit_balance
            findViewById<TextView>(R.id.idCreditSummaryTvPackPrice).text =
                AdUtils.getUIAdPriceWithCurrency(item.total_price, data.currency.uppercase(Locale.getDefault()))
            // Each count uses the plural string only above 1, so both 0 and 1 take the singular
            // string.
            findViewById<TextView>(R.id.idCreditSummaryTvCreditAmountValue).text =
                "${item.credit_value} ${if (item.credit_value > 1) getString(R.string.multiply_credit) else getString(R.string.one_credit)}"
            findViewById<TextView>(R.id.idCreditSummaryTvCreditEarnedValue).text =
                "${item.credit_bonus} ${if (item.credit_bonus > 1) getString(R.string.multiply_credit) else getString(R.string.one_credit)}"
            findViewById<TextView>(R.id.idCreditSummaryTvRemainingCreditValue).text =
                "$totalCredit ${if (totalCredit > 1) getString(R.string.multiply_credit) else getString(R.string.one_credit)}"
            // The summary container is revealed only once a cart has been bound.
            findViewById<ConstraintLayout>(R.id.idCreditSummaryContainer).visibility = View.VISIBLE
        }
    }

    /**
     * Shows the cart-unavailable label; used when the pack id is absent or the cart request
     * reports an error.
     */
    private fun showUnavailableMessage() {
        requireView().run {
            findViewById<TextView>(R.id.idCreditSummaryTvNoSummaryLabel).text =
                getString(R.string.cart_unavailable)
            findViewById<TextView>(R.id.idCreditSummaryTvNoSummaryLabel).visibility = View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // getInt falls back to -1 when the key is absent. In that case no cart is requested and
        // the unavailable message is shown at once.
        val packId = arguments?.getInt("PACK_ID", -1)
        creditPack = arguments?.getParcelable("pack")
        currency = arguments?.getString("currency")

        if (packId != -1) {
            // Requests a cart holding one unit of the pack; the result arrives through
            // observeGetCartCreditDetails.
            viewModel.createCartCredit(listOf(CatalogItem(packId!!, 1)))
        } else {
            hideLoading()
            showUnavailableMessage()
        }
        // Closing pops this fragment off the host activity's back stack.
        requireView().findViewById<ImageView>(R.id.idCartCreditSummaryCloseDialog).setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        // The observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        // On success the cart is bound before the spinner is hidden.
        viewModel.observeGetCartCreditDetails().observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceState.LOADING -> {
                    showLoading()
                }

                ResourceState.SUCCESS -> {
                    it.data?.let { cartCredit -> bindCartCredit(cartCredit) }
                    hideLoading()
                }

                ResourceState.ERROR -> {
                    hideLoading()
                    showUnavailableMessage()
                }

                else -> Unit
            }
        }
        // The user is loaded only for a connected account, and load errors are ignored.
        if (accountUtils.isConnected) {
            usersRepository.getInitialPersistedUser(
                accountUtils.getUserId(),
                object : UsersRepositoryInt.LoadUserCallback {
                    override fun onUserLoaded(user: UserAccessor) {
                        userAccessor = user
                    }

                    override fun errorLoading(error: Int, repoStatus: Int) {}
                })
        }
        // The pay action checks out the current cart id; the checkbox listener below replaces this
        // listener on every toggle.
        requireView().findViewById<TextView>(R.id.idCreditCartSummaryTvPayAction).setOnClickListener {
            viewModel.checkoutCartCredit(cartCreditId)
        }
        requireView().findViewById<CheckBox>(R.id.idCartCreditCbConditions)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    requireView().findViewById<TextView>(R.id.idCreditCartSummaryTvPayAction).background =
                        ResourcesCompat.getDrawable(resources, R.drawable.pack_list_submit_button_active, null)
                    requireView().findViewById<TextView>(R.id.idCreditCartSummaryTvPayAction).setOnClickListener {
                        viewModel.checkoutCartCredit(cartCreditId)
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.idCreditCartSummaryTvPayAction).background =
                        ResourcesCompat.getDrawable(resources, R.drawable.pack_list_submit_button_inactive, null)
                    requireView().findViewById<TextView>(R.id.idCreditCartSummaryTvPayAction).setOnClickListener {}
                }
            }
        // On success the PSP checkout data goes to beginPayment; on error only a short toast is
        // shown.
        viewModel.obserCartCreditCheckout().observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceState.LOADING -> {
                    showLoading()
                }

                ResourceState.SUCCESS -> {
                    hideLoading()
                    beginPayment(it.data)
                }

                ResourceState.ERROR -> {
                    hideLoading()
                    Toast.makeText(activity, R.string.psp_failed, Toast.LENGTH_SHORT)
                        .show()
                }

                else -> Unit
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes get nothing beyond the superclass call.
        if (requestCode == PSP_REQUEST_CODE) {
            // The payment activity returns its checkout as JSON in the "data" extra. A missing
            // intent or extra leaves this null, and the end-checkout event is then skipped.
            val checkOutSerialized: PSPCheckoutData? =
                data?.extras?.getString("data")?.fromJson(gson)

            checkOutSerialized?.run {
                FirebaseAnalyticsTracker.getInstance().trackEndCheckoutPSPDataEvent(this, creditPack)
            }

            // Result 100 sends the success events and 200 the failure events; both then route the
            // same way, and any other result code does nothing more.
            when (resultCode) {
                100 -> {
                    FirebaseAnalyticsTracker.getInstance()
                        .trackCheckoutPSPSuccessECommerceEvent(checkOutSerialized, creditPack)
                    FirebaseAnalyticsTracker.getInstance().trackCheckoutPSPSuccessEvent(creditPack)

                    // The host activity's "extra_paid_posting" flag, false by default, picks
                    // between finishing toward ad posting and opening the profile tab.
                    val hasPendingPost: Boolean? =
                        activity?.intent?.getBooleanExtra("extra_paid_posting", false)
                    if (hasPendingPost!!) {
                        navigateToPostAd(checkOutSerialized)
                    } else {
                        openPrivateProfile()
                    }
                }
                200 -> {
                    FirebaseAnalyticsTracker.getInstance().trackCheckoutPSPFailureEvent(checkOutSerialized, creditPack)
                    val hasPendingPost: Boolean? =
                        activity?.intent?.getBooleanExtra("extra_paid_posting", false)
                    if (hasPendingPost!!) {
                        navigateToPostAd(checkOutSerialized)
                    } else {
                        openPrivateProfile()
                    }
                }
            }
        }
    }

    /**
     * The view is inflated without attaching, since the fragment manager adds the returned view to
     * the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.credit_summary_fragment, container, false)
    }

}
