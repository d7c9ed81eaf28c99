/*
 * Declares the user data contract: local user lookup, public and private profiles, profile image
 * and detail updates, password, email activation, logout, tracking data, pro info and alert email
 * migration. fetchLocalUser returns LiveData to observe, and updateInfoPro is a suspend call that
 * returns a nullable ProInfoResponse. Every other method returns nothing and reports, when it
 * reports, through one of the nested callback interfaces. insertProfilePicture,
 * updateFavoriteAdsCount, updateAdNumberCount and updateAllUserInformation take no callback.
 */
package com.norlelin.paladin.coinafrique.data.room_repository

import android.net.Uri

import androidx.lifecycle.LiveData

import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APIUpdatePasswordPayload
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.User
import com.norlelin.paladin.coinafrique.data.user.ProInfoResponse
import com.norlelin.paladin.coinafrique.service.ApiUserTrackingData

interface UsersRepositoryInt {

    /*
    * Fetch user from local database
    * */
    fun fetchLocalUser(uId: String): LiveData<User>

    fun insertProfilePicture(user: User)

    fun updateFavoriteAdsCount(uId: String)

    fun updateAdNumberCount(userId: String)

    fun getInitialPersistedUser(userId: String?, callback: LoadUserCallback)

    /**
     * Unlike getPrivateProfile, it takes an offset and requires a non-null callback.
     */
    fun getPublicProfile(userId: String, offset: Int, refresh: Boolean, callback: LoadUserCallback)

    fun getPrivateProfile(userId: String, refresh: Boolean, callback: LoadUserCallback?)

    /**
     * mimeType and imageUri are both nullable; the outcome goes to UpdateUserInfoCallback as
     * either an Int code or the updated profile.
     */
    fun updateUserProfileImage(mimeType: String?, userId: String, imageUri: Uri?, callback: UpdateUserInfoCallback)

    fun sendEmailActivationLink(callback: EmailActivationLinkCallback)

    /**
     * The outcome is split across four EmailAccountActivationCallback methods, which keep
     * user-not-found and network failure apart from a plain failure.
     */
    fun validateUserAccount(userId: String, activationToken: String, callback: EmailAccountActivationCallback)

    fun logOutUser(callback: LogOutCallback)

    fun updateProfile(payload: APISignUpPayload, callback: UpdateUserInfoCallback)

    fun updateUserPassword(password: APIUpdatePasswordPayload, callback: UpdatePasswordCallback)

    fun getUserTrackingData(callback: TrackingDataCallback)

    fun updateAllUserInformation(user: UserAccessor)
    suspend fun updateInfoPro(description: String, category: List<Int>, address: String, facebook: String, instagram: String, website: String, isNew: Boolean): ProInfoResponse?
    fun migrateAlertsEmail(callback: MigrateAlertMailCallback)

    interface LoadUserCallback {
        fun onUserLoaded(user: UserAccessor)
        fun errorLoading(error: Int, repoStatus: Int)
    }

    interface EmailActivationLinkCallback {
        fun onActivationLinkSentSuccess()
        fun onActivationLinkSentFailure()
    }

    interface EmailAccountActivationCallback {
        fun onActivationSuccess()
        fun onActivationFailure()
        fun onUserNotFound()
        fun onNetworkFailure()
    }

    interface LogOutCallback {
        fun onUserLoggedOut()
        fun onLogOutFailure()
    }

    interface UpdateUserInfoCallback {
        fun errorUpdatingUser(code: Int)
        fun onUserUpdated(userProfile: UserAccessor, alertsToMigrate: Boolean)
    }

    interface UpdatePasswordCallback {
        fun updateStatus(code: Int)
    }

    interface TrackingDataCallback {
        fun onUserDataLoaded(userData: ApiUserTrackingData)
        fun onError()
    }

    /**
     * A failure with a nullable server code is kept apart from a network error, which always
     * carries an Int.
     */
    interface MigrateAlertMailCallback {
        fun onSuccess(count:Int?)
        fun onFailure(errorCode:Int?)
        fun onNetworkError(networkError:Int)
    }

}
