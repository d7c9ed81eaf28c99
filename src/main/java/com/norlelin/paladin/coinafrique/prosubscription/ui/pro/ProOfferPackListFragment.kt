/*
 * Shows the pro subscription offer packs, lets the user pick one and accept the terms, runs a cart
 * checkout and reports the payment outcome to the hosting activity. The pack list and the checkout
 * both come as Resource values from a view model, observed in onActivityCreated, and each status
 * drives the shared loader and message views. Picking a pack stores it on the host
 * ProSubscriptionPackListActivity and arms the start button. A click on that button checks login
 * and profile completeness before asking the view model for a checkout. A successful checkout
 * opens PSPPaymentActivity with request code 1000, and onActivityResult turns its result code into
 * setResult plus finish.
 */
package com.norlelin.paladin.coinafrique.prosubscription.ui.pro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.boost.data.ProOfferPack
import com.norlelin.paladin.coinafrique.boost.data.ProOfferPackResponse
import com.norlelin.paladin.coinafrique.data.ProSubscriptionOnlineOnboardingItem
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.openUrl
import com.norlelin.paladin.coinafrique.proinfoform.ProInfoFormActivity
import com.norlelin.paladin.coinafrique.prosubscription.ProSubscriptionPackListActivity
import com.norlelin.paladin.coinafrique.prosubscription.slider.ProSubscriptionSliderAdapter
import com.norlelin.paladin.coinafrique.psp.PSPPaymentActivity
import com.norlelin.paladin.coinafrique.psp.fromJson
import com.norlelin.paladin.coinafrique.searchads.customviews.AdGridpacingItemDecoration
import com.norlelin.paladin.coinafrique.utils.EntityUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.SocialUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import me.relex.circleindicator.CircleIndicator
import org.koin.android.ext.android.getKoin
import org.koin.core.rootScope

/**
 * Registered as the adapter's item listener in setUpRecyclerView, so a tapped pack reaches
 * showPackSummary.
 */
class ProOfferPackListFragment : Fragment(), ProOfferPackListAdapter.ProOfferPackItemListener {

    /**
     * Filled by setUpOnboardingSlider from remote config during onViewCreated; being lateinit,
     * reading it earlier throws.
     */
    lateinit var items: List<ProSubscriptionOnlineOnboardingItem>

    /**
     * Looked up in Koin's root scope on first access only, because of the lazy delegate; later
     * reads reuse that instance within this fragment.
     */
    private val viewModel: ProOfferPackListViewModel by lazy {
        getKoin().rootScope.get<ProOfferPackListViewModel>()
    }

    private val account: IAccountUtils by lazy { getKoin().rootScope.get<IAccountUtils>() }

    private val gson: Gson by lazy { getKoin().rootScope.get<Gson>() }

    private lateinit var adapter: ProOfferPackListAdapter

    /**
     * Set only when the checkout resource succeeds. finishWithPurchaseResult forwards it as the
     * "PSP_DATA" extra, so it stays null when payment was opened straight from the "psp_data"
     * argument.
     */
    private var pspCheckoutData: PSPCheckoutData? = null

    /**
     * Read from remote config key "sales_team_messenger" in onActivityCreated and null when remote
     * config is null; used only by the messenger choice in the contact dialog.
     */
    private var salesTeamMessenger: String? = null

