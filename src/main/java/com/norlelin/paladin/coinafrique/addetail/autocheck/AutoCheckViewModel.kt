/*
 * Submits the autocheck financing form to a remote service and reports the outcome to the screen
 * through a single-shot observable. sendForm builds a string map from the customer, vehicle and
 * tracking values and sends it on a background coroutine. It posts a loading resource, then either
 * a success or an error resource. Analytics are recorded only after a successful reply.
 */
package com.norlelin.paladin.coinafrique.addetail.autocheck

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlelin.paladin.coinafrique.addetail.autocheck.data.CustomTrackingData
import com.norlelin.paladin.coinafrique.addetail.autocheck.data.ResponseAutocheckModel
import com.norlelin.paladin.coinafrique.addetail.autocheck.data.ResponseContent
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.service.AutocheckApiService
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.SingleLiveEvent
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AutoCheckViewModel(private val accountUtils: IAccountUtils,
                         private val autocheckApiService: AutocheckApiService
) : ViewModel(){

    val TAG = AutoCheckViewModel::class.java.canonicalName

    /**
     * Written only from the IO coroutine, which is why postValue is used. The view reads it
     * through getSavedProfileLiveData as a plain LiveData.
     */
    private val savedProfileLiveEvent = SingleLiveEvent<Resource<String>>()

    val phoneCode : String
        get() {
            return accountUtils.getPhoneCode()
        }

    companion object {
        val TAG = AutoCheckViewModel::class.java.simpleName
    }

    fun getSavedProfileLiveData(): LiveData<Resource<String>> {
        return savedProfileLiveEvent
    }

    fun sendForm(name: String, prenom: String, phone: String, email: String,
                 revenuesMensuels: String, profesionalSituation: String,
                 vehicleBrand : String?, vehicleModel: String?, vehiclePublicUrl : String?,
                 utmCampaign: String?, utmMedium : String?, utmSource : String?, amount: Float?, adId: String? = null
    ) {

        viewModelScope.launch(Dispatchers.IO) {

            savedProfileLiveEvent.postValue(Resource.loading())

            try {
                // The customer fields are always sent. The optional vehicle values are added only
                // when they are non-null, so their keys are missing rather than empty.
                val datas = HashMap<String, String>()
                datas[ResponseContent.customerFirstName] = name
                datas[ResponseContent.customerLastName] = prenom
                datas[ResponseContent.customerPhone] = phone
                datas[ResponseContent.customerEmail] = email

                datas[ResponseContent.propectionSourceApp] = ResponseContent.coinAfrique

                vehicleBrand?.let { datas[ResponseContent.customerBran] = it }
                vehicleModel?.let { datas[ResponseContent.customerModel] = it }
                vehiclePublicUrl?.let { datas[ResponseContent.customerPublicUrl] = it }

                // Keeps only digit characters, so "150 000 F" becomes "150000". An input with no
                // digits sends an empty string.
                revenuesMensuels?.let { datas[ResponseContent.salary] = it.filter { c -> c.isDigit() } }

                profesionalSituation?.let { datas[ResponseContent.situationProfessional] = it }

                // Rounds to a whole number with no decimals, so 1234.6 becomes "1235".
                amount?.let { datas[ResponseContent.creditAmount] = String.format("%.0f", amount) }

                datas["token"] = "AUTOCHECK_TOKEN_PLACEHOLDER"

                // The three UTM values are sent as one JSON string built from CustomTrackingData,
                // not as separate keys.
                datas[ResponseContent.customerTrackingData] = Gson().toJson(CustomTrackingData(utmCampaign, utmMedium, utmSource))

                val response = autocheckApiService.sendForm(datas)

                if (!response.isSuccessful){

                    // With no error body, fromJson returns null and reading message then throws. A
                    // body that is not valid JSON makes fromJson throw. In both cases the catch
                    // below posts code 0 instead of 1.
                    val errorResponse = Gson().fromJson(response.errorBody()?.string(), ResponseAutocheckModel::class.java)
                    // An error is posted whatever value the body's error field holds.
                    savedProfileLiveEvent.postValue(Resource.error(1, errorResponse.message))

                }else{

                    // Runs only on a successful reply. The amount is formatted the same way as in
                    // the request.
                    FirebaseAnalyticsTracker.getInstance().trackButtonRequestFinanceFormSubmit(adId, accountUtils.getCountryCodeName(),
                            String.format("%.0f", amount), utmCampaign, utmMedium, utmSource , accountUtils.getUserId(), vehicleModel, vehicleBrand)

                    savedProfileLiveEvent.postValue(Resource.success(null))

                }

            }catch (exception: Exception){
                // TAG here resolves to the instance property (the canonical class name), which
                // takes precedence over the companion's simple name.
                Log.e(TAG, "Error", exception)
                // Code 0 marks a local or network failure, kept apart from code 1, which is a
                // rejection reported by the server.
                savedProfileLiveEvent.postValue(Resource.error(0))

            }

        }

    }
}
