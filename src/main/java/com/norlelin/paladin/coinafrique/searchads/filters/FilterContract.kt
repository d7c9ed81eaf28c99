/*
 * Pairs the filter screen's presenter with its view. The view forwards each user choice to a
 * presenter callback. The presenter writes that choice into a Filter and pushes the resulting
 * selections and visibility changes back through the view's set and show methods. onCreate or
 * initFilter must run first, because every other presenter call reads the filter they install. The
 * flow ends when the presenter passes the Filter to finishWithFilter.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import android.location.Location
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor
import com.norlelin.paladin.coinafrique.data.entity.Country
import com.norlelin.paladin.coinafrique.data.entity.Locality
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.CarBrand
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.CarModel
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Carburant
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.CategoryScope
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.ImmoOfferType
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.PostedAt
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Seller
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Transmission
import com.norlelin.paladin.coinafrique.searchads.searchcategories.SearchInterfaceInteraction

interface FilterContract {

    interface FilterPresenter {

        /**
         * Installs the given filter and replays each of its values into the view; it must run
         * before any other presenter call.
         */
        fun onCreate(filter: Filter)

        /**
         * Starts from a default Filter and runs onCreate with it.
         */
        fun initFilter()

        /**
         * A non-null category that differs from the current one resets the other criteria; a null
         * offer type, or one keyed "all", clears the stored one.
         */
        fun onCategoryPicked(category: CategoryAccessor?, offerType: ImmoOfferType? = null)

        fun onClickCategory()

        fun onSelectNew(isNew: Boolean)

        fun onSelectTop(top: Boolean)

        fun onSelectSeller(seller: Seller)

        fun onCarburantPicked(item: List<Carburant>)

        fun onTransmissionPicked(item: List<Transmission>)

        /**
         * A minimum of MIN_YEAR or a maximum equal to the current year is stored as -1, meaning no
         * bound.
         */
        fun onYearRangeChanged(min: Long, max: Long)

        fun onClickBrand()

        fun onClickModel()

        fun onClickStateProduct()

        fun onClickVendor()

        fun onClickLocation()

        fun onClickNeighborhood()

        fun onSelectProVendorAds(proVendorAds: Boolean)

        fun onSelectFinancementAds(financement: Boolean)

        fun onSelectDelivery(delivery: Boolean)

        fun onNumberRoomsPicked(value: Int)
        fun onNumberBathroomsPicked(value: Int)

        fun onOfferTypePicked(offerType: ImmoOfferType?)

        /**
         * A maximum equal to the current slider range's top is stored as -1, meaning no upper
         * bound.
         */
        fun onPriceRangeChanged(min: Float, max: Float)

        /**
         * A minimum of 0 and a maximum of MAX_KMS or below 1 are stored as -1.
         */
        fun onKilometersRangeChanged(min: Long, max: Long)

        /**
         * null clears the bound to -1, and values of zero or less leave the previous one;
         * onMaxPriceChanged follows the same rule.
         */
        fun onMinPriceChanged(min: Float?)

        fun onMaxPriceChanged(max: Float?)

        fun onPostedAtSelected(selectedItems: List<PostedAt>)

        fun onSelectedMyLocation(location: Location)

        fun onLocalityPicked(locality: Locality)

        fun onSelectLocationCity(city: LocalityAccessor?)

        /**
         * comesFromClick lets the location picker mark my position as selected, but only when a
         * location is already stored.
         */
        fun onCountryPicked(selected: String, comesFromClick: Boolean = false)

        /**
         * Distances above MAX_DISTANCE are stored as -1, meaning no limit.
         */
        fun onDistanceChanged(distance: Int)

        fun onSelectedNeighborhood(picked: String?)

        fun onSelectCarBrand(picked: String?)

        fun onKeywordEntered(keyword: String)

        /**
         * The implementation passes the current filter to FilterView.finishWithFilter.
         */
        fun onClickApply(): Any

        fun onStop()

        fun onSelectUrgent(urgent: Boolean)

        fun onSelectModel(picked: String?)
    }

    /**
     * The presenter calls these methods to mirror the Filter's state and to open pickers; location
     * picks come back through OnLocationPickedListener.
     */
    interface FilterView : SearchInterfaceInteraction, OnLocationPickedListener {

        /**
         * Receives the country code rather than its name, whether my position should show as
         * chosen, and the current city.
         */
        fun showPickLocation(country: String, myLocationSelected: Boolean, citySelected: LocalityAccessor?)

        fun setSelectedLocationName(cityName: String?)

        fun setSelectedLocationMyPosition()

        fun setSelectedStateProduct(label: String)

        fun setSelectedVendor(vendor: String)

        /**
         * When a category is picked, the presenter turns on either the price slider or the free
         * min/max fields and turns the other off: the fields for real estate and the slider for
         * other categories.
         */
        fun showPriceRange(show: Boolean)

        fun showPriceMinMax(show: Boolean)

        fun setPriceRange(min: Float, max: Float)

        /**
         * A minimum of -1 means none is set; setSelectedMinMax takes -1 for either empty field.
         */
        fun setSelectedPrice(min: Float, max: Float)

        fun setSelectedMinMax(min: Float, max: Float)

        fun showPickOptionCategory()

        fun showPickOptionSeller(options: List<FilterOption>)

        fun showPickOptionsStateProduct(options: List<FilterOption>)

        /**
         * Receives IMMO, CARS or NORMAL, depending on the picked category.
         */
        fun setScope(scope: CategoryScope)

        fun finishWithFilter(filter: Filter)

        fun showPickOptionsModels(models: List<CarModel>)

        fun showPickOptionsBrand(carBrands: List<CarBrand>)

        /**
         * selected is the neighborhood already chosen, or null.
         */
        fun showPickNeighborhood(neighborhoods: List<LocalityAccessor>, selected: LocalityAccessor?)

        fun setSelectedCategory(category: CategoryAccessor?, offerType: ImmoOfferType? = null)

        fun setSelectedFinancialbe(financiable: Boolean)

        fun setSelectedPro(isPro: Boolean)

        fun setSelectedDeliveryOption(delivery: Boolean)

        fun setSelectedNew(isNew: Boolean)

        fun setSelectedNumberRooms(nbRooms: Int)
        fun setSelectedNumberBathrooms(nbBathrooms: Int)
        fun showNumberRooms(show: Boolean)
        fun showNumberBathrooms(show: Boolean)

        fun showOfferTypes()

        fun setOfferTypes(types: List<ImmoOfferType>)

        fun setSelectedOfferType(offer: ImmoOfferType?)

        fun setUnselectedOfferType()

        fun setSelectedTop(top: Boolean)

        fun setSelectedUrgent(urgent: Boolean)

        fun showKilometers(showKilometers: Boolean)

        fun setKilometersRange(min: Long, max: Long)

        /**
         * An unset minimum arrives as 0 and an unset maximum as MAX_KMS.
         */
        fun setSelectedKilometers(min: Long, max: Long)

        fun setSelectedNeighborhood(neighborhoodName: String?)

        fun setSelectedBrand(carBrandName: String?)

        /**
         * The options are plain labels; setSelectedPostedAt then marks the chosen ones.
         */
        fun setPostedAtOptions(options: List<SelectionItem>)

        fun setSelectedPostedAt(selectedItems: List<PostedAt>)

        fun setKeyword(keyword: String?)

        fun setSelectedCarModel(model: String?)

        fun setYearRange(min: Long, max: Long)

        fun setSelectedYear(min: Long, max: Long)

        fun showNeighborhood(show: Boolean)

        fun setCarburantOptions(options: List<SelectionItem>)

        fun setSelectedCarburant(item: List<Carburant>)

        fun setTransmissionOptions(options: List<SelectionItem>)

        fun setSelectedTransmission(item: List<Transmission>)

        fun showCarburant(showCarburant: Boolean)

        fun showTransmissions(showTransmission: Boolean)

        fun showDistance(show: Boolean)

        fun setSelectedDistance(distance: Int)

        fun showPickCountries(listCountries: List<Country>)
    }
}
