/*
 * Runs the ad-search filter screen: a RecyclerView of filter rows whose content, selections and
 * visibility are set by a FilterPresenterImpl through the FilterContract.FilterView callbacks.
 * onCreate reads the Filter from the launch intent and hands it to the presenter. The presenter
 * then calls setters back, and each setter updates one lazily built row model and redraws only
 * that row through refreshItem. setScope rebuilds the whole row list from one of three per-scope
 * lists, drops rows whose visibility flag is off and inserts dividers, so a flag change appears
 * only once setScope runs. User picks come in through click-action objects, dialog fragments and
 * SearchableListActivity results and go to the presenter; finishWithFilter checks the price, logs
 * analytics and returns the filter as the activity result.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import android.content.BroadcastReceiver
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norlelin.paladin.coinafrique.BaseActivity
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.InjectionV2
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.data.entity.Country
import com.norlelin.paladin.coinafrique.data.entity.Locality
import com.norlelin.paladin.coinafrique.searchads.filters.list.FilterCheckboxMultipleSelection
import com.norlelin.paladin.coinafrique.searchads.filters.list.FilterDivider
import com.norlelin.paladin.coinafrique.searchads.filters.list.FilterKeyword
import com.norlelin.paladin.coinafrique.searchads.filters.list.FilterMinMax
import com.norlelin.paladin.coinafrique.searchads.filters.list.FilterOptions
import com.norlelin.paladin.coinafrique.searchads.filters.list.FilterRange
import com.norlelin.paladin.coinafrique.searchads.filters.list.FilterRoundSelection
import com.norlelin.paladin.coinafrique.searchads.filters.list.FilterSeekBarStep
import com.norlelin.paladin.coinafrique.searchads.filters.list.FilterSeekbar
import com.norlelin.paladin.coinafrique.searchads.filters.list.FilterSelection
import com.norlelin.paladin.coinafrique.searchads.filters.list.FiltersAdapter
import com.norlelin.paladin.coinafrique.searchads.filters.list.KeywordListener
import com.norlelin.paladin.coinafrique.searchads.filters.list.SimpleFilterRange
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.CarBrand
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.CarModel
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Carburant
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.CategoryScope
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.ImmoOfferType
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.PostedAt
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Seller
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Transmission
import com.norlelin.paladin.coinafrique.searchads.filters.searchable.SearchableItem
import com.norlelin.paladin.coinafrique.searchads.filters.searchable.SearchableListActivity
import com.norlelin.paladin.coinafrique.searchads.filters.searchable.SearchableListCategory
import com.norlelin.paladin.coinafrique.searchads.searchcategories.CategoryExpandableFragment
import com.norlelin.paladin.coinafrique.searchads.searchcategories.ChildCategoryFragment
import com.norlelin.paladin.coinafrique.toArraylist
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils

import org.koin.android.ext.android.inject

import java.util.Locale

/**
 * Acts as the presenter's view and as the listener for option, location and offer-type picks.
 * Listener callbacks store a value or forward to the presenter; they do not touch rows themselves.
 */
