/*
 * Wraps a locality repository with an in-memory cache keyed by country id. A cached list is
 * returned at once. Otherwise the repository's callback fills the cache and pushes the list, or an
 * error, through a subject.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor
import com.norlelin.paladin.coinafrique.data.room_repository.LocalityRepoInt
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CachedLocalityRepoImpl(private val localityRepo: LocalityRepoInt) : CachedLocalityRepo {

    companion object {
        /**
         * Kept in the companion, so every instance shares it; nothing in this class removes
         * entries.
         */
        var cachedValue: HashMap<String, List<LocalityAccessor>> = hashMapOf()
    }

    override fun getLocalities(countryId: String): Observable<List<LocalityAccessor>> {
        val localizedNeighborhoodSubject: PublishSubject<List<LocalityAccessor>> = PublishSubject.create()

        // A cache hit returns immediately, so the repository is not asked again for that country.
        cachedValue[countryId]?.also { return Observable.just(it) }

        localityRepo.getLocalities(countryId = countryId, callback = object : LocalityRepoInt.LoadLocalitiesCallback {
            override fun onLocalitiesLoaded(loadedLocalities: List<LocalityAccessor>, repoStatus: Int) {
                cachedValue[countryId] = loadedLocalities
                localizedNeighborhoodSubject.onNext(loadedLocalities)
                localizedNeighborhoodSubject.onComplete()
            }

            override fun onLoadLocalitiesFailed(repoStatus: Int) {
                localizedNeighborhoodSubject.onError(Throwable())
            }
        })

        // A PublishSubject does not replay, so only subscribers attached before the callback fires
        // receive the list; hide() hands callers a plain Observable.
        return localizedNeighborhoodSubject.hide()
    }
}
