/*
 * Shows the purchasable credit packs, a promo banner and an optional promo message, and leads the
 * user to a checkout summary for the pack they pick. The view model is injected; its LiveData
 * feeds handleTransactionsState for the list and updatePromoBanner for the pro-subscription card.
 * onViewCreated runs first and sets up the banner from remote config. onActivityCreated then wires
 * the back button, the help link and the RecyclerView before asking for the pack list. When a row
 * is picked, the adapter calls showPackSummary, which arms the checkout button; the host activity
 * must implement OnFragmentInteraction for login and profile requests.
 */
package com.norlelin.paladin.coinafrique.catalogcredit.ui.creditpack

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.underline
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.data.CreditPack
import com.norlelin.paladin.coinafrique.boost.data.CreditPackResponse
import com.norlelin.paladin.coinafrique.catalogcredit.CreditSummaryFragment
import com.norlelin.paladin.coinafrique.data.CreditPackPromoBanner
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.profile.ProSubscriptionOnboarding
import com.norlelin.paladin.coinafrique.searchads.customviews.AdGridpacingItemDecoration
import com.norlelin.paladin.coinafrique.utils.EntityUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.SocialUtils

import kotlinx.android.synthetic.main.credit_pack_list_fragment.*

import org.koin.android.ext.android.inject

/**
 * Acts as the adapter's item listener, so pack selections come back through showPackSummary.
 */
class CreditPackListFragment : Fragment(), CreditPackListAdapter.CreditPackItemListener {

    companion object {
        fun newInstance() = CreditPackListFragment()
    }

    /**
     * Set in onAttach, which refuses any host that does not implement OnFragmentInteraction, so
     * later uses can assume it is initialised.
     */
    private lateinit var authCallback: OnFragmentInteraction

    private lateinit var adapter: CreditPackListAdapter
    private val viewModel: CreditPackListViewModel by inject()

    private val accountUtils: IAccountUtils by inject()

    /**
     * An unchecked cast that is only meaningful while the fragment is attached to an
     * AppCompatActivity host.
     */
    private val parentActivity: AppCompatActivity
        get() = activity as AppCompatActivity

