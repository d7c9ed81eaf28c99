/*
 * Shows the boost offers for one ad in a dialog and leads the user from picking an offer to
 * opening a summary sheet. After the arguments are read, a view model loads the offers. On
 * success, the pager gets one page per offer type, and a horizontal list shows the durations of
 * the type on the current page. Picking a duration calls back showBoostOfferInfos, which stores
 * the chosen offer in fields. It also enables the matching action button only while its terms
 * checkbox is checked. The button then opens the summary, which reads those stored fields.
 */
package com.norlelin.paladin.coinafrique.boostoffers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.data.BoostOfferItemResponse
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.isLinkPayment
import com.norlelin.paladin.coinafrique.setupTermCondition
import com.norlelin.paladin.coinafrique.utils.IAccountUtils

import kotlinx.android.synthetic.main.fragment_boost_offers.*

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Implements BoostDurationAdapter.BoostedDurationItemAction so that the duration list built in
 * showTopOffers and showUrgentOffers can report a picked offer back to this fragment.
 */
class BoostOffersFragment : DialogFragment(), BoostDurationAdapter.BoostedDurationItemAction {

    private val viewModel: BoostOffersViewModel by viewModel()
    private lateinit var adapter : BoostOffersAdapter
    /**
     * Stays 0 until onActivityCreated reads the arguments; a missing argument becomes -1, which
     * closes the host activity instead of loading offers.
     */
    private var adId = 0
    private var adCategory = ""
    /**
     * Passed unchanged to openSummary and from there to the summary fragment.
     */
    private var countryCode = ""
    /**
     * These offer fields hold the last offer reported to showBoostOfferInfos and are read later by
     * openSummary when the action button is tapped.
     */
    private var offerId = 0
    private var offerDuration = 0
    private var offerPrice = 0
    private var offerCredit = 0
    private var offerType = ""
    /**
     * Set only in showBoostOfferInfos; openSummary reads it, and openSummary is only reachable
     * through click listeners installed after that assignment.
     */
    private lateinit var currency : String

    /**
     * Assigned in showOffers when the loaded data is non-null; showTopOffers and showUrgentOffers
     * filter it by type, so they rely on that assignment having happened.
     */
    private lateinit var listOffers : List<BoostOfferItemResponse>


