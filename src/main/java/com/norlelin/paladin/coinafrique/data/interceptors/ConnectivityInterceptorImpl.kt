package com.norlelin.paladin.coinafrique.data.interceptors

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response
import java.net.UnknownHostException

/**
 * Fails a request before it is sent when the device has no network, and reports a host that
 * cannot be resolved on a connected network as no internet.
 */
class ConnectivityInterceptorImpl(context: Application) : ConnectivityInterceptor {

    private val appContext = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isOnline()) throw NoConnectivityException()
        try {
            return chain.proceed(chain.request())
        } catch (e: UnknownHostException) {
            throw NoInternetException()
        }
    }

    private fun isOnline(): Boolean {
        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // Same rule as NetworkUtilsCallback: connecting counts as connected.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }
}
