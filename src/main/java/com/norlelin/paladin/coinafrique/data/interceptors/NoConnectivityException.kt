/*
 * IOException that ConnectivityInterceptorImpl throws, before any request is sent, when the device
 * reports no active network.
 */
package com.norlelin.paladin.coinafrique.data.interceptors

import java.io.IOException

class NoConnectivityException : IOException() {
    override val message: String
        get() = "No network available, please check your WiFi or mobile data connection"
}
