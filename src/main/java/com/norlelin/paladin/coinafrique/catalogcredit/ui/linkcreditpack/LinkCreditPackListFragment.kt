/*
 * Shows the credit packs a user can buy, plus a promo banner, a header banner and a promo message,
 * and offers checkout, contact and back actions. onCreateView inflates the layout. onViewCreated
 * reads the remote-config banner and message, starts observing the view model's promo banner,
 * wires the checkout button and asks the view model to load the banner. onActivityCreated wires
 * the back button and the help link, builds the recycler view, observes the pack Resource stream
 * and then requests the pack list. Each Resource state shows or hides the loader and either fills
 * the adapter or shows an error label.
 */
package com.norlelin.paladin.coinafrique.catalogcredit.ui.linkcreditpack

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.CharacterStyle
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.data.CreditPack
import com.norlelin.paladin.coinafrique.boost.data.CreditPackResponse
import com.norlelin.paladin.coinafrique.data.CreditPackPromoBanner
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.linkpayment.dialogs.LinkPaymentDialogFragment
import com.norlelin.paladin.coinafrique.linkpayment.dialogs.LinkPaymentResultDialogFragment
import com.norlelin.paladin.coinafrique.linkpayment.dialogs.OnLinkPaymentContinue
import com.norlelin.paladin.coinafrique.profile.ProSubscriptionOnboarding
import com.norlelin.paladin.coinafrique.searchads.customviews.AdGridpacingItemDecoration
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.SocialUtils
import com.facebook.drawee.view.SimpleDraweeView
import org.koin.android.ext.android.inject
import androidx.recyclerview.widget.RecyclerView

/**
 * Koin-injected screen; callbacks from views and the LiveData observers all come back to private
 * helpers that take the fragment explicitly.
 */
class LinkCreditPackListFragment : Fragment() {

    /**
     * Host-activity callbacks, picked up in onAttach only when the activity implements this
     * interface; onRequestAuthentication is used when a guest taps the promo banner.
     */
    interface OnFragmentInteraction {
        fun onRequestAuthentication(title: String, message: String)
        fun completeProfile()
    }

    /**
     * Resolved lazily through Koin's inject, so the view model is created on first access from a
     * lifecycle callback.
     */
    private val viewModel: LinkCreditPackListViewModel
            by inject()

    private val accountUtils: IAccountUtils by inject()

    /**
     * Assigned in onAttach only if the host implements OnFragmentInteraction; read by
     * onPromoBannerClicked.
     */
    private lateinit var mAuthCallback: OnFragmentInteraction

    /**
     * Casts on every access, so it needs the fragment to be attached to an AppCompatActivity.
     */
    private val parentActivity: AppCompatActivity
        get() = activity as AppCompatActivity

    /**
     * Remote-config strings read in onViewCreated; each stays null when remote config is null.
     */
    private var promoMessage: String? = null
    private var promoBannerApp: String? = null
    /**
     * Read in onActivityCreated and passed to the messenger contact action.
     */
    private var salesTeamMessenger: String? = null

    /**
     * Built with an empty list in setUpRecyclerView and refilled through swap when packs arrive.
     */
    private lateinit var adapter: LinkCreditPackListAdapter

