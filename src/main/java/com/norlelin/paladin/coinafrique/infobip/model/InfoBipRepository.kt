/*
 * Runs the phone-number authentication calls against InfobipAPIService and turns each HTTP status
 * into either a returned body or a typed exception. Every public suspend method follows the same
 * path: check connectivity, call the service, then map response.code() through a when. setPassword
 * and signin both finish in saveSignedInUser, which stores the user, password and provider through
 * IAccountUtils and the users repository and then logs sign-up or login analytics. signin also
 * fetches the paid catalogue when the saved profile is complete.
 */
package com.norlelin.paladin.coinafrique.infobip.model

import android.text.TextUtils
import com.norlelin.paladin.coinafrique.TAG
import com.norlelin.paladin.coinafrique.analytics.ChannelAuthentication
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.data.InfoBipInvalidNumberException
import com.norlelin.paladin.coinafrique.boost.data.InfoBipNoAccountFoundException
import com.norlelin.paladin.coinafrique.boost.data.InfoBipNoPasswordException
import com.norlelin.paladin.coinafrique.boost.data.InfoBipRequestCodeFailed
import com.norlelin.paladin.coinafrique.boost.data.InfoBipSetPasswordFailed
import com.norlelin.paladin.coinafrique.boost.data.InfoBipSigninException
import com.norlelin.paladin.coinafrique.boost.data.InfobipNumberAlreadyExistException
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.data.PINValidationFailedException
import com.norlelin.paladin.coinafrique.data.LimitedCategoryRepoInt
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpResponse
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipCheckPhoneResponse
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipCodeActivationRequest
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipCodeActivationResponse
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipPasswordResetMethodsResponse
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipSetPasswordRequest
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipSigninRequest
import com.norlelin.paladin.coinafrique.service.InfobipAPIService
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.PrefsUtils
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no mutable state of its own; everything it stores goes through the injected account utils
 * and repositories.
 */
