/*
 * Shows the user's transaction history under two tabs and opens invoice links and transaction
 * details from the list. A tab click, swipe refresh or scroll to the end sends the current page
 * offset and section list to the view model. Its LiveData results come back through
 * handleTransactionsResource, which fills the adapter or swaps in a message screen. Invoice links
 * follow a second path: an adapter callback, then the view model, then handleInvoiceResource. The
 * handlers and the scroll listener share mOffset, currentAdSection and selectedSectionTab, and tab
 * switches and refreshes reset them before each new request.
 */
package com.norlelin.paladin.coinafrique.boost.ui.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.underline
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.boost.data.Transaction
import com.norlelin.paladin.coinafrique.boost.ui.adapter.TransactionAdapter
import com.norlelin.paladin.coinafrique.boost.ui.viewmodel.BoostTransactionsListViewModel
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.openUrl
import com.norlelin.paladin.coinafrique.searchads.customviews.AdGridpacingItemDecoration
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.widget.EndlessRecyclerViewScrollListener
import kotlinx.android.synthetic.main.transactions_fragment.*
import org.koin.android.ext.android.inject

class BoostTransactionsFragment : Fragment(), TransactionAdapter.TransactionItemAction {
    /**
     * Page offset of the latest request, 1 for the first page. Tab switches and refresh reset it,
     * the scroll listener raises it, and showTransactions and the error screens read it.
     */
    var mOffset = 1

    private lateinit var adapter: TransactionAdapter

    val accountUtils: IAccountUtils by inject()
    val viewModel: BoostTransactionsListViewModel by inject()

    private var progressDialog: ProgressDialog? = null
    /**
     * Sections sent with every request, including load-more and refresh; replaced on each tab
     * switch.
     */
    private lateinit var currentAdSection: List<Section>
    /**
     * Only selectTab sets this. showEmptyState reads it, so a tab must be selected before any
     * result arrives; onActivityCreated calls selectTab before its first request.
     */
    private lateinit var selectedSectionTab: SectionTab

