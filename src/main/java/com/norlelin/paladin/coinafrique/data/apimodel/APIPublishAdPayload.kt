/*
 * Holds the fields of an ad publish request as a mutable data class that Gson can serialize, with
 * most properties mapped to a JSON key through @SerializedName. A caller sets only the properties
 * it needs and leaves the rest at their defaults. Gson skips null properties unless it is
 * configured to serialize them, so unset nullable fields are left out of the JSON. ad_id,
 * categorie_id, isDelivery, source and source_version are non-null, so they always carry a value.
 */
package com.norlelin.paladin.coinafrique.data.apimodel

import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.service.ExcludeField
import com.google.gson.annotations.SerializedName

data class APIPublishAdPayload(
    @SerializedName("ad_id")
    var ad_id : Int = 0,

    @SerializedName("category_id")
    var categorie_id: Int = 0,

    @SerializedName("country_code")
    var pays: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("is_exchange_accepted")
    var isExchangeAccepted: Boolean? = null,

    @SerializedName("is_new")
    var isNew: Boolean? = null,

    @SerializedName("is_delivery")
    var isDelivery: Boolean = false,

    @SerializedName("latitude")
    var latitude: Double? = null,

    @SerializedName("longitude")
    var longitude: Double? = null,

    @SerializedName("phone")
    var telephone: String? = null,

    var images: List<String?>? = null,

    @SerializedName("photopack_cart_id")
    var photoPackCartId: Int? = null,

    @SerializedName("price")
    var prix: Int? = null,

    @SerializedName("source")
    var source: String = "ANDROID",

    @SerializedName("source_version")
    var source_version: String = "5.14.10",

    @SerializedName("specialized_ad")
    var specialized_ad : Int? = null,

    @SerializedName("title")
    var titre: String? = null,

    @SerializedName("ve_mileage")
    var mileage: Float? = null,

    @SerializedName("ve_model_engine_fuel")
    var fuel: Int? = null,

    @SerializedName("ve_model_make")
    var maker: String? = null,

    @SerializedName("ve_model_name")
    var model: String? = null,

    @SerializedName("ve_model_seats")
    var model_seats: Int? = null,

    @SerializedName("ve_model_transmission_type")
    var transmission: Int? = null,

    @SerializedName("ve_model_trim")
    var model_trim: String? = null,

    @SerializedName("ve_model_year")
    var year: Int? = null,

    @SerializedName("re_bathroom")
    var shower: Int? = null,

    @SerializedName("re_room")
    var room: Int? = null,

    @SerializedName("re_surface")
    var surface: Float? = null,

    @SerializedName("re_surface_unit")
    var surface_unit: String? = null,

    @SerializedName("re_offer_type")
    var type_good: String? = null,

    @ExcludeField
    var ad: AdAccessor? = null,
)
