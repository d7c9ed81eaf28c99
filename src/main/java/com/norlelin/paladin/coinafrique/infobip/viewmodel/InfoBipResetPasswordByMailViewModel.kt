/*
 * Requests a password reset for an email address through the API service and reports the outcome
 * as a Resource<Int> over LiveData. resetPasswordByMail checks connectivity first; when offline it
 * posts NO_INTERNET and makes no request. Otherwise it posts loading and enqueues an asynchronous
 * Retrofit call, whose callback posts RESET_SUCCESS or RESET_FAILED. Callers read these results
 * through observeResetPwd.
 */
package com.norlelin.paladin.coinafrique.infobip.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.apimodel.APISignPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APISignResponse
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.utils.INetworkUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * View Model to reset password
 * @property apiService
 */
class InfoBipResetPasswordByMailViewModel(
    private val apiService: CoinAfriqueAPIServiceV2,
    private val networkUtils: INetworkUtils
) : ViewModel() {

    private val resetResult: MutableLiveData<Resource<Int>> = MutableLiveData()

    companion object {
        // A success carries RESET_SUCCESS as its data, while a failure carries RESET_FAILED as an
        // error code, so observers check the state before the number.
        const val RESET_SUCCESS = 6010
        const val RESET_FAILED = 6012
    }

    /**
     * Observe reset password action
     */
    fun observeResetPwd(): LiveData<Resource<Int>> = resetResult

    /**
     * Reset password by mail of a user
     * @param mail
     */
    fun resetPasswordByMail(mail: String) {

        /**
         * Check connectivity state
         */
        if(!networkUtils.checkConnectivity()) {
            resetResult.postValue(Resource.error(CommonCode.NO_INTERNET))
        }

        else {
            resetResult.postValue(Resource.loading())
            val apiSignPayload = APISignPayload(mail)

            /**
             * Initiate reset password request
             */
            apiService.resetPassword(apiSignPayload).enqueue(object : Callback<APISignResponse> {
                // Transport failures reach here and use the same code as an HTTP error, so the two
                // cannot be told apart.
                override fun onFailure(call: Call<APISignResponse>, t: Throwable) {
                    resetResult.postValue(Resource.error(RESET_FAILED))
                }

                override fun onResponse(
                    call: Call<APISignResponse>,
                    response: Response<APISignResponse>
                ) {

                    // isSuccessful means an HTTP status in 200..299, and the body is never read.
                    // For example, a 404 or a 500 posts RESET_FAILED.
                    if (response.isSuccessful) {
                        resetResult.postValue(Resource.success(RESET_SUCCESS))
                    } else {
                        resetResult.postValue(Resource.error(RESET_FAILED))
                    }
                }
            })
        }
    }
}
