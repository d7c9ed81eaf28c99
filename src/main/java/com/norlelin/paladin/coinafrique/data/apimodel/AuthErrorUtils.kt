/*
 * Parses a failed Retrofit response's error body into an AuthErrorResponse, and returns a default
 * one when conversion throws or yields null.
 */
package com.norlelin.paladin.coinafrique.data.apimodel

import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2.Factory
import retrofit2.Response

   object AuthErrorUtils {
        fun parseAuthError(response: Response<*>): AuthErrorResponse {
            // A missing Retrofit instance is built through setService first; if it is still
            // absent, parsing is skipped.
            val retrofit = Factory.retrofit ?: run {
                Factory.setService()
                Factory.retrofit
            } ?: return AuthErrorResponse()

            val converter = retrofit.responseBodyConverter<AuthErrorResponse>(
                AuthErrorResponse::class.java,
                emptyArray()
            )

            return try {
                converter.convert(response.errorBody())!!
            } catch (e: Exception) {
                AuthErrorResponse()
            }
        }
    }
