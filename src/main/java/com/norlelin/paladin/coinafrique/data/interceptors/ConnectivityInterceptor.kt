/*
 * Marker type for the OkHttp connectivity check that ConnectivityInterceptorImpl implements.
 */
package com.norlelin.paladin.coinafrique.data.interceptors

import okhttp3.Interceptor

interface ConnectivityInterceptor : Interceptor
