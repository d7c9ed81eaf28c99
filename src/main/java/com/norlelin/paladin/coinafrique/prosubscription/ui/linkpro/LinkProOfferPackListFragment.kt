/*
 * Shows a screen of pro subscription packs loaded through a view model, with an onboarding slider
 * above it whose content comes from a remote-config JSON string, plus terms, help and checkout
 * controls. onViewCreated builds the slider and sets up the checkout button. onActivityCreated
 * then sets up the recycler view, observes the view model's LiveData and only after that asks for
 * the pack list. Each Resource emission goes through handlePacksResource, which updates the
 * loader, the adapter or the shared error label. Checkout opens one of two link-payment dialogs,
 * chosen by whether the account has a phone number.
 */
package com.norlelin.paladin.coinafrique.prosubscription.ui.linkpro

import android.content.Context
import android.content.DialogInterface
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
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.data.ProOfferPack
import com.norlelin.paladin.coinafrique.boost.data.ProOfferPackResponse
import com.norlelin.paladin.coinafrique.data.ProSubscriptionOnlineOnboardingItem
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.linkpayment.dialogs.LinkPaymentDialogFragment
import com.norlelin.paladin.coinafrique.linkpayment.dialogs.LinkPaymentResultDialogFragment
import com.norlelin.paladin.coinafrique.linkpayment.dialogs.OnLinkPaymentContinue
import com.norlelin.paladin.coinafrique.openUrl
import com.norlelin.paladin.coinafrique.prosubscription.ProSubscriptionPackListActivity
import com.norlelin.paladin.coinafrique.prosubscription.slider.ProSubscriptionSliderAdapter
import com.norlelin.paladin.coinafrique.searchads.customviews.AdGridpacingItemDecoration
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.SocialUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import me.relex.circleindicator.CircleIndicator
import org.koin.android.ext.android.inject

class LinkProOfferPackListFragment : Fragment() {

    /**
     * Assigned in onAttach only when the host activity implements OnFragmentInteraction; otherwise
     * it stays null.
     */
    private var interactionListener: OnFragmentInteraction? = null

    private val viewModel: LinkProOfferPackListViewModel by inject()
    private val accountUtils: IAccountUtils by inject()
    /**
     * Read from remote config in onActivityCreated and stays null when remote config is absent; it
     * is passed unchanged to the messenger contact action.
     */
    private var salesTeamMessenger: String? = null