    companion object {
        /**
         * The value is stored under "psp_data" even when null; onViewCreated opens payment only
         * for a non-null value.
         */
        fun newInstance(pspCheckoutData: PSPCheckoutData?): ProOfferPackListFragment {
            val fragment = ProOfferPackListFragment()
            val args = Bundle()
            args.putSerializable("psp_data", pspCheckoutData)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs after onViewCreated, so requireView is available here. setUpRecyclerView must come
     * before the pack list observer, because a delivered resource reaches updatePacks, which uses
     * the lateinit adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val remoteConfig = CoinAfriqueApplication.instance.remoteConfig
        salesTeamMessenger = remoteConfig?.getString("sales_team_messenger")

        setUpRecyclerView()

        viewModel.observerProOfferPackIstTransactions().observe(viewLifecycleOwner, this::onPackListResourceChanged)

        requireView().findViewById<TextView>(R.id.pro_privacy_terms_and_conditions).setOnClickListener(this::onTermsLinkClick)

        // The builder starts empty, so start is 0 and the underline covers the whole appended
        // string.
        val underlineSpan = UnderlineSpan()
        requireView().findViewById<TextView>(R.id.pro_privacy_terms_and_conditions).text =
            SpannableStringBuilder().apply {
                val start = length
                append(getString(R.string.pro_subscription_terms_and_conditions))
                setSpan(underlineSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }.let(SpannedString::valueOf)

        // Same underline technique for the help text; tapping it opens the contact dialog.
        val spanContactUs = UnderlineSpan()
        requireView().findViewById<TextView>(R.id.idProOfferPacksTvNeedHelp).text =
            SpannableStringBuilder().apply {
                val start = length
                append(getString(R.string.str_need_help))
                setSpan(spanContactUs, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }.let(SpannedString::valueOf)

        requireView().findViewById<TextView>(R.id.idProOfferPacksTvNeedHelp).setOnClickListener(this::onContactClick)

        // Checking the terms box only arms the start button once a pack has been chosen; see
        // onTermsCheckChanged.
        requireView().findViewById<CheckBox>(R.id.pro_privacy_terms_and_conditions_checkbox)
            .setOnCheckedChangeListener(this::onTermsCheckChanged)


        // Both observers are registered before the pack list request, so the LOADING state of that
        // request reaches the loader.
        viewModel.obserCartCreditCheckout().observe(viewLifecycleOwner, this::onCheckoutResourceChanged)
        viewModel.getProOfferPackList()

    }


    /**
     * Handles only request code 1000, which both payment launches use. Codes 100, 200, 300 and 400
     * all close the screen through finishWithPurchaseResult, and only 100 also logs the success
     * e-commerce event with the selected pack. Any other code, including a cancelled launch,
     * leaves the screen open.
     */
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != 1000) return
        // The payment screen returns its checkout data as a JSON string under "data"; it is null
        // when the result has no extras.
        val dataString = data?.extras?.getString("data")
        val psp_checkout_data = dataString?.fromJson(gson)

        when (resultCode) {
            100 -> {

                getProSubscriptionActivity().selectedPack?.let {
                    FirebaseAnalyticsTracker.getInstance().trackCheckoutPSPSuccessECommerceEvent(psp_checkout_data, it)
                }

                finishWithPurchaseResult(resultCode)
            }

            200 -> {
                finishWithPurchaseResult(resultCode)
            }

            300 -> {
                finishWithPurchaseResult(resultCode)
            }

            400 -> {
                finishWithPurchaseResult(resultCode)
            }

            else -> {
                /*Ignore*/
            }
        }
    }


    /**
     * The host must implement OnFragmentInteraction, since login and profile requests go through
     * it; any other host makes attachment throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is OnFragmentInteraction)
            this.mAuthCallback = activity as OnFragmentInteraction
        else
            throw RuntimeException("OnFragmentViewAnimation not implemented by $context")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This AppCompat switch is global to the app and is set here before onCreateView inflates
        // the layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_pro_subscription_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpOnboardingSlider()

        // A non-null "psp_data" argument skips pack selection and opens the payment screen once,
        // the first time the view exists. Request code 1000 must match the filter in onActivityResult. This
        // path never sets pspCheckoutData, so its result carries no "PSP_DATA" extra.
        requireArguments().getSerializable("psp_data")?.let {
            psp_checkout_data ->
            requireArguments().remove("psp_data")
            PSPPaymentActivity.startPayment(this, 1000, psp_checkout_data as PSPCheckoutData)
        }

        requireView().findViewById<ImageView>(R.id.close_button).setOnClickListener(this::onCloseClick)
    }

    private lateinit var mAuthCallback: OnFragmentInteraction

    interface OnFragmentInteraction {
        fun completeProfile()

        fun onRequestAuthentication(title: String, message: String)
    }

    /**
     * Replaces the adapter's list and logs a pack list view event on every successful load,
     * including an empty one.
     */
    private fun updatePacks(packs: List<ProOfferPack>) {
        adapter.swap(packs)
        FirebaseAnalyticsTracker.getInstance().trackViewProSubscriptionPackListEvent()
    }

    private fun hideLoading() {
        (requireView().findViewById<ProgressBar>(R.id.pro_offer_loader)).visibility = View.GONE
    }


    /**
     * Replaces the "country_code" token in the base address with the account's country code and
     * appends "/tc"; does nothing once detached from an activity.
     */
    private fun onTermsLinkClick(v: View) {
       activity?.let {
           val countryCode = account.countryCodeName
           val url = "https://country_code.classifieds.example".replace("country_code", countryCode)
           it.openUrl(url + "/tc")
       }
    }

    /**
     * The button turns active only if the box is checked and showPackSummary has already made it
     * clickable. For example, checking the box before any pack is chosen leaves it inactive, and
     * unchecking always disables it.
     */
    private fun onTermsCheckChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked && requireView().findViewById<TextView>(R.id.idCreditPacksStartCheckoutAction).isClickable) {
            requireView().findViewById<TextView>(R.id.idCreditPacksStartCheckoutAction).background =
                ResourcesCompat.getDrawable(resources, R.drawable.pack_list_submit_button_active, null)
            requireView().findViewById<TextView>(R.id.idCreditPacksStartCheckoutAction).isEnabled = true
        } else {
            requireView().findViewById<TextView>(R.id.idCreditPacksStartCheckoutAction).background =
                ResourcesCompat.getDrawable(resources, R.drawable.pack_list_submit_button_inactive, null)
            requireView().findViewById<TextView>(R.id.idCreditPacksStartCheckoutAction).isEnabled = false
        }
    }

    /**
     * The cast throws ClassCastException if the host is not a ProSubscriptionPackListActivity.
     */
    private fun getProSubscriptionActivity() = activity as ProSubscriptionPackListActivity

    private fun onCloseClick(v: View) {
        activity?.finish()
    }

    /**
     * Parses a JSON array of onboarding items from the remote config key
     * "offre_pro_features_online_app". Malformed JSON is logged as a non-fatal error and gives an
     * empty list, as does a null parse result. The !! throws if remote config is null.
     */
    private fun getProFeaturesOnline(): List<ProSubscriptionOnlineOnboardingItem> {
        val remoteConfig = CoinAfriqueApplication.instance.remoteConfig
        val pro_subscription_onboarding_features = remoteConfig!!.getString("offre_pro_features_online_app")
        var pro_subscription_features: MutableList<ProSubscriptionOnlineOnboardingItem> = mutableListOf()

        try {
            val listType = object : TypeToken<List<ProSubscriptionOnlineOnboardingItem>>() {}.type
            pro_subscription_features = Gson().fromJson<MutableList<ProSubscriptionOnlineOnboardingItem>>(pro_subscription_onboarding_features, listType) ?: mutableListOf()
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            CrashlyticsEvent.logNonFatalException(e)
        }


        return pro_subscription_features
    }

    /**
     * With no items the whole banner is hidden. Otherwise the pager keeps three pages on each side
     * alive and the circle indicator follows the same pager.
     */
    private fun setUpOnboardingSlider() {
        items = getProFeaturesOnline()
        // setting up the slider
        if (items.isNotEmpty()) {
            val adapter = ProSubscriptionSliderAdapter(items, childFragmentManager)
            requireView().findViewById<ViewPager>(R.id.slider_pro_subsription_onboarding).offscreenPageLimit = 3
            requireView().findViewById<ViewPager>(R.id.slider_pro_subsription_onboarding).adapter = adapter
            // setting up indicators
            requireView().findViewById<CircleIndicator>(R.id.pro_sub_onboarding_indicator)
                .setViewPager(requireView().findViewById<ViewPager>(R.id.slider_pro_subsription_onboarding))
        }
        else requireView().findViewById<LinearLayout>(R.id.proBanner).visibility = View.GONE
    }

    /**
     * Logs the offline checkout event when psp_name is "offline" and the generic one otherwise,
     * both only if a pack is selected. Payment starts whether or not anything was logged.
     */
    private fun trackCheckoutAndStartPayment(data: PSPCheckoutData?) {
        getProSubscriptionActivity().selectedPack?.let {
           when(data?.transaction_infos?.psp_name) {
               "offline" -> FirebaseAnalyticsTracker.getInstance().trackBeginCheckoutOfflineEvent(it, account.userCountry.currency.currencyName)
               else -> FirebaseAnalyticsTracker.getInstance().trackBeginCheckoutEvent(it, account.userCountry.currency.currencyName)
           }
        }
        PSPPaymentActivity.startPayment(this, 1000, data)
    }

    /**
     * On success the checkout data is stored first, so finishWithPurchaseResult can attach it
     * later, and then payment is launched. An error only hides the loader and shows a short toast.
     */
    private fun onCheckoutResourceChanged(resource: Resource<*>) {
        when (resource.status) {
            ResourceState.LOADING -> showLoading()
            ResourceState.SUCCESS -> {
                hideLoading()
                pspCheckoutData = resource.data as PSPCheckoutData
                trackCheckoutAndStartPayment(resource.data as PSPCheckoutData?)
            }
            ResourceState.ERROR -> {
                hideLoading()
                Toast.makeText(activity, R.string.psp_failed, Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

    /**
     * Has three outcomes. A guest is asked to log in through the host, a connected user with an
     * incomplete profile is sent to complete it, and otherwise a checkout is requested for
     * pack.id. The checkout result comes back through onCheckoutResourceChanged.
     */
    private fun onPackCheckoutClick(pack: ProOfferPack, v: View?) {
        val authenticated = account.isConnected
        if (authenticated) {
            if (account.isUserProfileComplete) {
                val packCurrency = EntityUtils.getRawCountryFromCode(pack.country)?.currency?.currencyName
                viewModel.checkoutCartCredit(pack.id)
            } else {
                mAuthCallback.completeProfile()
            }
        } else {
            mAuthCallback.onRequestAuthentication(getString(R.string.auth_titre_se_connecter), getString(R.string.auth_message_se_connecter))
        }
    }

    /**
     * Always reports RESULT_OK; the real outcome is in "PRO_SUBSCRIPTION_PURCHASE_STATE". For
     * example, code 100 also points the intent at ProInfoFormActivity with the after-purchase
     * flag, while code 300 gives a plain intent carrying state 300. "PSP_DATA" is added only if a
     * checkout succeeded in this fragment.
     */
    private fun finishWithPurchaseResult(resultCodePSPPurchase: Int){
        getActivity()?.let {
            it.setResult(Activity.RESULT_OK, Intent().apply {
                // after a paid purchase the caller starts this intent: the pro shop form
                if (resultCodePSPPurchase == 100) setClass(it, ProInfoFormActivity::class.java).putExtra(ProInfoFormActivity.IS_AFTER_PURCHASE_ARG, true)
                putExtra("PRO_SUBSCRIPTION_PURCHASE_STATE", resultCodePSPPurchase)
                pspCheckoutData?.let {
                    data ->  putExtra("PSP_DATA", data)
                }
            })
        }
        getActivity()?.finish()
    }

    /**
     * The email option sends the user's phone number along, and the messenger option uses the
     * address read from remote config.
     */
    private fun onContactClick(view: View?) {
        AlertDialog.Builder(getProSubscriptionActivity())
            .setTitle(R.string.monetization_pack_list_contact)
            .setMessage(R.string.monetization_pack_list_contact_message)
            .setPositiveButton("Par mail") { dialog, which ->
                SocialUtils.contactEmailPro(activity, account.userPhone)
            }
            .setNeutralButton("Par messenger") { dialog, which ->
                SocialUtils.openProMessengerApp(activity, salesTeamMessenger)
            }
            .show()
    }

    /**
     * Starts with an empty list that updatePacks fills later; this fragment is passed as the item
     * listener.
     */
    private fun setUpRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.pro_pack_recyclerview).setHasFixedSize(true)
        adapter = ProOfferPackListAdapter(emptyList(), this, account)
        requireView().findViewById<RecyclerView>(R.id.pro_pack_recyclerview).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.pro_pack_recyclerview).addItemDecoration(AdGridpacingItemDecoration())
    }


    /**
     * Tints the loader's indeterminate drawable with the red filter colour, using MULTIPLY, each
     * time it is shown.
     */
    private fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.pro_offer_loader).indeterminateDrawable.setColorFilter(
            ResourcesCompat.getColor(
                resources,
                R.color.red_color_filter,
                null
            ), PorterDuff.Mode.MULTIPLY
        )
        requireView().findViewById<ProgressBar>(R.id.pro_offer_loader).setVisibility(View.VISIBLE)
    }

    /**
     * Shares one label view with showConnectionErrorMessage; whichever runs last sets the text.
     */
    private fun showNoPacksMessage() {
        requireView().findViewById<TextView>(R.id.idProPacksTvNoPacksLabel).text = context?.getString(R.string.no_package_available)
        requireView().findViewById<TextView>(R.id.idProPacksTvNoPacksLabel).visibility = View.VISIBLE
    }

    private fun showConnectionErrorMessage() {
        requireView().findViewById<TextView>(R.id.idProPacksTvNoPacksLabel).text = context?.getString(R.string.message_error_check_internet)
        requireView().findViewById<TextView>(R.id.idProPacksTvNoPacksLabel).visibility = View.VISIBLE
    }

    /**
     * A success with no catalog_items shows an empty list and no message. On error, code 501 shows
     * the connection message and 500 the no-packs message, while any other code only hides the
     * loader.
     */
    private fun onPackListResourceChanged(resource: Resource<ProOfferPackResponse>) {
        when (resource.status) {
            ResourceState.LOADING -> showLoading()
            ResourceState.SUCCESS -> {
                hideLoading()
                updatePacks(resource.data?.catalog_items ?: emptyList())
            }
            ResourceState.ERROR -> {
                hideLoading()
                when (resource.code) {
                    501 -> showConnectionErrorMessage()
                    500 -> showNoPacksMessage()
                }
            }
            else -> {}
        }
    }

    /**
     * Stores the chosen pack on the host activity, where onActivityResult and
     * trackCheckoutAndStartPayment read it, then redraws the whole list.
     */
    override fun showPackSummary(item: ProOfferPack, position: Int) {
        // update adapter with checked item
        activity?.let { (it as ProSubscriptionPackListActivity).selectedPack = item }
        adapter.notifyDataSetChanged()
        // update activation of start button
        if (requireView().findViewById<CheckBox>(R.id.pro_privacy_terms_and_conditions_checkbox).isChecked) {
            requireView().findViewById<TextView>(R.id.idCreditPacksStartCheckoutAction).isEnabled = true
            requireView().findViewById<TextView>(R.id.idCreditPacksStartCheckoutAction).background =
                ResourcesCompat.getDrawable(resources, R.drawable.pack_list_submit_button_active, null)
        }
        // update onclick listener for start button
        requireView().findViewById<TextView>(R.id.idCreditPacksStartCheckoutAction).isClickable = true
        // Each selection replaces the listener, so a click always checks out the most recently
        // chosen pack.
        requireView().findViewById<TextView>(R.id.idCreditPacksStartCheckoutAction).setOnClickListener { view -> onPackCheckoutClick(item, view) }
    }
}
