/*
 * Holds one mutable Filter for the search filter screen and mirrors it into the view. onCreate, or
 * initFilter with a new Filter, installs the filter and replays every value through the same
 * handlers the view later calls, so both paths update the filter fields and the view alike.
 * Picking a different category calls resetValues, which clears the category-specific criteria and
 * runs onCreate again. Unset numeric bounds are stored as -1, and slider values at a range end are
 * turned back into -1 so that they mean no bound. applyFilter hands the filter to the view and
 * ends the flow.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import android.annotation.SuppressLint
import android.location.Location
import com.norlelin.paladin.coinafrique.data.CacheMemory
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.data.entity.Country
import com.norlelin.paladin.coinafrique.data.entity.Locality
import com.norlelin.paladin.coinafrique.data.entity.VehicleModel
import com.norlelin.paladin.coinafrique.data.room_repository.VehicleRepositoryV2
import com.norlelin.paladin.coinafrique.searchads.filters.list.RangeFilter
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.CarBrand
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.CarModel
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Carburant
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.CategoryScope
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.ImmoOfferType
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.PostedAt
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Seller
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Transmission
import com.norlelin.paladin.coinafrique.searchads.searchresults.SortParameter
import com.norlelin.paladin.coinafrique.shared.BasePresenter
import com.norlelin.paladin.coinafrique.shared.categorypicker.CategoryHelper
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import java.util.Calendar

class FilterPresenterImpl(
    private val view: FilterContract.FilterView,
    private val vehicleRepository: VehicleRepositoryV2,
    private val accountUtils: IAccountUtils
) :
    BasePresenter(), FilterContract.FilterPresenter {

    companion object {
        const val MIN_YEAR = 1980L
        /**
         * Read from the calendar on first use and then kept, so it stays the same for the rest of
         * the process.
         */
        val MAX_YEAR: Long by lazy { Calendar.getInstance().get(Calendar.YEAR).toLong() }
        const val MAX_DISTANCE = 100
        const val MAX_KMS = 250_000L
        const val MAX_PRICE = 100_000f
    }

    /**
     * Set by onCreate; any handler that runs before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filter: Filter

    /**
     * Read once when the presenter is built; if it is null, onClickLocation and onCountryPicked do
     * nothing.
     */
    val countries: List<Country>? = CacheMemory.getCachedCountries()

    /**
     * The price slider range for the current category, replaced in onCreate and resetValues;
     * onPriceRangeChanged maps its top back to -1.
     */
    private var rangeFilter: RangeFilter = RangeFilter.values.first()

    override fun initFilter() {
        this.filter = Filter()
        onCreate(filter)
    }

    override fun onCarburantPicked(carburants: List<Carburant>) {
        this.filter.carburant = carburants
        view.setSelectedCarburant(carburants)
    }

    override fun onCategoryPicked(category: CategoryAccessor?, offerType: ImmoOfferType?) {
        // Only a non-null category that differs from the stored one counts as a change, so
        // clearing the category never triggers a reset.
        val categoryChanged = filter.category != category && category != null
        // Category.ALL is stored as null, and the cast requires any other accessor to be a
        // Category.
        if (category != Category.ALL) {
            this.filter.category = category as Category?
        }
        else this.filter.category = null
        if(offerType != null) this.filter.offerType = offerType
        if(offerType == null || offerType.key == "all") this.filter.offerType = null
        // resetValues calls onCreate, which calls this method again with the now-stored category;
        // that inner call finds no change, so the recursion stops after one level and this outer
        // call then finishes its own view updates.
        if (categoryChanged) {
            resetValues()
        }
        view.setSelectedCategory(category, offerType)
        // Real-estate scope covers whatever CategoryHelper.isImmo accepts, plus specializedAd 2;
        // it shows offer types and free min/max price fields in place of the slider.
        if (CategoryHelper.isImmo(category?.specializedAd ?: -1) || category?.specializedAd == 2) {
            view.setScope(CategoryScope.IMMO)
            view.showOfferTypes()

            // The room and bathroom pickers stay hidden for specializedAd 202 and 203.
            val showRoomPickers = category?.specializedAd != 202 && category?.specializedAd != 203
            view.showNumberRooms(showRoomPickers)
            view.showNumberBathrooms(showRoomPickers)
            view.setUnselectedOfferType()
            view.showPriceMinMax(true)

            view.showPriceRange(false)
        } else if (CategoryHelper.isAutoMoto(category?.specializedAd ?: -1)) {
            // Fuel and transmission pickers show for vehicle categories other than specializedAd
            // 101 and 102.
            val isShowCarFields = (category!!.specializedAd != 102 && category.specializedAd != 101)
            view.showCarburant(isShowCarFields)
            view.showTransmissions(isShowCarFields)

            view.setScope(CategoryScope.CARS)

            view.showPriceRange(true)
            view.showPriceMinMax(false)
        } else {
            view.setScope(CategoryScope.NORMAL)
            // With no category, or the one whose id is "-1", the price widgets keep their current
            // visibility.
            if (category != null && category.id != "-1") {
                view.showPriceRange(true)
                view.showPriceMinMax(false)
            }
            view.showNumberRooms(false)
            view.showNumberBathrooms(false)
        }
    }

    override fun onClickApply() {
        applyFilter()
    }

    override fun onClickBrand() {
        val carBrandCallback = object : VehicleRepositoryV2.LoadMakersCallback {
            override fun onVehicleInfoLoaded(carMakerResponses: MutableList<VehicleModel>?, repoStatus: Int) {
                // Each returned makeId becomes a brand, and a null list gives an empty picker.
                val carBrands = buildList { carMakerResponses?.forEach { add(CarBrand(it.makeId)) } }
                // The first CarBrand.TOP_POPULAR entries, in the order the repository returned
                // them, are flagged as popular.
                carBrands.forEachIndexed { i, carBrand ->
                    if (i < CarBrand.TOP_POPULAR) {
                        carBrand.isPopular = true
                    }
                }
                view.showPickOptionsBrand(carBrands)
            }

            override fun onLoadVehicleInfoFailure(repoStatus: Int) {

            }
        }
        // specializedAd 100, 101 and 102 load car, lorry and motorbike makers; with any other
        // value nothing is loaded and no picker opens.
        when (filter.category?.specializedAd) {
            100 -> {
                vehicleRepository.getCarMakers(carBrandCallback)
            }
            101 -> {
                vehicleRepository.getLorryMakers(carBrandCallback)
            }
            102 -> {
                vehicleRepository.getMotorbikeMakers(carBrandCallback)
            }
        }
    }

    override fun onClickCategory() {
        view.showPickOptionCategory()
    }

    override fun onClickLocation() {
        // A stored country_code is matched case-insensitively against the cached countries to get
        // their spelling, so "sn" finds "SN"; without a stored code, the account's country code is
        // used.
        val countryCode = if (filter.country_code != null) {
            countries?.firstOrNull { it.code.equals(filter.country_code, true) }?.code
        } else accountUtils.getCountryCodeName()

        val currentCountry = countries?.firstOrNull {
            it.code == countryCode
        }
        // The country is passed by name and looked up again in onCountryPicked, which opens the
        // picker.
        currentCountry?.let { country ->
            onCountryPicked(country.name, true)
        }
    }

    override fun onClickModel() {
        val carModelCallback = object : VehicleRepositoryV2.LoadMakersCallback {
            override fun onVehicleInfoLoaded(carMakerResponses: MutableList<VehicleModel>?, repoStatus: Int) {
                val carModels = buildList { carMakerResponses?.forEach { add(CarModel(it.modelName)) } }
                view.showPickOptionsModels(carModels)
            }

            override fun onLoadVehicleInfoFailure(repoStatus: Int) {

            }
        }

        // Models are requested for the maker stored by onSelectCarBrand, which may be null.
        val makersName= filter.vehicleMaker
        when (filter.category?.specializedAd) {
            100 -> {
                vehicleRepository.getCarModelsByMaker(carModelCallback, makersName)
            }
            101 -> {
                vehicleRepository.getLorryModelsByMaker(carModelCallback, makersName)
            }
            102 -> {
                vehicleRepository.getMotorbikeModelsByMaker(carModelCallback, makersName)
            }
        }

    }

    override fun onClickStateProduct() {

    }

    override fun onClickNeighborhood() {
        // Nothing opens when no city is chosen or the city has no sub-locality list.
        filter.city?.subLocalities?.let {
            view.showPickNeighborhood(it, filter.neighborhood)
        }
    }

    override fun onClickVendor() {
        // Every Seller becomes an option, marked selected when its label matches the stored
        // seller's.
        view.showPickOptionSeller(Seller.values().map { FilterOption(it.label, it.label == filter.seller.label) })
    }

    override fun onCountryPicked(selected: String, comesFromClick: Boolean) {
        val pickedCountry = countries?.firstOrNull { it.name == selected }
        pickedCountry?.let {
            showLocationPicker(it, comesFromClick)
        }
    }

    private fun showLocationPicker(country: Country, comesFromClick: Boolean) {
        // My position shows as selected only when the picker opens from a click and a location is
        // already stored.
        view.showPickLocation(
            country.code,
            comesFromClick && filter.location != null,
            filter.city
        )
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(filter: Filter) {
        super.onCreate()
        this.filter = filter

        view.setOfferTypes(ImmoOfferType.values().toList())

        // The filter's own category is passed, so no change is detected here: this call only sets
        // the scope and field visibility and never resets the filter.
        onCategoryPicked(filter.category, filter.offerType)

        view.setKeyword(filter.keyword)

        view.setSelectedUrgent(filter.isUrgent)
        view.setSelectedTop(filter.topAnnoncesOnly)
        view.setSelectedDeliveryOption(filter.isDelivery)
        view.setSelectedNew(filter.isNew)
        view.setSelectedPro(filter.isProVendorAds)
        view.setSelectedFinancialbe(filter.isFinanceable)

        // A stored location wins over a city, and a city wins over a bare country; with none of
        // them, the account's country name is shown.
        if (filter.location != null) {
            onSelectedMyLocation(filter.location!!)
            view.setSelectedDistance(filter.distance)
        }
        else if (filter.city != null) {
            onSelectLocationCity(filter.city)
            // Re-applies the stored neighborhood; onSelectLocationCity just above kept it because
            // the city is unchanged.
            onSelectedNeighborhood(filter.neighborhood)
        }
        else {
            if (filter.country != null && filter.country_code != null) view.setSelectedLocationName(filter.country)
            else {
                val name = accountUtils.getUserCountry()?.name
                view.setSelectedLocationName(name)
            }
        }

        onSelectSeller(filter.seller)
        filter.offerType?.let { onOfferTypePicked(it) }
        onNumberRoomsPicked(filter.nbRooms)
        onNumberBathroomsPicked(filter.nbBathrooms)
        onSelectCarBrand(filter.vehicleMaker)
        onSelectModel(filter.carModel?.name)

        // The year and kilometer widgets are set only when a category exists, and that category's
        // minYear must be non-null.
        filter.category?.let {
            val maxYear = MAX_YEAR
            view.setYearRange(it.minYear!!.toLong(), maxYear)
            // -1 means unset, so the slider sits at its ends: with minYear 1990 and yearMin -1,
            // the selection starts at 1990.
            val min = if (filter.yearMin == -1L) it.minYear!!.toLong() else filter.yearMin
            val max = if (filter.yearMax == -1L) maxYear else filter.yearMax
            view.setSelectedYear(min, max)

            view.setKilometersRange(0, MAX_KMS)
            // An unset minimum shows as 0 and an unset maximum as MAX_KMS, which
            // onKilometersRangeChanged turns back into -1.
            view.setSelectedKilometers(
                if (filter.kmMin == -1L) 0 else filter.kmMin,
                if (filter.kmMax <= 0) MAX_KMS else filter.kmMax
            )

            // The range is set again, falling back to MIN_YEAR when minYear is not positive.
            val minYear = if ((it.minYear ?: 0) > 0) it.minYear!!.toLong() else MIN_YEAR
            view.setYearRange(minYear, MAX_YEAR)
        }

        val posibleTransmission = Transmission.values().map { SelectionItem(it.label, it.img) }
        view.setTransmissionOptions(posibleTransmission)
        filter.transmission?.let {
            // A stored transmission is pushed to the view only when exactly one is stored; lists
            // of any other size stay in the filter untouched.
            if (it.size == 1) {
                onTransmissionPicked(it)
            }
        }

        val possibleCarburants = Carburant.values().map { SelectionItem(it.label, it.img) }
        view.setCarburantOptions(possibleCarburants)
        filter.carburant?.let {
            if (it.size == 1) {
                onCarburantPicked(it)
            }
        }

        val category = filter.category
        if (category != null && filter.isNotImmoCategory()) {
            // Categories other than real estate use a slider whose top comes from the category's
            // rangeId, with "Range 150K" when none is given; an unset or zero minimum shows as -1
            // and an unset maximum as the slider top.
            this.rangeFilter = RangeFilter.getRangeById(category.rangeId ?: "Range 150K")
            this.view.setPriceRange(0f, rangeFilter.maxValue.toFloat())
            view.setSelectedPrice(
                if (filter.priceMin == 0f || filter.priceMin == -1f) -1f else filter.priceMin,
                if (filter.priceMax == -1f) rangeFilter.maxValue.toFloat() else filter.priceMax,
            )
        } else {
            // Real-estate categories, or no category, use the free min/max fields, where -1 means
            // the field is empty.
            view.setSelectedMinMax(
                if (filter.priceMin != -1f) filter.priceMin else -1f,
                if (filter.priceMax != -1f) filter.priceMax else -1f
            )
        }

        val postedAtOptions = PostedAt.values().map { SelectionItem(it.label) }
        view.setPostedAtOptions(postedAtOptions)
        view.setSelectedPostedAt(filter.postedAt)
    }

    override fun onDistanceChanged(distance: Int) {
        // A value past MAX_DISTANCE means no limit: 150 is stored as -1, while 40 stays 40.
        filter.distance = if (distance > MAX_DISTANCE) -1 else distance
    }

    override fun onKeywordEntered(keyword: String) {
        filter.keyword = keyword
    }

    override fun onKilometersRangeChanged(min: Long, max: Long) {
        // Slider ends are stored as -1: a minimum of 0, or a maximum of MAX_KMS or less than 1.
        filter.kmMin = if (min == 0L) -1 else min
        filter.kmMax = if (max == MAX_KMS || max <= 0) -1 else max
    }

    override fun onLocalityPicked(locality: Locality) {
        // A locality without a parent is treated as a city and replaces the location, neighborhood
        // and distance; one with a parent becomes the neighborhood.
        if (locality.parentId == null) {
            this.filter.location = null
            // id -1 clears the city, but the view still shows that locality's name.
            if (locality.id == -1) this.filter.city = null else this.filter.city = locality
            this.filter.neighborhood = null
            this.filter.distance = -1
            this.view.setSelectedNeighborhood(null)
            view.setSelectedLocationName(locality.name)

            view.showDistance(false)
            view.showNeighborhood(locality.subLocalities?.let { it.isNotEmpty() } ?: false)

            if (filter.city != locality) {
                this.filter.neighborhood = null
                this.view.setSelectedNeighborhood(null)
            }
            // The neighborhood picker opens right away when the city has any sub-localities.
            locality.subLocalities?.takeIf { it.isNotEmpty() }?.let {
                view.showPickNeighborhood(it, filter.neighborhood)
            }
        } else {
            // Sets only the neighborhood and clears the distance, leaving the city and location as
            // they are.
            this.filter.neighborhood = locality
            this.filter.distance = -1
            this.view.setSelectedNeighborhood(locality.name)
            view.showNeighborhood(true)
        }
    }

    override fun onMaxPriceChanged(max: Float?) {
        // null clears the bound; zero or negative input keeps the previous value.
        if (max == null) filter.priceMax = -1f
        else if (max > 0f) {
            filter.priceMax = max
        }
    }

    /**
     * Same rule as onMaxPriceChanged, applied to the minimum.
     */
    override fun onMinPriceChanged(min: Float?) {
        if (min == null) filter.priceMin = -1f
        else if (min > 0f) {
            filter.priceMin = min
        }
    }

    override fun onNumberBathroomsPicked(nbBathrooms: Int) {
        this.filter.nbBathrooms = nbBathrooms
        this.view.setSelectedNumberBathrooms(nbBathrooms)
    }

    override fun onNumberRoomsPicked(nbRooms: Int) {
        this.filter.nbRooms = nbRooms
        this.view.setSelectedNumberRooms(nbRooms)
    }

    override fun onOfferTypePicked(offer: ImmoOfferType?) {
        if(offer != null)this.filter.offerType = offer
        if(offer == null || offer.key == "all") filter.offerType = null
        this.view.setSelectedOfferType(offer)
    }

    override fun onPostedAtSelected(postedAts: List<PostedAt>) {
        this.filter.postedAt = postedAts
        this.view.setSelectedPostedAt(postedAts)
    }

    override fun onPriceRangeChanged(min: Float, max: Float) {
        this.filter.priceMin = if (min == -1f) -1f else min
        // A maximum at the current range's top means no upper bound: if the top is 150000, 150000
        // is stored as -1.
        this.filter.priceMax = if (max == rangeFilter.maxValue.toFloat()) -1f else max
    }

    override fun onSelectCarBrand(carBrandName: String?) {
        this.filter.vehicleMaker = carBrandName
        // The brand is shown lowercased with its first letter capitalized, so "ABC" shows as
        // "Abc".
        this.view.setSelectedBrand(carBrandName?.toLowerCase()?.capitalize())
        if (this.filter.carModel != null) this.view.setSelectedCarModel(null)
    }

    override fun onSelectDelivery(delivery: Boolean) {
        this.filter.isDelivery = delivery
    }

    override fun onSelectFinancementAds(financement: Boolean) {
        this.filter.isFinanceable = financement
    }

    override fun onSelectLocationCity(city: LocalityAccessor?) {
        // Compared before the fields change, so the neighborhood is cleared only for a different
        // city; the cast below requires a non-null Locality.
        val cityChanged = city != filter.city
        this.filter.city = city as Locality
        this.filter.location = null
        this.filter.distance = -1

        this.view.setSelectedLocationName(city.name)

        view.showDistance(false)
        view.showNeighborhood(city.subLocalities?.let { it.isNotEmpty() } ?: false)

        if (cityChanged) {
            this.filter.neighborhood = null
            this.view.setSelectedNeighborhood(null)
        }
    }

    override fun onSelectModel(model: String?) {
        // The model is stored as a CarModel wrapping the name, and null clears it.
        this.filter.carModel = model?.let { CarModel(it) }
        this.view.setSelectedCarModel(model?.toLowerCase()?.capitalize())
    }

    override fun onSelectNew(isNew: Boolean) {
        this.filter.isNew = isNew
    }

    override fun onSelectProVendorAds(proVendorAds: Boolean) {
        this.filter.isProVendorAds = proVendorAds
    }

    override fun onSelectSeller(seller: Seller) {
        this.filter.seller = seller
        this.view.setSelectedVendor(seller.label)
    }

    override fun onSelectTop(top: Boolean) {
        this.filter.topAnnoncesOnly = top
    }

    override fun onSelectUrgent(urgent: Boolean) {
        this.filter.isUrgent = urgent
        // Sorting switches to urgent whether the flag was turned on or off.
        this.filter.sortByOption = SortParameter.URGENT.id
    }

    /**
     * Choosing my position clears the city and neighborhood; the stored distance is left
     * unchanged.
     */
    override fun onSelectedMyLocation(location: Location) {
        this.view.showNeighborhood(false)
        this.view.showDistance(true)
        this.view.setSelectedLocationMyPosition()
        this.filter.city = null
        this.filter.neighborhood = null
        this.filter.location = location
    }

    override fun onSelectedNeighborhood(neighborhoodName: String?) {
        // The name is looked up among the current city's sub-localities; an unknown name, or no
        // city, stores null while the view still shows the given name.
        val neighborhood = this.filter.city?.subLocalities?.firstOrNull {
            it.name == neighborhoodName
        }
        this.filter.neighborhood = neighborhood
        this.filter.distance = -1
        this.view.setSelectedNeighborhood(neighborhoodName)
    }

    /**
     * Overload that takes the locality itself; onCreate uses it to replay a stored neighborhood.
     */
    fun onSelectedNeighborhood(neighborhood: Locality?){
        this.filter.neighborhood = neighborhood
        this.filter.distance = -1
        this.view.setSelectedNeighborhood(neighborhood?.name)
    }

    override fun onTransmissionPicked(transmissions: List<Transmission>) {
        this.filter.transmission = transmissions
        this.view.setSelectedTransmission(transmissions)
    }

    override fun onYearRangeChanged(min: Long, max: Long) {
        // A minimum of MIN_YEAR or a maximum equal to the current year is stored as -1.
        this.filter.yearMin = if (min == MIN_YEAR) -1 else min
        this.filter.yearMax = if (max == MAX_YEAR) -1 else max
    }

    /**
     * Clears every criterion tied to the old category, keeps the category, keyword and place
     * choices but resets the distance, then replays the whole filter through onCreate.
     */
    fun resetValues() {
        filter.topAnnoncesOnly = false
        filter.isUrgent = false
        filter.priceMin = -1f

        val rangeId = filter.category?.rangeId
        // The range must be refreshed before the maximum below is set from it.
        this.rangeFilter = RangeFilter.getRangeById(rangeId)
        // Categories other than real estate start with the maximum at the slider top; the rest
        // start with -1.
        if (filter.isNotImmoCategory()) {
            filter.priceMax = rangeFilter.maxValue.toFloat()
        } else {
            filter.priceMax = -1f
        }

        filter.distance = -1

        filter.seller = Seller.PRO_AND_PARTICULAR
        filter.postedAt = emptyList()
        filter.isNew = false
        filter.isDelivery = false
        filter.carModel = null
        filter.vehicleMaker = null
        filter.carburant = null
        filter.transmission = null
        filter.kmMax = -1
        filter.kmMin = -1
        filter.nbBathrooms = -1
        filter.nbRooms = -1
        filter.offerType = null
        filter.isFinanceable = false
        filter.yearMin = -1
        filter.yearMax = -1
        filter.isProVendorAds = false

        onCreate(filter)
    }

    fun applyFilter(){
        this.view.finishWithFilter(filter)
    }
}

/**
 * True when the category is null or its specializedAd is none of 2, 200, 201, 202, 203 and 204.
 */
fun Filter.isNotImmoCategory() =
        category?.specializedAd != 2 &&
                category?.specializedAd != 201 &&
                category?.specializedAd != 203 &&
                category?.specializedAd != 204 &&
                category?.specializedAd != 200 &&
                category?.specializedAd != 202
