/*
 * Declares the suspend calls for phone checks, PIN request and activation, sign-in and password
 * reset, each returning a nullable result. Every method lists its failure types in @Throws so that
 * Java callers see them as checked exceptions, and InternetErrorException and NoDataException
 * appear on all seven. requestCode takes a pinId, which matches the pin_id field carried by
 * InfoBipCheckPhoneResponse and InfoBipCodeActivationRequest. signin and setPassword yield a
 * UserAccessor rather than a raw response.
 */
package com.norlelin.paladin.coinafrique.infobip.model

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
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipCheckPhoneResponse
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipCodeActivationRequest
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipCodeActivationResponse
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipPasswordResetMethodsResponse
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipSetPasswordRequest
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipSigninRequest
import org.json.JSONException

/**
 * Implementations must be called from a coroutine, and every signature allows a null return, so
 * callers handle null as well as the declared exceptions. getPasswordResetMethods takes
 * countryCode before phoneNumber, the reverse of checkPhoneNumber and resetPasswordRequest, so
 * positional arguments are easy to swap.
 */
interface InfoBipRepositoryInt {
    /**
     * JSONException is declared only here, so this is the only call that lists a parsing failure
     * among its errors.
     */
    @kotlin.jvm.Throws(InternetErrorException::class, NoDataException::class, InfobipNumberAlreadyExistException::class, InfoBipInvalidNumberException::class, JSONException::class)
    suspend fun checkPhoneNumber(phoneNumber: String, countryCode: String): InfoBipCheckPhoneResponse?

    @kotlin.jvm.Throws(InternetErrorException::class, NoDataException::class, PINValidationFailedException::class)
    suspend fun checkActivationCode(payload: InfoBipCodeActivationRequest): InfoBipCodeActivationResponse?

    @kotlin.jvm.Throws(InternetErrorException::class, NoDataException::class, InfoBipRequestCodeFailed::class)
    suspend fun requestCode(pinId: String): InfoBipCheckPhoneResponse?

    @kotlin.jvm.Throws(InternetErrorException::class, InfoBipSigninException::class, NoDataException::class)
    suspend fun signin(payload: InfoBipSigninRequest): UserAccessor?

    @kotlin.jvm.Throws(InternetErrorException::class, NoDataException::class, InfoBipNoAccountFoundException::class)
    suspend fun resetPasswordRequest(phoneNumber: String, countryCode: String): InfoBipCheckPhoneResponse?

    @kotlin.jvm.Throws(InternetErrorException::class, NoDataException::class, InfoBipSetPasswordFailed::class)
    suspend fun setPassword(payload: InfoBipSetPasswordRequest): UserAccessor?

    @kotlin.jvm.Throws(InternetErrorException::class, NoDataException::class, InfoBipNoPasswordException::class, InfoBipNoAccountFoundException::class)
    suspend fun getPasswordResetMethods(countryCode: String, phoneNumber: String): InfoBipPasswordResetMethodsResponse?
}
