/*
 * Shows the levels and durations of one paid-subscription vertical, lets the user pick a level and
 * a duration, and starts checkout. When a vertical name is given, the catalog is loaded through
 * the shared view model; otherwise the vertical passed in the arguments is shown directly.
 * showVertical links the level list, the duration list and the features pager, so that a pick in
 * one redraws the others and reports the chosen duration to the view model. The view model answers
 * with a PaidButtonState that redraws the pay button and a PaymentResult that routes to payment,
 * onboarding, authentication, profile completion or a contact dialog. The payment screen's result
 * returns through onActivityResult.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.authentication.AuthFragmentCallback
import com.norlelin.paladin.coinafrique.authentication.AuthenticationFragment
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.User
import com.norlelin.paladin.coinafrique.data.entity.UserPaidSubscription
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.CatalogSubscription
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Levels
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Subscriptions
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Verticals
import com.norlelin.paladin.coinafrique.data.subscription.PaidSubscription
import com.norlelin.paladin.coinafrique.paid_subscription.ui.PaidSubscriptionActivity
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.dialogs.NonProNouveauteDialog
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.dialogs.ProNouveauteDialog
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.AuthenticateUser
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.CompleteProfile
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.ContactProSupport
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.Error
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.ErrorContactSupport
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.Loading
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.NewOffersNonProAnnouncement
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.NewOffersProAnnouncement
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.NotEnabled
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.OfferNotAllowed
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.PaidButtonState
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.PaidSubscriptionLevelViewModel
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.PaymentResult
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.ProPurchaseAllowed
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.Success
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.VerifyEmail
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.WithDiscount
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.WithoutDiscount
import com.norlelin.paladin.coinafrique.profile.ProSubscriptionOnboarding
import com.norlelin.paladin.coinafrique.profile.ProfileInfoViewModel
import com.norlelin.paladin.coinafrique.profile.updateprofile.accountkit.CompleteProfileActivity
import com.norlelin.paladin.coinafrique.psp.PSPPaymentActivity
import com.norlelin.paladin.coinafrique.psp.fromJson
import com.norlelin.paladin.coinafrique.showAllowingStateLoss
import com.norlelin.paladin.coinafrique.TAG
import com.norlelin.paladin.coinafrique.openUrl
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.SocialUtils
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_paid_subscription_level.*
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Implements AuthFragmentCallback so the authentication dialog opened by launchAuthentication can
 * report back; a successful login reloads the catalog.
 */
class PaidSubscriptionLevelFragment : Fragment(), AuthFragmentCallback {

    /**
     * Starts from the arguments, and is replaced by the vertical from each successful catalog
     * load; checkout, analytics and the title read it.
     */
    private var selectedVertical: Verticals? = null
    /**
     * Passed unchanged to viewModel.selectSubscription on every duration choice, both the default
     * one and tapped ones.
     */
    private var isProVerified: Boolean = false
    /**
     * When non-null, onViewCreated fetches the catalog by this name instead of showing
     * selectedVertical straight away; onAuthSuccessful reuses it for the reload.
     */
    private var verticalName: String? = null
    private var userInfos: UserPaidSubscription? = null
    /**
     * Both this and paidSubscription are written only by fillPageContent, from the profile view
     * model's paid-subscription resource.
     */
    private var userSubscription: UserPaidSubscription? = null
    private var paidSubscription: PaidSubscription? = null

    /**
     * sharedViewModel scopes the instance to the host activity, so this fragment shares its
     * catalog, button and payment state with other fragments of that activity.
     */
    private val viewModel: PaidSubscriptionLevelViewModel by sharedViewModel()
    private val profileViewModel: ProfileInfoViewModel by inject()

    private val accountUtils: IAccountUtils by inject()

    private var authFragment: AuthenticationFragment? = null

    /**
     * These keys are instance properties, so newInstance reads them through the fragment it has
     * just created.
     */
    val VERTICALS_ARG = "VERTICAL_ARG"
    val IS_PRO_VERIFIED_ARG = "IS_PRO_VERIFIED_ARG"
    val VERTICAL_NAME_ARG = "VERTICAL_NAME_ARG"
    val USER_INFOS_ARG = "USER_INFOS_ARG"

