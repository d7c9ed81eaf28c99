/*
 * Watches every HTTP response for a 403 status and, depending on how the user signed in,
 * broadcasts that the profile must be completed or the email verified. The account data comes from
 * IAccountUtils, which Koin resolves when the interceptor is built. Network failures thrown while
 * proceeding are turned into a synthetic 400 response, so callers get an error status rather than
 * an exception.
 */
package com.norlelin.paladin.coinafrique.service

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils.LOGE
import com.norlelin.paladin.coinafrique.utils.LogUtils.makeLogTag
import java.io.IOException
import java.net.InetAddress
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import org.koin.java.KoinJavaComponent

class IncompleteProfileInterceptor(private val appContext: Context) : Interceptor {
    /**
     * Koin resolves this eagerly, so an IAccountUtils binding must exist before this interceptor
     * is constructed.
     */
    private val accountUtils: IAccountUtils = KoinJavaComponent.get(IAccountUtils::class.java)

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val request = chain.request()
            val response = chain.proceed(request)
            if (response.code == 403) {
                // Counts this response plus its prior responses. A first response counts 1 and
                // passes, while one reached after two earlier attempts counts 3 and is skipped,
                // which limits repeated broadcasts across a redirect or retry chain.
                if(responseCount(response) < 3) {
                    CrashlyticsEvent.logNonFatalException(Throwable("Http request: ${request.url} Http request headers: ${request.headers}"))
                    LOGE(TAG, "Profile incomplete")
                    LOGE(TAG, "Auth provider: ${accountUtils.getAuthenticationProvider()}")
                    // A null or empty provider only logs, and a provider not matched below falls
                    // through with no broadcast.
                    if(!TextUtils.isEmpty(accountUtils.getAuthenticationProvider())) {
                        when (accountUtils.getAuthenticationProvider()) {
                            "username" -> {
                                // A value of 0 marks an unverified email, so the broadcast asks
                                // for email verification. Once the email is verified, a broadcast
                                // goes out only if the first name or the country is missing.
                                if (accountUtils.getIsUserMailVerified() == 0) {
                                    LOGE(TAG, "Email needs to be verified")
                                    setCompleteProfileBroadcast(true)
                                } else {
                                    if(!areClaimsSatisfied()) {
                                        LOGE(TAG, "Email has been verified but some claims are missing")
                                        setCompleteProfileBroadcast(false)
                                    }
                                }
                            }
                            "phone" -> {
                                // Phone, Facebook and Google sign-ins always broadcast without
                                // checking claims and without asking for email verification.
                                setCompleteProfileBroadcast(false)
                            }
                            "facebook" -> {
                                setCompleteProfileBroadcast(false)
                            }
                            "google" -> {
                                setCompleteProfileBroadcast(false)
                            }
                        }
                    } else {
                        LOGE(TAG, "No auth provider")
                    }
                }
            }
            return response
        } catch (e: IOException) {
            // Only IOException is caught here, so other exception types still propagate to the
            // caller.
            CrashlyticsEvent.logNonFatalException(e)
            // Replace the failed call with an empty 400 response
            val responseBuilder = okhttp3.Response.Builder()
                .body(object : ResponseBody() {
                    override fun contentType(): MediaType? {
                        return null
                    }

                    override fun contentLength(): Long {
                        return 0
                    }

                    override fun source(): BufferedSource {
                        return Buffer()
                    }
                })
                .code(400)
                .message(e.message ?: e.toString())
                .protocol(Protocol.HTTP_1_1)
                .request(chain.request())
            return responseBuilder.build()
        }
    }

    private fun isInternetAvailable(): Boolean {
        return try {
            val ipAddr = InetAddress.getByName("google.com")
            !ipAddr.equals("")
        } catch (e: Exception) {
            CrashlyticsEvent.logNonFatalException(e)
            false
        }
    }

    /**
     * Sends a broadcast with this action through the application context, so receivers must
     * register for the same action string. user_authenticated is always true, and email.activation
     * carries the flag.
     */
    private fun setCompleteProfileBroadcast(shouldVerifyEmail: Boolean) {
        val completeProfileBroadcast = Intent("com.norlelin.paladin.coinafrique.IncompleteProfileInterceptor")
        completeProfileBroadcast.putExtra("com.norlelin.paladin.coinafrique.email.activation", shouldVerifyEmail)
        completeProfileBroadcast.putExtra("com.norlelin.paladin.coinafrique.user_authenticated", true)
        appContext.sendBroadcast(completeProfileBroadcast)
    }

    /**
     * Claims hold when the first name is non-empty and a user country is set.
     */
    private fun areClaimsSatisfied(): Boolean {
        val firstNameMissing = TextUtils.isEmpty(accountUtils.getFirstname())
        val shouldUpdateCountry = accountUtils.getUserCountry() == null
        return !(firstNameMissing || shouldUpdateCountry)
    }

    companion object {
        val TAG = makeLogTag(
            IncompleteProfileInterceptor::class.java
        )

        // Number of responses in the redirect/retry chain, this one included
        private fun responseCount(response: Response): Int {
            var result = 1
            var rsp: Response? = response
            // Each pass moves rsp to its priorResponse through also and counts it, stopping once
            // the chain ends in null.
            while (rsp?.priorResponse.also { rsp = it } != null) {
                result++
            }
            return result
        }
    }
}
