package com.norlelin.paladin.coinafrique.utils

import android.text.TextUtils
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import org.koin.java.KoinJavaComponent

/**
 * Background profile updates that have no screen to report to.
 */
object UserProfileUtilities {

    private val TAG = LogUtils.makeLogTag(UserProfileUtilities::class.java)

    /**
     * Sends the user's Facebook id with a profile update. Once the server accepts it, the
     * uploaded flag in PrefsUtils is set so that it is sent only once; a failure leaves the flag
     * unset and the next call retries.
     */
    @JvmStatic
    fun updateProfile(user: UserAccessor) {
        if (TextUtils.isEmpty(user.facebookUserId)) {
            return
        }
        val payload = APISignUpPayload()
        payload.socialUserId = user.facebookUserId
        KoinJavaComponent.get<UsersRepositoryInt>(UsersRepositoryInt::class.java)
            .updateProfile(payload, object : UsersRepositoryInt.UpdateUserInfoCallback {
                override fun errorUpdatingUser(code: Int) {
                    LogUtils.LOGE(TAG, "Facebook id upload failed: $code")
                }

                override fun onUserUpdated(userProfile: UserAccessor, alertsToMigrate: Boolean) {
                    PrefsUtils.facebookIdUploaded(true)
                }
            })
    }
}
