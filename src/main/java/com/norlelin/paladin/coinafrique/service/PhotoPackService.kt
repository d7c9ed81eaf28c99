/*
 * Uploads one multipart photo part with a PUT to a full URL given on each call, and that URL
 * overrides the base URL.
 */
package com.norlelin.paladin.coinafrique.service

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Url

interface PhotoPackService {
    @Multipart
    @PUT
    suspend fun uploadPhoto(@Url url: String, @Part file: MultipartBody.Part): Response<ResponseBody?>
}