    /**
     * Each call adds another item decoration, so it must run once per view; onActivityCreated
     * calls it before observing packs, which keeps the adapter initialised before the first swap.
     */
    private fun setUpRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.idCreditPacksRvList).setHasFixedSize(true)

        adapter =
            LinkCreditPackListAdapter(emptyList(), accountUtils)

        requireView().findViewById<RecyclerView>(R.id.idCreditPacksRvList).apply {
            this.adapter = this@LinkCreditPackListFragment.adapter
        }

        requireView().findViewById<RecyclerView>(R.id.idCreditPacksRvList).run {
            addItemDecoration(AdGridpacingItemDecoration())
        }
    }

    /**
     * Handler for the checkout button; the clicked view is not needed to choose the flow.
     */
    private fun onCheckoutClicked(
        fragment: LinkCreditPackListFragment,
        view: View
    ) {
        fragment.startCheckout()
    }

    /**
     * Phone-entry dialog; when the user continues, the result dialog is shown next. Both dialogs
     * go on childFragmentManager, with their class names as tags.
     */
    private fun showPaymentDialog() {
        val dialog =
            LinkPaymentDialogFragment.newInstance()

        dialog.onLinkPaymentContinue = object : OnLinkPaymentContinue {
            override fun onContinue() {
                this@LinkCreditPackListFragment.showPaymentResultDialog()
            }
        }

        dialog.show(childFragmentManager, LinkPaymentDialogFragment::class.java.name)
    }

    private fun showPaymentResultDialog() {
        val dialog = LinkPaymentResultDialogFragment.newInstance(false)
        dialog.show(childFragmentManager, LinkPaymentResultDialogFragment::class.java.name)
    }

    /**
     * Replaces the adapter's data; the analytics event is logged on every successful load,
     * including an empty one.
     */
    private fun showCreditPacks(creditPacks: List<CreditPack>) {
        adapter.swap(creditPacks)

        FirebaseAnalyticsTracker.getInstance().trackViewPackListEvent()
    }

    /**
     * Shares its label with showNetworkErrorMessage, so whichever runs last sets the visible text.
     */
    private fun showNoPacksMessage() {
        requireView().findViewById<TextView>(R.id.idCreditPacksTvNoPacksLabel).run {
            text = this@LinkCreditPackListFragment.context?.getString(R.string.no_package_available)
            visibility = View.VISIBLE
        }
    }

    private fun showNetworkErrorMessage() {
        requireView().findViewById<TextView>(R.id.idCreditPacksTvNoPacksLabel).run {
            text = this@LinkCreditPackListFragment.context?.getString(R.string.message_error_check_internet)
            visibility = View.VISIBLE
        }
    }

    /**
     * Tints the indeterminate drawable by multiplying it with red_color_filter, reapplied on every
     * show.
     */
    private fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.idCreditPacksPbarLoader).run {
            this.indeterminateDrawable.setColorFilter(
                ResourcesCompat.getColor(this@LinkCreditPackListFragment.resources, R.color.red_color_filter, null),
                PorterDuff.Mode.MULTIPLY
            )
            visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.idCreditPacksPbarLoader).visibility =
            View.GONE
    }

    /**
     * A null or empty account phone sends the user through the phone dialog first; otherwise the
     * result dialog opens directly.
     */
    private fun startCheckout() {
        if (accountUtils.phone.isNullOrEmpty()) {
            showPaymentDialog()
        } else {
            showPaymentResultDialog()
        }
    }

    /**
     * LOADING shows the spinner. SUCCESS with null data or null catalog_items passes an empty
     * list, which clears the adapter without showing any label. ERROR shows a message only for the
     * NO_INTERNET and NO_DATA_FOUND codes; any other code just hides the loader.
     */
    private fun handleCreditPackResource(
        fragment: LinkCreditPackListFragment,
        resource: Resource<*>
    ) {
        when (resource.status) {
            ResourceState.LOADING -> {
                fragment.showLoading()
            }
            ResourceState.SUCCESS -> {
                fragment.hideLoading()

                val response = resource.data as CreditPackResponse?
                fragment.showCreditPacks(response?.catalog_items ?: emptyList())
            }
            ResourceState.ERROR -> {
                fragment.hideLoading()

                // 501: no connectivity, 500: no pack available
                if (resource.code == LinkCreditPackListViewModel.NO_INTERNET) {
                    fragment.showNetworkErrorMessage()
                } else if (resource.code == LinkCreditPackListViewModel.NO_DATA_FOUND) {
                    fragment.showNoPacksMessage()
                }
            }
        }
    }

    /**
     * The back arrow closes the whole host activity rather than popping a back stack.
     */
    private fun onBackPressed(
        fragment: LinkCreditPackListFragment,
        view: View
    ) {
        fragment.parentActivity.finish()
    }

    /**
     * Offers two contact channels: email (positive button) and Messenger (neutral button). show()
     * on the builder creates and displays the dialog in one step.
     */
    private fun showContactDialog(
        fragment: LinkCreditPackListFragment,
        view: View
    ) {
        val alertDialog = AlertDialog.Builder(fragment.parentActivity)
            .setTitle(R.string.monetization_pack_list_contact)
            .setMessage(R.string.monetization_pack_list_contact_message)
            .setPositiveButton("Par mail") { dialog: DialogInterface, id: Int ->
                onContactByEmail(fragment, dialog, id)
            }
            .setNeutralButton("Par messenger") { dialog: DialogInterface, id: Int ->
                onContactByMessenger(fragment, dialog, id)
            }

        alertDialog.show()
    }

    private fun onContactByMessenger(
        fragment: LinkCreditPackListFragment,
        dialog: DialogInterface,
        id: Int
    ) {
        // salesTeamMessenger may still be null when remote config was unavailable.
        SocialUtils.openProMessengerApp(fragment.activity, fragment.salesTeamMessenger)
    }

    /**
     * Sends the account's userPhone along with the email contact request.
     */
    private fun onContactByEmail(
        fragment: LinkCreditPackListFragment,
        dialog: DialogInterface,
        id: Int
    ) {
        SocialUtils.contactEmailPro(fragment.activity, fragment.accountUtils.userPhone)
    }

    /**
     * Signed-in users get an analytics event tagged with their id and then the subscription
     * onboarding activity. Guests are sent to the host's authentication flow with localised title
     * and message strings.
     */
    private fun onPromoBannerClicked(
        fragment: LinkCreditPackListFragment,
        view: View
    ) {
        if (fragment.accountUtils.isConnected) {
            FirebaseAnalyticsTracker
                .getInstance()
                .trackDiscoverProSubscription(
                    fragment.accountUtils.userId
                )

            fragment.startActivity(
                Intent(
                    fragment.activity, ProSubscriptionOnboarding::class.java
                )
            )
        } else {
            fragment.mAuthCallback.onRequestAuthentication(
                fragment.getString(R.string.auth_titre_se_connecter),
                fragment.getString(R.string.auth_message_se_connecter)
            )
        }
    }


    /**
     * Bound to viewLifecycleOwner, so banner updates stop when the view is destroyed; each
     * emission rebinds the card.
     */
    private fun observePromoBanner() {
        viewModel.getObservableCreditPackBanner().observe(viewLifecycleOwner, Observer {
            onPromoBannerChanged(this, it)
        })
    }

    private fun onPromoBannerChanged(
        fragment: LinkCreditPackListFragment,
        banner: CreditPackPromoBanner?
    ) {
        fragment.bindPromoBanner(banner)
    }

    /**
     * A null banner hides the card. Otherwise the card is shown only for a non-blank image URL,
     * and the click listener is attached only for a non-blank redirectLink, independently of the
     * URL check.
     */
    private fun bindPromoBanner(promoBanner: CreditPackPromoBanner?) {
        if (promoBanner == null) {
            requireView().findViewById<ConstraintLayout>(R.id.pro_subscription_card).visibility = View.GONE
        } else {
            if (!promoBanner.url.isNullOrBlank()) {
                requireView().findViewById<ConstraintLayout>(R.id.pro_subscription_card).visibility =
                    View.VISIBLE

                requireView().findViewById<SimpleDraweeView>(R.id.promo_banner)
                    .setImageURI(promoBanner.url)
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.pro_subscription_card).visibility =
                    View.GONE
            }

            if (!promoBanner.redirectLink.isNullOrBlank()) {
                requireView().findViewById<SimpleDraweeView>(R.id.promo_banner).setOnClickListener {
                    onPromoBannerClicked(this, it)
                }
            }
        }
    }

    /**
     * The callback is cast from the activity once, at attach time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (activity is OnFragmentInteraction) {
            mAuthCallback = activity as OnFragmentInteraction
        }
    }

    /**
     * Runs after onViewCreated, so the view lookups succeed. The recycler view is set up before
     * the observer and the load request is issued last, so the adapter exists before any result
     * arrives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val remoteConfig = CoinAfriqueApplication.instance.remoteConfig

        salesTeamMessenger = remoteConfig?.getString("sales_team_messenger")

        requireView().findViewById<ImageView>(R.id.idCreditPacksIvBackPress).setOnClickListener {
            onBackPressed(this, it)
        }

        setUpRecyclerView()

        viewModel.observerCreditPackIstTransactions()
            .observe(viewLifecycleOwner, Observer {
                handleCreditPackResource(this, it)
            })

        requireView().findViewById<TextView>(R.id.idCreditPacksTvNeedHelp).run {
            // The builder starts empty, so start is 0 and the underline covers the whole help
            // string; INCLUSIVE_EXCLUSIVE does not extend it to text appended later.
            val spanBuilder = SpannableStringBuilder()

            val underlineSpan: CharacterStyle = UnderlineSpan()

            val start = spanBuilder.length

            spanBuilder.append(getString(R.string.str_need_help))

            spanBuilder
                .setSpan(
                    underlineSpan,
                    start,
                    spanBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

            // Stores an immutable copy of the styled text on the TextView.
            text = SpannedString(spanBuilder)
        }

        requireView().findViewById<TextView>(R.id.idCreditPacksTvNeedHelp).setOnClickListener {
            showContactDialog(this, it)
        }

        // Starts the pack load that feeds handleCreditPackResource through the observer registered
        // above.
        viewModel.getCreditPackList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.link_credit_pack_list_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Process-wide switch that lets vector drawables be inflated from resources on older
        // platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * Reads the remote-config strings and registers the banner observer before
     * initCreditPackPromoBanner is requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        promoBannerApp =
            CoinAfriqueApplication
                .instance
                .remoteConfig?.getString("promo_pack_banner_app")

        promoMessage =
            CoinAfriqueApplication
                .instance
                .remoteConfig?.getString("promo_pack_message")

        observePromoBanner()

        // With no remote banner URL, the header falls back to the bundled no-promo drawable.
        if (promoBannerApp.isNullOrEmpty()) {
            requireView().findViewById<SimpleDraweeView>(R.id.iv_banner)
                .setActualImageResource(R.drawable.ic_banniere_sans_promo)
        } else {
            requireView().findViewById<SimpleDraweeView>(R.id.iv_banner)
                .setImageURI(promoBannerApp)
        }

        // The message is parsed as HTML in legacy mode; when it is empty, the label keeps its
        // visibility from the layout.
        if (!promoMessage.isNullOrEmpty()) {
            // A local copy of the mutable property so the non-null value can be used inside run.
            val promoMessage =
                promoMessage!!

            requireView().findViewById<TextView>(R.id.idPromoMessage).run {
                text = HtmlCompat.fromHtml(promoMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)
                visibility = View.VISIBLE
            }
        }

        requireView().findViewById<TextView>(R.id.idCreditPacksStartCheckoutAction).setOnClickListener {
            onCheckoutClicked(this, it)
        }

        viewModel.initCreditPackPromoBanner()
    }

    companion object {
        /**
         * Factory with no arguments; the fragment reads its configuration from remote config and
         * Koin, not from a Bundle.
         */
        fun newInstance() = LinkCreditPackListFragment()
    }
}
