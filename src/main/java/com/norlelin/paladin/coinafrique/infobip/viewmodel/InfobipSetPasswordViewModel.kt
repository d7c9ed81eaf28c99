/*
 * Checks a new password and its confirmation, then sends them with an OTP and uuid to the InfoBip
 * repository and publishes the outcome. trySetPassword is the entry point: it posts the localized
 * message for the first failed check to passwordValidationErrorLiveData, or posts loading to
 * setPasswordLiveData and starts setPassword. setPassword runs the repository call on the injected
 * dispatcher and turns a null result or a thrown exception into an error code. validatePassword
 * and validateSecondPassword drive the two icon flags on their own, separate from trySetPassword.
 */
package com.norlelin.paladin.coinafrique.infobip.viewmodel

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.boost.data.InfoBipSetPasswordFailed
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.infobip.model.InfoBipRepositoryInt
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipSetPasswordRequest
import com.norlelin.paladin.coinafrique.utils.InputValidator

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InfobipSetPasswordViewModel(
    private val infoBipRepository: InfoBipRepositoryInt,
    private val dispatcher: CoroutineDispatcher,
    private val resources: Resources
) : ViewModel() {

    /**
     * Emits loading first, then either success holding the returned user or an error whose code
     * comes from CommonCode or SET_PASSWORD_FAILED.
     */
    val setPasswordLiveData: MutableLiveData<Resource<UserAccessor>> =
        MutableLiveData()

    val passwordValidationErrorLiveData: MutableLiveData<String> = MutableLiveData()

    val showValidPasswordIcon = MutableLiveData<Boolean>()
    val showValidPasswordSecondIcon = MutableLiveData<Boolean>()

    private fun isPasswordValid(password: String): Boolean{
        // Validation errors are ignored here; only the result is used.
        return InputValidator.validatePassword(password) {
        }
    }

    private fun passwordsMatch(password: String, secondPassword: String) = password == secondPassword

    private fun setPassword(password: String, secondPassword: String, otp: String, uuid: String) {
        // The coroutine starts on Main so the result handling after withContext runs there, while
        // the repository call itself moves to the injected dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                withContext(dispatcher) {
                    infoBipRepository.setPassword(
                        InfoBipSetPasswordRequest(password, secondPassword, otp, uuid)
                    )
                }.let {
                    // A null result from the repository reports the same NO_DATA_FOUND code as a
                    // NoDataException.
                    if(it == null){
                        setPasswordLiveData.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
                    } else {
                        setPasswordLiveData.postValue(Resource.success(it))
                    }
                }
            } catch (e: Exception){
                // Exceptions thrown inside withContext reach this catch, so all failures end up on
                // setPasswordLiveData rather than escaping the coroutine.
                handleError(e)
            }
        }
    }

    /**
     * Any exception type not listed here falls back to NO_DATA_FOUND, so observers cannot tell it
     * apart from an empty response.
     */
    private fun handleError(e: Exception) {
        when(e){
            is InternetErrorException -> {
                setPasswordLiveData.postValue(Resource.error(CommonCode.NO_INTERNET))
            }

            is NoDataException -> {
                setPasswordLiveData.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
            }

            is InfoBipSetPasswordFailed -> {
                setPasswordLiveData.postValue(Resource.error(SET_PASSWORD_FAILED))
            }
            else -> {
                setPasswordLiveData.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
            }
        }
    }

    fun trySetPassword(password: String, secondPassword: String, otp: String, uuid: String){
        val validatePassword = isPasswordValid(password)

        // The branches are ordered so only one message is posted, in this order: both empty, main
        // empty, main invalid, confirmation empty, mismatch. For example, an empty password with
        // confirmation "abc" reports the main-field message, not a mismatch.
        if(password.isEmpty() && secondPassword.isEmpty()){
            passwordValidationErrorLiveData.postValue(
                resources.getString(R.string.error_pwd_fields_mandatory)
            )
        } else if(password.isEmpty()){
            passwordValidationErrorLiveData.postValue(
                resources.getString(R.string.error_main_pwd_field_mandatory)
            )
        } else if(!validatePassword){
            passwordValidationErrorLiveData.postValue(
                resources.getString(R.string.reset_password_hint)
            )
        } else if(secondPassword.isEmpty()){
            passwordValidationErrorLiveData.postValue(
                resources.getString(R.string.error_confirm_password_too_short)
            )
        } else if(!passwordsMatch(password, secondPassword)){
            passwordValidationErrorLiveData.postValue(
                resources.getString(R.string.str_set_pass_not_match)
            )
        } else if(validatePassword && passwordsMatch(password, secondPassword)){
            // Marks the request as in progress before the asynchronous call starts.
            setPasswordLiveData.postValue(Resource.loading())
            setPassword(password = password, secondPassword = secondPassword, otp = otp, uuid = uuid)
        }
    }

    fun validatePassword(password: String){
        val validatePassword = isPasswordValid(password)
        showValidPasswordIcon.postValue(validatePassword)
    }

    fun validateSecondPassword(password: String, secondPassword: String){
        // The second icon needs the confirmation to pass validation on its own and also match the
        // first field. For example, "abc" typed in both fields still shows no icon if the
        // validator rejects "abc".
        val validatePassword = isPasswordValid(secondPassword)
        val result = validatePassword && InputValidator.isPasswordsMatch(
            password, secondPassword
        )
        showValidPasswordSecondIcon.postValue(result)
    }

    companion object {
        /**
         * Posted when the repository throws InfoBipSetPasswordFailed.
         */
        const val SET_PASSWORD_FAILED = 5008
    }
}
