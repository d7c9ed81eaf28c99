/*
 * Callbacks for the three ways a location can be chosen: a device Location, a Country, or a city
 * given as a LocalityAccessor.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import android.location.Location

import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor
import com.norlelin.paladin.coinafrique.data.entity.Country

interface OnLocationPickedListener {
  fun onMyLocationPicked(location: Location)

  fun onCountryPicked(country: Country)

  fun onCityPicked(city: LocalityAccessor)

}
