package com.norlelin.paladin.coinafrique.data.room_repository

import com.norlelin.paladin.coinafrique.data.data_accessors.NotificationAccessor
import com.norlelin.paladin.coinafrique.data.entity.Notification

/**
 * Local notification store. delete and deleteAllNotification report nothing; the other operations
 * answer through their callback on the main thread.
 */
interface NotificationsRepositoryInt {

    fun delete(notificationId: String)

    fun deleteAllNotification()

    fun get(callback: LoadNotificationsCallback)

    /**
     * A notification without a user id is not stored, and the callback is then never called.
     */
    fun save(notification: Notification, callback: UpdateNotificationCallback)

    fun update(notification: Notification, callback: UpdateNotificationCallback)

    fun interface LoadNotificationsCallback {
        fun onNotificationsLoaded(notifications: List<NotificationAccessor>)
    }

    fun interface UpdateNotificationCallback {
        fun onNotificationUpdated(notificationUpdated: Boolean)
    }

}
