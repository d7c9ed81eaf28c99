/*
 * Declares the background notification storage operations that NotificationsRepositoryImpl
 * delegates to, with results returned through NotificationsRepositoryInt callbacks.
 */
package com.norlelin.paladin.coinafrique.data;

import com.norlelin.paladin.coinafrique.data.entity.Notification;
import com.norlelin.paladin.coinafrique.data.room_repository.NotificationsRepositoryInt;

public interface NotificationTransactionsInt {

    void deleteAll();

    void deleteNotification(String notificationId);

    /**
     * NotificationTransactionsImpl accepts a null callback for this method and reports true once
     * the write step has run.
     */
    void insertNotification(Notification notification, NotificationsRepositoryInt.UpdateNotificationCallback callBacks);

    void loadNotifications(String id, NotificationsRepositoryInt.LoadNotificationsCallback callbackLoad);

    void updateIsClickedProperty(String currentId, NotificationsRepositoryInt.UpdateNotificationCallback callBacks);

}
