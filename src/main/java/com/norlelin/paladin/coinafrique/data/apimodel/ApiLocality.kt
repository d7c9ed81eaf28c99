/*
 * Converts API locality records into Locality entities by copying each field and recursing through
 * childs, so a whole tree of nested localities maps in one call.
 */
package com.norlelin.paladin.coinafrique.data.apimodel

import com.norlelin.paladin.coinafrique.data.entity.Locality
import com.norlelin.paladin.coinafrique.toArraylist

data class ApiLocality(
    val is_public: Boolean,
    val pays: Int,
    val nom: String,
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val childs: List<ApiLocality>?
) {
    companion object {
        @JvmStatic
        fun mapToLocalities(apiLocalities: List<ApiLocality>): List<Locality> {
            return apiLocalities.map {
                it.mapToLocality()
            }
        }
    }

    fun mapToLocality(): Locality {
        val locality = Locality()
        locality.id = id
        locality.name = nom
        locality.countryId = pays
        locality.latitude = latitude
        locality.longitude = longitude
        locality.isPublic = is_public
        // A null childs leaves subLocalities null rather than empty, and each nested level is
        // mapped by calling mapToLocality again.
        locality.subLocalities = childs?.map {
            it.mapToLocality()
        }?.toArraylist()
        return locality
    }
}
