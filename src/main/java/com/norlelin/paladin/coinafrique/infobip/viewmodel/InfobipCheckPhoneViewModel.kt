/*
 * Validates a phone number and country code, then asks the repository either to check the number
 * or to start a password reset, publishing each outcome through its own LiveData of Resource
 * values. Each request posts a loading state, returns early with a local error code when an input
 * is empty, and otherwise runs the repository call on the injected dispatcher inside
 * viewModelScope. Thrown exceptions are mapped to integer error codes. The two streams are
 * separate, so a check and a reset never overwrite each other's results.
 */
package com.norlelin.paladin.coinafrique.infobip.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlelin.paladin.coinafrique.boost.data.InfoBipInvalidNumberException
import com.norlelin.paladin.coinafrique.boost.data.InfoBipNoAccountFoundException
import com.norlelin.paladin.coinafrique.boost.data.InfobipNumberAlreadyExistException
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.infobip.model.InfoBipRepositoryInt
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipCheckPhoneResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dispatcher decides where repository calls run, while results are still posted from a
 * coroutine started on the main thread.
 */
class InfobipCheckPhoneViewModel(
    internal val repository: InfoBipRepositoryInt,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Latest state of checkPhoneNumber, exposed read-only through observeCheckPhoneNumber.
     */
    private val checkPhoneLiveData = MutableLiveData<Resource<InfoBipCheckPhoneResponse>>()
    /**
     * Latest state of resetPasswordRequest, exposed read-only through observeResetPasswordRequest.
     */
    private val resetPasswordLiveData = MutableLiveData<Resource<InfoBipCheckPhoneResponse>>()

    /**
     * This will check the phone number with the repository and post the result
     *
     */
    fun checkPhoneNumber(phone: String?, indicatif: String, countryCode: String?) {
        // Loading is posted before validation, and postValue dispatches only the latest pending
        // value, so an observer may receive only the error that follows it.
        checkPhoneLiveData.postValue(Resource.loading())

        // Null and "" both give PHONE_EMPTY; a blank string such as " " passes and reaches the
        // repository.
        if (phone == null || phone.isEmpty()) {
            checkPhoneLiveData.postValue(Resource.error(PHONE_EMPTY))
            return
        }
        if (countryCode == null || countryCode.isEmpty()) {
            checkPhoneLiveData.postValue(Resource.error(COUNTRY_CODE_EMPTY))
            return
        }

        // The coroutine is tied to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.Main) {
            // Catch clauses run most specific first; the final Exception clause reports anything
            // else as NO_DATA_FOUND, the same code as a null response.
            try {
                val response = withContext(dispatcher) {
                    // The prefix and number are joined with no separator, e.g. "221" + "7000"
                    // gives "2217000".
                    repository.checkPhoneNumber(indicatif+phone, countryCode)
                }

                if (response == null) {
                    checkPhoneLiveData.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
                } else {
                    checkPhoneLiveData.postValue(Resource.success(response))
                }
            } catch (ex: InternetErrorException) {
                checkPhoneLiveData.postValue(Resource.error(CommonCode.NO_INTERNET))
            } catch (ex: NoDataException) {
                checkPhoneLiveData.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
            } catch (ex: InfobipNumberAlreadyExistException){
                checkPhoneLiveData.postValue(Resource.error(PHONE_NUMBER_ALREADY_EXISTS))
            }catch (ex: InfoBipInvalidNumberException){
                checkPhoneLiveData.postValue(Resource.error(INVALID_PHONE_NUMBER))
            }catch (ex: Exception) {
                checkPhoneLiveData.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
            }
        }
    }

    fun observeCheckPhoneNumber(): LiveData<Resource<InfoBipCheckPhoneResponse>> = checkPhoneLiveData

    fun observeResetPasswordRequest(): LiveData<Resource<InfoBipCheckPhoneResponse>> = resetPasswordLiveData

    /**
     * This will send a password reset request for the phone number and post the result
     *
     */
    fun resetPasswordRequest(phone: String?, indicatif: String, countryCode: String?) {
        resetPasswordLiveData.postValue(Resource.loading())

        if (phone == null || phone.isEmpty()) {
            resetPasswordLiveData.postValue(Resource.error(PHONE_EMPTY))
            return
        }
        if (countryCode == null || countryCode.isEmpty()) {
            resetPasswordLiveData.postValue(Resource.error(COUNTRY_CODE_EMPTY))
            return
        }

        viewModelScope.launch(Dispatchers.Main) {
            // Only InfoBipNoAccountFoundException gets its own code here; other exceptions not
            // caught above fall through to NO_DATA_FOUND.
            try {
                val response = withContext(dispatcher) {
                    repository.resetPasswordRequest(indicatif+phone, countryCode)
                }

                if (response == null) {
                    resetPasswordLiveData.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
                } else {
                    resetPasswordLiveData.postValue(Resource.success(response))
                }
            } catch (ex: InternetErrorException) {
                resetPasswordLiveData.postValue(Resource.error(CommonCode.NO_INTERNET))
            } catch (ex: NoDataException) {
                resetPasswordLiveData.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
            } catch (ex: InfoBipNoAccountFoundException){
                // This code comes from another view model's companion, so observers of this stream
                // must compare against that constant.
                resetPasswordLiveData.postValue(Resource.error(InfoBipPasswordResetMethodsViewModel.NO_ACCOUNT_FOUND))
            } catch (ex: Exception) {
                resetPasswordLiveData.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
            }
        }
    }

    /**
     * Local error codes; observers compare against them as plain integers, so each value must stay
     * distinct.
     */
    companion object {
        const val PHONE_EMPTY = 5002
        const val COUNTRY_CODE_EMPTY = 5003
        const val PASSWORD_EMPTY = 5004
        const val SIGNIN_FAILED = 5005
        const val INVALID_PHONE_NUMBER = 5006
        const val PHONE_NUMBER_ALREADY_EXISTS = 5001
    }
}
