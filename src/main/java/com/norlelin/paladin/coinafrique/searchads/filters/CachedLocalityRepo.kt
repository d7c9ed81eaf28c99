/*
 * Declares a source that streams the list of localities for one country id.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor
import io.reactivex.Observable

interface CachedLocalityRepo {
    fun getLocalities(countryId: String): Observable<List<LocalityAccessor>>
}