class FiltersActivity : BaseActivity(),
    FilterContract.FilterView, OptionSelectionListener,
    OnLocationPickedListener, OfferTypeListener {

    /**
     * Assigned in onCreate before presenter.onCreate. Any setter that reaches refreshItem or
     * setScope earlier would hit an uninitialized lateinit property.
     */
    private lateinit var adapter: FiltersAdapter
    /**
     * The last scope passed to setScope. Every method that changes a flag or a selection affecting
     * row membership calls setScope(currentScope), so setScope must have run once before those
     * methods.
     */
    private lateinit var currentScope: CategoryScope
    /**
     * The unfiltered per-scope list chosen by the latest setScope call, before exclusions,
     * visibility flags and dividers are applied.
     */
    private var currentItems: ArrayList<Any>? = null

    companion object {
        /**
         * These request codes are used both for startActivityForResult and for
         * FilterSelectionFragment instances. onOptionSelected dispatches on them to decide which
         * presenter method gets the picked name.
         */
        const val REQUEST_SELLER = 1340
        const val REQUEST_CAR_BRAND = 1341
        const val REQUEST_MODEL = 1342
        const val REQUEST_LOCATION = 1345
        const val REQUEST_NEIGHBORHOOD = 1344
        const val REQUEST_STATE_PRODUCT = 1339
        const val REQUEST_OFFER_TYPE = 1439
        const val REQUEST_COUNTRY = 1346
        /**
         * ARG_FILTER is the input extra read in onCreate. The two ARG_EXTRA keys carry the result
         * written by finishWithFilter.
         */
        const val ARG_FILTER = "arg.Filter"
        const val ARG_EXTRA_FILTER = "arg.Extra.Filter"
        const val ARG_EXTRA_FILTER_IS_DAY_FILTER: String = "arg.Extra.Filter_is_day_filter"

        /**
         * Step values understood by showPickCategoryDialog. Any other value shows nothing.
         */
        const val CATEGORY_STEP = 1
        const val CHILD_CATEGORY_STEP = 2
        const val CHILD_CATEGORY_OFFER_TYPE_STEP = 3

        /**
         * The intent must carry ARG_FILTER, because onCreate unwraps that extra with !!.
         */
        fun getIntent(context: Context, filter: Filter): Intent {
            val intent = Intent(context, FiltersActivity::class.java)
            intent.putExtra(ARG_FILTER, filter)
            return intent
        }

    }

    /**
     * Set by onCountryPicked. When non-null, finishWithFilter copies its name and code into the
     * returned filter, overriding what the presenter put there.
     */
    var country: Country? = null
    /**
     * Holds the last child category picked that was not Category.ALL. An ALL pick leaves it
     * unchanged.
     */
    var childCategory: CategoryAccessor? = null

    /**
     * True after the user picks "all" under a parent category. showOfferTypes reads it to keep the
     * offer-type row hidden in that case.
     */
    private var allChildCategory = false

    /**
     * These flags are read only inside setScope. priceMinMaxVisible starts true, so that row shows
     * until the presenter hides it; every other optional row starts hidden.
     */
    private var distanceVisible = false
    private var neighborhoodVisible = false
    private var priceRangeVisible = false
    private var priceMinMaxVisible = true
    private var roomsVisible = false
    private var bathroomsVisible = false
    private var kilometersVisible = false
    private var transmissionsVisible = false
    private var carburantVisible = false
    private var offerTypesVisible = false

    /**
     * Always null, so getNotificationReceiver returns null for this screen.
     */
    private val notificationReceiver: BroadcastReceiver? = null

    override fun getNotificationReceiver(): BroadcastReceiver? {
        return notificationReceiver
    }

    val accountUtils: IAccountUtils by inject()

    /**
     * Built on first access, which is presenter.onCreate in onCreate. It needs the Koin-injected
     * accountUtils to resolve at that moment.
     */
    val presenter: FilterContract.FilterPresenter by lazy {
        FilterPresenterImpl(
            this,
            InjectionV2.provideVehicleRepository(),
            accountUtils
        )
    }

    override fun onCountryPicked(country: Country) {
        this.country = country
    }

    /**
     * The cast throws ClassCastException for any LocalityAccessor that is not a Locality.
     */
    override fun onCityPicked(city: LocalityAccessor) {
        presenter.onLocalityPicked(city as Locality)
    }

    /**
     * A null offer type is passed through as is.
     */
    override fun onOfferTypeSelected(offerType: ImmoOfferType?) {
        presenter.onOfferTypePicked(offerType)
    }

    private val selections: List<SelectionItem> = emptyList()
    /**
     * setScope drops any row contained here before it applies the visibility flags.
     */
    private val excludedItems = arrayListOf<Any>()

    /**
     * Created eagerly, unlike the other rows. Every typed keyword goes straight to
     * presenter.onKeywordEntered.
     */
    private val keywordFilter = FilterKeyword(null, object : KeywordListener {
        override fun onKeywordTyped(keyword: String) {
            presenter.onKeywordEntered(keyword)
        }
    })

    /**
     * Decides whether modelFilter belongs in the cars list. setSelectedBrand sets it, and setScope
     * reads it to insert or remove the model row.
     */
    private var carBrandSelected = false

    /**
     * Price row with two open bounds, used in the real-estate and normal lists. setSelectedMinMax
     * fills min and max.
     */
    private val priceMinMaxFilter: FilterMinMax by lazy {
        FilterMinMax(
            getString(R.string.filter_price_title), null, null, PriceMinMaxListener(
                this
            )
        )
    }

    /**
     * Starts with no selected text. setSelectedCategory later sets its text, icon or image URL,
     * and its colour.
     */
    private val categoryFilter: FilterSelection by lazy {
        FilterSelection(
            null,
            R.drawable.ic_categories,
            getString(R.string.filter_category_title),
            getString(R.string.category_all),
            null,
            FilterCategoryClickAction(
                this
            )
        )
    }

    /**
     * setSelectedLocationName and setSelectedLocationMyPosition switch its icon between location3
     * and ic_mylocation and toggle its highlight.
     */
    private val locationFilter: FilterSelection by lazy {
        FilterSelection(
            null,
            R.drawable.location3,
            getString(R.string.filter_location_title),
            getString(R.string.filter_locatin_hint),
            null,
            LocalisationClickAction(
                this
            )
        )
    }

    /**
     * Starts on the PRO_AND_PARTICULAR label. Whatever label the seller picker returns is mapped
     * back to a Seller in onOptionSelected by comparing labels.
     */
    private val sellerFilter: FilterSelection by lazy {
        FilterSelection(
            Seller.PRO_AND_PARTICULAR.label,
            0,
            getString(R.string.filter_seller_title),
            Seller.PRO_AND_PARTICULAR.label,
            null,
            SellerClickAction(
                this
            )
        )
    }

    /**
     * Shows the pick hint until setSelectedBrand supplies a brand name and logo URL.
     */
    private val brandFilter: FilterSelection by lazy {
        FilterSelection(
            null,
            0,
            getString(R.string.filter_brand_title),
            getString(R.string.filter_brand_pick),
            null,
            FilterBrandClickAction(
                this
            )
        )
    }

    /**
     * Part of the cars list only while carBrandSelected is true.
     */
    private val modelFilter: FilterSelection by lazy {
        FilterSelection(
            null,
            0,
            getString(R.string.filter_model_title),
            getString(R.string.filter_model_pick),
            null,
            ModelClickAction(
                this
            )
        )
    }

    /**
     * Hidden until showNeighborhood(true) runs, or until setSelectedNeighborhood runs, which
     * forces it visible.
     */
    private val neighborhoodFilter: FilterSelection by lazy {
        FilterSelection(
            null,
            0,
            getString(R.string.filter_quartier_title),
            getString(R.string.filter_quartier_pick),
            null,
            NeighborhoodClickAction(this)
        )
    }

    /**
     * The first six flags start false. The seventh argument comes from
     * accountUtils.isCountryFinanceable() when the row is first built. The setSelected* option
     * setters change the flags one at a time.
     */
    private val optionsFilter: FilterOptions by lazy {
        FilterOptions(
            false, false, false, false,
            false, false,accountUtils.isCountryFinanceable(), OptionsListener(this)
        )
    }

    /**
     * All bounds start at 0.0 until setPriceRange supplies real ones.
     */
    private val priceRangeFilter: FilterRange by lazy {
        FilterRange(
            getString(R.string.filter_price_title), 0.0, 0.0, 0.0,
            0.0, getString(R.string.filter_price_all), PriceRangeListener(this)
        )
    }

    /**
     * Bounds of 0 to 1000 are a starting range that setYearRange replaces.
     */
    private val yearFilter: SimpleFilterRange by lazy {
        SimpleFilterRange(
            getString(R.string.filter_year_title), 0.0, 1000.0, 0.0,
            0.0, getString(R.string.filter_year_all), YearRangeListener(
                this
            )
        )
    }

    /**
     * Same starting range of 0 to 1000 as the year row, later replaced by setKilometersRange.
     */
    private val kilometersFilter: FilterRange by lazy {
        FilterRange(
            getString(R.string.filter_kms_title), 0.0, 1000.0, 0.0,
            0.0, getString(R.string.filter_kms_all), KilometersRangeListener(
                this
            )
        )
    }

    /**
     * Three labelled steps with values 2, 10 and 100. distanceFilter starts on the last step, so
     * its initial value is 100.
     */
    private val distanceSteps = listOf(
        FilterSeekBarStep("< 2 km (Proche)", 2),
        FilterSeekBarStep("< 10 km (Ma ville)", 10),
        FilterSeekBarStep("Partout", 100)
    )

    private val distanceFilter: FilterSeekbar by lazy {
        FilterSeekbar(
            "Distance", distanceSteps, distanceSteps.last().distance, DistanceValueListener(
                this
            ), distanceSteps.last()
        )
    }

    /**
     * setSelectedNumberRooms stores nbRooms.toString(), so for example 2 becomes the text "2".
     */
    private val roomsOptions = listOf("1", "2", "3", "+4").map { SelectionItem(it) }

    private val roomsFilter: FilterRoundSelection by lazy {
        FilterRoundSelection(
            getString(R.string.filter_rooms_title), null, roomsOptions,
            NbRoomsPickedListener(this)
        )
    }

    private val bathroomsOptions = listOf("1", "2", "3", "+4").map { SelectionItem(it) }

    private val bathroomsFilter: FilterRoundSelection by lazy {
        FilterRoundSelection(
            getString(R.string.filter_bathrooms_title), null, bathroomsOptions,
            NbBathroomsPickedListener(this)
        )
    }

    /**
     * The carburant, transmission and posted-at rows start with empty item and selection lists.
     * The set*Options methods fill the items, and the setSelected* methods fill the selections.
     */
    private val carburantFilter: FilterCheckboxMultipleSelection by lazy {
        FilterCheckboxMultipleSelection(
            getString(R.string.filter_carburant_title), R.drawable.ic_categories,
            ArrayList(), ArrayList(), CarburantSelectionListener(this)
        )
    }

    private val transmissionFilter: FilterCheckboxMultipleSelection by lazy {
        FilterCheckboxMultipleSelection(
            getString(R.string.filter_transmission_title), R.drawable.ic_mylocation,
            ArrayList(), ArrayList(), TransmissionSelectionListener(this)
        )
    }

    private val postedAtFilter: FilterCheckboxMultipleSelection by lazy {
        FilterCheckboxMultipleSelection(
            getString(R.string.filter_posted_ago_title), 0, ArrayList(), ArrayList(),
            PostedAtSelectionListener(this)
        )
    }

    /**
     * The icon is resolved by name at runtime with getIdentifier, which returns 0 when no drawable
     * has that name. The texts come from the application context rather than this activity.
     */
    private val offerTypeFilter: FilterSelection by lazy {
        FilterSelection(
            null, CoinAfriqueApplication.instance.context.resources.getIdentifier(
                "ic_categories",
                "drawable", CoinAfriqueApplication.instance.packageName
            ),
            CoinAfriqueApplication.instance.context.getString(R.string.filter_offer_type_title),
            CoinAfriqueApplication.instance.context.getString(R.string.filter_offer_type_all),
            null, OfferTypeClickAction(this)
        )
    }

    /**
     * The order matters: layout, buttons and adapter are set up before presenter.onCreate, so any
     * view callback the presenter fires already finds the RecyclerView and adapter in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filters)

        supportActionBar?.hide()

        findViewById<View>(R.id.custom_toolbar).findViewById<TextView>(R.id.title)
            .text = getString(R.string.filter_title)

        findViewById<View>(R.id.custom_toolbar).findViewById<AppCompatImageButton>(R.id.close_dialog).setOnClickListener { onCloseClick(it) }
        findViewById<Button>(R.id.button_apply).setOnClickListener { onApplyClick(it) }
        findViewById<Button>(R.id.button_init).setOnClickListener { onInitClick(it) }

        adapter = FiltersAdapter()

        findViewById<RecyclerView>(R.id.list).adapter = adapter
        // With no item animator, notifyItemChanged from refreshItem rebinds a row without a change
        // animation.
        findViewById<RecyclerView>(R.id.list).itemAnimator = null
        findViewById<RecyclerView>(R.id.list).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.list).layoutManager =
            LinearLayoutManager(this).apply { isAutoMeasureEnabled = true }

        // Throws NullPointerException when the activity is started without ARG_FILTER. Use
        // getIntent to build the intent.
        val filter = intent.getParcelableExtra<Filter>(ARG_FILTER)
        presenter.onCreate(filter!!)

        FirebaseAnalyticsTracker.getInstance().logPageViewEvent("filtre_de_recherche")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is stopped only after the activity's own teardown.
        presenter.onStop()
    }

    private fun onCloseClick(view: View?) {
        finish()
    }

    /**
     * Reports the filter back to the caller. The country override runs first, then the price
     * check. A failed check leaves the activity open with no result set.
     */
    override fun finishWithFilter(filter: Filter) {
        country?.let {
            filter.country = it.name
            filter.country_code = it.code
        }
        // The check applies only when both bounds are defined and the category is not flagged as
        // non-real-estate. For example, min 50000 and max 50000 is rejected, because max must be
        // strictly greater than min.
        if (filter.priceMax != Filter.UNDEFINED_FLOAT && filter.priceMin != Filter.UNDEFINED_FLOAT && !filter.isNotImmoCategory()
            && filter.priceMax <= filter.priceMin
        ) {
            Toast.makeText(
                this,
                "Le prix maximum doit etre superieur au prix minimum.",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // True whenever any posted-at entry is present. Callers read it from
        // ARG_EXTRA_FILTER_IS_DAY_FILTER.
        val isSearchWithDayFilter = filter.postedAt.isNotEmpty()

        // Only the first posted-at entry is logged, as "1", "7" or "30"; nothing is logged for it
        // when the list is empty. The logged place is the neighborhood name when one exists,
        // otherwise the city name, and null when neither is set.
        FirebaseAnalyticsTracker.getInstance()
            .trackApplySearchFiltersEvent(
                filter.keyword,
                filter.category,
                filter.priceMin,
                filter.priceMax,
                filter.postedAt.firstOrNull()?.let {
                    (when (it) {
                        PostedAt.ONE_DAY -> 1
                        PostedAt.SEVEN_DAYS -> 7
                        PostedAt.THIRTY_DAYS -> 30
                    }).toString()
                },
                filter.isProVendorAds,
                filter.topAnnoncesOnly,
                filter.isUrgent,
                filter.isDelivery,
                if(filter.neighborhood != null) filter.neighborhood?.name
                else filter.city?.name
            )

        // The filter and the day flag travel back in a fresh Intent, with RESULT_OK.
        setResult(
            Activity.RESULT_OK, Intent()
                .putExtra(ARG_EXTRA_FILTER, filter)
                .putExtra(ARG_EXTRA_FILTER_IS_DAY_FILTER, isSearchWithDayFilter)
        )
        finish()
    }

    private fun onApplyClick(view: View?) {
        presenter.onClickApply()
    }

    private fun onInitClick(view: View?) {
        presenter.initFilter()
    }

    /**
     * indexOf compares with equals against adapter.items, which includes dividers, so the index
     * found is the real row position. A row not currently shown, because it is hidden or outside
     * the scope, is not redrawn. Its updated state still appears after the next setScope, because
     * the same object is reused.
     */
    private fun refreshItem(item: Any) {
        val index = adapter.items.indexOf(item)
        if (index != -1) findViewById<RecyclerView>(R.id.list).adapter?.notifyItemChanged(index)
    }

    override fun setSelectedVendor(vendor: String) {
        sellerFilter.selected = vendor
        refreshItem(sellerFilter)
    }

    /**
     * The apply block below assigns location again, so selected ends up null when location is
     * null. Highlight and gold colour are set only for a non-null name. setScope then rebuilds the
     * list.
     */
    override fun setSelectedLocationName(location: String?) {
        location?.let { locationFilter.selected = it }

        locationFilter.apply {
            imgRes = R.drawable.location3
            selected = location
            isHighlighted = location != null
            colorizeColor = location?.let { ContextCompat.getColor(this@FiltersActivity, R.color.gold) }
        }
        refreshItem(locationFilter)
        setScope(currentScope)
    }

    /**
     * Uses the my-location icon and a fixed "my position" text, always highlighted in gold.
     */
    override fun setSelectedLocationMyPosition() {
        locationFilter.apply {
            imgRes = R.drawable.ic_mylocation
            selected = getString(R.string.ma_position)
            isHighlighted = true
            colorizeColor = ContextCompat.getColor(this@FiltersActivity, R.color.gold)
        }
        refreshItem(locationFilter)
        setScope(currentScope)
    }

    /**
     * Text choice: with both an offer type and a category, the category name is used. Otherwise a
     * non-ALL category gives its name, or null when the category is null, and ALL gives the "all
     * categories" string.
     */
    override fun setSelectedCategory(category: CategoryAccessor?, offerType: ImmoOfferType?) {
        if(offerType != null && category != null){
            categoryFilter.selected = category.name.toString()
        }else{
            if(category != Category.ALL){
                categoryFilter.selected = category?.name
            }else{
                categoryFilter.selected = getString(R.string.category_all)
            }
        }
        categoryFilter.isHighlighted = false
        categoryFilter.colorizeColor = ContextCompat.getColor(this, R.color.dark_blue)

        // Only the ALL case resets imgRes. Any other category changes just imgUrl, which is null
        // when the category is null.
        if(category == Category.ALL){
            categoryFilter.imgRes = R.drawable.ic_categories
            categoryFilter.imgUrl = null
        }else{
            categoryFilter.imgUrl = category?.let { UIUtils.getCategoryIllustrationUri(it.illustration) }
        }

        refreshItem(categoryFilter)
    }

    /**
     * A key equal to SALE's shows "A Vendre", any other non-null offer shows "A louer", and null
     * shows "Toutes les offres". The colour is gold in all three cases; setUnselectedOfferType is
     * what switches it back to dark blue.
     */
    override fun setSelectedOfferType(offer: ImmoOfferType?) {
        if (offer != null) {
            val offerTypeName = if(offer.key == ImmoOfferType.SALE.key) "A Vendre" else "A louer"
            offerTypeFilter.selected = offerTypeName
        } else {
            offerTypeFilter.selected = "Toutes les offres"
        }
        offerTypeFilter.colorizeColor = ContextCompat.getColor(this, R.color.gold)
        refreshItem(offerTypeFilter)
    }

    override fun setSelectedStateProduct(stateProduct: String) {

    }

    override fun setSelectedDistance(distance: Int) {
        // -1 means leave the distance row as it is.
        if (distance == -1) return
        this.distanceFilter.apply {
            selected = distance
        }
        refreshItem(distanceFilter)
    }

    /**
     * Besides setting the name, this forces the neighborhood row visible and rebuilds the list.
     */
    override fun setSelectedNeighborhood(neighborhoodName: String?) {
        neighborhoodFilter.selected = neighborhoodName
        neighborhoodVisible = true
        refreshItem(neighborhoodFilter)
        setScope(currentScope)
    }

    override fun setSelectedMinMax(min: Float, max: Float) {
        priceMinMaxFilter.min = min
        priceMinMaxFilter.max = max
        refreshItem(priceMinMaxFilter)
    }

    /**
     * Long bounds are converted to Double because the range row stores doubles.
     */
    override fun setSelectedKilometers(min: Long, max: Long) {
        kilometersFilter.selectedMin = min.toDouble()
        kilometersFilter.selectedMax = max.toDouble()
        refreshItem(kilometersFilter)
    }

    override fun setSelectedYear(min: Long, max: Long) {
        yearFilter.selectedMin = min.toDouble()
        yearFilter.selectedMax = max.toDouble()
        refreshItem(yearFilter)
    }

    /**
     * Rebuild steps: sync the optional model or offer-type row into the scope list, copy it
     * without excluded rows, drop rows whose visibility flag is false, insert dividers, then
     * replace the adapter content.
     */
    override fun setScope(scope: CategoryScope) {
        currentScope = scope
        currentItems = when (scope) {
            CategoryScope.CARS -> {
                // Index 6 is where priceRangeFilter sits when the model row is absent, so the
                // model row lands right after brandFilter at index 5. The contains check stops
                // repeated setScope calls from adding it twice.
                if (carBrandSelected && !carsItems.contains(modelFilter)) {
                    carsItems.add(6, modelFilter)
                } else if (!carBrandSelected) {
                    carsItems.remove(modelFilter)
                }
                carsItems.toArraylist()
            }

            CategoryScope.IMMO -> {
                // Index 2 places the offer-type row right after categoryFilter. The contains
                // checks keep it single and remove it when the flag turns off.
                if(offerTypesVisible && !immoItems.contains(offerTypeFilter)){
                    immoItems.add(2, offerTypeFilter)
                }else if(!offerTypesVisible && immoItems.contains(offerTypeFilter)){
                    immoItems.remove(offerTypeFilter)
                }
                immoItems.toArraylist()
            }
            CategoryScope.NORMAL -> normalItems
        }

        // A fresh list, so the visibility removals and divider insertions below never change
        // carsItems, immoItems or normalItems.
        val tmpItems = arrayListOf<Any>()

        currentItems?.let { items ->
            items.forEach {
                if (!excludedItems.contains(it)) tmpItems.add(it)
            }
        }

        val items = tmpItems.toArraylist()

        // remove does nothing for rows absent from the current scope, for example roomsFilter in
        // the cars list.
        if (!distanceVisible) items.remove(distanceFilter)

        if (!priceMinMaxVisible) items.remove(priceMinMaxFilter)
        if (!priceRangeVisible) items.remove(priceRangeFilter)
        if (!neighborhoodVisible) items.remove(neighborhoodFilter)
        if (!bathroomsVisible) items.remove(bathroomsFilter)
        if (!roomsVisible) items.remove(roomsFilter)

        if (!transmissionsVisible) items.remove(transmissionFilter)
        if (!kilometersVisible) items.remove(kilometersFilter)
        if (!carburantVisible) items.remove(carburantFilter)

        // Interleave dividers between the filter items
        for (i in 0 until (items.size - 2) * 2) {
            // Inserting at each odd i for i below (size-2)*2 adds size-2 dividers. For rows
            // a,b,c,d,e, i=1,3,5 give a,D,b,D,c,D,d,e. With two rows or fewer the range is empty
            // and no divider is added.
            if (i % 2 == 1) items.add(i, FilterDivider())
        }

        // The list is replaced wholesale and fully redrawn. Row positions can shift, which is why
        // refreshItem looks them up each time.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * The lazy initializer checks carBrandSelected only on first access. After that, setScope
     * keeps the model row in step with the flag.
     */
    private val carsItems: ArrayList<Any> by lazy {
        if (carBrandSelected)
            arrayListOf<Any>(
                keywordFilter,
                categoryFilter,
                locationFilter,
                distanceFilter,
                neighborhoodFilter,
                brandFilter,
                modelFilter,
                priceRangeFilter,
                kilometersFilter,
                transmissionFilter,
                carburantFilter,
                yearFilter,
                optionsFilter,
                postedAtFilter
            )
        else
            arrayListOf<Any>(
                keywordFilter,
                categoryFilter,
                locationFilter,
                distanceFilter,
                neighborhoodFilter,
                brandFilter,
                priceRangeFilter,
                kilometersFilter,
                transmissionFilter,
                carburantFilter,
                yearFilter,
                optionsFilter,
                postedAtFilter
            )
    }

    /**
     * The lazy initializer checks offerTypesVisible only on first access. After that, setScope
     * adds or removes the offer-type row as the flag changes.
     */
    private val immoItems: ArrayList<Any> by lazy {
        if (offerTypesVisible)
            arrayListOf<Any>(
                keywordFilter,
                categoryFilter,
                offerTypeFilter,
                locationFilter,
                distanceFilter,
                neighborhoodFilter,
                priceMinMaxFilter,
                roomsFilter,
                bathroomsFilter,
                optionsFilter,
                postedAtFilter
            )
        else arrayListOf<Any>(
            keywordFilter,
            categoryFilter,
            locationFilter,
            distanceFilter,
            neighborhoodFilter,
            priceMinMaxFilter,
            roomsFilter,
            bathroomsFilter,
            optionsFilter,
            postedAtFilter
        )
    }

    /**
     * Contains both price rows. priceRangeVisible and priceMinMaxVisible decide which of them
     * setScope keeps.
     */
    private val normalItems: ArrayList<Any> by lazy {
        arrayListOf<Any>(
            keywordFilter,
            categoryFilter,
            locationFilter,
            distanceFilter,
            neighborhoodFilter,
            priceRangeFilter,
            priceMinMaxFilter,
            optionsFilter,
            postedAtFilter
        )
    }

    override fun setSelectedNumberRooms(nbRooms: Int) {
        roomsFilter.apply {
            selected = nbRooms.toString()
        }
        refreshItem(roomsFilter)
    }

    override fun setSelectedNumberBathrooms(nbBathrooms: Int) {
        bathroomsFilter.selected = nbBathrooms.toString()
        refreshItem(bathroomsFilter)
    }

    /**
     * A row is selected when its name equals the label of one of the given values. Labels that
     * match no row are ignored, and an empty list clears the selection. The transmission and
     * posted-at setters below work the same way.
     */
    override fun setSelectedCarburant(items: List<Carburant>) {
        carburantFilter.selected =
            carburantFilter.items.filter { it -> items.map { it.label }.contains(it.name) }
                .toArraylist()
        refreshItem(carburantFilter)
    }

    override fun setSelectedTransmission(items: List<Transmission>) {
        transmissionFilter.selected =
            transmissionFilter.items.filter { it -> items.map { it.label }.contains(it.name) }
                .toArraylist()
        refreshItem(transmissionFilter)
    }

    override fun setSelectedPostedAt(items: List<PostedAt>) {
        postedAtFilter.selected =
            postedAtFilter.items.filter { it -> items.map { it.label }.contains(it.name) }
                .toArraylist()
        refreshItem(postedAtFilter)
    }

    /**
     * Each option setter changes one flag on the shared options row and redraws that single row.
     */
    override fun setSelectedDeliveryOption(delivery: Boolean) {
        optionsFilter.isDelivery = delivery
        refreshItem(optionsFilter)
    }

    override fun setSelectedUrgent(urgent: Boolean) {
        optionsFilter.isUrgent = urgent
        refreshItem(optionsFilter)
    }

    override fun setSelectedPro(isPro: Boolean) {
        optionsFilter.isProVendorAds = isPro
        refreshItem(optionsFilter)
    }

    override fun setSelectedTop(top: Boolean) {
        optionsFilter.isTop = top
        refreshItem(optionsFilter)
    }

    override fun setSelectedFinancialbe(financeable: Boolean) {
        optionsFilter.isFinancement = financeable
        refreshItem(optionsFilter)
    }

    override fun setSelectedNew(new: Boolean) {
        optionsFilter.isNew = new
        refreshItem(optionsFilter)
    }

    override fun onMyLocationPicked(location: Location) {
        presenter.onSelectedMyLocation(location)
    }

    /**
     * Picking "all" sends the parent category to the presenter and leaves childCategory as it was.
     * Any other pick is stored and sent itself.
     */
    override fun onChildCategorySelected(
        childCategory: CategoryAccessor?,
        parentCategory: CategoryAccessor?
    ) {
        if(childCategory == Category.ALL){
            allChildCategory = true
            presenter.onCategoryPicked(parentCategory)
        }
        else {
            allChildCategory = false
            this.childCategory = childCategory
            presenter.onCategoryPicked(childCategory)
        }
    }

    override fun onCategorySelected(category: CategoryAccessor?) {
        presenter.onCategoryPicked(category)
    }

    /**
     * Opens the dialog for the given step. Each showFragment call skips the dialog when one of the
     * same class is already open.
     */
    override fun showPickCategoryDialog(
        step: Int,
        idCategory: String?,
        offerType: List<OfferTypeSelection>?
    ) {
        when (step) {
            CATEGORY_STEP -> {
                showFragment(CategoryExpandableFragment.newInstance(null, false), false)
            }

            CHILD_CATEGORY_STEP -> {
                showFragment(ChildCategoryFragment.newInstance(idCategory, false), false)
            }

            CHILD_CATEGORY_OFFER_TYPE_STEP -> {
                // A null or empty offer-type list shows nothing.
                if (offerType != null && offerType.isNotEmpty()) {
                    val options: ArrayList<OfferTypeSelection> = offerType.toArraylist()

                    // An "all" entry with key "all" is prepended only when exactly two types are
                    // offered.
                    if (offerType.size == 2) {
                        options.add(0, OfferTypeSelection("Toutes", "all"))
                    }

                    showFragment(
                        FilterSelectionFragment.newInstance(
                            getString(R.string.filter_offer_type_title),
                            options.map {
                                // RENT and SALE keys get French labels. Any other key, including
                                // "all", passes through unchanged.
                                when (it.key) {
                                    ImmoOfferType.RENT.key -> OfferTypeSelection("A louer", ImmoOfferType.RENT.key)
                                    ImmoOfferType.SALE.key -> OfferTypeSelection("A vendre", ImmoOfferType.SALE.key)
                                    else -> it
                                }
                            }.toArraylist(), false,
                            REQUEST_OFFER_TYPE
                        ), false
                    )
                }
            }
        }
    }

    /**
     * Only seller, car brand, model and neighborhood codes are handled; other codes are ignored.
     * For the seller code, first throws NoSuchElementException when no Seller label equals the
     * picked text.
     */
    override fun onOptionSelected(requestCode: Int, selected: String) {
        when (requestCode) {
            REQUEST_SELLER -> presenter.onSelectSeller(Seller.values().first { it -> it.label == selected })
            REQUEST_CAR_BRAND -> {
                presenter.onSelectCarBrand(selected)
            }
            REQUEST_MODEL -> presenter.onSelectModel(selected)
            REQUEST_NEIGHBORHOOD -> {
                presenter.onSelectedNeighborhood(selected)
            }
        }
    }

    override fun setSelectedPrice(min: Float, max: Float) {
        priceRangeFilter.selectedMin = min.toDouble()
        priceRangeFilter.selectedMax = max.toDouble()
        refreshItem(priceRangeFilter)
    }

    override fun setSelectedCarModel(model: String?) {
        modelFilter.selected = model
        refreshItem(modelFilter)
    }

    /**
     * The logo URL comes from the lowercased brand name. Switching carBrandSelected and calling
     * setScope makes the model row appear or disappear.
     */
    override fun setSelectedBrand(carBrandName: String?) {
        brandFilter.selected = carBrandName
        brandFilter.isHighlighted = false
        if (carBrandName != null) {
            brandFilter.imgUrl = UIUtils.getLogoIllustrationUri(carBrandName.lowercase(Locale.getDefault()))
            carBrandSelected = true
            setScope(currentScope)
        } else {
            brandFilter.imgUrl = null
            carBrandSelected = false
            setScope(currentScope)
        }
        refreshItem(brandFilter)
    }

    /**
     * This and the next three methods store the flag and rebuild at once, unlike
     * showTransmissions, showCarburant and showKilometers.
     */
    override fun showPriceRange(show: Boolean) {
        priceRangeVisible = show
        setScope(currentScope)
    }

    override fun showPriceMinMax(show: Boolean) {
        priceMinMaxVisible = show
        setScope(currentScope)
    }

    override fun showDistance(show: Boolean) {
        distanceVisible = show
        setScope(currentScope)
    }

    override fun showNeighborhood(show: Boolean) {
        neighborhoodVisible = show
        setScope(currentScope)
    }

    /**
     * equalMax is read before the bounds change, so a selection pinned to the old top follows the
     * new top. For example, with old max 1000 and selected max 1000, a new max of 5000 sets the
     * selected max to 5000, while a selected max of 800 stays 800.
     */
    override fun setPriceRange(min: Float, max: Float) {
        val equalMax = priceRangeFilter.selectedMax == priceRangeFilter.maxValue

        priceRangeFilter.step = 1.0

        priceRangeFilter.minValue = min.toDouble()
        priceRangeFilter.maxValue = max.toDouble()

        if (equalMax) {
            priceRangeFilter.selectedMax = max.toDouble()
        }
        refreshItem(priceRangeFilter)
    }

    override fun setYearRange(min: Long, max: Long) {
        yearFilter.minValue = min.toDouble()
        yearFilter.maxValue = max.toDouble()
        refreshItem(yearFilter)
    }

    override fun setKilometersRange(min: Long, max: Long) {
        kilometersFilter.minValue = min.toDouble()
        kilometersFilter.maxValue = max.toDouble()
        refreshItem(kilometersFilter)
    }

    /**
     * Only the model's keyword changes here; no row redraw is requested.
     */
    override fun setKeyword(keyword: String?) {
        keywordFilter.keyword = keyword
    }

    override fun showPickOptionCategory() {
        showPickCategoryDialog(CATEGORY_STEP, null, null)
    }

    /**
     * Clears the selection and restores the dark blue colour that setSelectedOfferType replaced
     * with gold.
     */
    override fun setUnselectedOfferType() {
        offerTypeFilter.colorizeColor = ContextCompat.getColor(this, R.color.dark_blue)
        offerTypeFilter.selected = null
        refreshItem(offerTypeFilter)
    }

    /**
     * Only RESULT_OK with a picked name is forwarded, under the same request code. The full redraw
     * runs on every result, including a cancel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            data?.getStringExtra(SearchableListActivity.ARG_PICKED_NAME)?.let {
                onOptionSelected(requestCode, it)
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The tag is the fragment class name. commitNow runs synchronously, so a second call right
     * after already finds the first fragment by its tag.
     */
    fun showFragment(fragment: DialogFragment, allowMultiples: Boolean = false) {
        // Skips the dialog if one of the same class is already shown, unless multiples are allowed
        val ft = supportFragmentManager.beginTransaction()
        val tag = fragment.javaClass.toString()
        if (supportFragmentManager.findFragmentByTag(tag) == null || allowMultiples) {
            ft.add(fragment, tag)
            ft.commitNow()
        }
    }

    /**
     * showTransmissions, showCarburant and showKilometers only store the flag. The row appears or
     * disappears on the next setScope call.
     */
    override fun showTransmissions(showTransmission: Boolean) {
        transmissionsVisible = showTransmission
    }

    override fun setTransmissionOptions(options: List<SelectionItem>) {
        transmissionFilter.items = options
        refreshItem(transmissionFilter)
    }

    override fun setCarburantOptions(options: List<SelectionItem>) {
        carburantFilter.items = options
        refreshItem(carburantFilter)
    }

    override fun showCarburant(showCarburant: Boolean) {
        carburantVisible = showCarburant
    }

    override fun showKilometers(showKilometers: Boolean) {
        kilometersVisible = showKilometers
    }

    override fun showNumberRooms(show: Boolean) {
        roomsVisible = show
        setScope(currentScope)
    }

    override fun showNumberBathrooms(show: Boolean) {
        bathroomsVisible = show
        setScope(currentScope)
    }

    override fun setOfferTypes(types: List<ImmoOfferType>) {

    }

    override fun setPostedAtOptions(options: List<SelectionItem>) {
        postedAtFilter.items = options
        refreshItem(postedAtFilter)
    }

    /**
     * Only sets the flag, and keeps it false after an "all" child pick. The change shows on the
     * next setScope call.
     */
    override fun showOfferTypes() {
        offerTypesVisible = !allChildCategory
    }

    /**
     * A title row comes first, then the country options with none preselected. Multiple dialogs
     * are allowed.
     */
    override fun showPickCountries(listCountries: List<Country>) {
        val countries = listCountries.map { FilterOption(it.name, false) }.toArraylist<Any>()
        countries.add(0, Title(getString(R.string.filter_country_title), R.drawable.location3))

        showFragment(
            FilterSelectionFragment.newInstance(
                getString(R.string.filter_pick_country),
                countries,
                false,
                REQUEST_COUNTRY
            ), true
        )
    }

    /**
     * My-location is passed as 1 or 0. The city is cast to Locality?, which throws for a
     * non-Locality accessor.
     */
    override fun showPickLocation(
        country: String,
        myLocationSelected: Boolean,
        citySelected: LocalityAccessor?
    ) {
        showFragment(
            FilterLocationFragment.newInstance(
                if (myLocationSelected) 1 else 0,
                citySelected as Locality?,
                country,
                true
            ), false
        )
    }

    /**
     * The option whose id equals the current neighborhood's id is preselected. Multiple dialogs
     * are allowed.
     */
    override fun showPickNeighborhood(neighborhoods: List<LocalityAccessor>, selected: LocalityAccessor?) {
        showFragment(
            FilterSelectionFragment.newInstance(getString(R.string.filter_pick_quartier),
                neighborhoods.map {
                    FilterOption(
                        it.name,
                        selected != null && selected.id == it.id
                    )
                }.toArraylist(), true, REQUEST_NEIGHBORHOOD), true)
    }

    override fun showPickOptionSeller(options: List<FilterOption>) {
        showFragment(
            FilterSelectionFragment.newInstance(
                getString(R.string.filter_seller_title),
                options.toArraylist(),
                false,
                REQUEST_SELLER
            ), false
        )

    }

    override fun showPickOptionsBrand(carBrands: List<CarBrand>) {

        // Only popular brands get a logo URL. The list is ordered by BrandPopularityComparator.
        val items = carBrands.sortedWith(BrandPopularityComparator()).map {
            SearchableItem(
                it.makeId,
                if (it.isPopular) UIUtils.getLogoIllustrationUri(
                    it.makeId.lowercase(Locale.getDefault())
                ) else null
            )
        }.toArraylist<Any>()

        // This index is taken from carBrands in the order it was passed, not from the sorted list.
        val posFirstLess = carBrands.indexOfFirst {
            !it.isPopular
        }

        // Headers are added only when some brand is not popular. The "others" header goes in
        // first, then "popular" at 0 pushes it down one place. For example, with index 2, the list
        // becomes Popular, A, B, Others, C, D.
        if (posFirstLess != -1) {
            items.add(posFirstLess, SearchableListCategory(getString(R.string.filter_brand_others)))
            items.add(0, SearchableListCategory(getString(R.string.filter_brands_populars)))
        }

        startActivityForResult(
            SearchableListActivity.getIntent(
                this,
                getString(R.string.filter_pick_brand),
                items
            ), REQUEST_CAR_BRAND
        )

    }

    /**
     * Models are listed by name without logos, and the result comes back under REQUEST_MODEL.
     */
    override fun showPickOptionsModels(models: List<CarModel>) {
        val items = models.map {
            SearchableItem(it.name, null)
        }.toArraylist<Any>()

        startActivityForResult(
            SearchableListActivity.getIntent(
                this,
                getString(R.string.filter_oick_model),
                items
            ), REQUEST_MODEL
        )
    }

    override fun showPickOptionsStateProduct(options: List<FilterOption>) {
        showFragment(
            FilterSelectionFragment.newInstance(
                getString(R.string.filter_state_product_title),
                options.toArraylist(),
                false,
                REQUEST_STATE_PRODUCT
            ), false
        )
    }

    override fun onSortSelected(sort: String?) {

    }
}
