/*
 * Base class for remote data sources that wrap Retrofit suspend calls into Resource values.
 * getResult returns the response body as a success. getEmptyResult returns the code
 * SUCCESSFUL_API_REQUEST as a success for calls with no body. Both turn an unsuccessful response
 * into NO_DATA_AVAILABLE, a NoConnectivityException into NO_CONNECTIVITY and a NoInternetException
 * into NO_INTERNET, logging those exceptions. Any other throwable goes through unexpectedError.
 */
package com.norlelin.paladin.coinafrique.data

import com.norlelin.paladin.coinafrique.data.interceptors.NoConnectivityException
import com.norlelin.paladin.coinafrique.data.interceptors.NoInternetException
import com.norlelin.paladin.coinafrique.utils.LogUtils
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException

abstract class BaseDataSource {

    companion object {
        const val NO_DATA_AVAILABLE = 0
        const val NO_INTERNET = 1
        const val NO_CONNECTIVITY = 2
        const val SUCCESSFUL_API_REQUEST = 200
        const val NO_DATA_FOUND = 400

        var TAG: String = LogUtils.makeLogTag(BaseDataSource::class.java)
    }

    /**
     * The success payload is the code 200 itself, since the call has no body to return.
     */
    private fun emptyResponse(): Resource<Int> {
        return Resource.success(SUCCESSFUL_API_REQUEST)
    }

    private fun <T> error(errorCode: Int, message: String): Resource<T> {
        return Resource.error(errorCode)
    }

    /**
     * A cancelled coroutine is rethrown. Any other failure is logged; an I/O failure reports
     * NO_CONNECTIVITY and the rest NO_DATA_AVAILABLE.
     */
    private fun <T> unexpectedError(e: Throwable): Resource<T> {
        // Rethrowing lets coroutine cancellation propagate instead of turning into an error
        // Resource.
        if (e is CancellationException) throw e
        LogUtils.LOGE(TAG, e.message, e)
        return error(if (e is IOException) NO_CONNECTIVITY else NO_DATA_AVAILABLE, "Throwable message${e.message}")
    }

    protected suspend fun<T> getResult(call: suspend () -> Response<T>) : Resource<T>{
        try {
            val response = call.invoke()
            // A successful response with a null body, such as a 204, falls through to the
            // NO_DATA_AVAILABLE error.
            if(response.isSuccessful){
                response.body()?.let {
                    return Resource.success(it)
                }
            }

            return error(NO_DATA_AVAILABLE," ${response.code()} ${response.message()}")
        }catch (e: NoConnectivityException) {
            LogUtils.LOGE(TAG, e.message, e)
            return error(NO_CONNECTIVITY, "NoConnectivityException message${e.message}")
        }catch (e: NoInternetException) {
            LogUtils.LOGE(TAG, e.message, e)
            return error(NO_INTERNET, "NoInternetException message${e.message}")
        } catch (e: Throwable) {
            return unexpectedError(e)
        }
    }

    protected suspend fun getEmptyResult(call: suspend () -> Response<Unit>) : Resource<Int> {
        try {
            val response = call.invoke()
            if(response.isSuccessful){
                return emptyResponse()
            }
            return error(NO_DATA_AVAILABLE," ${response.code()} ${response.message()}")
        }catch (e : NoConnectivityException){
            LogUtils.LOGE(TAG, e.message, e)
            return error(NO_CONNECTIVITY, "NoConnectivityException message${e.message}")
        }catch (e : NoInternetException){
            LogUtils.LOGE(TAG, e.message, e)
            return error(NO_INTERNET, "NoInternetException message${e.message}")
        }catch (e : Throwable){
            return unexpectedError(e)
        }
    }
}
