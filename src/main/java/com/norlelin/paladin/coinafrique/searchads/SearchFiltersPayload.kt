package com.norlelin.paladin.coinafrique.searchads

/**
 * Search criteria built by Filter.toPayload. Each value is passed as its own query parameter,
 * and a null value is left out of the request. Flags hold "1" when set.
 */
class SearchFiltersPayload {
    var keyword: String? = null
    var category: String? = null
    var categoryName: String? = null
    var categoryParentId: String? = null
    var days: String? = null
    var filter: String? = null
    var sortBy: String? = null

    var latitude: String? = null
    var longitude: String? = null
    var sort_latitude: String? = null
    var sort_longitude: String? = null
    var radius: String? = null
    var address: String? = null
    var city: String? = null
    var neighborhood: String? = null
    var country_code: String? = null
    var pays: String? = null

    var seller: String? = null
    var urgent: String? = null
    var top: String? = null
    var pro: String? = null
    var financeable: String? = null

    // The repository reads the flags under these names.
    val isTop: String? get() = top
    val isPro: String? get() = pro
    val isFinanceable: String? get() = financeable

    var prix_min: String? = null
    var prix_max: String? = null
    var state_product: String? = null
    var deliveryState: Int? = null
    var trocAccepted: String? = null

    var model_make: String? = null
    var model_name: String? = null
    var model_transmission_type: String? = null
    var model_engine_fuel: String? = null
    var model_year_min: String? = null
    var model_year_max: String? = null
    var mileage_min: String? = null
    var mileage_max: String? = null

    var number_rooms: String? = null
    var number_bathrooms: String? = null
    var re_offer_type: String? = null
}