    companion object {
        fun newInstance(): BoostTransactionsFragment {
            return BoostTransactionsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.transactions_fragment, container, false)

    /**
     * The adapter is created before the observers are attached because showTransactions uses the
     * lateinit adapter as soon as a result is delivered.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setUpRecyclerView()

        setUpSwipeRefresh()

        //Help link
        idTransactionsTvHelpLink.text = buildSpannedString {
            color(ResourcesCompat.getColor(resources, R.color.transaction_item_text_color, null)) {
                underline {
                    append(getString(R.string.str_transactions_help))
                }
            }
        }

        idTransactionsTvHelpLink.setOnClickListener {
            openTwitterPage(it)
        }

        // Tabs actions
        idTransactionsTabActivities.setOnClickListener {
            onActivitiesTabClicked(it)
        }
        idTransactionsTabFactures.setOnClickListener {
            onFacturesTabClicked(it)
        }

        // Bound to viewLifecycleOwner, so no result reaches the synthetic view references after
        // the view is destroyed.
        viewModel.observeTransactions().observe(viewLifecycleOwner, Observer {
            handleTransactionsResource(it)
        })
        viewModel.observeInvoiceUrl().observe(viewLifecycleOwner, Observer {
            handleInvoiceResource(it)
        })

        // Same starting state as a Factures tab click, except that it keeps the scroll listener
        // setUpRecyclerView already added.
        selectTab(SectionTab.Factures)
        currentAdSection = listOf(Section.Credit, Section.Subscriptions)
        viewModel.getTransactions(mOffset, currentAdSection, true)
    }

    /**
     * Resets paging and adds a new listener instance whose scrollCount starts at 1 again, so the
     * new tab pages from its first page.
     */
    private fun onFacturesTabClicked(it: View) {
        mOffset = 1
        idTransactionsRvList.clearOnScrollListeners()
        setUpScrollListener()
        selectTab(SectionTab.Factures)
        currentAdSection = listOf(Section.Credit, Section.Subscriptions)
        viewModel.getTransactions(mOffset, currentAdSection, true)
    }

    private fun onActivitiesTabClicked(it: View) {
        mOffset = 1
        idTransactionsRvList.clearOnScrollListeners()
        setUpScrollListener()
        selectTab(SectionTab.Activities)
        currentAdSection = listOf(Section.Activity)
        // Passes false as the third argument where the Factures tab passes true; the view model
        // decides what that changes.
        viewModel.getTransactions(mOffset, currentAdSection, false)
    }

    /**
     * LOADING starts the refresh spinner. SUCCESS with null data shows an empty list. Three error
     * codes map to their own screens, and any other code only stops the spinner.
     */
    private fun handleTransactionsResource(it: Resource<List<Transaction>>) {
        when (it.status) {
            ResourceState.LOADING -> {
                showLoading()
            }
            ResourceState.SUCCESS -> {
                hideLoading()
                showTransactions(it.data ?: emptyList())
            }
            ResourceState.ERROR -> {
                hideLoading()
                when (it.code) {
                    BoostTransactionsListViewModel.NO_INTERNET -> showNetworkError()
                    BoostTransactionsListViewModel.NOT_DATA_FOUND -> showEmptyState()
                    BoostTransactionsListViewModel.USER_NOT_CONNECTED -> showLoginError()
                    else -> Unit
                }
            }
        }
    }

    /**
     * LOADING opens a blocking dialog, and both SUCCESS and ERROR dismiss it; only SUCCESS opens
     * the returned link in the activity.
     */
    private fun handleInvoiceResource(it: Resource<String>) {
        when (it.status) {
            ResourceState.LOADING -> {
                showInvoiceProgress()
            }
            ResourceState.SUCCESS -> {
                dismissProgressDialog()
                activity?.openUrl(it.data!!)
            }
            ResourceState.ERROR -> {
                dismissProgressDialog()
            }
        }
    }

    private fun setUpSwipeRefresh() {
        with(idTransactionsSrlRefresh) {
            setColorSchemeResources(R.color.colorPrimary)

            setOnRefreshListener {
                reloadTransactions()
            }
        }
    }

    /**
     * Keeps the current tab's sections and restarts paging at offset 1 with a new scroll listener.
     */
    private fun reloadTransactions() {
        idTransactionsRvList.clearOnScrollListeners()
        setUpScrollListener()
        mOffset = 1
        viewModel.getTransactions(mOffset, currentAdSection)
    }

    /**
     * Each call installs a new LinearLayoutManager and adds a listener tied to it. Callers other
     * than setUpRecyclerView clear the old listeners first, so only one listener pages the list at
     * a time.
     */
    private fun setUpScrollListener() {
        val linearLayoutManager = LinearLayoutManager(activity)
        idTransactionsRvList.layoutManager = linearLayoutManager
        idTransactionsRvList.addOnScrollListener(DefaultEndlessScrollListener(linearLayoutManager))
    }

    private fun openTwitterPage(view: View) {
        activity?.openUrl(
            "https://twitter.com/ExampleMarketplace"
        )
    }

    /**
     * Hands mOffset to the adapter along with the rows, and shows the list and refresh layout
     * again after an error screen has hidden them.
     */
    private fun showTransactions(data: List<Transaction>) {
        adapter.swap(data, mOffset)
        idTransactionsTvErrorLoading.visibility = View.GONE
        idTransactionsRvList.visibility = View.VISIBLE
        idTransactionsSrlRefresh.visibility = View.VISIBLE
    }

    private fun setUpRecyclerView() {
        idTransactionsRvList.setHasFixedSize(true)
        adapter = TransactionAdapter(
            emptyList(),
            this
        )
        idTransactionsRvList.adapter = this.adapter
        idTransactionsRvList.clipToPadding = false
        idTransactionsRvList.addItemDecoration(AdGridpacingItemDecoration())
        setUpScrollListener()
    }

    /**
     * Only asks for the link; the result comes back through observeInvoiceUrl to
     * handleInvoiceResource.
     */
    override fun showInvoice(invoiceUrl: String) {
        viewModel.getInvoiceDownloadLink(invoiceUrl)
    }

    /**
     * Shows the details as a dialog keyed by the transaction id, and only while the fragment has
     * an activity.
     */
    override fun showTransactionDetails(item: Transaction, position: Int) {
        val transactionDetails = BoostTransactionDetailsFragment.getInstance(item.id)
        activity?.supportFragmentManager?.let { transactionDetails.show(it, "dialog") }
    }

    private fun showLoading() {
        idTransactionsSrlRefresh.isRefreshing = true
    }

    private fun hideLoading() {
        idTransactionsSrlRefresh.isRefreshing = false
    }

    /**
     * When a later page fails, for example at offset 3, the rows already loaded stay on screen;
     * only a failure on the first page replaces the list with this message.
     */
    private fun showNetworkError() {
        if (mOffset > 1) return
        idTransactionsTvErrorLoading.text = context?.getString(R.string.message_error_check_internet)
        idTransactionsTvErrorLoading.visibility = View.VISIBLE
        idTransactionsRvList.visibility = View.GONE
        idTransactionsSrlRefresh.visibility = View.GONE
    }

    /**
     * Also returns early on later pages, so reaching the end of a list never shows the empty
     * message.
     */
    private fun showEmptyState() {

        if (mOffset > 1) return

        when (selectedSectionTab) {
            SectionTab.Factures -> idTransactionsTvErrorLoading.text =
                context?.getString(R.string.empty_factures)
            SectionTab.Activities -> idTransactionsTvErrorLoading.text =
                context?.getString(R.string.empty_activites)
        }

        idTransactionsTvErrorLoading.visibility = View.VISIBLE
        idTransactionsRvList.visibility = View.GONE
        idTransactionsSrlRefresh.visibility = View.GONE
    }

    /**
     * Unlike the other two screens, this one appears whatever the offset.
     */
    private fun showLoginError() {
        idTransactionsTvErrorLoading.text = context?.getString(R.string.boostable_ads_message_login)
        idTransactionsTvErrorLoading.visibility = View.VISIBLE
        idTransactionsRvList.visibility = View.GONE
        idTransactionsSrlRefresh.visibility = View.GONE
    }

    /**
     * The dialog cannot be cancelled, so it stays up until handleInvoiceResource gets SUCCESS or
     * ERROR, or the view is destroyed. Each LOADING creates a new dialog and overwrites the stored
     * reference.
     */
    private fun showInvoiceProgress() {
        progressDialog = ProgressDialog(context)
            .apply {
                isIndeterminate = true
                setMessage("Récupération de la facture...")
                setCancelable(false)
                show()
            }
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * Dismisses the dialog before the view goes away and drops the reference to it.
     */
    override fun onDestroyView() {
        dismissProgressDialog()
        progressDialog = null
        super.onDestroyView()
    }

    /**
     * Inner so it can update mOffset and reach viewModel and currentAdSection.
     */
    inner class DefaultEndlessScrollListener(linearLayoutManager: LinearLayoutManager) :
        EndlessRecyclerViewScrollListener(linearLayoutManager) {
        private var scrollCount = 1
        override fun onLoadMore(page: Int, totalItemsCount: Int) {
            // A page of 1 becomes offset 2. That offset goes to the adapter with the result and
            // suppresses the first-page error screens.
            mOffset = page + 1
            viewModel.getTransactions(
                mOffset,
                currentAdSection
            )
        }

        /**
         * scrollCount starts at 1, so the first call tests 1 > 1, which is false, and then becomes
         * 2. From the second call on, events reach the base class.
         */
        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            // The first scroll callback is ignored
            if (scrollCount++ > 1) super.onScrolled(view, dx, dy)
        }
    }

    enum class SectionTab {
        Factures,
        Activities
    }


    /**
     * Each object carries a fixed service string. The Factures tab sends credit and subscription,
     * and the Activities tab sends offer.
     */
    sealed class Section(val service: String) {
        object Credit : Section("credit")
        object Subscriptions : Section("subscription")
        object Activity : Section("offer")
    }

    /**
     * Resets both tabs to the unselected background and colour, then gives the chosen tab the
     * selected background and white text. Only direct TextView children are recoloured, so nested
     * text keeps its colour.
     */
    private fun selectTab(section: SectionTab) {
        selectedSectionTab = section

        val allTabs = listOf(idTransactionsTabFactures, idTransactionsTabActivities)
        allTabs.forEach {
            it.setBackgroundResource(R.drawable.background_tab_unselected)
            for (i in 0 until it.childCount) {
                if (it[i] is TextView) (it[i] as TextView).setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.unselected_tab_text_color,
                        null
                    )
                )
            }
        }

        when (section) {
            BoostTransactionsFragment.SectionTab.Activities -> idTransactionsTabActivities
            BoostTransactionsFragment.SectionTab.Factures -> idTransactionsTabFactures
        }.let {
            it.setBackgroundResource(R.drawable.background_tab_selected)
            for (i in 0 until it.childCount) {
                if (it[i] is TextView) (it[i] as TextView).setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        null
                    )
                )
            }
        }
    }
}