    /**
     * Null when remote config is unavailable; it is passed unchanged to the messenger contact
     * helper.
     */
    private var salesTeamMessenger: String? = null
    private var promoBannerApp: String? = null
    private var promoPackMessage: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is tested rather than the context argument, and any other host aborts
        // attachment with a RuntimeException.
        if (activity is OnFragmentInteraction)
            authCallback = activity as OnFragmentInteraction
        else {
            throw java.lang.RuntimeException("OnFragmentViewAnimation not implemented by $context")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A process-wide static switch that lets vector drawables be loaded from resources on
        // older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.credit_pack_list_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        salesTeamMessenger = CoinAfriqueApplication.instance.remoteConfig?.getString("sales_team_messenger")

        idCreditPacksIvBackPress.setOnClickListener {
            onBackPressClicked(it)
        }

        setUpRecyclerView()
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed.
        // It is registered before getCreditPackList so the states that request produces reach
        // handleTransactionsState.
        viewModel.observerCreditPackIstTransactions().observe(viewLifecycleOwner, Observer(::handleTransactionsState))

        idCreditPacksTvNeedHelp.text = buildSpannedString {
            underline {
                append(getString(R.string.str_need_help))
            }
        }

        idCreditPacksTvNeedHelp.setOnClickListener {
            showContactDialog(it)
        }

        viewModel.getCreditPackList()


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing config instance yields null, and both null and empty strings are later treated
        // as "no promo".
        promoBannerApp = CoinAfriqueApplication.instance.remoteConfig?.getString("promo_pack_banner_app")
        promoPackMessage = CoinAfriqueApplication.instance.remoteConfig?.getString("promo_pack_message")
        observePromoBanner()


        // Display promo banner and promo message
        if (promoBannerApp?.isNotEmpty()==true) {
            // The config string is used directly as the image URI, and otherwise a bundled
            // no-promo drawable fills the banner.
            iv_banner.setImageURI(promoBannerApp)
        } else {
            iv_banner.setActualImageResource(R.drawable.ic_banniere_sans_promo)
        }

        if (promoPackMessage?.isNotEmpty()==true) {
            // The message is parsed as HTML in legacy mode. When it is absent the view keeps
            // whatever visibility the layout gives it.
            idPromoMessage.text =  HtmlCompat.fromHtml(promoPackMessage!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            idPromoMessage.visibility = View.VISIBLE
        }

        // Runs after observePromoBanner so the banner value it produces reaches updatePromoBanner.
        viewModel.initCreditPackPromoBanner()
    }

    private fun observePromoBanner() {
        viewModel.getObservableCreditPackBanner().observe(viewLifecycleOwner, Observer {
            updatePromoBanner(it)
        })
    }

    /**
     * The card is shown only for a non-null banner whose url is not blank. A click handler is
     * attached only when redirectLink is not blank, although the handler itself never reads that
     * link.
     */
    private fun updatePromoBanner(creditPackPromoBanner: CreditPackPromoBanner?) {
        if (creditPackPromoBanner == null) {
            pro_subscription_card.visibility = View.GONE
        } else {

            if (creditPackPromoBanner.url.isNullOrBlank().not()) {
                pro_subscription_card.visibility = View.VISIBLE
                promo_banner.setImageURI(creditPackPromoBanner.url)
            } else {
                pro_subscription_card.visibility = View.GONE
            }

            if (creditPackPromoBanner.redirectLink.isNullOrBlank().not()) {
                promo_banner.setOnClickListener {
                    onPromoBannerClicked(it)
                }
            }
        }
    }

    /**
     * A logged-in user is tracked by user id and sent to the pro subscription onboarding screen.
     * Otherwise the host is asked to show its login prompt.
     */
    private fun onPromoBannerClicked(view: View) {
        if (accountUtils.isConnected) {
            FirebaseAnalyticsTracker.getInstance().trackDiscoverProSubscription(accountUtils.userId)
            startActivity(Intent(activity, ProSubscriptionOnboarding::class.java))
        } else {
            authCallback.onRequestAuthentication(
                getString(R.string.auth_titre_se_connecter),
                getString(R.string.auth_message_se_connecter)
            )
        }
    }

    private fun onBackPressClicked(view: View) {
        parentActivity.finish()
    }

    /**
     * Every state except LOADING hides the loader. A SUCCESS with null data shows an empty list.
     * An ERROR with NO_DATA_FOUND shows the "no package" text, while an error code matching
     * neither constant shows no message at all.
     */
    private fun handleTransactionsState(resource: Resource<CreditPackResponse>) {
        when (resource.status) {
            ResourceState.LOADING -> {
                showLoading()
            }
            ResourceState.SUCCESS -> {
                hideLoading()
                showCatalogItems(resource.data?.catalog_items ?: emptyList())
            }

            ResourceState.ERROR -> {
                hideLoading()

                when (resource.code) {
                    CreditPackListViewModel.NO_INTERNET -> showErrorLabel()
                    CreditPackListViewModel.NO_DATA_FOUND -> showNoPackagesLabel()
                }
            }
        }
    }

    /**
     * The positive button contacts by email with the user's phone number, and the neutral button
     * opens messenger with the remote-config contact.
     */
    private fun showContactDialog(view: View) {
        AlertDialog.Builder(parentActivity)
            .setTitle(R.string.monetization_pack_list_contact)
            .setMessage(R.string.monetization_pack_list_contact_message)
            .setPositiveButton("Par mail") { _, _ ->
                contactByEmail()
            }
            .setNeutralButton("Par messenger") { _, _ ->
                contactByMessenger()
            }
            .show()
    }

    private fun contactByEmail() {
        SocialUtils.contactEmailPro(activity, accountUtils.getUserPhone())
    }

    private fun contactByMessenger() {
        SocialUtils.openProMessengerApp(activity, salesTeamMessenger)
    }

    /**
     * Replaces the adapter contents and logs a pack-list view event on every successful load,
     * including repeated ones.
     */
    private fun showCatalogItems(catalogItems: List<CreditPack>) {
        adapter.swap(catalogItems)
        FirebaseAnalyticsTracker.getInstance().trackViewPackListEvent()
    }

    /**
     * The adapter starts with an empty list and is only filled on SUCCESS.
     */
    private fun setUpRecyclerView() {
        idCreditPacksRvList.setHasFixedSize(true)
        adapter = CreditPackListAdapter(emptyList(), this, accountUtils)
        // Inside this block, plain adapter refers to the RecyclerView's property, so the
        // fragment's field must be qualified with this@CreditPackListFragment.
        with(idCreditPacksRvList) {
            adapter = this@CreditPackListFragment.adapter
        }

        idCreditPacksRvList.addItemDecoration(AdGridpacingItemDecoration())
    }

    private fun showLoading() {


        // The indeterminate drawable is tinted again each time loading starts.
        idCreditPacksPbarLoader.indeterminateDrawable.setColorFilter(
            ResourcesCompat.getColor(
                resources,
                R.color.red_color_filter,
                null
            ), PorterDuff.Mode.MULTIPLY
        )
        idCreditPacksPbarLoader.visibility = View.VISIBLE
    }

    /**
     * This label and the error label share one TextView, so whichever was shown last wins.
     */
    private fun showNoPackagesLabel() {
        idCreditPacksTvNoPacksLabel.text = context?.getString(R.string.no_package_available)
        idCreditPacksTvNoPacksLabel.visibility = View.VISIBLE
    }

    private fun showErrorLabel() {
        idCreditPacksTvNoPacksLabel.text = context?.getString(R.string.message_error_check_internet)
        idCreditPacksTvNoPacksLabel.visibility = View.VISIBLE
    }


    private fun hideLoading() {
        idCreditPacksPbarLoader.visibility = View.GONE


    }

    /**
     * Calls notifyDataSetChanged so every row is redrawn, which lets the adapter reflect the new
     * selection. The checkout listener is replaced on each call, so checkout always uses the most
     * recently picked pack.
     */
    override fun showPackSummary(item: CreditPack, position: Int) {
        adapter.notifyDataSetChanged()
        idCreditPacksStartCheckoutAction.background =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.pack_list_submit_button_active,
                null
            )

        idCreditPacksStartCheckoutAction.setOnClickListener {
            onPackItemClicked(item, it)
        }
    }

