/*
 * Fetches the invoice endpoint with a Cookie header supplied by the caller and returns the raw
 * response body.
 */
package com.norlelin.paladin.coinafrique.service

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface ExternalService {
    @GET("invoice")
    suspend fun getInvoice(@Header("Cookie") userCookie: String): Response<ResponseBody?>
}