    /**
     * The cast fails when the host is not an AppCompatActivity, or when the fragment is detached
     * and activity is null; the dialog builders rely on it.
     */
    private val parentActivity: AppCompatActivity
        get() = activity as AppCompatActivity

    /**
     * Remembered only for the analytics event sent after a successful payment.
     */
    private var selectedSubscriptions: Subscriptions? = null
    /**
     * Follows the level shown in the header; it is sent to checkout and to the non-pro
     * announcement dialog.
     */
    private var selectedLevelName: String? = null

    companion object {
        /**
         * A null isProVerified is stored as false, so onCreate always reads a definite boolean.
         */
        fun newInstance(vertical: Verticals?,
                        isProVerified: Boolean?,
                        verticalName: String?): PaidSubscriptionLevelFragment {
            val fragment = PaidSubscriptionLevelFragment()
            val args = Bundle().apply {
                putParcelable(fragment.VERTICALS_ARG, vertical)
                putBoolean(fragment.IS_PRO_VERIFIED_ARG, isProVerified ?: false)
                putString(fragment.VERTICAL_NAME_ARG, verticalName)
                putParcelable(fragment.USER_INFOS_ARG, fragment.userInfos)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * When arguments is null, every field keeps its default and onViewCreated has no vertical to
     * show.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            selectedVertical = it.getParcelable(VERTICALS_ARG)
            isProVerified = it.getBoolean(IS_PRO_VERIFIED_ARG)
            verticalName = it.getString(VERTICAL_NAME_ARG)
            userInfos = it.getParcelable(USER_INFOS_ARG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_paid_subscription_level, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again when the view is recreated.
        profileViewModel.getPaidSubscriptionLiveData().observe(viewLifecycleOwner, { resource -> handlePaidSubscriptionResource(resource) })

        viewModel.observablePaidButtonLevel.observe(viewLifecycleOwner,
                {
                    handlePaidButtonState(it)
                })

        viewModel.getStatus().observe(viewLifecycleOwner,{
            handlePaymentResult(it)
        })

        closeDialog.setOnClickListener{ onCloseClick(it) }

        // Read before any contact dialog can open; every dialog's second button passes it on and
        // may get null when remote config is unavailable.
        salesTeamMessenger = CoinAfriqueApplication.instance.remoteConfig?.getString("sales_team_messenger")

        // The catalog observer is registered before the request, so the loading and result states
        // reach handleCatalogResource.
        verticalName?.let {
            viewModel.observablePaidSubscriptionCatalog.observe(viewLifecycleOwner,{
                handleCatalogResource(it)
            })
            viewModel.getPaidCatalog(it)
        } ?: selectedVertical?.let { showVertical(it) }

        // Underlined so that the help text reads as a link; its click handler is set by
        // displayOfferHelp.
        idPSOfferTvNeedHelp.text = buildSpannedString {
            inSpans(UnderlineSpan()) {
                append(getString(R.string.str_need_help))
            }
        }

        // The phone number is read once here and captured by the help link's click handler.
        displayOfferHelp(viewModel.getUserPhone())

        ps_privacy_terms_and_conditions.setOnClickListener(this::onTermsClick)
        ps_privacy_terms_and_conditions.text = buildSpannedString {
            inSpans(UnderlineSpan()) {
                append(getString(R.string.pro_subscription_terms_and_conditions))
            }
        }

        // Only later checkbox changes call updatePayButtonState; the initial state is not applied
        // here.
        ps_privacy_terms_and_conditions_checkbox.setOnCheckedChangeListener(this::updatePayButtonState)

    }

    private fun onCloseClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * LOADING leaves the views as they are. errorText and viewPagerFeatures are also driven by
     * handleCatalogResource, so whichever resource arrives last decides what is visible.
     */
    private fun handlePaidSubscriptionResource(resource: Resource<ProfileInfoViewModel.UiPaidSubscriptionInfo>) {
        val data = resource.data
        when (resource.status) {
            ResourceState.LOADING -> {
            }
            ResourceState.SUCCESS -> {
                errorText.visibility = View.GONE
                viewPagerFeatures.visibility = View.VISIBLE
                fillPageContent(data)
            }
            ResourceState.ERROR -> {
                errorText.visibility = View.VISIBLE
                viewPagerFeatures.visibility = View.GONE
            }
        }
    }

    /**
     * Public, and also called from onViewCreated; it hides the badge and spinner and links the
     * help text to the contact dialog with the given phone.
     */
    fun displayOfferHelp(userPhone: String) {
        discountBadge.visibility = View.GONE
        progress.visibility = View.GONE
        idPSOfferTvNeedHelp.setOnClickListener{ showContactDialog(userPhone, it) }
    }

    /**
     * Loading and NotEnabled replace the pay button's click handler; WithoutDiscount passes a null
     * discount and label, so only the plain price is drawn and the badge is hidden.
     */
    private fun handlePaidButtonState(state: PaidButtonState) {
        when(state) {
            is Loading -> {
                showLoadingState()
            }
            is NotEnabled -> {
                showUnavailableState()
            }
            is WithDiscount -> {
                bindPriceAndDiscount(state.price, state.discount, state.discountLabel, state.pricePerMonth)
            }
            is WithoutDiscount -> {
                bindPriceAndDiscount(state.price, null, null, state.pricePerMonth)
            }
        }
    }

    /**
     * Each result comes from the view model's status live data and maps to exactly one screen,
     * dialog or broadcast.
     */
    private fun handlePaymentResult(result: PaymentResult) {
        when(result) {
            is Success -> {
                // Request code 1000 is the one onActivityResult matches to handle the payment
                // outcome.
                PSPPaymentActivity.startPayment(this, 1000, result.pspData)
            }
            is NewOffersProAnnouncement -> {
                val dialog = ProNouveauteDialog.newInstance()
                dialog.isCancelable = true
                dialog.showAllowingStateLoss(activity?.supportFragmentManager, TAG)
            }
            is NewOffersNonProAnnouncement -> {
                // Receives the current vertical and level name, either of which may be null.
                val dialog = NonProNouveauteDialog.newInstance(
                        selectedVertical,
                        selectedLevelName)
                dialog.isCancelable = true
                dialog.showAllowingStateLoss(activity?.supportFragmentManager, TAG)
            }
            is ContactProSupport -> {
                startActivity(Intent(requireContext(), ProSubscriptionOnboarding::class.java))
            }
            is OfferNotAllowed -> {
                // The mail button sends the user's phone through SocialUtils, and the second
                // button uses salesTeamMessenger; the Error branch builds the same two buttons.
                AlertDialog.Builder(parentActivity)
                        .setMessage(R.string.offer_not_enabled)
                        .setPositiveButton("Par mail"){ _,_ ->
                            SocialUtils.contactEmailPro(activity, viewModel.getUserPhone())
                        }
                        .setNeutralButton("Par messenger") { _, _ ->
                            SocialUtils.openProMessengerApp(activity, salesTeamMessenger)
                        }
                        .show()
            }
            is ProPurchaseAllowed -> {
                // Init ProOnboarding
                startActivity(Intent(requireContext(), ProSubscriptionOnboarding::class.java))
            }
            is AuthenticateUser -> {
                // launchAuthentication does nothing while an authentication dialog is already
                // visible.
                launchAuthentication("aa", "")
            }
            is CompleteProfile -> {
                startCompleteProfile(result.user)
            }
            is VerifyEmail -> {
                // Sent as a broadcast with this action and two boolean extras; what happens next
                // depends on whichever receiver is registered for that action.
                val intent = Intent("com.norlelin.paladin.coinafrique.IncompleteProfileInterceptor")
                intent.putExtra("com.norlelin.paladin.coinafrique.email.activation", true)
                intent.putExtra("com.norlelin.paladin.coinafrique.user_authenticated", true)
                context?.sendBroadcast(intent)
            }
            is Error, is ErrorContactSupport -> {
                AlertDialog.Builder(parentActivity)
                        .setMessage(R.string.error_contact_checkout)
                        .setPositiveButton("Par mail"){ _,_ ->
                            SocialUtils.contactEmailPro(activity, viewModel.getUserPhone())
                        }
                        .setNeutralButton("Par messenger") { _, _ ->
                            SocialUtils.openProMessengerApp(activity, salesTeamMessenger)
                        }
                        .show()
            }
        }
    }

    /**
     * Requires user to be a User, otherwise the cast throws. The activity is started by the host
     * activity with request code 100, so its result goes to the host, not to this fragment.
     */
    private fun startCompleteProfile(user: UserAccessor) {
        val completeProfileIntent = Intent(activity, CompleteProfileActivity::class.java)
        completeProfileIntent.putExtra("new_user", user as User)
        completeProfileIntent.putExtra("auth_type", -1)
        activity?.startActivityForResult(completeProfileIntent, 100)
    }

    /**
     * The country code from accountUtils replaces the placeholder in the base address, and the
     * terms path is appended; nothing opens while the fragment is detached.
     */
    private fun onTermsClick(view: View) {
        activity?.let {
            it.openUrl("https://country_code.marketplace.example".replace("country_code", accountUtils.countryCodeName) + "/tc")
        }
    }

    private fun updatePayButtonState(checkBox: CompoundButton, isChecked: Boolean) {
        // The pay button turns active only when the terms are accepted (a tap on its label, not
        // clickable, reaches it). This is re-evaluated only when the checkbox changes.
        val activatePaidSubscription = isChecked
        // When unchecked, the frame is disabled, so the checkout click set by bindPriceAndDiscount
        // does not fire until the box is checked again.
        if(activatePaidSubscription) {
            framePayButton.background = ResourcesCompat.getDrawable(resources, R.drawable.pack_list_submit_button_active, null)
            framePayButton.isEnabled = true
        } else {
            framePayButton.background = ResourcesCompat.getDrawable(resources, R.drawable.pack_list_submit_button_inactive, null)
            framePayButton.isEnabled = false
        }
    }

    /**
     * The frame stays enabled but gets a no-op click handler and a blank label while the spinner
     * shows, so taps during loading do nothing.
     */
    private fun showLoadingState() {
        framePayButton.isEnabled = true
        // backgroundTintList needs API 21; older devices keep the untinted background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            framePayButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.boostable_item_color)
        }
        psStartCheckoutAction.text = ""
        framePayButton.setOnClickListener(this::onNoOpClick)
        progress.visibility = View.VISIBLE
        ps_privacy_terms_and_conditions.visibility = View.VISIBLE
        ps_privacy_terms_and_conditions_checkbox.visibility = View.VISIBLE
    }

    private fun onNoOpClick(view: View) {
        //NO-OP
    }

    /**
     * Used for NotEnabled and for a catalog error: grey tint, disabled frame, the not-enabled
     * message as the label, and the per-month line and the terms views hidden.
     */
    private fun showUnavailableState() {
        progress.visibility = View.GONE
        framePayButton.isEnabled = false
        discountBadge.visibility = View.GONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            framePayButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.light_grey)
        }
        psStartCheckoutAction.text = buildSpannedString {
            append(requireContext().resources.getString(R.string.offer_not_enabled))
        }

        perMonthText.visibility = View.GONE
        ps_privacy_terms_and_conditions.visibility = View.GONE
        ps_privacy_terms_and_conditions_checkbox.visibility = View.GONE
    }

