package com.norlelin.paladin.coinafrique

import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor

/**
 * Otto events posted on BusProvider's bus. Most carry no data: receiving one is the signal.
 */
class EventRepository {

    /** A notification was stored; the unread counter goes up. */
    class IncrementNotificationCountEvent

    /** A moderated ad changed state; listeners update or reload it. */
    class UpdateAdStatusEvent {
        var adToUpdate: AdAccessor? = null
    }

    class RefreshProfileEvent

    class RefreshPrivateProfileEvent

    class SubscriptionNotificationEvent

    class ChildCategorySelectedEvent

    /** Closes the vehicle maker/model pickers. */
    class DismissEvent

    class ReloadAdsEvent

    /** Asks for the picture at filePath to be uploaded as the profile picture of userId. */
    class UploadProfilePictureEvent {
        private var path: String? = null
        var userId: String? = null

        fun setFilePath(filePath: String?) {
            path = filePath
        }

        fun getFilePath(): String? = path
    }

    class RefreshBoostableAds

    class ResetFavoritesEvent

    class RefreshPostingFormEvent

    class RefreshUserSettings

    class LoadUserDataEvent

    class ActivatedProSubscriptionEvent

    class BuyPackNotificationEvent

    class EndBoostAdNotificationEvent

    class StartBoostAdNotificationEvent
}