class InfoBipRepository(private val networkUtils: INetworkUtils,
                        private val service: InfobipAPIService,
                        private val mUserRepository: UsersRepositoryInt,
                        private val mLimitedCategoryRepository: LimitedCategoryRepoInt,
                        private val mAccountUtils: IAccountUtils
) : InfoBipRepositoryInt {

    @Throws(InternetErrorException::class, NoDataException::class, PINValidationFailedException::class)
    override suspend fun checkActivationCode(payload: InfoBipCodeActivationRequest): InfoBipCodeActivationResponse {
        val isConnected = networkUtils.checkConnectivity()
        if (!isConnected) {
            throw InternetErrorException()
        }
        var response = service.checkCodeValidity(payload)
        val responseCode = response?.code()

        return when (responseCode) {
            200 -> {
                response.body() ?: throw NoDataException()
            }

            401 -> {
                throw PINValidationFailedException()
            }

            else -> {
                throw NoDataException()
            }
        }
    }

    @Throws(
        InfoBipInvalidNumberException::class,
        InfobipNumberAlreadyExistException::class,
        InternetErrorException::class,
        NoDataException::class,
        JSONException::class
    )
    /**
     * The connectivity check comes first, so an offline device never touches the stored token.
     */
    override suspend fun checkPhoneNumber(
        phoneNumber: String,
        countryCode: String
    ): InfoBipCheckPhoneResponse {
        val isConnected = networkUtils.checkConnectivity()
        if (!isConnected) {
            throw InternetErrorException()
        }

        // Any token status other than valid (1) drops the stored token
        val authTokenStatus = mAccountUtils.jwtExpiryStatus()
        if (authTokenStatus != 1) {
            mAccountUtils.setAuthToken(null)
        }

        // The service takes the country code first, the reverse of this method's parameter order.
        var response = service.checkPhoneNumber(countryCode, phoneNumber)
        val responseCode = response?.code()

        return when (responseCode) {
            // For 400 the error JSON decides the outcome. A String under "phone" means the number
            // is already registered. Any other value type means an invalid number. A missing
            // "phone" key makes get throw JSONException, which the inner catch also maps to an
            // invalid number.
            400 -> {
                try {
                    val errorBody = response?.errorBody()?.string()

                    // A body that is not valid JSON throws JSONException here, outside the inner
                    // try, and the outer catch only handles IOException, so it leaves the method
                    // as the @Throws list allows.
                    val errorObj = JSONObject(errorBody)

                    try {
                        val phoneNumberErrorAvailable = errorObj.get("phone")
                        if (phoneNumberErrorAvailable is String) {
                            throw InfobipNumberAlreadyExistException()
                        } else {
                            throw InfoBipInvalidNumberException()
                        }
                    }catch (jsonError: JSONException) {
                        throw InfoBipInvalidNumberException()
                    }

                }catch (ioError: IOException) {
                    // Failing to read the error body is reported as an invalid number rather than
                    // a network error.
                    throw InfoBipInvalidNumberException()
                }
            }
            200 -> {
                response.body() ?: throw NoDataException()
            }
            else -> {
                throw NoDataException()
            }
        }
    }

    @Throws(
        InfoBipNoAccountFoundException::class,
        InfoBipNoPasswordException::class,
        InternetErrorException::class,
        NoDataException::class
    )
    /**
     * Only 400 and 404 get distinct exceptions: InfoBipNoPasswordException and
     * InfoBipNoAccountFoundException. Any other non-200 status, or a 200 with no body, becomes
     * NoDataException.
     */
    override suspend fun getPasswordResetMethods(
        countryCode: String,
        phoneNumber: String
    ): InfoBipPasswordResetMethodsResponse {
        val isConnected = networkUtils.checkConnectivity()
        if (!isConnected) {
            throw InternetErrorException()
        }

        var response = service.passwordResetMethods(countryCode, phoneNumber)
        val responseCode = response?.code()

        return when (responseCode) {
            200 -> {
                response.body() ?: throw NoDataException()
            }
            400 -> {
                throw InfoBipNoPasswordException()
            }
            404 -> {
                throw InfoBipNoAccountFoundException()
            }
            else -> {
                throw NoDataException()
            }
        }
    }

    @Throws(InfoBipRequestCodeFailed::class, InternetErrorException::class, NoDataException::class)
    override suspend fun requestCode(pinId: String): InfoBipCheckPhoneResponse {
        val isConnected = networkUtils.checkConnectivity()
        if (!isConnected) {
            throw InternetErrorException()
        }

        var response = service.requestCode(pinId)
        val responseCode = response?.code()

        return when (responseCode) {
            200 -> {
                response.body() ?: throw NoDataException()
            }
            400, 429, 500 -> {
                throw InfoBipRequestCodeFailed()
            }
            else -> {
                throw NoDataException()
            }
        }
    }


    @Throws(InfoBipNoAccountFoundException::class, InternetErrorException::class, NoDataException::class)
    override suspend fun resetPasswordRequest(
        phoneNumber: String,
        countryCode: String
    ): InfoBipCheckPhoneResponse {
        val isConnected = networkUtils.checkConnectivity()
        if (!isConnected) {
            throw InternetErrorException()
        }

        // As in checkPhoneNumber, the arguments are passed to the service in the reverse of this
        // method's parameter order.
        var response = service.resetPasswordRequest(countryCode, phoneNumber)
        val responseCode = response?.code()

        return when (responseCode) {
            200 -> {
                response.body() ?: throw NoDataException()
            }
            400 -> {
                throw NoDataException()
            }
            404 -> {
                throw InfoBipNoAccountFoundException()
            }
            else -> {
                throw NoDataException()
            }
        }
    }

    @Throws(InfoBipSetPasswordFailed::class, InternetErrorException::class, NoDataException::class)
    override suspend fun setPassword(payload: InfoBipSetPasswordRequest): UserAccessor {
        val isConnected = networkUtils.checkConnectivity()
        if (!isConnected) {
            throw InternetErrorException()
        }

        var response = service.setPassword(payload)
        val responseCode = response?.code()

        return when (responseCode) {
            200 -> {
                val infoBipSetPasswordResponse = response.body() ?: throw NoDataException()
                // Saves password1 as the account password. The inner return exits the function
                // directly with the stored accessor.
                return saveSignedInUser(
                    infoBipSetPasswordResponse.toUser(),
                    payload.password1
                )
            }

            else -> {
                throw InfoBipSetPasswordFailed(responseCode)
            }
        }
    }

    @Throws(InfoBipSigninException::class, InternetErrorException::class, NoDataException::class)
    override suspend fun signin(payload: InfoBipSigninRequest): UserAccessor {

        val isConnected = networkUtils.checkConnectivity()
        if (!isConnected) {
            throw InternetErrorException()
        }

        var response = service.signin(payload)
        val responseCode = response?.code()

        return when (responseCode) {
            200 -> {
                val infoBipSigninResponse = response.body() ?: throw NoDataException()
                // The user is saved before the catalogue fetch, so a failure there cannot undo the
                // sign-in.
                val user = saveSignedInUser(infoBipSigninResponse.toUser(), payload.password)
                if (user.isProfileComplete) {
                    // Only InternetErrorException and NoDataException are swallowed and logged, so
                    // sign-in still returns the user. Any other exception from fetchPaidCatalogue
                    // propagates even though the user is already stored.
                    try {
                        mLimitedCategoryRepository.fetchPaidCatalogue()
                    } catch (netExc: InternetErrorException) {
                        LogUtils.LOGE(this.TAG, "No network")
                    } catch (noDataExc: NoDataException) {
                        LogUtils.LOGE(this.TAG, "no paid posting in catalog")
                    }
                }
                user
            }

            401 -> {
                throw InfoBipSigninException()
            }

            else -> {
                throw NoDataException()
            }
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so the event is logged only when a
     * commercial code is actually stored.
     */
    private fun trackOfflineActivation() {
        val code = PrefsUtils.getCodeCommercial()
        if (!TextUtils.isEmpty(code))
            FirebaseAnalyticsTracker.getInstance().logOfflineActivation(code)
    }

    /**
     * Order matters: setUser produces the accessor that the repository update and the prefs call
     * both need, so it must run first. The provider is set to "phone" before the user so both are
     * stored together.
     */
    private fun saveSignedInUser(user: APISignUpResponse, password: String): UserAccessor {
        mAccountUtils.setAuthenticationProvider("phone")
        val userAccessor = mAccountUtils.setUser(user)
        mUserRepository.updateAllUserInformation(userAccessor)
        mAccountUtils.setAccountPassword(password)
        mAccountUtils.setUserAccountPrefs(userAccessor)

        // Analytics calls are skipped whenever isJUnitTest() returns true, so tests do not need
        // the Firebase tracker.
        if (!isJUnitTest()) {
            // No previous login means this is a new sign-up
            val lastLogin = user.user?.last_login
            // isNullOrEmpty covers both a missing nested user object and an empty last_login
            // string. Either case is logged as a sign-up plus a possible offline activation;
            // otherwise a phone login is logged.
            if (lastLogin.isNullOrEmpty()) {
                FirebaseAnalyticsTracker.getInstance().logSignUpEvent("phone")
                trackOfflineActivation()

            } else {
                FirebaseAnalyticsTracker.getInstance().logLogin(ChannelAuthentication.PHONE)
            }
        }
        return userAccessor
    }
}
