/*
 * Runs a two-step code check: requestCode sends a pin id to the repository, and checkCodeValidity
 * submits the entered pin with its pin id, phone and country code. Each call first posts a loading
 * state, rejects empty input with a companion error code, then runs the repository call on the
 * injected dispatcher inside viewModelScope. Results and exceptions become Resource values in two
 * separate LiveData streams, which the UI reads through the observe methods. Work still running
 * stops when the view model is cleared.
 */
package com.norlelin.paladin.coinafrique.infobip.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlelin.paladin.coinafrique.boost.data.InfoBipRequestCodeFailed
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.data.PINValidationFailedException
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.infobip.model.InfoBipRepositoryInt
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipCheckPhoneResponse
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipCodeActivationRequest
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipCodeActivationResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InfobipCodeValidationViewModel(
	private val repository: InfoBipRepositoryInt,
	private val dispatcher: CoroutineDispatcher
) : ViewModel() {
	
	/**
	 * Holds the state of the latest checkCodeValidity call, while requestCodeResult does the same
	 * for requestCode, so neither flow overwrites the other.
	 */
	private val codeValidationResult = MutableLiveData<Resource<InfoBipCodeActivationResponse>>()
	private val requestCodeResult = MutableLiveData<Resource<InfoBipCheckPhoneResponse>>()
	
	companion object {
		
		// These local codes go to Resource.error next to the shared CommonCode values.
		const val PIN_EMPTY = 5002
		const val PIN_ID_EMPTY = 5003
		const val PHONE_EMPTY = 5004
		const val COUNTRY_CODE_EMPTY = 5005
		const val REQUEST_CODE_FAILED = 5007
		const val CODE_VALIDITY_FAILED = 5008
	}
	
	fun checkCodeValidity(
		pin: String?,
		pinId: String?,
		phone: String?,
		countryCode: String?
	) {
		
		codeValidationResult.postValue(Resource.loading())
		
		// Checks run in parameter order and stop at the first failure, so a call with both pin and
		// phone empty reports only PIN_EMPTY.
		if (pin.isNullOrEmpty()) {
			codeValidationResult.postValue(Resource.error(PIN_EMPTY))
			return
		}
		
		if (pinId.isNullOrEmpty()) {
			codeValidationResult.postValue(Resource.error(PIN_ID_EMPTY))
			return
		}
		
		if (phone.isNullOrEmpty()) {
			codeValidationResult.postValue(Resource.error(PHONE_EMPTY))
			return
		}
		
		if (countryCode.isNullOrEmpty()) {
			codeValidationResult.postValue(Resource.error(COUNTRY_CODE_EMPTY))
			return
		}
		
		viewModelScope.launch(Dispatchers.Main) {
			
			try {
				
				val codeActivationRequest = InfoBipCodeActivationRequest(
					pin = pin,
					pin_id = pinId,
					phone_number = phone,
					country_code = countryCode
				)
				
				// The repository call runs on the injected dispatcher, and the coroutine resumes
				// on Main before posting the outcome.
				val result: InfoBipCodeActivationResponse? = withContext(dispatcher) {
					repository.checkActivationCode(codeActivationRequest)
				}
				
				if (result == null) {
					codeValidationResult.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
					
				} else {
					codeValidationResult.postValue(Resource.success(result))
				}
				
			} catch (e: InternetErrorException) {
				codeValidationResult.postValue(Resource.error(CommonCode.NO_INTERNET))
			} catch (e: InfoBipRequestCodeFailed) {
				// This failure is reported with a literal code, not a companion constant.
				codeValidationResult.postValue(Resource.error(429))
			} catch (e: NoDataException) {
				codeValidationResult.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
			} catch (e: PINValidationFailedException) {
				// Only this flow maps PINValidationFailedException to CODE_VALIDITY_FAILED; in
				// requestCode it falls into the generic catch.
				codeValidationResult.postValue(Resource.error(CODE_VALIDITY_FAILED))
			} catch (e: Exception) {
				// Kept last so the specific catches win; any other exception is reported like a
				// null result.
				codeValidationResult.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
			}
		}
		
	}
	
	fun observeCodeValidation(): LiveData<Resource<InfoBipCodeActivationResponse>> {
		return codeValidationResult
	}
	
	fun observeRequestCode(): LiveData<Resource<InfoBipCheckPhoneResponse>> {
		return requestCodeResult
	}
	
	fun requestCode(pinId: String?) {
		
		// Because postValue delivers only the latest pending value, an observer may receive the
		// empty-pin-id error without ever seeing loading.
		requestCodeResult.postValue(Resource.loading())
		
		if (pinId.isNullOrEmpty()) {
			requestCodeResult.postValue(Resource.error(PIN_ID_EMPTY))
			return
		}
		
		viewModelScope.launch(Dispatchers.Main) {
			try {
				val response: InfoBipCheckPhoneResponse? = withContext(dispatcher) {
					repository.requestCode(pinId)
				}
				
				if (response == null) {
					requestCodeResult.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
				} else {
					requestCodeResult.postValue(Resource.success(response))
				}
			} catch (e: InternetErrorException) {
				requestCodeResult.postValue(Resource.error(CommonCode.NO_INTERNET))
			} catch (e: InfoBipRequestCodeFailed) {
				requestCodeResult.postValue(Resource.error(429))
			} catch (e: NoDataException) {
				requestCodeResult.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
			} catch (e: Exception) {
				requestCodeResult.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
			}
		}
		
	}
}
