/*
 * Runs notification reads and writes against the NotificationDAO on the disk I/O executor. Where a
 * callback is given, the outcome is handed back on the main-thread executor. Each public method
 * captures its arguments in a Runnable, queues it and returns at once, so callers learn nothing
 * until their callback fires.
 */
package com.norlelin.paladin.coinafrique.data;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.norlelin.paladin.coinafrique.data.dao.NotificationDAO;
import com.norlelin.paladin.coinafrique.data.entity.Notification;
import com.norlelin.paladin.coinafrique.data.executor.AppExecutors;
import com.norlelin.paladin.coinafrique.data.room_repository.NotificationsRepositoryInt;

import java.util.List;

public class NotificationTransactionsImpl implements NotificationTransactionsInt {

    private NotificationDAO mNotificationDAO;
    private AppExecutors mAppExecutors;

    public NotificationTransactionsImpl(NotificationDAO notificationDAO, AppExecutors mAppExecutors) {
        mNotificationDAO = notificationDAO;
        this.mAppExecutors = mAppExecutors;
    }

    private void deleteAllTransaction(){
        mNotificationDAO.removeAll();
    }

    @WorkerThread
    private void deleteTransaction(String id) {
        mNotificationDAO.deleteNotification(id);
    }

    @WorkerThread
    private void updateTransaction(String id) {
        mNotificationDAO.updateNotificationProperty(1, id);
    }

    @WorkerThread
    private void writeTransaction(Notification notification) {
        // A notification whose user id is null or empty is skipped without error. getUser() itself
        // must not be null here; NotificationsRepositoryImpl.save checks this before calling.
        if(!TextUtils.isEmpty(notification.getUser().getId())) {
            mNotificationDAO.insert(notification);
        }
    }

    @Override
    public void deleteAll() {

        Runnable deleteRunnable = new Runnable() {
            @Override
            public void run() {
                deleteAllTransaction();
            }
        };

        // The DAO removal is queued, so deleteAll returns before the rows are gone and reports
        // completion to no one.
        mAppExecutors.diskIO().execute(deleteRunnable);

    }

    @Override
    public void deleteNotification(String idNotification) {
        final String id = idNotification;
        Runnable deleteRunnable = new Runnable() {
            @Override
            public void run() {
                deleteTransaction(id);
            }
        };

        mAppExecutors.diskIO().execute(deleteRunnable);
    }

    @Override
    public void insertNotification(Notification notification, NotificationsRepositoryInt.UpdateNotificationCallback callBacks) {

        final Notification notificationFinal  =  notification;
        final NotificationsRepositoryInt.UpdateNotificationCallback callback = callBacks;

        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {

                writeTransaction(notificationFinal);

                // The callback is optional here. When present, it reports true even if
                // writeTransaction skipped the insert because the user id was empty.
                if(callback != null){

                    mAppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onNotificationUpdated(true);
                        }
                    });

                }

            }
        };

        mAppExecutors.diskIO().execute(saveRunnable);
    }

    @Override
    public void loadNotifications(String ownerId, NotificationsRepositoryInt.LoadNotificationsCallback callBacks) {

        final NotificationsRepositoryInt.LoadNotificationsCallback callback = callBacks;

        Runnable loadRunnable = () -> {

            final List<Notification> notifications = mNotificationDAO.getUserNotifications();

            // If the DAO returns null, the callback is not invoked at all; an empty list is still
            // delivered on the main thread.
            if(notifications != null){
                mAppExecutors.mainThread().execute(() -> {
                    callback.onNotificationsLoaded(notifications);
                });
            }

        };

        mAppExecutors.diskIO().execute(loadRunnable);

    }

    @Override
    public void updateIsClickedProperty(String notificationId, NotificationsRepositoryInt.UpdateNotificationCallback callBacks) {

        final NotificationsRepositoryInt.UpdateNotificationCallback callback = callBacks;
        final String id = notificationId;

        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {

                updateTransaction(id);

                // Unlike insertNotification, there is no null check here, so a non-null callback
                // is required.
                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onNotificationUpdated(true);
                    }
                });

            }
        };

        mAppExecutors.diskIO().execute(saveRunnable);
    }
}
