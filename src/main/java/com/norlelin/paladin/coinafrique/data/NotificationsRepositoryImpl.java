/*
 * Fronts notification storage: before saving, it fills in a missing id and the owner. Deletes,
 * loads and updates are forwarded unchanged to a NotificationTransactionsInt.
 */
package com.norlelin.paladin.coinafrique.data;

import android.text.TextUtils;

import com.norlelin.paladin.coinafrique.data.entity.Notification;
import com.norlelin.paladin.coinafrique.data.room_repository.NotificationsRepositoryInt;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;

import java.util.UUID;

public class NotificationsRepositoryImpl implements NotificationsRepositoryInt {

    private IAccountUtils iAccountUtils;

    private NotificationTransactionsInt notificationTransactionsInt;

    public NotificationsRepositoryImpl(IAccountUtils accountUtils, NotificationTransactionsInt transactionsInt) {
        iAccountUtils = accountUtils;
        notificationTransactionsInt = transactionsInt;
    }

    @Override
    public void delete(String notificationId) {
        notificationTransactionsInt.deleteNotification(notificationId);
    }

    @Override
    public void deleteAllNotification() {
        notificationTransactionsInt.deleteAll();
    }

    @Override
    public void get(LoadNotificationsCallback callback) {
        notificationTransactionsInt.loadNotifications("", callback);
    }

    @Override
    public void save(Notification notification, UpdateNotificationCallback callback) {

        // Only a missing or empty id is replaced, with a random UUID string, so an id the caller
        // already set is kept and can later be used by update or delete.
        if(TextUtils.isEmpty(notification.getId()))
            notification.setId(UUID.randomUUID().toString());

        // The owner is set only for an authenticated account; otherwise the notification keeps
        // whatever owner id it already carries.
        if(iAccountUtils.isAuthenticated()){
            notification.setOwnerId(String.valueOf(iAccountUtils.getUserId()));
        }

        // Without a user, or with an empty user id, nothing is saved and the callback is never
        // called. This check also keeps NotificationTransactionsImpl from reading a null user.
        if(notification.getUser() != null && !TextUtils.isEmpty(notification.getUser().getId())) {
            notificationTransactionsInt.insertNotification(notification, callback);
        }
    }

    @Override
    public void update(Notification notification, UpdateNotificationCallback callback) {
        // Only the notification's id is passed on; its other fields play no part in the update.
        notificationTransactionsInt.updateIsClickedProperty(notification.getId(), callback);
    }
}
