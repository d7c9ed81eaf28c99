/*
 * Defines the two halves of a view–presenter pair for the notification list: the view shows
 * notifications and reacts to property updates, while the presenter loads, deletes and updates
 * them.
 */
package com.norlelin.paladin.coinafrique.notification;

import com.norlelin.paladin.coinafrique.data.data_accessors.NotificationAccessor;

import java.util.List;

public interface NotificationContract {
    interface View{
        void showNotifications(List<? extends NotificationAccessor> notifications);
        void onNotificationPropertyUpdated();
    }

    interface UserActionList{
        void getNotifications();
        void deleteNotification(String id);
        void updateNotificationState(NotificationAccessor notification);
    }

}
