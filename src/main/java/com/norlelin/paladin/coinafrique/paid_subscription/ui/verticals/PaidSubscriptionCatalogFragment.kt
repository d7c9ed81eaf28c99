/*
 * Shows the paid-subscription catalog as a dialog: a banner slider, a list of verticals and a help
 * link that opens contact options. On view creation it asks the injected view model for
 * remote-config banners and for the catalog, then observes both LiveData streams, which feed
 * showBanners and the category adapter. Tapping a vertical hands it, with the view model's
 * pro-verified flag, to the hosting PaidSubscriptionActivity, so the fragment must live in that
 * activity. Contact actions go through SocialUtils, using the user's phone and a Messenger target
 * read from remote config.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.verticals

import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.PaidSubscriptionBannersItem
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Verticals
import com.norlelin.paladin.coinafrique.paid_subscription.PaidSubscriptionCategoryAdapter
import com.norlelin.paladin.coinafrique.paid_subscription.ui.PaidSubscriptionActivity
import com.norlelin.paladin.coinafrique.paid_subscription.ui.PaidSubscriptionBannersFragment
import com.norlelin.paladin.coinafrique.paid_subscription.ui.verticals.viewmodel.PaidSubscriptionCatalogViewModel
import com.norlelin.paladin.coinafrique.paid_subscription.ui.verticals.viewmodel.UiCatalogVerticals
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.SocialUtils
import me.relex.circleindicator.CircleIndicator
import org.koin.android.ext.android.inject

class PaidSubscriptionCatalogFragment : DialogFragment() {
    
    /**
     * Koin resolves this lazily, on first access in onViewCreated.
     */
    private val viewModel: PaidSubscriptionCatalogViewModel by inject()

    private val accountUtils: IAccountUtils by inject()

    /**
     * Casts on each access and throws if the fragment is detached or its host is not an
     * AppCompatActivity.
     */
    private val parentActivity : AppCompatActivity
        get() = activity as AppCompatActivity

    /**
     * Set from remote config in onViewCreated; stays null before that or when remote config is
     * missing.
     */
    private var salesTeamMessenger: String? = null

    /**
     * A null or empty value means the catalog is requested with no query.
     */
    private var catalogQuery: String? = ""

    companion object {
        fun newInstance(): PaidSubscriptionCatalogFragment {
            return PaidSubscriptionCatalogFragment()
        }
    }

    /**
     * Closes only the migration-help dialog, not this fragment.
     */
    private fun dismissDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Uses the phone passed to displayPSCreditMigrationHelp rather than the account's stored
     * phone.
     */
    private fun contactByEmail(
        userPhone: String,
        view: View
    ) {
        SocialUtils.contactEmailPro(activity, userPhone)
    }

    private fun contactByMessenger(view: View) {
        SocialUtils.openProMessengerApp(activity, salesTeamMessenger)
    }

    /**
     * Runs before any banners arrive, so the pager has no adapter yet; showBanners sets it later.
     * Three pages on each side of the current one are kept alive.
     */
    private fun setupBannerSlider() {
        requireView().findViewById<ViewPager>(com.norlelin.paladin.coinafrique.R.id.slider_ps_banners).offscreenPageLimit = 3
        requireView().findViewById<CircleIndicator>(R.id.ps_banners_indicator)
            .setViewPager(requireView().findViewById<ViewPager>(R.id.slider_ps_banners))
    }

    /**
     * Only SUCCESS changes the UI; a null list is shown as empty, which hides the banner header.
     */
    private fun onBannersResource(resource: Resource<*>) {
        when (resource.status) {
            ResourceState.SUCCESS -> {
                val psBanners = resource.data as List<PaidSubscriptionBannersItem>?
                showBanners(psBanners ?: emptyList())
            }

            else -> {}
        }
    }

    /**
     * Finishes the whole host activity, not just this dialog.
     */
    private fun onCloseClicked(it: View?) = requireActivity().finish()

    /**
     * The positive button emails the sales team and the neutral one opens Messenger.
     */
    private fun showContactOptions(view: View) {
        AlertDialog.Builder(parentActivity)
                .setTitle(com.norlelin.paladin.coinafrique.R.string.monetization_pack_list_contact)
                .setMessage(com.norlelin.paladin.coinafrique.R.string.monetization_pack_list_contact_message)
                .setPositiveButton("Par mail") { _, _ -> onEmailContactChosen() }
                .setNeutralButton("Par messenger") { di, i -> onMessengerContactChosen() }
            .show()
    }

    private fun onEmailContactChosen() {
        // Takes the phone from the account utilities, unlike contactByEmail, which receives it as
        // an argument.
        SocialUtils.contactEmailPro(activity, accountUtils.userPhone)
    }

    private fun onMessengerContactChosen() {
        // Passes salesTeamMessenger even when remote config gave no value and it is still null.
        SocialUtils.openProMessengerApp(activity, salesTeamMessenger)
    }

    /**
     * A null resource is ignored; on SUCCESS the adapter gets the verticals, or an empty list when
     * data is null or has none. For example, 3 verticals set three items, while null data clears
     * the list.
     */
    private fun onCatalogResource(
        adapter: PaidSubscriptionCategoryAdapter,
        resource: Resource<*>?
    ) {
        if (resource != null) {
            if (resource.status == ResourceState.SUCCESS) {
                adapter.items = (
                    if (resource.data == null || (resource.data as UiCatalogVerticals).catalog.verticals.isEmpty())
                        emptyList()
                    else (resource.data as UiCatalogVerticals).catalog.verticals
                )
                // SUCCESS and ERROR hide the loader, and only LOADING shows it.
                requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.GONE
            } else if (resource.status == ResourceState.LOADING) {
                requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
            } else if (resource.status == ResourceState.ERROR) {
                // On ERROR the adapter keeps whatever items it already had.
                requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.GONE

            }
        }
    }

    /**
     * The header shows only with at least one banner and the dots only with two or more: 0 banners
     * hide both, 1 shows the header without dots, 2 show both.
     */
    private fun showBanners(items: List<PaidSubscriptionBannersItem>) {
        requireView().findViewById<ConstraintLayout>(R.id.ps_header).visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<CircleIndicator>(R.id.ps_banners_indicator).visibility = if (items.size > 1) View.VISIBLE else View.GONE
        // Each call builds a new adapter on the child fragment manager, so banner pages belong to
        // this fragment.
        requireView().findViewById<ViewPager>(R.id.slider_ps_banners).adapter = PaidSubscriptionBannersAdapter(items, childFragmentManager)
    }
    
    /**
     * The dialog is created before the listeners are bound, so the dismiss listener can capture
     * it.
     */
    fun displayPSCreditMigrationHelp(userPhone : String) {

        val builder = AlertDialog.Builder(requireContext())
        val customLayout: View = View.inflate(requireContext(), R.layout.dialog_non_migrated_user_catalog_view, null)
        val contactMessenger = customLayout.findViewById<TextView>(R.id.contact_messenger)
        val contactEmail = customLayout.findViewById<TextView>(R.id.contact_email)
        val dismissDialog = customLayout.findViewById<TextView>(R.id.dismiss_dialog)
        builder.setView(customLayout)

        val dialog = builder.create()

        contactMessenger.setOnClickListener {
            contactByMessenger(it)
        }
        contactEmail.setOnClickListener { contactByEmail(userPhone, it) }
        dismissDialog.setOnClickListener { dismissDialog(dialog, it) }
        dialog.show()
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.paid_subscription_catalog_fragment, container, false)
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed and get the latest
     * value when it is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the category-list view every time the view is created, including after recreation.
        FirebaseAnalyticsTracker.getInstance().trackClickPaidSubscriptionCategoryList()
        setupBannerSlider()
        viewModel.getRemoteConfigPSBanners()
        viewModel.observableBannersLiveData.observe(viewLifecycleOwner) {
            onBannersResource(it)
        }
        // Read once per view creation; a null remote config leaves the Messenger target null.
        salesTeamMessenger =
            CoinAfriqueApplication.instance.remoteConfig?.getString("sales_team_messenger")

        view.findViewById<ImageView>(R.id.paidSubscriptionCloseDialog).setOnClickListener {
            onCloseClicked(
                it
            )
        }

        // Selecting a vertical casts the host to PaidSubscriptionActivity, which throws in any
        // other activity, and forwards the vertical with the view model's pro-verified flag.
        val adapter = PaidSubscriptionCategoryAdapter(object :
            PaidSubscriptionCategoryAdapter.PaidSubscriptionCategoryItemAction {
            override fun showPaidSubscriptionCategoryInfos(
                paidSubscriptionCategory: Verticals,
                isAPaidCategorySelected: Boolean
            ) {
                (requireActivity() as PaidSubscriptionActivity).goToLevelsFragment(
                    paidSubscriptionCategory,
                    viewModel.isProVerified
                )
            }
        }, requireActivity())

        requireView().findViewById<RecyclerView>(R.id.recyclerviewPaidSubscriptionCategories).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerviewPaidSubscriptionCategories).layoutManager =
            LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL,
                false
            )

        val textView = requireView().findViewById<TextView>(R.id.idPaidCatalogTvNeedHelp)
        val spannable = SpannableStringBuilder()
        val underlineSpan = UnderlineSpan()

        // The builder is empty here, so start is 0 and the underline covers the whole help text;
        // SPAN_INCLUSIVE_EXCLUSIVE would stretch it over text inserted at the start but not at the
        // end.
        var start = spannable.length

        spannable.append(getString(R.string.str_need_help))

        spannable.setSpan(underlineSpan, start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // SpannedString stores an immutable copy of the underlined text.
        textView.text = SpannedString(spannable)

        requireView().findViewById<TextView>(R.id.idPaidCatalogTvNeedHelp)
            .setOnClickListener { showContactOptions(it) }

        viewModel.observablePaidSubscriptionCatalog.observe(viewLifecycleOwner) {
            onCatalogResource(adapter, it)
        }
        // The initial empty catalogQuery is turned into null before the request.
        viewModel.getPaidCatalog(if (catalogQuery.isNullOrEmpty()) null else catalogQuery)
    }

    /**
     * FragmentStatePagerAdapter saves and destroys pages that fall outside the pager's offscreen
     * window.
     */
    inner class PaidSubscriptionBannersAdapter(
        val listBanners: List<PaidSubscriptionBannersItem>,
        fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return listBanners.size
        }

        /**
         * An empty list gives a count of 0, so the pager requests no pages and does not reach the
         * fallback with a blank PaidSubscriptionBannersItem.
         */
        override fun getItem(position: Int): Fragment {
            return if (count != 0) PaidSubscriptionBannersFragment.newInstance(listBanners[position]) else PaidSubscriptionBannersFragment.newInstance(
                PaidSubscriptionBannersItem()
            )
        }
    }
}
