/*
 * Holds two separate flows for the contact dialog, each feeding its own LiveData.
 * getUserContactNumbers loads the private profile and publishes either the user or null.
 * updateContactNumbers sends the payload and publishes loading, then success or error. All results
 * go through postValue, so the repository callbacks may run on any thread.
 */
package com.norlelin.paladin.coinafrique.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt

/**
 * Phone and WhatsApp numbers of the signed-in user (UpdateContactDialog).
 */
class UpdateContactViewModel(private val mUsersRepository: UsersRepositoryInt) : ViewModel() {

    private val userMutable = MutableLiveData<UserAccessor?>()
    private val userUpdateMutable = MutableLiveData<Resource<UserAccessor>>()

    /**
     * The user whose numbers are shown; null when it could not be loaded.
     */
    val userLiveData: LiveData<UserAccessor?>
        get() = userMutable

    /**
     * Result of updateContactNumbers; an error carries the API error code.
     */
    fun observeUserUpdateLiveData(): LiveData<Resource<UserAccessor>> = userUpdateMutable

    /**
     * Every load error becomes null, so both error codes are dropped here.
     */
    fun getUserContactNumbers(userId: String) {
        mUsersRepository.getPrivateProfile(userId, true, object : UsersRepositoryInt.LoadUserCallback {
            override fun onUserLoaded(user: UserAccessor) {
                userMutable.postValue(user)
            }

            override fun errorLoading(error: Int, repoStatus: Int) {
                userMutable.postValue(null)
            }
        })
    }

    fun updateContactNumbers(payload: APISignUpPayload) {
        // Because postValue coalesces, a result posted before the main thread runs replaces this
        // loading value, and observers may never see loading.
        userUpdateMutable.postValue(Resource.loading())
        mUsersRepository.updateProfile(payload, object : UsersRepositoryInt.UpdateUserInfoCallback {
            // The alertsToMigrate flag is ignored here; only the updated profile is published.
            override fun onUserUpdated(userProfile: UserAccessor, alertsToMigrate: Boolean) {
                userUpdateMutable.postValue(Resource.success(userProfile))
            }

            override fun errorUpdatingUser(code: Int) {
                userUpdateMutable.postValue(Resource.error(code))
            }
        })
    }
}
