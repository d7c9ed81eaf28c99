/*
 * Computes the distance from a location to a latitude and longitude in whole kilometres. The
 * metres from distanceTo are divided by 1000 and truncated, so 2,700 m gives 2; any exception
 * yields -1.
 */
package com.norlelin.paladin.coinafrique.searchads.searchresults

import android.location.Location

class LocationUtils {
    companion object {
        @JvmStatic
        fun getDistanceBetween(location: Location, lat: Double, lng: Double): Int {
            try {
                val ad = Location("dummyProvider")
                ad.latitude = lat
                ad.longitude = lng
                val distance = location.distanceTo(ad) / 1000
                return distance.toInt()
            } catch (e:Exception){
                return -1
            }
        }
    }
}
