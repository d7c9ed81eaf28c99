package com.norlelin.paladin.coinafrique.data.room_repository

import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor

/**
 * Localities are read from the database first and fetched from the server only when none are
 * stored for the country. Callbacks run on the main thread.
 */
interface LocalityRepoInt {

    /**
     * Failure codes passed to onLoadLocalitiesFailed: 100 offline, 200 request failure, 300
     * unsuccessful reply. countryId must not be null.
     */
    fun getLocalities(countryId: String, callback: LoadLocalitiesCallback)

    /**
     * The callback is never called when the locality is not stored.
     */
    fun getSingleLocality(localityId: Int, callback: LoadLocalityCallback)

    fun getSubLocality(localityId: Int, subLocalityId: Int, callback: LoadLocalityCallback)

    interface LoadLocalitiesCallback {
        fun onLocalitiesLoaded(localities: List<LocalityAccessor>, repoStatus: Int)
        fun onLoadLocalitiesFailed(repoStatus: Int)
    }

    fun interface LoadLocalityCallback {
        fun onLocalityLoaded(locality: LocalityAccessor)
    }

}