    /**
     * There are three outcomes. A logged-in user with a complete profile gets the summary screen,
     * a logged-in user with an incomplete profile is sent to completeProfile, and anyone else gets
     * the login prompt.
     */
    private fun onPackItemClicked(packItem: CreditPack, view: View) {
        val isUserAuthenticated = accountUtils.isConnected

        if (isUserAuthenticated) {
            if (accountUtils.isUserProfileComplete) {

                // Null when the pack's country code is unknown or has no currency, and null is
                // then passed on to the summary fragment.
                val currencyName = EntityUtils.getRawCountryFromCode(packItem.country)?.currency?.currencyName

                // The summary is added on top of the list, not in place of it, and is put on the
                // back stack so that pressing back returns to the list.
                activity?.supportFragmentManager
                    ?.beginTransaction()
                    ?.add(
                        R.id.packListContainer,
                        CreditSummaryFragment.newInstance(
                            packItem.id,
                            packItem,
                            currencyName
                        ), "credit_summary"
                    )
                    ?.addToBackStack(null)?.commit()

            } else authCallback.completeProfile()
        } else {
            authCallback.onRequestAuthentication(
                getString(R.string.auth_titre_se_connecter),
                getString(R.string.auth_message_se_connecter)
            )
        }
    }

    /**
     * Implemented by the host activity and checked in onAttach. This fragment only calls these
     * methods and leaves the login and profile flows to the host.
     */
    interface OnFragmentInteraction {
        fun onRequestAuthentication(title: String, message: String)

        fun completeProfile()
    }

}
