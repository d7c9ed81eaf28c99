/*
 * IOException that ConnectivityInterceptorImpl throws in place of an UnknownHostException, when a
 * network is connected but the host cannot be resolved.
 */
package com.norlelin.paladin.coinafrique.data.interceptors

import java.io.IOException

class NoInternetException : IOException() {
    override val message: String
        get() = "No internet available, please check your connected WiFi or mobile data"
}
