/*
 * Mutable holder for a location filter: an optional device Location plus optional country name,
 * city and neighborhood localities, all null by default.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list.models

import android.location.Location
import com.norlelin.paladin.coinafrique.data.entity.Locality

data class AuthenticationFilter(var location: Location? = null,
                                var neighborhood: Locality? = null,
                                var country: String?=null,
                                var city: Locality? = null)
