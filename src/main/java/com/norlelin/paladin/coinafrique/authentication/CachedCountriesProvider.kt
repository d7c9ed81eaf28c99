/*
 * Supplies the list of countries by reading it from the in-memory cache on every call.
 */
package com.norlelin.paladin.coinafrique.authentication

import com.norlelin.paladin.coinafrique.data.CacheMemory
import com.norlelin.paladin.coinafrique.data.entity.Country

object CachedCountriesProvider : () -> List<Country> {

    override fun invoke(): List<Country> {
        return CacheMemory.getCachedCountries()
    }
}
