/*
 * Validates an email address through a blocking Call sent to the base URL itself, with the API key
 * and the email as query parameters.
 */
package com.norlelin.paladin.coinafrique.service

import com.norlelin.paladin.coinafrique.data.debounce.DebounceAPIResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface DebounceApiService {
    @JvmSuppressWildcards
    @GET(".")
    fun validateEmail(
        @Query("api") apiKey: String,
        @Query(value = "email", encoded = false) userEmail: String
    ): Call<DebounceAPIResponse>
}
