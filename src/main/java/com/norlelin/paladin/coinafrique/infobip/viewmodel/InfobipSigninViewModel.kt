package com.norlelin.paladin.coinafrique.infobip.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlelin.paladin.coinafrique.boost.data.InfoBipSigninException
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.infobip.model.InfoBipRepositoryInt
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipSigninRequest

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A ViewModel for signin in infobip.
 *
 */
class InfobipSigninViewModel(
  private val repository: InfoBipRepositoryInt,
  private val dispatcher: CoroutineDispatcher
) : ViewModel() {

  companion object {
    const val PHONE_INVALID = 5001
    const val PHONE_EMPTY = 5002
    const val COUNTRY_CODE_EMPTY = 5003
    const val PASSWORD_EMPTY = 5004
    const val SIGNIN_FAILED = 5005
  }

  private val signinLiveData: MutableLiveData<Resource<UserAccessor>> = MutableLiveData()

  /**
   * To get notified about the signin in of an infobip user.
   *
   * @return A LiveData object on which you can register to get notified.
   */
  fun observeSignin(): LiveData<Resource<UserAccessor>> {
    return signinLiveData
  }

  /**
   * Allows you to signin in an infobip user.
   *
   * @param phoneNumber The phone number of the user to signin in.
   * @param password The password of the user to signin in.
   */
  fun signin(phoneNumber: String?, password: String?) {
    // Because postValue only keeps the latest pending value, an observer may never see this
    // loading state if a validation error is posted straight after it.
    signinLiveData.postValue(Resource.loading())
    if (phoneNumber == null || phoneNumber.isEmpty()) {
      signinLiveData.postValue(Resource.error(PHONE_EMPTY))
      return
    }

    if (password == null || password.isEmpty()) {
      signinLiveData.postValue(Resource.error(PASSWORD_EMPTY))
      return
    }

    // Validation runs synchronously before this point, so an empty phone or password never reaches
    // the repository.
    viewModelScope.launch(Dispatchers.Main) {
      try {
        // The repository call runs on the injected dispatcher rather than a fixed one, so callers
        // choose the thread.
        val userAccessor = withContext(dispatcher) {
          repository.signin(InfoBipSigninRequest(phoneNumber, password))
        }

        // A null user is reported with the same code as NoDataException and unexpected exceptions.
        if (userAccessor == null) {
          signinLiveData.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
          return@launch
        }

        signinLiveData.postValue(Resource.Companion.success(userAccessor))
      } catch (e: InternetErrorException) {
        signinLiveData.postValue(Resource.error(CommonCode.NO_INTERNET))
      } catch (e: NoDataException) {
        signinLiveData.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
      } catch (e: InfoBipSigninException) {
        signinLiveData.postValue(Resource.error(SIGNIN_FAILED))
      } catch (e: Exception) {
        signinLiveData.postValue(Resource.error(CommonCode.NO_DATA_FOUND))
      }
    }
  }
}
