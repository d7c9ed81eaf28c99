/*
 * Fetches the password reset methods for a phone number from the repository and publishes the
 * outcome as a Resource through LiveData. A caller observes the stream from
 * observeIBPasswordResetMethods, then calls getResetMethods. That call posts a loading state, runs
 * the repository lookup on the injected dispatcher, and posts either the response or an integer
 * error code. Each known exception maps to its own code, while any other exception or a null
 * response ends as CommonCode.NO_DATA_FOUND.
 */
package com.norlelin.paladin.coinafrique.infobip.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlelin.paladin.coinafrique.boost.data.InfoBipNoAccountFoundException
import com.norlelin.paladin.coinafrique.boost.data.InfoBipNoPasswordException
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.infobip.model.InfoBipRepositoryInt
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipPasswordResetMethodsResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View Model to fetch password reset methods of a particular phone number
 * @property repository
 */
class InfoBipPasswordResetMethodsViewModel(private val repository: InfoBipRepositoryInt,
                                           private val dispatcher: CoroutineDispatcher) : ViewModel() {

    /**
     * getResetMethods writes to this holder and observeIBPasswordResetMethods exposes it
     * read-only. LiveData keeps only the latest posted state, so a late observer sees just the
     * final outcome.
     */
    private val resetMethodsResult: MutableLiveData<Resource<InfoBipPasswordResetMethodsResponse>> = MutableLiveData()

    /**
     * These codes travel in the same Resource.error channel as the CommonCode values, so observers
     * have to tell both sets apart by number.
     */
    companion object {
        /**
         * Error code when phone number does not have password associated
         */
        const val NO_PASSWORD_FOUND = 6001

        /**
         * Error code when phone number does not have account associated
         */
        const val NO_ACCOUNT_FOUND = 6002
    }

    fun getResetMethods(countryCode: String, phoneNumber: String) {
        resetMethodsResult.postValue(Resource.loading())
        /**
         * Fetch data from the source
         */
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The coroutine is launched on Main, so withContext moves only the repository call
                // onto the injected dispatcher and then resumes on Main with its result.
                val response = withContext(dispatcher) {
                    /**
                     * Fetch reset methods from repository
                     */
                    repository.getPasswordResetMethods(countryCode, phoneNumber)
                }

                // A null response counts as missing data rather than success, so observers never
                // receive a success without a body.
                if (response == null) {
                    resetMethodsResult.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
                } else {
                    resetMethodsResult.postValue(Resource.success(response))
                }

            } catch (e: InternetErrorException) {
                resetMethodsResult.postValue(Resource.error(CommonCode.NO_INTERNET))
            } catch (e: InfoBipNoPasswordException) {
                resetMethodsResult.postValue(Resource.error(NO_PASSWORD_FOUND))
            } catch (e: InfoBipNoAccountFoundException) {
                resetMethodsResult.postValue(Resource.error(NO_ACCOUNT_FOUND))
            } catch (e: NoDataException) {
                resetMethodsResult.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
            } catch (e: Exception) {
                // The specific catches must stay above this one. Exception also matches all of
                // them, so putting it first would turn every failure into NO_DATA_FOUND.
                resetMethodsResult.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
            }
        }
    }


    fun observeIBPasswordResetMethods(): LiveData<Resource<InfoBipPasswordResetMethodsResponse>> = resetMethodsResult
}
