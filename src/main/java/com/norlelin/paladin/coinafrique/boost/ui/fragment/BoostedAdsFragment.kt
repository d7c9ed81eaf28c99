/*
 * Shows a two-column staggered grid of ads that is filled page by page from a view model and
 * reports failures as text in place of the grid. The view model's resource stream drives the UI:
 * LOADING turns on the swipe-refresh spinner, SUCCESS hands the page to the adapter, and ERROR
 * maps a code to a message. The fragment and its inner scroll listener share mOffset, the 1-based
 * page number that every request, adapter swap and first-page check reads. onActivityCreated must
 * build the adapter before it starts observing and before it asks for the first page.
 */
package com.norlelin.paladin.coinafrique.boost.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.addetail.AdDetailsActivity
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.boost.data.BoostedAdElement
import com.norlelin.paladin.coinafrique.boost.ui.adapter.BoostedAdsAdapter
import com.norlelin.paladin.coinafrique.boost.ui.viewmodel.BoostedAdsViewModel
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.searchads.customviews.AdGridpacingItemDecoration
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.widget.EndlessRecyclerViewScrollListener

import org.koin.android.ext.android.inject

class BoostedAdsFragment : Fragment(), BoostedAdsAdapter.BoostedItemAction {

    /**
     * Koin resolves this lazily through inject(), on first access.
     */
    val viewModel: BoostedAdsViewModel by inject()

    private lateinit var adapter: BoostedAdsAdapter

    private var scrollListener: DefaultEndlessScrollListener? = null

    /**
     * The page currently requested, starting at 1. Refresh resets it to 1, and the scroll listener
     * advances it.
     */
    var mOffset = 1

    val accountUtils: IAccountUtils by inject()

    companion object {
        fun newInstance() : BoostedAdsFragment = BoostedAdsFragment()
    }

