/*
 * Shows the signed-in user's ads that can be boosted, in a two-column grid that loads more pages
 * as the user scrolls. When the activity is created, it first checks login and profile
 * completeness through the host's callbacks; only a connected user with a complete profile gets
 * the list, swipe refresh, resource observer and the first page request. Results come back through
 * handleResource and are passed to the adapter together with mOffset. The scroll listener moves
 * mOffset forward, while swipe refresh and the bus event set it back to 1. The bus is registered
 * only between onResume and onPause.
 */
package com.norlelin.paladin.coinafrique.boost.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.norlelin.paladin.coinafrique.EventRepository
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.ui.adapter.BoostableAdsAdapter
import com.norlelin.paladin.coinafrique.boost.ui.viewmodel.BoostableAdsViewModel
import com.norlelin.paladin.coinafrique.boostoffers.BoostOffersActivity
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.searchads.customviews.AdGridpacingItemDecoration
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.widget.EndlessRecyclerViewScrollListener
import com.squareup.otto.Subscribe

import kotlinx.android.synthetic.main.boostable_ads_fragment.*
import org.koin.android.ext.android.inject

class BoostableAdsFragment : Fragment(), BoostableAdsAdapter.BoostableItemAction {

    val viewModel by inject<BoostableAdsViewModel>()

    private lateinit var adapter: BoostableAdsAdapter

    private lateinit var mAuthCallback: OnFragmentInteraction

    private val accountUtils by inject<IAccountUtils>()

    /**
     * Page number that starts at 1 and is shared by every load request, the adapter swap and the
     * error handlers; full-screen errors appear only while it is still 1.
     */
    var mOffset: Int = 1

