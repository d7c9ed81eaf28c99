/*
 * Links the notification view to NotificationsRepositoryInt. getNotifications loads the list
 * asynchronously and pushes it to the view. deleteNotification forwards the id without telling the
 * view. updateNotificationState tells the view only when the update succeeds. The view reference
 * is checked for null before every callback.
 */
package com.norlelin.paladin.coinafrique.notification;

import com.norlelin.paladin.coinafrique.data.data_accessors.NotificationAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Notification;
import com.norlelin.paladin.coinafrique.data.room_repository.NotificationsRepositoryInt;
import com.norlelin.paladin.coinafrique.utils.LogUtils;

import java.util.List;

public class NotificationPresenter implements NotificationContract.UserActionList{

    private NotificationContract.View view;
    private NotificationsRepositoryInt repository;
    private static final String logTag = LogUtils.makeLogTag(NotificationPresenter.class);

    public NotificationPresenter(NotificationsRepositoryInt repository, NotificationContract.View view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void deleteNotification(String id) {
        // The view is not refreshed, because the fragment already took the row out before asking
        // for the delete.
        repository.delete(id);
    }

    @Override
    public void getNotifications() {
        repository.get(new NotificationsRepositoryInt.LoadNotificationsCallback() {
            @Override
            public void onNotificationsLoaded(List<? extends NotificationAccessor> notifications) {
                LogUtils.LOGD(logTag,"Number of notifications loaded..."+notifications.size());
                // The load finishes through a callback, so the view is checked again before the
                // result is delivered.
                if(view!=null){
                    view.showNotifications(notifications);
                }
            }
        });
    }

    @Override
    public void updateNotificationState(NotificationAccessor notification) {
        // The argument must really be a Notification entity, otherwise this cast throws a
        // ClassCastException.
        repository.update((Notification) notification, new NotificationsRepositoryInt.UpdateNotificationCallback() {
            @Override
            public void onNotificationUpdated(boolean notificationUpdated) {
                // A failed update gives no feedback, so the view redraws only after a confirmed
                // change.
                if(notificationUpdated) {
                    if (view != null) {
                        view.onNotificationPropertyUpdated();
                    }
                }
            }
        });
    }

}
