/*
 * Holds, in one mutable object, every value needed to describe an ad for posting or editing:
 * category, country, text, contact numbers, location, images, price, and vehicle and property
 * details. Every property is a var with a default, so an instance can be created empty and filled
 * in field by field before it is sent. The payload can also carry the linked Category, User,
 * photo-pack cart and, when editing, the Ad being changed.
 */
package com.norlelin.paladin.coinafrique.data.apimodel

import com.norlelin.paladin.coinafrique.boost.data.CreateCartResponse
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.data.entity.User

/**
 * As a data class, it gets generated equals, hashCode, toString and copy over all constructor
 * properties, including the nested category, user and editedAd objects. price, isExchangeAccepted
 * and isDelivery are non-null and start at 0 or false. categoryId and extraPhotoNumber are
 * nullable but also start at 0, not null. Nothing here keeps isEditMode and editedAd in step, so
 * each must be set separately.
 */
data class AdToPostPayload(
        var categoryName    : String?                   = null,
        var categoryId      : Int?                      = 0,
        var countryCode     : String?                   = null,
        var title           : String?                   = null,
        var description     : String?                   = null,
        var isExchangeAccepted: Boolean                 = false,
        var isNew           : Boolean?                  = false,
        var isDelivery      : Boolean                   = false,
        var address         : String?                   = null,
        var latitude        : Double?                   = null,
        var longitude       : Double?                   = null,
        var telephone       : String?                   = null,
        var whatsapp        : String?                   = null,
        var images          : List<String>?             = null,
        var extraPhotoNumber: Int?                      = 0,
        var photoPackCart   : CreateCartResponse?       = null,
        var price           :Int                        = 0,
        var specialized_ad  :Int?                       = null,
        var mileage         :Float?                     = null,
        var fuel            :Int?                       = null,
        var maker           :String?                    = null,
        var model           :String?                    = null,
        var model_seats     :Int?                       = null,
        var transmission    :Int?                       = null,
        var year            :Int?                       = null,
        var shower          :Int?                       = null,
        var room            :Int?                       = null,
        var surface         :Float?                     = null,
        var surface_unit    :String?                    = null,
        var type_good       :String?                    = null,
        var category        : Category?                 = null,
        var user            : User?                     = null,
        /**
         * Special field to mark this object as payload for edit mode
         */
        var isEditMode      : Boolean                   = false,
        /**
         * Special field to mark the original ad if the payload is in EDIT MODE and NOT CREATE MODE
         */
        var editedAd        : Ad?                       = null

)
