/*
 * Serves localities for a country from the local database, and fetches them through the API
 * service when nothing is stored, caching the result by replacing every stored locality. Database
 * reads and writes run on the disk executor, while callbacks and the network request start on the
 * main-thread executor. Single-locality and sub-locality lookups read only from the database and
 * post nothing when no row matches. Writes clear all stored localities, then insert
 * sub-localities, then the top-level localities.
 */
package com.norlelin.paladin.coinafrique.data

import com.norlelin.paladin.coinafrique.data.apimodel.ApiLocality
import com.norlelin.paladin.coinafrique.data.dao.ImmoDAO
import com.norlelin.paladin.coinafrique.data.entity.Locality
import com.norlelin.paladin.coinafrique.data.executor.AppExecutors
import com.norlelin.paladin.coinafrique.data.room_repository.LocalityRepoInt
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LocalityRepositoryImpl(
    private val mAppExecutors: AppExecutors,
    private val mImmoDAO: ImmoDAO,
    private val networkUtils: INetworkUtils,
    private val mCoinAfriqueAPIService: CoinAfriqueAPIServiceV2
) : LocalityRepoInt {

    /**
     * Queues the replace-all write on the disk executor so it stays off the calling thread;
     * callers get no signal when it finishes.
     */
    private fun deleteAndInsertLocalities(localities: List<Locality>) {
        mAppExecutors.diskIO().execute {
            writeTransaction(localities)
        }
    }

    private fun fetchLocalitiesForCountry(countryId: String, callback: LocalityRepoInt.LoadLocalitiesCallback) {

        // check network before making a request
        if (networkUtils.checkConnectivity()) {
            val call =
                mCoinAfriqueAPIService.getLocalitiesV2(
                    countryId
                )
            // When this call object was already executed, no request is made and the callback is
            // never invoked.
            if (!call.isExecuted) {
                call.enqueue(object : Callback<Any?> {

                    override fun onFailure(call: Call<Any?>?, t: Throwable?) {
                        // notify the caller that loading the localities failed
                        callback.onLoadLocalitiesFailed(RepositoryStatus.NETWORK_ERROR)

                        // print the error trace
                        t!!.printStackTrace()
                    }

                    override fun onResponse(
                        call: Call<Any?>?,
                        response: Response<Any?>?
                    ) {
                        if (response != null && response.isSuccessful) {
                            // Unchecked cast of the untyped body to a list of API localities; a
                            // null body takes the failure branch below.
                            val localities = response.body() as List<ApiLocality>?
                            if (localities != null) {
                                // The cache write is only queued here, so the caller may receive
                                // the list before it is stored.
                                deleteAndInsertLocalities(ApiLocality.mapToLocalities(localities))
                                callback.onLocalitiesLoaded(
                                    ApiLocality.mapToLocalities(localities),
                                    RepositoryStatus.SUCCESS
                                )
                            } else {
                                callback.onLoadLocalitiesFailed(RepositoryStatus.SERVER_RESPONSE_ERROR)
                            }
                        } else {
                            // the request was unsuccessful, notify the caller
                            callback.onLoadLocalitiesFailed(RepositoryStatus.SERVER_RESPONSE_ERROR)
                        }
                    }
                })
            }
        }

        // No internet active connection
        // Notify the calling repo holder.
        else {
            // The database is not read again here, so the caller gets no data on this path.
            callback.onLoadLocalitiesFailed(RepositoryStatus.NETWORK_NOT_AVAILABLE)
        }
    }

    private fun readLocalitiesTransaction(countryId: String): List<Locality>? {
        return mImmoDAO.getLocalitiesByCountry(countryId)
    }

    private fun readLocalityTransaction(localityId: Int): Locality? {
        return mImmoDAO.getLocality(localityId)
    }

    private fun readSubLocalityTransaction(
        localityId: Int,
        subLocalityId: Int
    ): Locality? {
        return mImmoDAO.getSubLocality(localityId, subLocalityId)
    }

    /**
     * All stored localities are cleared first. Each sub-locality then gets its parent's id as a
     * string (id 12 gives "12") and is inserted. The top-level list is inserted last.
     */
    private fun writeTransaction(localityList: List<Locality>) {
        mImmoDAO.deleteAllLocalities()
        for (locality in localityList) {
            for (sl in locality.subLocalities) {
                sl.parentId = (locality.id).toString()
                mImmoDAO.insert(sl)
            }
        }
        mImmoDAO.insertAll(localityList)
    }

    override fun getLocalities(
        countryId: String,
        callback: LocalityRepoInt.LoadLocalitiesCallback
    ) {
        // An empty stored list is treated like null and triggers a network fetch instead of a
        // success callback.
        mAppExecutors.diskIO().execute {
            val localities =
                readLocalitiesTransaction(countryId)

            // have any localities locally
            if (localities != null && !localities.isEmpty()) {
                mAppExecutors.mainThread().execute {
                    callback.onLocalitiesLoaded(localities, RepositoryStatus.SUCCESS)
                }
            }

            // do not have any localities locally
            // do a network call to fetch localities
            else {
                // The fetch starts from the main-thread executor, and its result reaches the
                // caller through the same callback.
                mAppExecutors.mainThread().execute {
                    fetchLocalitiesForCountry(
                        countryId,
                        callback
                    )
                }
            }
        }
    }

    override fun getSingleLocality(localityId: Int, callback: LocalityRepoInt.LoadLocalityCallback) {
        mAppExecutors.diskIO().execute {
            val locality = readLocalityTransaction(localityId)
            // When no row matches, nothing is posted, so the callback never fires.
            locality?.let {
                mAppExecutors.mainThread().execute { callback.onLocalityLoaded(it) }
            }
        }

    }

    override fun getSubLocality(
        localityId: Int,
        subLocalityId: Int, callback: LocalityRepoInt.LoadLocalityCallback
    ) {
        mAppExecutors.diskIO().execute {
            val subLocality =
                readSubLocalityTransaction(localityId, subLocalityId)
            // A missing sub-locality likewise posts nothing, and the callback is never invoked.
            subLocality?.let {
                mAppExecutors.mainThread().execute { callback.onLocalityLoaded(it) }
            }
        }
    }


}