    private var scrollListener: DefaultEndlessScrollListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // When a check fails, nothing below is set up, so the list, refresh and observer stay
        // inactive until the fragment is recreated.
        if (!accountUtils.isConnected) {
            mAuthCallback.onRequestAuthentication(
                getString(R.string.auth_titre_se_connecter),
                getString(R.string.auth_message_login_to_boost)
            )
        } else if (!accountUtils.isUserProfileComplete()) {
            mAuthCallback.completeProfile()
        } else {
            setUpRecyclerView()

            setUpSwipeRefresh()

            // The observer is tied to the view lifecycle, so it is removed when the view is
            // destroyed, including the detach/attach done by refreshBoostableAdsEvent.
            viewModel.observeBoostableAds().observe(viewLifecycleOwner) { resource ->
                handleResource(resource)
            }

            idBoostableAdsPublishAd.setOnClickListener { view -> onPublishAdClick(view) }

            viewModel.getBoostableAds(mOffset)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity, not the given context, must implement OnFragmentInteraction;
        // otherwise attaching fails at once. mAuthCallback is therefore set before
        // onActivityCreated uses it.
        if (activity !is OnFragmentInteraction)
            throw RuntimeException("OnFragmentViewAnimation not implemented by " + context)

        mAuthCallback = activity as OnFragmentInteraction
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.boostable_ads_fragment, container, false)
    }

    override fun onPause() {
        // Unregistering here means refresh events posted while the fragment is paused or stopped
        // are not received.
        BusProvider.getInstance().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        BusProvider.getInstance().register(this)
    }

    @Subscribe
    fun refreshBoostableAdsEvent(event: EventRepository.RefreshBoostableAds){
        // Detaching and attaching rebuilds the view and runs onActivityCreated again, so the
        // checks run anew and page 1 is requested with the reset offset.
        mOffset = 1
        activity?.supportFragmentManager?.let {
            with(it.beginTransaction()){
                detach(this@BoostableAdsFragment).attach(this@BoostableAdsFragment).commit()
            }
        }
    }


    private fun setUpRecyclerView() {
        idBoostableAdsRvList.setHasFixedSize(true)

        // The adapter starts empty; rows arrive only through swap when a SUCCESS resource is
        // observed.
        adapter = BoostableAdsAdapter(emptyList(), parentActivity, this)
        idBoostableAdsRvList.adapter = adapter
        idBoostableAdsRvList.clipToPadding = false
        idBoostableAdsRvList.setHasFixedSize(true)
        idBoostableAdsRvList.addItemDecoration(AdGridpacingItemDecoration())

        setUpLayoutManager()
    }

    private fun updateAdapter(data: List<Ad>) {
        adapter.swap(data, mOffset)
    }

    private fun handleResource(resource: Resource<*>) {

        when (resource.status) {
            ResourceState.SUCCESS -> {
                hideLoading()

                @Suppress("UNCHECKED_CAST")
                updateAdapter(resource.data as List<Ad>? ?: emptyList())
            }
            ResourceState.ERROR -> {
                hideLoading()

                // Error codes other than these three only stop the refresh spinner.
                when (resource.code) {
                    BoostableAdsViewModel.NO_INTERNET -> showNoInternetError()
                    BoostableAdsViewModel.USER_NOT_CONNECTED -> showLoginError()
                    BoostableAdsViewModel.NOT_DATA_FOUND -> {
                        Toast.makeText(
                            activity,
                            R.string.boostable_ads_message_error_no_boostable_ad,
                            Toast.LENGTH_SHORT
                        ).show()

                        showNoBoostableAds()
                    }
                }
            }
            ResourceState.LOADING -> showLoading()
        }
    }

    private fun onPublishAdClick(view: View) {
        mAuthCallback.onPublishAd()
    }

    private fun setUpSwipeRefresh() {

        idBoostableAdsSrlRefresh.setColorSchemeResources(R.color.colorPrimary)
        idBoostableAdsSrlRefresh.setOnRefreshListener { reloadAds() }
    }

    private fun reloadAds() {
        // Building a new layout manager and scroll listener resets the listener's own page
        // tracking, matching mOffset going back to 1.
        setUpLayoutManager()

        mOffset = 1

        viewModel.getBoostableAds(mOffset, true)
    }

    private fun setUpLayoutManager() {
        val gridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        gridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE

        idBoostableAdsRvList.layoutManager = gridLayoutManager

        // The old listener is removed first; otherwise both would fire onLoadMore and request the
        // same page twice.
        scrollListener?.let { idBoostableAdsRvList.removeOnScrollListener(it) }
        scrollListener = DefaultEndlessScrollListener(gridLayoutManager)
        idBoostableAdsRvList.addOnScrollListener(scrollListener!!)
    }

    private fun showLoading() {
        idBoostableAdsSrlRefresh.isRefreshing = true
    }

    private fun hideLoading() {
        idBoostableAdsSrlRefresh.isRefreshing = false
    }


    private fun showNoInternetError() {

        // When a later page fails, the items already loaded stay visible instead of being replaced
        // by the error text.
        if (mOffset > 1) return

        idBoostableAdsTvErrorLoading.text = context?.getString(R.string.message_error_check_internet)

        idBoostableAdsTvErrorLoading.visibility = View.VISIBLE
        idBoostableAdsRvList.visibility = View.GONE
    }

    private fun showLoginError() {
        idBoostableAdsTvErrorLoading.text = context?.getString(R.string.boostable_ads_message_login)

        idBoostableAdsTvErrorLoading.visibility = View.VISIBLE
        idBoostableAdsRvList.visibility = View.GONE
    }

    private fun showNoBoostableAds() {
        // An empty later page leaves the existing list in place; only an empty first page switches
        // to the publish prompt.
        if (mOffset > 1) return

        idBoostableAdsRvList.visibility = View.GONE
        idBoostableAdsPublishAd.visibility = View.VISIBLE
        idBoostableAdsSrlRefresh.visibility = View.GONE
    }

    /**
     * Logs the analytics click, then opens the offer list for this ad's id and category name;
     * activity!! throws if the fragment is no longer attached.
     */
    override fun boosAd(ad: Ad) {
        FirebaseAnalyticsTracker.getInstance().trackClickBoostableAdsEvent()

        BoostOffersActivity.showOfferList(
            activity!!,
            ad.id,
            ad.category.categoryName
        )
    }

    /**
     * Tapping an item leads to the same boost flow as the boost action.
     */
    override fun showAdDetails(ad: Ad, position: Int) {
        boosAd(ad)
    }

    interface OnFragmentInteraction {

        fun onPublishAd()
        fun onRequestAuthentication(title: String, message: String)
        fun completeProfile()
    }

    /**
     * Throws ClassCastException if the host is not an AppCompatActivity.
     */
    private val parentActivity: AppCompatActivity
        get() = activity as AppCompatActivity

    inner class DefaultEndlessScrollListener(layoutManager: StaggeredGridLayoutManager) :
        EndlessRecyclerViewScrollListener(layoutManager) {

        private var scrollCount = 1

        // Ignore the first scroll callback
        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            // The counter starts at 1, so the first call tests 1 > 1, which is false, and only
            // raises the counter to 2; every later call passes.
            if (scrollCount++ > 1) {
                super.onScrolled(view, dx, dy)
            }
        }

        override fun onLoadMore(page: Int, totalItemsCount: Int) {
            // Each page value from the base listener is turned into the next offset, e.g. page 1
            // requests offset 2, so the first page loaded at setup is not fetched again.
            mOffset = page + 1

            viewModel.getBoostableAds(mOffset)
        }
    }

    companion object {

        fun newInstance()= BoostableAdsFragment()
    }
}
