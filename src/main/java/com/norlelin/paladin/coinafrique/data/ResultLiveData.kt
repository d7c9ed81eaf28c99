package com.norlelin.paladin.coinafrique.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import kotlinx.coroutines.Dispatchers

/**
 * Serves the stored value first and refreshes it from the network: emits loading, then follows
 * the database query as success. A successful refresh is handed to saveCallResult, and the
 * database query then delivers the stored result. A failed refresh emits an error with the
 * refresh's code, after which the database query is followed again.
 */
fun <T, A> resultLiveData(databaseQuery: () -> LiveData<T>,
                          refresh: suspend () -> Resource<A>,
                          saveCallResult: suspend (A) -> Unit): LiveData<Resource<T>> =
    liveData(Dispatchers.IO) {
        emit(Resource.loading<T>())
        val source = databaseQuery.invoke().map { Resource.success<T>(it) }
        emitSource(source)

        val responseStatus = refresh.invoke()
        if (responseStatus.status == ResourceState.SUCCESS) {
            saveCallResult(responseStatus.data!!)
        } else if (responseStatus.status == ResourceState.ERROR) {
            emit(Resource.error<T>(responseStatus.code))
            emitSource(source)
        }
    }
