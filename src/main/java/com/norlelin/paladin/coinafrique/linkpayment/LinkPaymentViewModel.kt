/*
 * Drives two user actions and reports each through its own LiveData of Resource values.
 * generateLinkPayment checks that the account is connected, builds a LinkPayment from the account
 * phone and a "pro" or "pack" type, and calls the payment repository off the main thread. It then
 * posts success or an error code. updateUserPhoneNumber prefixes the account phone code and hands
 * a profile payload to the users repository, whose callback posts the result.
 */
package com.norlelin.paladin.coinafrique.linkpayment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.repo.LinkPaymentInt
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload
import com.norlelin.paladin.coinafrique.data.apimodel.LinkPayment
import com.norlelin.paladin.coinafrique.data.apimodel.LinkPaymentResponse
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.utils.IAccountUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LinkPaymentViewModel(
  private val accountUtils: IAccountUtils,
  private val mUsersRepository: UsersRepositoryInt,
  private val mLinkPaymentRepository: LinkPaymentInt
) : ViewModel() {

  /**
   * These codes are posted into generateLinkPaymentLiveData, while updatePhoneNumberLiveData
   * carries whatever status the users repository reports.
   */
  companion object {
    const val USER_NOT_CONNECTED = 100
    const val NO_INTERNET = 300
    const val CANT_SENT_SMS = 400
  }

  val updatePhoneNumberLiveData: MutableLiveData<Resource<UserAccessor>> =
    MutableLiveData()

  val generateLinkPaymentLiveData: MutableLiveData<Resource<LinkPaymentResponse>> =
    MutableLiveData()

  fun generateLinkPayment(isPro: Boolean) {
    viewModelScope.launch(Dispatchers.Main) {
      // The connection check runs before any request, and no loading state is posted, so observers
      // see only the final success or error.
      if (!accountUtils.isConnected) {
        generateLinkPaymentLiveData.postValue(Resource.error(USER_NOT_CONNECTED))
        return@launch
      }

      try {
        val linkPayment = LinkPayment(
          null,
          accountUtils.phone,
          if (isPro) {
            "pro"
          } else {
            "pack"
          }
        )

        // The repository call is switched to IO, and the coroutine resumes on Main to post the
        // response.
        val paymentLinkReponse =
          withContext(Dispatchers.IO) { mLinkPaymentRepository.generatePaymentLink(linkPayment) }

        generateLinkPaymentLiveData.postValue(Resource.success(paymentLinkReponse))
      } catch (e: InternetErrorException) {
        generateLinkPaymentLiveData.postValue(Resource.error(NO_INTERNET))
      } catch (e: NoDataException) {
        // A NoDataException from link generation is reported as CANT_SENT_SMS, not as a
        // missing-data code.
        generateLinkPaymentLiveData.postValue(Resource.error(CANT_SENT_SMS))
      }
    }
  }

  fun updateUserPhoneNumber(phoneNumber: String) {
    val apiSignUpUser = APISignUpPayload()
    // The code and number are joined with no separator, so phoneCode "221" and "770000000" give
    // "221770000000".
    apiSignUpUser.phone = accountUtils.phoneCode + phoneNumber
    mUsersRepository.updateProfile(
      apiSignUpUser,
      object : UsersRepositoryInt.UpdateUserInfoCallback {
        // postValue lets the repository invoke this callback from any thread.
        override fun errorUpdatingUser(repoStatus: Int) {
          updatePhoneNumberLiveData.postValue(Resource.error(repoStatus))
        }

        override fun onUserUpdated(user: UserAccessor, migrateAlertEmail: Boolean) {
          updatePhoneNumberLiveData.postValue(Resource.success(user))
        }
      }
    )
  }
}
