/*
 * Declares the Retrofit endpoints for phone-number authentication: checking a number, validating
 * and resending a PIN, setting or resetting a password, listing reset methods and signing in. The
 * GET calls send the phone number and country code as query parameters, while the PIN check,
 * password setting and sign-in calls send request bodies.
 */
package com.norlelin.paladin.coinafrique.service

import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipCheckPhoneResponse
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipCodeActivationRequest
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipCodeActivationResponse
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipPasswordResetMethodsResponse
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipSetPasswordRequest
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipSetPasswordResponse
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipSigninRequest
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipSigninResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InfobipAPIService {
    /**
     * The trailing slash is part of the path and is sent as written, and Retrofit URL-encodes the
     * phone number because encoded is false.
     */
    @GET("auth/phone/")
    suspend fun checkPhoneNumber(
        @Query("country_code") countryCode: String,
        @Query(value = "phone_number", encoded = false) phoneNumber: String
    ): Response<InfoBipCheckPhoneResponse?>

    @POST("auth/phone/pin")
    suspend fun checkCodeValidity(@Body payload: InfoBipCodeActivationRequest): Response<InfoBipCodeActivationResponse?>

    @POST("auth/phone/password")
    suspend fun setPassword(@Body payload: InfoBipSetPasswordRequest): Response<InfoBipSetPasswordResponse?>

    @GET("auth/phone/password/reset/")
    suspend fun resetPasswordRequest(
        @Query("country_code") countryCode: String,
        @Query(value = "phone_number", encoded = false) phoneNumber: String
    ): Response<InfoBipCheckPhoneResponse?>

    @GET("auth/phone/password/reset_method")
    suspend fun passwordResetMethods(
        @Query("country_code") countryCode: String,
        @Query(value = "phone_number", encoded = false) phoneNumber: String
    ): Response<InfoBipPasswordResetMethodsResponse?>

    @GET("auth/phone/pin/resend")
    suspend fun requestCode(@Query("pin_id") pinId: String): Response<InfoBipCheckPhoneResponse?>

    @POST("auth/phone/")
    suspend fun signin(@Body payload: InfoBipSigninRequest): Response<InfoBipSigninResponse?>

    /**
     * Uses the same endpoint as signin but returns a Call, so it can be executed or enqueued
     * outside a coroutine.
     */
    @POST("auth/phone/")
    fun silentSignin(@Body payload: InfoBipSigninRequest): Call<InfoBipSigninResponse?>
}