    private fun showNetworkError() {
        // A failure while loading a later page leaves the items already shown in place instead of
        // swapping the grid for the message.
        if (mOffset > 1) return // Only for the first page

        requireView().findViewById<TextView>(R.id.idBoostedAdsTvErrorLoading).text =
            context?.getString(R.string.message_error_check_internet)
        requireView().findViewById<TextView>(R.id.idBoostedAdsTvErrorLoading).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.idBoostedAdsRvList).visibility = View.GONE
    }

    /**
     * Unlike the other two messages, this one is shown whatever page failed.
     */
    private fun showLoginError() {
        requireView().findViewById<TextView>(R.id.idBoostedAdsTvErrorLoading).text =
            context?.getString(R.string.boostable_ads_message_login)
        requireView().findViewById<TextView>(R.id.idBoostedAdsTvErrorLoading).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.idBoostedAdsRvList).visibility = View.GONE
    }

    private fun showNoBoostableAds() {
        if (mOffset > 1) return // Only for the first page

        requireView().findViewById<TextView>(R.id.idBoostedAdsTvErrorLoading).text =
            context?.getString(R.string.boostable_ads_message_error_no_boostable_ad)
        requireView().findViewById<TextView>(R.id.idBoostedAdsTvErrorLoading).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.idBoostedAdsRvList).visibility = View.GONE
    }

    /**
     * An error code that matches none of the three branches only stops the spinner and changes
     * nothing else on screen.
     */
    private fun onResourceChanged(resource: Resource<List<BoostedAdElement>>) {
        when(resource.status) {
            ResourceState.LOADING -> { showLoading() }
            ResourceState.SUCCESS -> {
                hideLoading()
                // Null data counts as an empty page. The adapter still gets the current page
                // number, so it can tell a first page from an appended one.
                swapAds(resource.data ?: emptyList())
            }
            ResourceState.ERROR -> {
                hideLoading()
                when(resource.code) {
                    BoostedAdsViewModel.NO_INTERNET -> { showNetworkError() }
                    BoostedAdsViewModel.NOT_DATA_FOUND -> { showNoBoostableAds() }
                    BoostedAdsViewModel.USER_NOT_CONNECTED -> { showLoginError() }
                }
            }
        }
    }

    private fun setUpSwipeRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.idBoostedAdsSrlRefresh).setColorSchemeResources(R.color.colorPrimary)
        requireView().findViewById<SwipeRefreshLayout>(R.id.idBoostedAdsSrlRefresh).setOnRefreshListener { refreshAds() }
    }

    /**
     * Setup must come before observing, because swapAds uses the lateinit adapter and would throw
     * if a result arrived first.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpRecyclerView()
        setUpSwipeRefresh()
        viewModel.observeBoostedAds().observe(viewLifecycleOwner, Observer { onResourceChanged(it) })
        viewModel.getBoostedAds(mOffset)
    }

    /**
     * The host activity must be an AppCompatActivity, or this cast fails when the adapter is
     * created.
     */
    private val parentActivity: AppCompatActivity
        get() = activity as AppCompatActivity

    /**
     * A fresh layout manager and listener are built first, so that paging state from the old
     * scroll position cannot trigger a load after the reset to page 1.
     */
    private fun refreshAds() {
        setUpLayoutManager()
        mOffset = 1
        viewModel.getBoostedAds(mOffset, true)
    }

    private fun hideLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.idBoostedAdsSrlRefresh).isRefreshing = false
    }

    /**
     * Any earlier listener is removed before the new one is attached, so only one listener can
     * request further pages.
     */
    private fun setUpLayoutManager() {
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        requireView().findViewById<RecyclerView>(R.id.idBoostedAdsRvList).layoutManager = layoutManager

        scrollListener?.let { requireView().findViewById<RecyclerView>(R.id.idBoostedAdsRvList).removeOnScrollListener(it) }
        val listener = DefaultEndlessScrollListener(
            layoutManager
        )
        scrollListener = listener
        requireView().findViewById<RecyclerView>(R.id.idBoostedAdsRvList).addOnScrollListener(listener)
    }

    private fun swapAds(data: List<BoostedAdElement>) {
        adapter.swap(data, page = mOffset)
    }

    /**
     * The adapter starts empty. The layout manager and the scroll listener are attached last,
     * after the adapter and the spacing decoration are in place.
     */
    private fun setUpRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.idBoostedAdsRvList).setHasFixedSize(true)

        adapter = BoostedAdsAdapter(emptyList(), parentActivity, this)
        requireView().findViewById<RecyclerView>(R.id.idBoostedAdsRvList).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.idBoostedAdsRvList).clipToPadding = false
        requireView().findViewById<RecyclerView>(R.id.idBoostedAdsRvList).addItemDecoration(AdGridpacingItemDecoration())

        setUpLayoutManager()
    }

    private fun showLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.idBoostedAdsSrlRefresh).isRefreshing = true
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.boosted_ads_fragment, container, false)

    /**
     * The detail screen is always opened with the owner flag set to true. If building or starting
     * the intent throws, the user sees a short toast and the exception is logged as non-fatal
     * instead of crashing.
     */
    override fun showAdDetails(ad: Ad, position: Int) {
        try {
            val intent = Intent(activity, AdDetailsActivity::class.java)
            intent.putExtra("EXTRA_POSITION", position)
            intent.putExtra("EXTRA_AD_ID", ad.id)
            intent.putExtra("EXTRA_CURRENT_USER_IS_AD_OWNER", true)
            startActivity(intent)
        } catch(e: Exception){
            Toast.makeText(
                CoinAfriqueApplication.instance.context,
                CoinAfriqueApplication.instance.context.getString(R.string.error_retry_loading_ad_list),
                Toast.LENGTH_SHORT
            ).show()
            e.printStackTrace()
            CrashlyticsEvent.logNonFatalException(e)
        }
    }

    /**
     * Declared inner so that it can write the fragment's mOffset and call its viewModel directly.
     */
    inner class DefaultEndlessScrollListener(layoutManager: StaggeredGridLayoutManager) :
        EndlessRecyclerViewScrollListener(layoutManager) {

        private var scrollCount = 1

        override fun onLoadMore(page: Int, totalItemsCount: Int) {
            // The page number reported here is shifted by one. For example, page 1 becomes a
            // request for page 2.
            mOffset = page + 1
            viewModel.getBoostedAds(mOffset)
        }

        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            // scrollCount starts at 1, so the first call tests 1 > 1, which is false, and then
            // increments to 2. From the second event on, the test passes and the base class can
            // detect the end of the list, so the first scroll event can never trigger a load.
            if (scrollCount++ > 1){  // Ignores the first scroll event
                super.onScrolled(view, dx, dy)
            }
        }
    }
}
