package com.norlelin.paladin.coinafrique.data.room_repository

import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor

/**
 * Results only come back through callbacks.
 */
interface CountriesRepositoryInt {

    /**
     * repoStatus is 0 for a fresh server (or bundled) list, 100 for the stored list while offline
     * and 300 for the stored list after a failed request.
     */
    fun getCountries(callback: LoadCountriesCallback, force: Boolean)

    /**
     * The callback is never called when the country is not stored.
     */
    fun getSingleCountry(countryId: String, callback: LoadSingleCountryCallback)

    fun interface LoadCountriesCallback {
        fun onCountriesLoaded(countries: List<CountryAccessor>, repoStatus: Int)
    }

    fun interface LoadSingleCountryCallback {
        fun onCountryLoaded(country: CountryAccessor)
    }

}
