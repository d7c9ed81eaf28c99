/*
 * Holds a user's ad-search criteria and turns them into two outward forms: a SearchFiltersPayload
 * for a search request, and a URL-encoded query string for saved search alerts. The companion
 * parses such a query Uri back into a Filter. Numeric fields use -1 sentinels (the companion
 * constants) to mean "not set", and each converter skips a field while it holds its sentinel or
 * null. toPayload also writes isFilterByLocation, which joinLocalityNames reads. So the textual
 * address produced by either converter depends on whether a Location was present during the last
 * toPayload call. Addresses are comma-joined neighborhood, city and country names, and the
 * companion's parsers split them back apart by position.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list.models

import android.location.Location
import android.net.Uri
import android.os.Parcelable
import com.norlelin.paladin.coinafrique.data.CacheMemory
import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.data.entity.Locality
import com.norlelin.paladin.coinafrique.data.entity.VehicleModel
import com.norlelin.paladin.coinafrique.searchads.SearchFiltersPayload
import com.norlelin.paladin.coinafrique.searchads.searchresults.SortParameter
import com.norlelin.paladin.coinafrique.utils.LogUtils
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import java.net.URLEncoder
import java.util.Locale
import kotlin.random.Random

@Parcelize
data class Filter(
        var alertLabel: String? = null,
        var sortBy: SortParameter? = null,
        var sortByOption: String? = null,
        var topAnnoncesOnly: Boolean = false,
        var keyword: String? = null,
        var seller: Seller = Seller.PRO_AND_PARTICULAR,
        var stateProductValue: String? = null,
        var isUrgent: Boolean = false,
        var isNew: Boolean = false,
        var isDelivery: Boolean = false,
        var isProVendorAds: Boolean = false,

        var vehicleMaker: String? = null,
        var carModel: CarModel? = null,

        var location: Location? = null,
        var neighborhood: Locality? = null,
        var country: String? = null,
        var city: Locality? = null,
        var priceMin: Float = -1f,
        var priceMax: Float = -1f,

        var yearMin: Long = -1L,
        var yearMax: Long = -1L,
        var kmMin: Long = -1L,
        var kmMax: Long = -1L,

        var nbRooms: Int = -1,
        var nbBathrooms: Int = -1,
        var offerType: ImmoOfferType? = null,

        var carburant : List<Carburant>? = null,
        var transmission: List<Transmission>? = null,
        var postedAt: List<PostedAt> = ArrayList(),
        var distance: Int = -1, // UNDEFINED means no radius
        var category: Category? = null,
        var address: String? = null,
        var country_code: String? = null,
        var isFinanceable: Boolean = false,
) : Parcelable {
        /**
         * toPayload sets this to true when a Location exists and sortBy is DISTANCE; toPayload
         * never sets it back to false.
         */
        @IgnoredOnParcel
        var isSortByDistance = false
        /**
         * Rewritten on every toPayload call: true when location is non-null, false otherwise.
         * Until then it keeps its last value, or false after construction or unparceling.
         */
        @IgnoredOnParcel
        var isFilterByLocation: Boolean = false

        /**
         * Keeps only the non-null parts, in neighborhood, city, country order, and joins them with
         * a bare comma: null neighborhood, city "B" and country "C" give "B,C". Returns null when
         * all three are null, or when isFilterByLocation is true, so a coordinate-based search
         * carries no textual address.
         */
        private fun joinLocalityNames(neighborhood: LocalityAccessor?, city: LocalityAccessor?, country: String?): String? {
                var localitiesList = listOfNotNull(
                   neighborhood?.name,
                    city?.name,
                        country)
                return if (localitiesList.isNotEmpty() && !isFilterByLocation) localitiesList.joinToString(",") else null
        }

        /**
         * Appends Random.nextInt(), which may be negative, directly after the prefix, so repeated
         * calls almost always yield different titles.
         */
        fun composeSearchTitle(): String {
                return "Search Alerte" + Random.nextInt()
        }

        /**
         * Copies each set field into a fresh payload and leaves payload fields untouched for nulls
         * and sentinels. As a side effect it updates isFilterByLocation and possibly
         * isSortByDistance, and the address step further down depends on the first of these.
         */
        fun toPayload(): SearchFiltersPayload {
                val searchFiltersPayload = SearchFiltersPayload()
                searchFiltersPayload.seller = this.seller.label

                this.keyword?.let { searchFiltersPayload.keyword = it }

                var categoryId = this.category?.id

                // A category whose id parses to a negative number is sent as its parent id, and
                // FINANCEABLE_ID additionally sets financeable to "1". A null category parses "0",
                // so nothing is swapped. A non-numeric id throws NumberFormatException, which is
                // swallowed, so the raw id is kept.
                try {
                        if (Integer.valueOf(this.category?.id ?: "0") < 0) {
                                categoryId = this.category?.parent

                                if (this.category?.id == Category.FINANCEABLE_ID) {
                                        searchFiltersPayload.financeable = "1"
                                }
                        }
                } catch (ignored: Exception) {

                }

                categoryId?.let { searchFiltersPayload.category = it }

                if (this.category?.name != null) {
                        searchFiltersPayload.categoryName = category?.name
                }

                if (this.category?.parent != null) {
                        searchFiltersPayload.categoryParentId = category?.parent
                }

                // Boolean options are sent as the string "1" only when true; when false, the
                // payload keeps its own default.
                if (this.isUrgent) {
                        searchFiltersPayload.urgent = "1"
                }

                if (this.topAnnoncesOnly) {
                        searchFiltersPayload.top = "1"
                }

                if (this.isProVendorAds) {
                        searchFiltersPayload.pro = "1"
                }

                if (this.isFinanceable) {
                        searchFiltersPayload.financeable = "1"
                }

                // Coordinates take precedence over named places: with a Location, city and
                // neighborhood are not sent. Without one, both names are sent, but only when city
                // is non-null, so a neighborhood on its own is never sent here.
                this.location?.let {
                        searchFiltersPayload.longitude = it.longitude.toString()
                        searchFiltersPayload.latitude = it.latitude.toString()

                        this.isFilterByLocation = true

                        // Inside the location branch the radius is added only when distance is not
                        // -1.
                        if (this.distance != UNDEFINED)
                                searchFiltersPayload.radius = this.distance.toString()

                        // Distance sorting also sends the same coordinates as sort_longitude and
                        // sort_latitude.
                        if (sortBy == SortParameter.DISTANCE) {
                                searchFiltersPayload.longitude = it.longitude.toString()
                                searchFiltersPayload.latitude = it.latitude.toString()

                                searchFiltersPayload.sort_longitude = it.longitude.toString()
                                searchFiltersPayload.sort_latitude = it.latitude.toString()

                                isSortByDistance = true
                        }
                } ?: run {
                        this.isFilterByLocation = false
                        city?.let {
                                searchFiltersPayload.city = it.name
                                searchFiltersPayload.neighborhood = this.neighborhood?.name
                        }
                }


                // priceMin is sent only when strictly positive, so both 0 and -1 are omitted.
                // priceMax is sent for any value except -1, including 0. toLong truncates, so
                // 1500.9f is sent as "1500".
                if (priceMin > ZERO_FLOAT) {
                        searchFiltersPayload.prix_min = priceMin.toLong().toString()
                }

                if (priceMax != UNDEFINED_FLOAT) {
                        searchFiltersPayload.prix_max = priceMax.toLong().toString()
                }

                // Mileage and model year bounds are sent independently whenever they are not -1L.
                if (kmMin != UNDEFINED_LONG) {
                        searchFiltersPayload.mileage_min = kmMin.toString()
                }

                if (kmMax != UNDEFINED_LONG) {
                        searchFiltersPayload.mileage_max = kmMax.toString()
                }

                if (yearMin != UNDEFINED_LONG) {
                        searchFiltersPayload.model_year_min = yearMin.toString()
                }

                if (yearMax != UNDEFINED_LONG) {
                        searchFiltersPayload.model_year_max = yearMax.toString()
                }

                if (nbBathrooms != UNDEFINED) {
                        searchFiltersPayload.number_bathrooms = nbBathrooms.toString()
                }

                if (nbRooms != UNDEFINED) {
                        searchFiltersPayload.number_rooms = nbRooms.toString()
                }

                if (seller != Seller.PRO_AND_PARTICULAR) {
                        searchFiltersPayload.seller = seller.label
                }

                // This runs whether or not a Location is set, so a radius can be sent together
                // with city names.
                if (distance != UNDEFINED) {
                        searchFiltersPayload.radius = distance.toString()
                }

                vehicleMaker?.let {
                        searchFiltersPayload.model_make = it
                }

                carModel?.let {
                        searchFiltersPayload.model_name = it.name
                }

                // Only a single selection is sent. Zero or several choices, for example [MANUAL,
                // AUTOMATIC], leave the transmission field unset; the fuel block below follows the
                // same rule.
                transmission?.let {
                        if (it.size == 1)
                        searchFiltersPayload.model_transmission_type = it.first().id
                }

                carburant?.let {
                        if (it.size == 1)
                        searchFiltersPayload.model_engine_fuel = it.first().id
                }

                // Only the first PostedAt entry counts, mapped to a day count, so SEVEN_DAYS
                // becomes "7". The when has no else branch, so any new PostedAt value needs a
                // branch here.
                postedAt.firstOrNull()?.let {
                        searchFiltersPayload.days = when (it) {
                                PostedAt.ONE_DAY -> 1
                                PostedAt.SEVEN_DAYS -> 7
                                PostedAt.THIRTY_DAYS -> 30
                        }.toString()
                }

                // An explicit sortByOption string wins. Otherwise URGENT is expressed through the
                // urgent flag instead of sortBy, and any other sortBy sends its id, which is null
                // when sortBy is null.
                sortByOption?.let {
                        searchFiltersPayload.sortBy = it
                } ?: run {
                        if (sortBy == SortParameter.URGENT) {
                                searchFiltersPayload.urgent = "1"
                        } else {
                                searchFiltersPayload.sortBy = sortBy?.id
                        }
                }

                // An explicit address wins; otherwise the joined locality names are used. This
                // step must stay after the location block, because that block sets the
                // isFilterByLocation value that joinLocalityNames checks.
                address?.let {
                        searchFiltersPayload.address = it
                } ?: run {
                    val filteredLocalitiesAddress = joinLocalityNames(this.neighborhood, this.city, this.country)

                    filteredLocalitiesAddress?.let {
                        searchFiltersPayload.address = it
                    }
                }

                country_code?.let {
                        searchFiltersPayload.country_code = it
                }

                // The offer type is sent by its key.
                offerType?.key?.let {
                        searchFiltersPayload.re_offer_type = it
                }

                if (isDelivery) {
                        searchFiltersPayload.deliveryState = 1
                }

                // isNew is sent as state_product "1"; when it is false, state_product is left
                // unset.
                if (isNew)
                        searchFiltersPayload.state_product = "1"

               return searchFiltersPayload
        }



        /**
         * Each value is lowercased with the default locale and URL-encoded as UTF-8. Only the
         * first appended parameter, detected by ret still being empty, lacks a leading "&". The
         * parameter names here, with ve_ and re_ prefixes, are the ones queryStringToFilter reads
         * back.
         */
        fun toSearchAlertQueryParameter(countryCode: String?): String {
                val ret = StringBuilder()

                // For example, (true, "keyword", "Big Car") gives "keyword=big+car", because
                // URLEncoder encodes a space as "+".
                fun buildQueryParam(isFirstParam: Boolean, label: String, value: String) =
                        if (isFirstParam)
                                "$label=${URLEncoder.encode(value.lowercase(Locale.getDefault()), "utf-8")}"
                        else
                                "&$label=${URLEncoder.encode(value.lowercase(Locale.getDefault()), "utf-8")}"

                // An empty keyword is skipped like a null one.
                keyword?.let {
                        if (it.isNotEmpty()) {
                                ret.append(buildQueryParam(ret.isEmpty(), "keyword", it))
                        }
                }

                // The field's own country code is used, or else the argument, so every result
                // contains a country_code parameter.
                this.country_code?.let { ret.append(buildQueryParam(ret.isEmpty(), "country_code", it)) }
                        ?: run {
                                ret.append(buildQueryParam(ret.isEmpty(), "country_code", "$countryCode"))
                        }

                this.category?.let { ret.append(buildQueryParam(ret.isEmpty(), "category", it.id)) }

                // Uses the same rule as toPayload: priceMax unless -1, priceMin only when above
                // zero.
                if (this.priceMax != UNDEFINED_FLOAT)
                    ret.append(buildQueryParam(ret.isEmpty(), "price_max", this.priceMax.toLong().toString()))

                if (this.priceMin > ZERO_FLOAT)
                    ret.append(buildQueryParam(ret.isEmpty(), "price_min", this.priceMin.toLong().toString()))

                address?.let {
                        ret.append(buildQueryParam(ret.isEmpty(), "address", it))
                }

                vehicleMaker?.let {
                        ret.append(buildQueryParam(ret.isEmpty(), "ve_model_make", it))
                }
                LogUtils.LOGD("Filter data class", vehicleMaker.toString())

                carModel?.let {
                        ret.append(buildQueryParam(ret.isEmpty(), "ve_model_name", it.name))
                }

                if (this.kmMax != UNDEFINED_LONG)
                        ret.append(buildQueryParam(ret.isEmpty(), "ve_mileage_max", this.kmMax.toString()))

                // Only the first transmission label is sent. decapitalize lowers its first letter,
                // and buildQueryParam then lowercases the whole value anyway.
                transmission?.let {
                        if (it.isNotEmpty())
                                ret.append(buildQueryParam(ret.isEmpty(), "ve_model_transmission_type", it[0].label.decapitalize()))
                }

                // Only the first fuel label is sent.
                carburant?.let {
                        ret.append(buildQueryParam(ret.isEmpty(), "ve_model_engine_fuel", it[0].label.decapitalize()))
                }


                // Adds the joined locality names as an address parameter. joinLocalityNames
                // returns null, and nothing is added, when isFilterByLocation is still true from
                // an earlier toPayload call.
                if (neighborhood != null || city != null || country != null){
                        joinLocalityNames(this.neighborhood, this.city, this.country)?.let { ret.append(buildQueryParam(ret.isEmpty(), "address", it)) }
                }

                // Room and bathroom counts are sent as minimums and only when positive, so both 0
                // and -1 are omitted.
                if (this.nbRooms > 0)
                        ret.append(buildQueryParam(ret.isEmpty(), "re_room_min", this.nbRooms.toString()))

                if (this.nbBathrooms > 0)
                        ret.append(buildQueryParam(ret.isEmpty(), "re_bathroom_min", this.nbBathrooms.toString()))

                // The offer type is written using its enum constant name, lowercased by
                // buildQueryParam.
                offerType?.let  {
                        ret.append(buildQueryParam(ret.isEmpty(), "re_offer_type", it.name))
                }

                return ret.toString()
        }

        companion object {
                const val UNDEFINED_FLOAT = -1f
                const val ZERO_FLOAT = 0f
                const val UNDEFINED_LONG = -1L
                const val UNDEFINED = -1

                /**
                 * encodedQuery stores the string as is, so values already encoded by
                 * toSearchAlertQueryParameter are not encoded a second time, and getQueryParameter
                 * can decode them when the Uri is read.
                 */
                fun buildFilterUri(filter: String): Uri {
                        return Uri.Builder()
                                .authority("web.classifieds.example")
                                .encodedQuery(filter)
                                .build()
                }

                /**
                 * Requires a non-null address. With three or more comma parts, the first part is
                 * matched case-insensitively against the top-level localities. With fewer parts,
                 * or when nothing matches, the first part is matched against every sub-locality
                 * instead; a top-level match for "A,B,C" therefore beats a sub-locality named "A".
                 */
                fun getNeighborhoodFromAddress(address: String?, localities: List<LocalityAccessor>?): LocalityAccessor? {
                        val addresses = address?.split(",", ignoreCase = true)

                        val addressQueryResultLocality: LocalityAccessor? = if (addresses!!.size >= 3 && localities != null) {
                                localities.firstOrNull { it.name.equals(addresses[0], ignoreCase = true) }
                        } else {
                                null
                        }

                        return addressQueryResultLocality ?:
                        localities?.filter { it.subLocalities != null }
                                ?.flatMap { accessor -> accessor.subLocalities!!
                                        .map {
                                                // Sets parentId to the owning locality's id on every
                                                // sub-locality it visits, not only on the one that
                                                // matches.
                                                it.parentId = accessor.id.toString()
                                                it }
                                }?.firstOrNull { it.name.equals(addresses[0], ignoreCase = true) }
                }

                /**
                 * Picks the city part of the address: "B,C" matches "B" and "A,B,C" matches "B"
                 * against the top-level localities. Any other part count gives no direct match.
                 * Otherwise, or when nothing matches, it falls back to sub-localities named like
                 * the first part, again setting their parentId.
                 */
                private fun findLocalityFromAddress(address: String?, localities: List<LocalityAccessor>?): LocalityAccessor? {
                        val addresses = address?.split(",", ignoreCase = true)

                        val addressQueryResultLocality = when {
                                addresses!!.size == 2 -> {
                                        localities?.firstOrNull { it.name.equals(addresses[0], ignoreCase = true) }
                                }
                                addresses.size == 3 && localities != null -> {
                                        localities.firstOrNull { it.name.equals(addresses[1], ignoreCase = true) }
                                }
                                else -> null
                        }

                        return addressQueryResultLocality ?:
                        localities?.filter { it.subLocalities != null }
                                ?.flatMap { accessor -> accessor.subLocalities!!.map{ it.parentId = accessor.id.toString(); it } }
                                ?.firstOrNull { it.name.equals(addresses[0], ignoreCase = true) }
                }

                /**
                 * Returns the last comma part, so "A,B,C" gives "C" and "B,C" gives "C". A null
                 * address gives null.
                 */
                fun getCountryFromAddress(address: String?): String? {
                        val addresses = address?.split(",", ignoreCase = true)
                        return if (addresses != null && addresses.isNotEmpty()) {
                                addresses[addresses.size - 1]
                        }  else {
                                null
                        }
                }

                /**
                 * Reads each known parameter name and ignores unknown ones. A null Uri gives null,
                 * while a Uri with no parameters gives a default Filter. Numeric values that are
                 * not numbers make toFloat, toLong or toInt throw NumberFormatException. The
                 * address is parsed only when localities is non-null, and it fills neighborhood,
                 * city and country in one pass.
                 */
                fun queryStringToFilter(query: Uri?, localities: List<LocalityAccessor>?): Filter? {
                        val filter = Filter()

                        query?.let {
                                val filterArgs = (it).queryParameterNames
                                filterArgs.forEach { string: String ->
                                        if (string == "country_code") filter.country_code = (it).getQueryParameter(string)
                                        if (string == "keyword") filter.keyword = (it).getQueryParameter(string)
                                        // The category is looked up in CacheMemory by the id
                                        // string stored in the query.
                                        if (string == "category") filter.category = CacheMemory.getCategoryWithId((it).getQueryParameter(string).toString())
                                        if (string == "price_max") filter.priceMax = (it).getQueryParameter(string)?.toFloat()!!
                                        if (string == "price_min") filter.priceMin = (it).getQueryParameter(string)?.toFloat()!!
                                        if (string == "address") {
                                                val address = (it).getQueryParameter(string)
                                                localities?.let {
                                                        filter.neighborhood = (getNeighborhoodFromAddress(address, it) as Locality?)
                                                        filter.city = (findLocalityFromAddress(address, localities) as Locality?)
                                                        filter.country = getCountryFromAddress(address)
                                                }
                                        }
                                        if (string == "ve_model_make") {
                                                // The VehicleModel only carries the make id, which
                                                // is copied straight into vehicleMaker.
                                                val model: VehicleModel? = VehicleModel()
                                                model?.makeId = (it).getQueryParameter(string)
                                                filter.vehicleMaker = model?.makeId
                                        }
                                        if (string == "ve_model_name") {
                                                filter.carModel = CarModel((it).getQueryParameter(string).toString())
                                        }
                                        // The comparison ignores case because
                                        // toSearchAlertQueryParameter lowercased the value. For
                                        // example, "essence" matches "Essence"; an unrecognised
                                        // value leaves carburant null. The transmission block
                                        // below works the same way.
                                        if (string == "ve_model_engine_fuel") {
                                                if ((it).getQueryParameter(string).equals("Essence", ignoreCase = true)) filter.carburant = listOf(Carburant.ESSENCE)
                                                if ((it).getQueryParameter(string).equals("Gasoil", ignoreCase = true)) filter.carburant = listOf(Carburant.GASOIL)
                                        }
                                        if (string == "ve_mileage_max") filter.kmMax = (it).getQueryParameter(string).toString().toLong()
                                        if (string == "ve_model_transmission_type") {
                                                if ((it).getQueryParameter(string).equals("Manuelle", ignoreCase = true)) filter.transmission = listOf(Transmission.MANUAL)
                                                if ((it).getQueryParameter(string).equals("Automatique", ignoreCase = true)) filter.transmission = listOf(Transmission.AUTOMATIC)
                                        }
                                        if (string == "re_room_min") filter.nbRooms = (it).getQueryParameter(string).toString().toInt()
                                        if (string == "re_bathroom_min") filter.nbBathrooms = (it).getQueryParameter(string).toString().toInt()
                                        // This comparison is exact and case-sensitive against each
                                        // offer type's key; any other value leaves offerType null.
                                        if (string == "re_offer_type") {
                                                if ((it).getQueryParameter(string) == ImmoOfferType.RENT.key) filter.offerType = ImmoOfferType.RENT
                                                if ((it).getQueryParameter(string) == ImmoOfferType.SALE.key) filter.offerType = ImmoOfferType.SALE
                                        }
                                }
                        }

                        // The only null result comes from a null query; every parsed field has
                        // already been applied to the filter.
                        return if (query != null) filter else null
                }
        }
}