    /**
     * discount is the price shown after the struck-through original. For example, price 10000 and
     * discount 8000 give the buy label, 10000 in the discount colour with strikethrough, then
     * 8000, then FCFA; a null or 0 discount shows only the formatted price.
     */
    private fun bindPriceAndDiscount(price: Int, discount: Int?, discountLabel: String?, pricePerMonth: Int?) {
        ps_privacy_terms_and_conditions.visibility = View.VISIBLE
        ps_privacy_terms_and_conditions_checkbox.visibility = View.VISIBLE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            framePayButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.boostable_item_color)
        }
        progress.visibility = View.GONE
        // The badge depends only on discountLabel, not on the discount amount.
        discountBadge.visibility = if(discountLabel != null) View.VISIBLE else View.GONE
        if(discountLabel != null) {
            // bringToFront, the z of 90 on API 21 and up, and bringChildToFront together raise the
            // badge above the views it overlaps.
            discountBadge?.bringToFront()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                discountBadge?.z = 90f
            }
            discountBadge?.parent?.bringChildToFront(discountBadge)

            discountText?.text = discountLabel
            discountBadge.invalidate()

        }
        // The frame is enabled here whatever the terms checkbox currently shows.
        framePayButton.isEnabled = true
        if(pricePerMonth == null) {
            perMonthText.visibility = View.GONE
        } else {
            perMonthText.visibility = View.VISIBLE
            // Shown only when the state carries a per-month price, formatted by
            // TextFormaterUtils.priceFormat.
            perMonthText.text = getString(R.string.soit_price_per_month, TextFormaterUtils.priceFormat(pricePerMonth))
        }

        psStartCheckoutAction.text = buildSpannedString {
            append(requireContext().resources.getString(R.string.paid_subscription_buy))
            append(" ")
            if (discount == null || discount == 0) {
                append(TextFormaterUtils.priceFormat(price))
            } else {
                val foregroundSpanColor = ForegroundColorSpan(ContextCompat.getColor(requireContext(),R.color.discountColor))
                // Original price shown struck through and coloured before the discounted price
                inSpans(foregroundSpanColor) {
                    inSpans(StrikethroughSpan()) {
                        append(TextFormaterUtils.priceFormat(price))
                    }
                }
                append(" ")
                append(TextFormaterUtils.priceFormat(discount))
            }
            append(" FCFA")
        }
        // Replaces the no-op handler set during loading.
        framePayButton.setOnClickListener(this::onCheckoutClick)
    }

    /**
     * Sends the current vertical and level name to the view model, and either may be null; the
     * answer comes back as a PaymentResult.
     */
    private fun onCheckoutClick(view: View) {
        viewModel.checkout(selectedVertical, selectedLevelName)
    }

    /**
     * The mail button gets the phone captured when displayOfferHelp ran, not a fresh read.
     */
    private fun showContactDialog(userPhone: String, view: View) {
        AlertDialog.Builder(parentActivity)
                .setTitle(R.string.monetization_pack_list_contact)
                .setMessage(R.string.monetization_pack_list_contact_message)
                .setPositiveButton("Par mail"){ _,_ ->
                    SocialUtils.contactEmailPro(activity, userPhone)
                }
                .setNeutralButton("Par messenger") { _, _ ->
                    SocialUtils.openProMessengerApp(activity, salesTeamMessenger)
                }
                .show()
    }

    /**
     * Public; hides the badge and spinner, then opens the contact dialog with the migration help
     * text instead of the pack-list message.
     */
    fun displayPSMigrationHelp(userPhone: String) {
        discountBadge.visibility = View.GONE
        progress.visibility = View.GONE
        AlertDialog.Builder(parentActivity)
                .setTitle(R.string.monetization_pack_list_contact)
                .setMessage(R.string.pro_ps_migration_help_dialog_content)
                .setPositiveButton("Par mail"){ _,_ ->
                    SocialUtils.contactEmailPro(activity, userPhone)
                }
                .setNeutralButton("Par messenger") { _, _ ->
                    SocialUtils.openProMessengerApp(activity, salesTeamMessenger)
                }
                .show()
    }

    /**
     * A null resource payload clears both userSubscription and paidSubscription.
     */
    private fun fillPageContent(uiPaidSubscription: ProfileInfoViewModel.UiPaidSubscriptionInfo?) {
        uiPaidSubscription?.expiration
        userSubscription = uiPaidSubscription?.userSubscription
        paidSubscription = uiPaidSubscription?.paidSubscrition
    }

    /**
     * Set in onViewCreated and read by every contact dialog.
     */
    private var salesTeamMessenger: String? = null

    /**
     * Requires the host to be a PaidSubscriptionActivity; it is used when a catalog load returns
     * no vertical.
     */
    private fun navigateToCatalog() {
        (activity as PaidSubscriptionActivity).goToCatalog()
    }

    /**
     * A null resource is ignored. On success, the second element of the pair replaces
     * selectedVertical and is shown; when it is null, the activity moves to the catalog.
     */
    private fun handleCatalogResource(resource: Resource<Pair<CatalogSubscription, Verticals?>>?) {
        resource?.let { res ->
            when (res.status) {
                ResourceState.LOADING -> {
                    loader.visibility = View.VISIBLE
                    viewPagerFeatures.visibility = View.GONE
                    errorText.visibility = View.GONE
                }
                ResourceState.SUCCESS -> {
                    errorText.visibility = View.GONE
                    viewPagerFeatures.visibility = View.VISIBLE
                    loader.visibility = View.GONE
                    selectedVertical = res.data?.second
                    selectedVertical?.let { selectedV ->
                        showVertical(selectedV)
                    } ?: navigateToCatalog()
                }
                ResourceState.ERROR -> {
                    loader.visibility = View.GONE
                    viewPagerFeatures.visibility = View.GONE
                    errorText.visibility = View.VISIBLE
                    // The error also turns the pay button into its unavailable state.
                    showUnavailableState()
                }
            }
        }
    }

    /**
     * Logs the offer view, picks a default level, then builds the level list, the duration list
     * and the features pager for it.
     */
    private fun showVertical(selectedV: Verticals) {
        FirebaseAnalyticsTracker.getInstance().trackClickPaidSubscriptionOffer(selectedV.name)
        // The first preferred level wins, then the first level, then null for an empty list. For
        // example, levels A, B (preferred), C give B; with none preferred, A.
        var defaultLevel = selectedV.levels.find { it.isPreferred } ?: selectedV.levels.firstOrNull()
        Glide.with(requireContext()).load(defaultLevel?.icon).into(icon)
        titleLevel.text = buildTitle(defaultLevel)


        // Keeps the checkout level in step with the header.
        selectedLevelName = defaultLevel?.name
        var levelAdapter: LevelAdapter? = null
        // levelAdapter is declared before it is assigned so the tap callback can set the data of
        // its own adapter. The callback marks the tapped level as preferred, then rebuilds the
        // pager, the durations and the header for it.
        levelAdapter = LevelAdapter { levelsDecorator ->
            defaultLevel = levelsDecorator.levels
            // Selection goes by name, so every level that shares the tapped level's name is marked
            // selected.
            val levels = selectedV.levels.map { level ->
                LevelsDecorator(
                        levels = level,
                        selected = level.name == levelsDecorator.levels.name)
            }
            levelAdapter?.data = levels

            // setFeatures a few lines below installs the pager adapter again for the same
            // subscriptions.
            viewPagerFeatures.adapter = FeaturesVIewPagerAdapter(childFragmentManager, levelsDecorator.levels.subscriptions)
            // Moves the pager to the tapped level's preferred duration.
            viewPagerFeatures.currentItem = defaultLevel?.subscriptions?.indexOfFirst { it.isPreferredDuration } ?: 0

            setFeatures(defaultLevel?.subscriptions)
            // Also reports the new level's default duration to the view model, which refreshes the
            // pay button.
            setSubscriptions(defaultLevel?.subscriptions)

            icon.let {
                Glide.with(requireContext()).load(defaultLevel?.icon).into(icon)
            }
            titleLevel.text = buildTitle(defaultLevel)
            selectedLevelName = defaultLevel?.name
        }

        // The default level starts selected; later taps rebuild this list through the adapter
        // callback.
        val levels = selectedV.levels.map { level ->
            LevelsDecorator(
                    levels = level,
                    selected = level.name == defaultLevel?.name)
        }
        // The callback captured above uses this adapter, so the same instance must be installed
        // here.
        recyclerviewLevels.adapter = levelAdapter
        recyclerviewLevels.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        levelAdapter.data = levels

        // setSubscriptions runs first because the page listener below casts
        // recyclerviewDurations.adapter to the duration adapter that it installs.
        val subscriptions = defaultLevel?.subscriptions
        setSubscriptions(subscriptions)
        setFeatures(subscriptions)

        // A swipe highlights the duration at the same index. It reads defaultLevel, which the
        // level callback reassigns, so it follows the level picked last.
        viewPagerFeatures.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // This only redraws the duration list; viewModel.selectSubscription and
            // selectedSubscriptions change only on duration taps or a new default.
            override fun onPageSelected(position: Int) {
                val list = mutableListOf<SubscriptionsDecorator>()
                defaultLevel?.subscriptions?.forEachIndexed { i, subscription ->
                    list.add(SubscriptionsDecorator(
                            subscriptions = subscription,
                            selected = i == position
                    ))
                }
                (recyclerviewDurations.adapter as PaidSubscriptionDurationAdapter).setData(list)
            }

        })

    }

    /**
     * A null list gives an empty pager.
     */
    private fun setFeatures(s: List<Subscriptions>?) {
        viewPagerFeatures.adapter = FeaturesVIewPagerAdapter(childFragmentManager, s ?: emptyList())

        // indexOfFirst yields -1 when no duration is preferred, since the elvis only covers a null
        // list; ViewPager clamps a negative item to the first page.
        viewPagerFeatures.currentItem = s?.indexOfFirst { it.isPreferredDuration } ?: 0
    }

    /**
     * The vertical part is empty when selectedVertical is null.
     */
    private fun buildTitle(level: Levels?): CharSequence =
            level?.name + " - " + (selectedVertical?.name ?: "")

    private fun setSubscriptions(subscriptions: List<Subscriptions>?) {
        // Same rule as for levels. For example, 1, 3 (preferred) and 12 months give 3 months; with
        // none preferred, 1 month.
        var defaultOne: Subscriptions? = subscriptions?.find { it.isPreferredDuration } ?: subscriptions?.firstOrNull()

        val subscriptionsDecorator = subscriptions?.map {
            // The first drawing marks by name, while taps below mark by id.
            SubscriptionsDecorator(it, it.name == defaultOne?.name)
        }
        // A tap re-marks the tapped item by id, moves the pager to the first duration with the
        // same name, reports it with isProVerified, and remembers it for analytics.
        recyclerviewDurations.adapter = PaidSubscriptionDurationAdapter(subscriptionsDecorator ?: emptyList(), requireContext()) { item ->
            (recyclerviewDurations.adapter as PaidSubscriptionDurationAdapter).setData(subscriptions?.map {
                SubscriptionsDecorator(it, item.id == it.id)
            } ?: emptyList())
            viewPagerFeatures.currentItem = subscriptions?.indexOfFirst { it.name == item.name } ?: 0
            viewModel.selectSubscription(isProVerified, item)
            selectedSubscriptions = item
        }
        recyclerviewDurations.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Reporting the default lets the view model price the pay button without a tap; an empty
        // or null list reports nothing.
        defaultOne?.let {
            viewModel.selectSubscription(isProVerified, it)
            selectedSubscriptions = it
        }
    }

    /**
     * Only request code 1000 is handled. The data extra is parsed from JSON with Gson; a missing
     * extra gives null checkout data and a null transaction reference.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 1000) {
            val pspCheckoutData = data?.extras?.getString("data")?.fromJson(Gson())
            when(resultCode) {
                // Tracks a successful checkout, verifies the transaction with the true flag, hands
                // the intent to the host as result 302, and finishes it.
                100 -> {
                    FirebaseAnalyticsTracker.getInstance().trackPaidSubscriptionCheckoutDataEvent(true, pspCheckoutData, selectedSubscriptions, selectedVertical, selectedLevelName)
                    viewModel.verifyTransaction(pspCheckoutData?.transaction_ref, true)
                    activity?.setResult(302, data)
                    activity?.finish()
                }
                // 200 and 300 leave the screen open and only inform the view model; result codes
                // not listed here are ignored.
                200 -> {
                    viewModel.paymentFailed()
                }
                300 -> {
                    viewModel.paymentCanceled()
                }
                // Verifies without the flag used for 100, then closes the host with result 302 in
                // the same way.
                400 -> {
                    viewModel.verifyTransaction(pspCheckoutData?.transaction_ref)
                    activity?.setResult(302, data)
                    activity?.finish()
                }
            }
        }
    }

    /**
     * The visibility check avoids stacking dialogs; each launch replaces authFragment with a new
     * instance.
     */
    private fun launchAuthentication(flow: String, action: String) {
        if (authFragment?.isVisible != true) {
            val fragmentActivity = activity
            val fragmentManager = fragmentActivity?.supportFragmentManager
            authFragment = AuthenticationFragment.getInstance(flow, action, "other")
            authFragment?.let { it.showAllowingStateLoss(fragmentManager, "auth_fragment") }
        }
    }

    /**
     * Does nothing when authFragment is null; otherwise it closes the dialog and reloads the
     * catalog, which shows the vertical again.
     */
    override fun onAuthSuccessful(user: UserAccessor?) {
        authFragment?.let {
            it.dismissAllowingStateLoss()
            viewModel.getPaidCatalog(verticalName)
        }
    }

    /**
     * Dismissal leaves the screen in its current state.
     */
    override fun onAuthDismiss() {
    }

}