    /**
     * Supplies the country code name used both in the terms link and in the offer label built by
     * openSummary.
     */
    private val accountUtils : IAccountUtils by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_boost_offers, container, false)
    }

    private fun hideLoading(){
        idBoostOfferPbbarLoader.visibility = View.GONE
    }

    private fun loadOffers(){
        // The observer is registered with this fragment as lifecycle owner before the request
        // starts, and every LOADING, SUCCESS or ERROR state is routed to handleOffersState.
        viewModel.observeBoostOffers().observe(this, Observer { handleOffersState(it) })
        viewModel.getBoostOffers(adId)
    }


    /**
     * On SUCCESS the loader is hidden, the pages are built and a list-viewed analytics event is
     * sent with the ad id and category. On ERROR the host activity is finished and a no-offers
     * toast is shown.
     */
    private fun handleOffersState(resource: Resource<List<BoostOfferItemResponse>>) {
        when(resource.status){
            ResourceState.LOADING -> showLoading()
            ResourceState.SUCCESS -> {
                hideLoading()
                showOffers(resource.data)
                FirebaseAnalyticsTracker.getInstance().trackBoostOfferListViewedEvent(adId, adCategory)
            }
            ResourceState.ERROR -> {
                hideLoading()
                activity?.finish()
                Toast.makeText(activity, R.string.str_no_offers_for_current_ad, Toast.LENGTH_SHORT).show()
            }
        }
    }


    private fun showLoading(){
        idBoostOfferPbbarLoader.visibility = View.VISIBLE
    }

    /**
     * If offers is null, listOffers is left unassigned and the adapter receives null.
     */
    private fun showOffers(offers: List<BoostOfferItemResponse>?){

        offers?.let {
            listOffers = it
        }

        // ViewPager takes this margin in pixels, so the gap between pages is 20 px whatever the
        // screen density.
        idBoostOfferVp.pageMargin = 20

        // distinctBy keeps the first offer of each type, giving one page per type. For example,
        // [top 7d, top 14d, urgent 7d] becomes the pages [top 7d, urgent 7d].
        adapter = BoostOffersAdapter(childFragmentManager, offers?.distinctBy { it.type }, adId, adCategory)
        idBoostOfferVp.adapter = adapter
        idBoostOfferCi.setViewPager(idBoostOfferVp)
        idBoostOffersVpContainer.visibility = View.VISIBLE

        // The page indicator is shown only when there are at least two pages.
        if (adapter.count > 1){
            idBoostOfferCi.visibility = View.VISIBLE
        }



        // The duration list scrolls horizontally and is not reversed; its adapter is replaced each
        // time the page type changes.
        val rvLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
            false)

        recyclerviewBoostDurations.layoutManager = rvLayoutManager
        recyclerviewBoostDurations.setHasFixedSize(true)


        // ViewPager does not call onPageSelected for the initial page, so the durations for the
        // first page are filled here directly. getItem builds a fresh page fragment that is used
        // only for its type check.
        val currentItem = idBoostOfferVp.currentItem
        val currentOfferFragment = adapter.getItem(currentItem)

       if (currentOfferFragment is BoostTopOfferFragment){
            showTopOffers()
       }else if (currentOfferFragment is BoostUrgentOfferFragment){
           showUrgentOffers()
       }

        // Only onPageSelected acts: it swaps the duration list and action button to match the type
        // of the newly selected page.
        idBoostOfferVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
                
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(pagePos : Int) {

                val pageFragment = adapter.getItem(pagePos)

                if (pageFragment is BoostTopOfferFragment){
                    showTopOffers()
                }else if (pageFragment is BoostUrgentOfferFragment){
                    showUrgentOffers()
                }
            }

        })

    }

    /**
     * Shows the top-offer button and checkbox and hides the urgent ones. The button is reset to
     * the inactive style with no click listener until a duration is picked. The duration list is
     * rebuilt from the "top" offers only.
     */
    private fun showTopOffers() {
        idBoostTopTvBoostAdAction.visibility = View.VISIBLE
        idBoostTopOfferCbConditions.visibility = View.VISIBLE


        idBoostUrgentTvBoostAdAction.visibility = View.GONE
        idBoostUrgentOfferCbConditions.visibility = View.GONE

        val listTopOffers = listOffers.filter {
            it.type == "top"
        }

        idBoostTopTvBoostAdAction.background = ResourcesCompat.getDrawable(resources, R.drawable.pack_list_submit_button_inactive, null)

        idBoostTopTvBoostAdAction.text = getString(R.string.str_boost_top_credit_button)

        idBoostTopTvBoostAdAction.setOnClickListener(null)

        val rvAdapter = BoostDurationAdapter(listTopOffers, this, requireContext())
        recyclerviewBoostDurations.adapter = rvAdapter
    }

    /**
     * Mirrors showTopOffers for the "urgent" type: it swaps which button and checkbox are visible,
     * resets the urgent button to inactive and fills the list with "urgent" offers only.
     */
    private fun showUrgentOffers() {
        idBoostUrgentTvBoostAdAction.visibility = View.VISIBLE
        idBoostUrgentOfferCbConditions.visibility = View.VISIBLE


        idBoostTopTvBoostAdAction.visibility = View.GONE
        idBoostTopOfferCbConditions.visibility = View.GONE

        val listUrgentOffers = listOffers.filter {
            it.type == "urgent"
        }

        idBoostUrgentTvBoostAdAction.background = ResourcesCompat.getDrawable(resources, R.drawable.pack_list_submit_button_inactive, null)

        idBoostUrgentTvBoostAdAction.text = getString(R.string.str_boost_urgent_credit_button)

        idBoostUrgentTvBoostAdAction.setOnClickListener(null)

        val rvAdapter = BoostDurationAdapter(listUrgentOffers, this, requireContext())
        recyclerviewBoostDurations.adapter = rvAdapter
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // getInt falls back to -1 when the key is absent, and the elvis operator covers the case
        // where there are no arguments at all, so both cases reach the -1 branch below.
        adId = arguments?.getInt(EXTRA_AD_ID_TO_BOOST, -1) ?: -1
        adCategory = arguments?.getString(EXTRA_AD_CATEGORY_TO_BOOST, "") ?: ""

        if (adId == -1){
            Toast.makeText(activity, R.string.str_no_offers_for_current_ad, Toast.LENGTH_SHORT).show()
            activity?.finish()
        }else{
            loadOffers()
        }

        idBoostOfferBack.setOnClickListener { activity?.finish() }

        // The terms link is built by replacing the country_code placeholder in the host with the
        // account's country code name and then appending the terms path.
        idBoostOffersCgu.setupTermCondition(activity, "https://country_code.marketplace.example"
                .replace("country_code", accountUtils.getCountryCodeName())  + "/tc")
    }

    /**
     * Called by BoostDurationAdapter. The !! throws a NullPointerException for a null offer. The
     * fields are always overwritten. When isAnOfferSelected is false, nothing else changes, so the
     * button keeps its current state.
     */
    @SuppressLint("StringFormatInvalid")
    override fun showBoostOfferInfos(boostOffer: BoostOfferItemResponse?, isAnOfferSelected: Boolean) {

        boostOffer!!

        offerDuration = boostOffer.duration
        offerCredit = boostOffer.credit
        currency = boostOffer.currency
        offerId = boostOffer.id
        offerPrice = boostOffer.price
        offerType = boostOffer.type
        var type = boostOffer.type


        // The lambda reads the fields at the moment it is invoked, so a tap always uses the most
        // recently reported offer.
        val openSummarySheet = {
            openSummary(adId = adId, adCategory = adCategory, offerId = offerId, countryCode = countryCode)
        }


        val onSheetNotOpen = {
            Toast.makeText(context, "Veuillez accepter les conditions générales de vente avant de continuer",Toast.LENGTH_SHORT).show()
        }

        if (isAnOfferSelected){
            if (type == "top"){

                 if (offerCredit > 1){
                    idBoostTopTvBoostAdAction.text = getString(R.string.ad_boost_top_with_credit_label, offerCredit)
                } else {
                    idBoostTopTvBoostAdAction.text = getString(R.string.ad_boost_top_with_credit_label, offerCredit)
                }

                // The current checkbox state decides right away whether the button is active. The
                // listener installed below then handles later toggles.
                if (idBoostTopOfferCbConditions.isChecked){
                    idBoostTopTvBoostAdAction.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_corner_background_top, null)

                    idBoostTopTvBoostAdAction.setOnClickListener {
                        //Si l'utilisateur a coché la case d'acceptation des conditions d'utilisations
                        openSummarySheet.invoke()
                    }
                }else{
                    idBoostTopTvBoostAdAction.background = ResourcesCompat.getDrawable(resources, R.drawable.pack_list_submit_button_inactive, null)

                    idBoostTopTvBoostAdAction.setOnClickListener(null)

                }

                // Setting a new listener replaces the one from any earlier selection. Checking the
                // box gives the button the active background and the summary action; unchecking it
                // restores the inactive style and removes the action.
                idBoostTopOfferCbConditions.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked){
                        //Si l'utilisateur a coché la case d'acceptation des conditions d'utilisations
                        idBoostTopTvBoostAdAction.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_corner_background_top, null)

                        idBoostTopTvBoostAdAction.setOnClickListener {
                            openSummarySheet.invoke()
                        }


                    }else{
                        //Si l'utilisateur a décoché la case d'acceptation des conditions d'utilisations
                        idBoostTopTvBoostAdAction.background = ResourcesCompat.getDrawable(resources, R.drawable.pack_list_submit_button_inactive, null)


                        idBoostTopTvBoostAdAction.setOnClickListener(null)

                    }
                }

            }else if (type == "urgent"){
                // Picks the plural or singular label. For example, a credit of 3 uses the
                // with-credit label formatted with 3, while a credit of 1 uses the single-credit
                // label.
                if (offerCredit > 1){
                    idBoostUrgentTvBoostAdAction.text = getString(R.string.ad_boost_urgent_with_credit_label, offerCredit)
                } else{
                    idBoostUrgentTvBoostAdAction.text = getString(R.string.ad_boost_urgent_with_single_credit_label, offerCredit)
                }

                // Same gating as for top offers, but with the urgent active background.
                if (idBoostUrgentOfferCbConditions.isChecked){
                    idBoostUrgentTvBoostAdAction.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_corner_background_urgent, null)

                    idBoostUrgentTvBoostAdAction.setOnClickListener {
                        //Si l'utilisateur a coché la case d'acceptation des conditions d'utilisations
                        openSummarySheet.invoke()
                    }
                }else{
                    idBoostUrgentTvBoostAdAction.background = ResourcesCompat.getDrawable(resources, R.drawable.pack_list_submit_button_inactive, null)

                    idBoostUrgentTvBoostAdAction.setOnClickListener(null)

                }

                // Replaces any earlier urgent checkbox listener so that toggling the box enables
                // or disables the urgent button.
                idBoostUrgentOfferCbConditions.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked){
                        idBoostUrgentTvBoostAdAction.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_corner_background_urgent, null)

                        idBoostUrgentTvBoostAdAction.setOnClickListener {
                            //Si l'utilisateur a coché la case d'acceptation des conditions d'utilisations
                            openSummarySheet.invoke()
                        }
                    }else{
                        //Si l'utilisateur a décoché la case d'acceptation des conditions d'utilisations
                        idBoostUrgentTvBoostAdAction.background = ResourcesCompat.getDrawable(resources, R.drawable.pack_list_submit_button_inactive, null)


                        idBoostUrgentTvBoostAdAction.setOnClickListener(null)
                    }
                }
            }

        }

    }


    private fun openSummary(adId: Int, adCategory: String, offerId: Int, countryCode: String) {
        // This label is built from offerType, offerDuration, offerPrice and the country code name,
        // then upper-cased. A 7-day top offer gives "TOP 7J", then the price and code.
        val boostOfferType = "$offerType ${offerDuration}J $offerPrice ${accountUtils.getCountryCodeName()}".toUpperCase()

        // The selection is logged with the ad id as a string, the upper-cased label, the offer
        // credit and the currency before the summary is shown.
        FirebaseAnalyticsTracker.getInstance().trackSelectedBoostOfferEvent(adId.toString(), boostOfferType, adCategory, offerCredit, currency)
        val boostSummaryFragment = BoostOfferSummaryFragment.newInstance(adId, adCategory, offerId, 1, countryCode, boostOfferType)
        // The summary is added as a fragment transaction under a fixed tag. If fragmentManager is
        // null, the safe calls skip it and nothing opens.
        fragmentManager?.beginTransaction()?.add(boostSummaryFragment, "boost_offer_summary")?.commit()
    }


    /**
     * Uses BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches the resumed
     * state. The id and category passed in are copied into the properties at the end of the class
     * and written into every page's arguments.
     */
    inner class BoostOffersAdapter(fm : FragmentManager, private val offers : List<BoostOfferItemResponse>?, adId : Int, adCategory: String) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * offers!! throws if the adapter was built with null offers; otherwise there is one page
         * per distinct-type offer.
         */
        override fun getCount(): Int {
            return offers!!.size
        }

        override fun getPageWidth(position: Int): Float {
            offers?.size
            return 1f
        }

        /**
         * POSITION_NONE makes the pager drop and recreate every page whenever the data set
         * changes, rather than keeping existing pages.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }


        /**
         * Builds a page fragment whose arguments copy the offer's fields. With exactly one offer,
         * that offer is used; otherwise the offer at pos is taken from a reordered list that puts
         * a "top" offer first.
         */
        override fun getItem(pos: Int): Fragment {

            val pageFragment : Fragment

            if (offers != null && offers.size == 1){

                val offer = offers[0]


                val bundle = Bundle()
                bundle.putInt(EXTRA_OFFER_ID, offer.id)
                bundle.putString(EXTRA_OFFER_COUNTRY, offer.country)
                bundle.putInt(EXTRA_OFFER_DURATION, offer.duration)
                bundle.putBoolean(EXTRA_OFFER_IS_ACTIVE, offer.is_active)
                bundle.putString(EXTRA_OFFER_NAME, offer.name)
                bundle.putInt(EXTRA_OFFER_PRICE, offer.price)
                bundle.putString(EXTRA_OFFER_TYPE, offer.type)
                // id and category are the adapter's own properties, filled from the constructor,
                // not the enclosing fragment's fields.
                bundle.putInt(EXTRA_AD_ID_TO_BOOST, id)
                bundle.putString(EXTRA_AD_CATEGORY_TO_BOOST, category)
                bundle.putInt(EXTRA_CREDIT, offer.credit)
                bundle.putString(EXTRA_CURRENCY, offer.currency)
                // The only-offer flag carries the result of isLinkPayment for this fragment.
                bundle.putBoolean(EXTRA_IS_ONLY_OFFER, this@BoostOffersFragment.isLinkPayment())


                // Any type other than "top" produces an urgent page.
                if (offer.type == "top"){
                    if (this@BoostOffersFragment.isLinkPayment()){
                        pageFragment  = BoostTopOfferFragment.newInstance()
                        pageFragment.arguments = bundle
                    }else{
                        pageFragment = BoostTopOfferFragment.newInstance()
                        pageFragment.arguments = bundle
                    }
                }else{
                    if (this@BoostOffersFragment.isLinkPayment()){
                        pageFragment = BoostUrgentOfferFragment.newInstance()
                        pageFragment.arguments = bundle
                    }else{
                        pageFragment = BoostUrgentOfferFragment.newInstance()
                        pageFragment.arguments = bundle
                    }
                }


            }else{


                // For example, [top A, urgent B] gives [A, B], because A is dropped by the filter
                // while topSkipped is still false. Input [urgent B, top A] gives [A, B, A]. Since
                // the page count is 2, only positions 0 and 1 are reached, and they map to A and
                // B.
                val viewPagerItems : MutableList<BoostOfferItemResponse> = listOf<BoostOfferItemResponse>().toMutableList()

                // The first top offer comes first, followed by the offers from the first non-top one onwards
                var offer = offers?.find { it.type == "top" }
                // With two or more offers, at least one must have type "top", or this !! throws.
                viewPagerItems.add(offer!!)

                var topSkipped = false
                viewPagerItems.addAll(offers!!.filter {
                       if (topSkipped){
                           true
                       }else if (it.type != "top"){
                           topSkipped = true
                           true
                       }else{
                           false
                       }
                })
                // The pager passes pos values below getCount, which equals the deduplicated offer
                // count, so pos stays inside the reordered list.
                offer = viewPagerItems[pos]


                val bundle = Bundle()

                bundle.putInt(EXTRA_OFFER_ID, offer.id)
                bundle.putString(EXTRA_OFFER_COUNTRY, offer.country)
                bundle.putInt(EXTRA_OFFER_DURATION, offer.duration)
                bundle.putBoolean(EXTRA_OFFER_IS_ACTIVE, offer.is_active)
                bundle.putString(EXTRA_OFFER_NAME, offer.name)
                bundle.putInt(EXTRA_OFFER_PRICE, offer.price)
                bundle.putString(EXTRA_OFFER_TYPE, offer.type)
                bundle.putInt(EXTRA_AD_ID_TO_BOOST, id)
                bundle.putString(EXTRA_AD_CATEGORY_TO_BOOST, category)
                bundle.putInt(EXTRA_CREDIT, offer.credit)
                bundle.putString(EXTRA_CURRENCY, offer.currency)
                bundle.putBoolean(EXTRA_IS_ONLY_OFFER, this@BoostOffersFragment.isLinkPayment())



                if (offer.type == "top"){
                    if (this@BoostOffersFragment.isLinkPayment()){
                        pageFragment  = BoostTopOfferFragment.newInstance()
                        pageFragment.arguments = bundle
                    }else{
                        pageFragment = BoostTopOfferFragment.newInstance()
                        pageFragment.arguments = bundle
                    }
                }else{
                    if (this@BoostOffersFragment.isLinkPayment()){
                        pageFragment = BoostUrgentOfferFragment.newInstance()
                        pageFragment.arguments = bundle
                    }else{
                        pageFragment = BoostUrgentOfferFragment.newInstance()
                        pageFragment.arguments = bundle
                    }
                }


            }

            return pageFragment
        }

        /**
         * Exposes the list the adapter was built with, which may be null.
         */
        val listOffers : List<BoostOfferItemResponse>?
        get() = offers


        /**
         * These are fixed at construction and written into every page bundle as the ad id and
         * category.
         */
        val id : Int = adId

        val category : String = adCategory

    }

    /**
     * These keys are shared with the page fragments, which read the offer fields back from the
     * bundles built in getItem.
     */
    companion object {

        const val EXTRA_OFFER_ID = "EXTRA_OFFER_ID"
        const val EXTRA_OFFER_DURATION = "EXTRA_OFFER_DURATION"
        const val EXTRA_OFFER_COUNTRY = "EXTRA_OFFER_COUNTRY"
        const val EXTRA_OFFER_IS_ACTIVE = "EXTRA_OFFER_IS_ACTIVE"
        const val EXTRA_OFFER_PRICE = "EXTRA_OFFER_PRICE"
        const val EXTRA_CREDIT = "EXTRA_CREDIT"
        const val EXTRA_OFFER_TYPE = "EXTRA_OFFER_TYPE"
        const val EXTRA_OFFER_NAME= "EXTRA_OFFEER_NAME"
        const val EXTRA_AD_CATEGORY_TO_BOOST = "EXTRA_AD_CATEGORY_TO_TO_BOOST"
        const val EXTRA_AD_ID_TO_BOOST = "EXTRA_AD_ID_TO_TO_BOOST"
        const val EXTRA_IS_ONLY_OFFER = "ONLY_OFFER"
        const val EXTRA_CURRENCY = "EXTRA_CURRENCY"

        /**
         * Builds the dialog with the ad id and category that onActivityCreated reads back using
         * the same keys.
         */
        fun newInstance(adIdToBoost: Int, adCategoryExtra: String): BoostOffersFragment {
            val boostOffersFragment = BoostOffersFragment()
            val args = Bundle()
            args.putInt(EXTRA_AD_ID_TO_BOOST, adIdToBoost)
            args.putString(EXTRA_AD_CATEGORY_TO_BOOST, adCategoryExtra)
            boostOffersFragment.arguments = args
            return boostOffersFragment
        }

    }
}