    private val gson: Gson by inject()
    /**
     * Assigned in setUpRecyclerView. displayProOfferPacks relies on it, and the pack observer is
     * registered only after setUpRecyclerView has run.
     */
    private lateinit var adapter: LinkProOfferPackListAdapter
    /**
     * Assigned in setUpOnboardingSlider during onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: List<ProSubscriptionOnlineOnboardingItem>

    private fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.pro_offer_loader).visibility = View.GONE
    }

    private fun requirePackListActivity(): ProSubscriptionPackListActivity {
        // Unchecked cast: it throws if the fragment is detached or hosted by any other activity
        // type.
        return activity as ProSubscriptionPackListActivity
    }

    private fun loadProFeaturesOnline(): List<ProSubscriptionOnlineOnboardingItem> {
        val remoteHelper = CoinAfriqueApplication.instance.remoteConfig
        // The non-null assertion throws when remote config is not set, unlike onActivityCreated,
        // which reads the same config with a safe call.
        val proFeaturesLines = remoteHelper!!.getString("offre_pro_features_online_app")
        var moreInfoItems: List<ProSubscriptionOnlineOnboardingItem> = ArrayList()
        try {
            // Gson returns null for empty input, so the elvis turns that into an empty list.
            // Malformed JSON is caught below and also leaves the list empty. For example, "[]"
            // gives an empty list and the banner is hidden.
            moreInfoItems = Gson().fromJson<List<ProSubscriptionOnlineOnboardingItem>>(proFeaturesLines,
                object : TypeToken<List<ProSubscriptionOnlineOnboardingItem>>() {}.type) ?: ArrayList()
        } catch (e : JsonSyntaxException) {
            e.printStackTrace()
            CrashlyticsEvent.logNonFatalException(e)
        }
        return moreInfoItems
    }

    private fun showNoPackagesMessage() {
        // This label is shared with showNetworkErrorMessage, so whichever runs last decides the
        // text shown.
        requireView().findViewById<TextView>(R.id.idProPacksTvNoPacksLabel).text =
            context?.getString(R.string.no_package_available)
        requireView().findViewById<TextView>(R.id.idProPacksTvNoPacksLabel).visibility = View.VISIBLE
    }

    private fun showNetworkErrorMessage() {
        requireView().findViewById<TextView>(R.id.idProPacksTvNoPacksLabel).text =
            context?.getString(R.string.message_error_check_internet)
        requireView().findViewById<TextView>(R.id.idProPacksTvNoPacksLabel).visibility = View.VISIBLE
    }

    private fun setUpOnboardingSlider(){
        items = loadProFeaturesOnline()
        // With no feature items the whole banner is hidden instead of showing an empty pager.
        if (items.isNotEmpty()) {
            val adapter = ProSubscriptionSliderAdapter(items, childFragmentManager)
            // Keeps up to three pages on each side of the current one alive, so their child
            // fragments are not recreated while swiping.
            requireView().findViewById<ViewPager>(R.id.slider_pro_subsription_onboarding).offscreenPageLimit = 3
            requireView().findViewById<ViewPager>(R.id.slider_pro_subsription_onboarding).adapter = adapter
            // The indicator is bound after the adapter is set, so it has pages to count.
            requireView().findViewById<CircleIndicator>(R.id.pro_sub_onboarding_indicator).setViewPager(requireView().findViewById<ViewPager>(R.id.slider_pro_subsription_onboarding))

        } else {
           requireView().findViewById<LinearLayout>(R.id.proBanner).visibility = View.GONE
        }
    }

    private fun showContactDialog(view: View) {
        // The positive button emails using the user's phone. The neutral button opens messenger
        // with salesTeamMessenger, which may be null. No negative button is set.
        AlertDialog.Builder(requirePackListActivity())
            .setTitle(R.string.monetization_pack_list_contact)
            .setMessage(R.string.monetization_pack_list_contact_message)
            .setPositiveButton("Par mail") { di, i -> contactByEmail(di, i) }
            .setNeutralButton("Par messenger") { di, i -> contactByMessenger(di, i) }
            .show()
    }

    private fun contactByEmail( di: DialogInterface, i: Int) {
        SocialUtils.contactEmailPro(activity, accountUtils.userPhone)
    }

    private fun contactByMessenger(di: DialogInterface, i: Int) {
        SocialUtils.openProMessengerApp(activity, salesTeamMessenger)
    }

    /**
     * The checkout button is enabled only when the box is checked and the button is clickable.
     * setOnClickListener in onViewCreated made it clickable, and disabling does not clear that
     * flag. So unchecking disables the button and checking again re-enables it.
     */
    private fun updateCheckoutButtonState(button: CompoundButton, isChecked: Boolean) {
        if (isChecked && requireView().findViewById<TextView>(R.id.idCreditPacksStartCheckoutAction).isClickable) {
            requireView().findViewById<TextView>(R.id.idCreditPacksStartCheckoutAction).background = ResourcesCompat.getDrawable(resources, R.drawable.pack_list_submit_button_active, null)
            requireView().findViewById<TextView>(R.id.idCreditPacksStartCheckoutAction).isEnabled = true
        } else {
            requireView().findViewById<TextView>(R.id.idCreditPacksStartCheckoutAction).background = ResourcesCompat.getDrawable(resources, R.drawable.pack_list_submit_button_inactive, null)
            requireView().findViewById<TextView>(R.id.idCreditPacksStartCheckoutAction).isEnabled = false
        }
    }

