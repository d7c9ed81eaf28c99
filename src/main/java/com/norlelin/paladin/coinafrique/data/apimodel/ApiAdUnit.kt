/*
 * ApiAdUnit holds one ad as the API sends it, with snake_case fields, and mapToAd converts it into
 * the app's mutable Ad entity. mapToAd builds a fresh Ad and copies each field into it. Along the
 * way it changes some types, picks one of three possible image lists, fills in a placeholder when
 * there is no user, and sets a few fixed values. isCollection reads only specialized_ad and does
 * not depend on mapToAd.
 */
package com.norlelin.paladin.coinafrique.data.apimodel

import com.norlelin.paladin.coinafrique.boost.data.BoostType
import com.norlelin.paladin.coinafrique.boost.data.Stats
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.data.entity.Photo
import com.norlelin.paladin.coinafrique.data.entity.User

/**
 * Only photo, images, photos, user and financeable_monthly_payment are nullable here, so mapToAd
 * handles null only for the image lists and the user.
 */
data class ApiAdUnit(

    val address: String,

    val amount_discount: Int,
    val category: Category,
    val currency: String,
    val date_creation: String,
    val date_listing: String,
    val deal_type: Int,
    val description: String,
    val duration: String,
    val geolocation: ApiLatLng,
    val id: Int,
    val is_discount: Boolean,
    val is_exchange_accepted: Boolean,
    val is_new: Boolean,
    val is_delivery: Boolean,
    val phone: String,
    val photo: List<Photo>?,
    val images: List<Photo>?,
    val photos: ApiPhotos?,
    val price: Double,
    val specialized_ad: Int,
    val state: String,
    val title: String,
    val country_code: String,
    val user: User?,
    val is_own_ad: Boolean,
    val is_top_ad: Boolean,
    val is_urgent: Boolean,
    val is_favorite: Boolean,
    val ve_model_engine_fuel: Int,
    val ve_model_make: String,
    val ve_mileage: Float ,
    val ve_model_name: String,
    val ve_model_seats: Int,
    val ve_model_transmission_type: Int,
    val ve_model_year: Int,
    val re_room: Int,
    val re_bathroom: Int,
    val re_surface: Float,
    val re_surface_unit: String,
    val re_offer_type: String,
    val moderation_message: String,
    val distance: Double,
    val stats: Stats,
    val applied_boosts: List<BoostType>,
    val max_allowed_photos: Int,
    val date_validation: String,
    val is_financeable: Boolean,
    val financeable_monthly_payment: String?
){
    /**
     * Returns true only when specialized_ad equals exactly 300; any other value, including 0,
     * gives false.
     */
    fun isCollection(): Boolean
    {
        return this.specialized_ad == 300
    }
    /**
     * Each call returns a new Ad and leaves this object unchanged. If images, photo and photos are
     * all null, no image list is assigned, so Ad.images keeps whatever value the Ad constructor
     * gave it.
     */
    fun mapToAd(): Ad {
        val adItem = Ad()
        adItem.address = address
        adItem.amountDiscount = amount_discount
        adItem.categorie = category
        adItem.currency = currency
        adItem.creationDate = date_creation
        adItem.listingDate = date_listing
        adItem.dealType = deal_type
        adItem.description = description
        adItem.geolocation = geolocation
        adItem.id = id
        adItem.setDistance(distance)
        adItem.isDiscount = is_discount
        adItem.isExchangeAccepted = is_exchange_accepted
        adItem.isNew = is_new
        adItem.setIsDelivery(is_delivery)
        adItem.phone = phone
        // images take precedence over photo, then over photos
        if (images != null) adItem.images = images else if(photo != null) adItem.images = photo else if(photos != null) adItem.images = photos.photoList

        // The Double price becomes text through toString, so 1500.0 is stored as "1500.0", not
        // "1500".
        adItem.prix = price.toString()
        adItem.specializedAd = specialized_ad
        adItem.adReviewState = state
        adItem.title = title
        if (user == null){
            // placeholder user when the ad has none
            val defaultUser = User()
            // The id is the string "-1", not a number, because User.id is assigned a String here.
            defaultUser.id = "-1"
            adItem.user = defaultUser
        }
        else adItem.user = user
        adItem.isUserAuthor = is_own_ad
        adItem.isSponsored = is_top_ad
        adItem.isUrgent = is_urgent
        // The Boolean is stored as text, so true becomes "true" and false becomes "false".
        adItem.isFavorite = is_favorite.toString()
        // viewNumber and isInAdList are fixed to "1" and "true" whatever the API data says.
        adItem.viewNumber = "1"
        adItem.isInAdList = "true"
        adItem.autoMaker = ve_model_make
        adItem.autoModel = ve_model_name
        adItem.seats = ve_model_seats
        adItem.fuel = ve_model_engine_fuel
        adItem.transmission = ve_model_transmission_type
        adItem.year = ve_model_year
        adItem.mileage = ve_mileage
        adItem.surface = re_surface
        adItem.surfaceUnit = re_surface_unit
        adItem.typeGood = re_offer_type
        adItem.shower = re_bathroom
        adItem.allRoom = re_room
        adItem.moderationMessage = moderation_message
        adItem.countryCode = country_code
        adItem.stats = stats
        // The boost list is passed through a setter, not a direct property assignment.
        adItem.setBoostTypes(applied_boosts)
        adItem.maxAllowedPhotos = max_allowed_photos
        adItem.dateValidation = date_validation
        adItem.isFinanceable = is_financeable
        adItem.financeableMonthlyPayment = financeable_monthly_payment
        return adItem
    }
}
