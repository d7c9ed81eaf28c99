package com.norlelin.paladin.coinafrique.service

import com.norlelin.paladin.coinafrique.addetail.autocheck.data.ResponseAutocheckModel
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit interface that posts a form-url-encoded field map to public/credit/lead. It returns the
 * raw Response, so callers read the HTTP status and body themselves. It must be called from a
 * coroutine.
 */
interface AutocheckApiService {
    @FormUrlEncoded
    @POST("public/credit/lead")
    suspend fun sendForm(@FieldMap form: Map<String, String>): Response<ResponseAutocheckModel>;
}