    /**
     * handle response
     */
    private fun handlePacksResource(it: Resource<ProOfferPackResponse>) {
        // LOADING shows the spinner. SUCCESS with null data shows an empty list. ERROR shows the
        // network message for code 501 and the no-packages message for 500; any other code only
        // hides the loader and shows no message.
        when (it.status) {
            ResourceState.LOADING -> {
                showLoading()
            }
            ResourceState.SUCCESS -> {
                hideLoading()
                val response = it.data
                displayProOfferPacks(response?.catalog_items ?: emptyList())
            }
            ResourceState.ERROR -> {
                hideLoading()
                when (it.code) {
                    501  -> showNetworkErrorMessage()
                    500   -> showNoPackagesMessage()
                }
            }
        }
    }

    /**
     * create pro offer recycler view
     */
    private fun setUpRecyclerView() {
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip relayout of itself.
        requireView().findViewById<RecyclerView>(R.id.pro_pack_recyclerview).setHasFixedSize(true)
        // The adapter starts empty and is filled later through swap on each successful load.
        adapter = LinkProOfferPackListAdapter(emptyList(), accountUtils)
        requireView().findViewById<RecyclerView>(R.id.pro_pack_recyclerview).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.pro_pack_recyclerview).addItemDecoration(AdGridpacingItemDecoration())
    }

    /**
     * display loading
     */
    private fun showLoading() {
        // The spinner is tinted each time loading is shown. MULTIPLY blends the red filter with
        // the drawable's own colors.
        requireView().findViewById<ProgressBar>(R.id.pro_offer_loader).indeterminateDrawable.setColorFilter(
            ResourcesCompat.getColor(resources, R.color.red_color_filter, null),
            PorterDuff.Mode.MULTIPLY
        )
        requireView().findViewById<ProgressBar>(R.id.pro_offer_loader).visibility = View.VISIBLE
    }

    /**
     * redirect user to cgu url
     */
    private fun openTermsAndConditions(view: View) {
        // Guards requireActivity, which would throw if the fragment were detached when the click
        // arrives.
        if (activity != null) {
            val country = accountUtils.countryCodeName
            val url = "https://country_code.marketplace.example".replace("country_code", country) + "/tc"
            requireActivity().openUrl(url)
       }
    }

    /**
     * close the screen
     */
    private fun closeScreen(view: View) {
        // Finishes the whole host activity, not just this fragment.
        if (activity != null) {
            requireActivity().finish()
        }
    }

    private fun onCheckoutClicked(view: View) {
        startCheckout()
    }


    /**
     * show link payment dialog
     */
    private fun showLinkPaymentDialog() {
        LinkPaymentDialogFragment.newInstance().apply {
            // The callback is attached before show, so continuing from the first dialog opens the
            // result dialog through this fragment's child fragment manager.
            onLinkPaymentContinue = object : OnLinkPaymentContinue {
                override fun onContinue() {
                    showLinkPaymentResultDialog()
                }

            }
        }.show(childFragmentManager, LinkPaymentDialogFragment::class.java.name)
    }

    /**
     * show link payment result dialog
     */
    private fun showLinkPaymentResultDialog() {
        // Uses the class name as the tag, matching how showLinkPaymentDialog tags its dialog.
        LinkPaymentResultDialogFragment.newInstance(true)
            .show(childFragmentManager, LinkPaymentResultDialogFragment::class.java.name)
    }

    /**
     * display pro offer packs
     */
    private fun displayProOfferPacks(packs: List<ProOfferPack>) {
      adapter.swap(packs)
      // The view event is logged on every successful load, including loads that return an empty
      // list.
      FirebaseAnalyticsTracker.getInstance().trackViewProSubscriptionPackListEvent()
    }

    private fun startCheckout() {
        val phone = accountUtils.phone
        // A null or empty phone goes through the intro dialog first, and that dialog's continue
        // then opens the result dialog. Otherwise checkout goes straight to the result dialog.
        if (phone.isNullOrEmpty()) {
            showLinkPaymentDialog()
        } else {
            showLinkPaymentResultDialog()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // This runs after onViewCreated, so requireView is valid here. The order is recycler, then
        // observer, then fetch, so the first emission finds the adapter ready.
        super.onActivityCreated(savedInstanceState)
        val remoteHelper = CoinAfriqueApplication.instance.remoteConfig
        salesTeamMessenger = remoteHelper?.getString("sales_team_messenger")

        setUpRecyclerView()
        // observe pro offer pack result
        viewModel.observerProOfferPackIstTransactions().observe(viewLifecycleOwner, Observer {
            handlePacksResource(it)
        })
        // listen to cgv click
        requireView().findViewById<TextView>(R.id.pro_privacy_terms_and_conditions).setOnClickListener {
            openTermsAndConditions(it)
        }
        // underline cgu text
        requireView().findViewById<TextView>(R.id.pro_privacy_terms_and_conditions).text =
            SpannedString(SpannableStringBuilder().also {
                // The builder is empty, so start is 0 and the underline covers the whole appended
                // string. SPAN_INCLUSIVE_EXCLUSIVE does not extend the span over text inserted at
                // its end.
                val start = it.length
                it.append(getString(R.string.pro_subscription_terms_and_conditions))
                it.setSpan(UnderlineSpan(), start, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })
        // underline need helpt text
      requireView().findViewById<TextView>(R.id.idProOfferPacksTvNeedHelp).text =
            SpannedString(SpannableStringBuilder().also {
                // The same underline construction as the terms text. Wrapping in SpannedString
                // makes the text the view receives immutable.
                val start = it.length
                it.append(getString(R.string.str_need_help))
                it.setSpan(UnderlineSpan(), start, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })

        // open contact menu
        requireView().findViewById<TextView>(R.id.idProOfferPacksTvNeedHelp).setOnClickListener {
            showContactDialog(it)
        }

        // listen check button status change
        requireView().findViewById<CheckBox>(R.id.pro_privacy_terms_and_conditions_checkbox).setOnCheckedChangeListener(){ buttonView, isChecked ->
            updateCheckoutButtonState(buttonView, isChecked)
        }

        // The fetch is started last, after the observer exists. Each onActivityCreated, for
        // example after recreation, starts a new request.
        viewModel.getProOfferPackList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks the host activity rather than the passed context, and stores the listener only
        // when the host implements the interface.
        if (activity is OnFragmentInteraction) {
            interactionListener = activity as OnFragmentInteraction
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is a process-wide static flag, so enabling it affects every AppCompat view, not
        // just this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }


    override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_link_pro_subscription_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpOnboardingSlider()
        requireView().findViewById<ImageView>(R.id.close_button).setOnClickListener {
            closeScreen(it)
        }
        // Until the terms checkbox is first toggled, the button starts active and enabled whatever
        // the checkbox state is. updateCheckoutButtonState only runs on a change.
        requireView().findViewById<TextView>(R.id.idCreditPacksStartCheckoutAction).background = ResourcesCompat.getDrawable(resources, R.drawable.pack_list_submit_button_active, null)
        requireView().findViewById<TextView>(R.id.idCreditPacksStartCheckoutAction).isEnabled = true
        requireView().findViewById<TextView>(R.id.idCreditPacksStartCheckoutAction).setOnClickListener {
            onCheckoutClicked(it)
        }

    }


    companion object {
        /**
         * Takes no arguments, so the fragment carries no bundle state.
         */
        fun newInstance(): LinkProOfferPackListFragment = LinkProOfferPackListFragment()
    }

    /**
     * The host activity implements this interface; onAttach stores it only when the host
     * implements it.
     */
    interface OnFragmentInteraction {
        fun onRequestAuthentication(title: String, message: String)
        fun completeProfile()
    }

}
