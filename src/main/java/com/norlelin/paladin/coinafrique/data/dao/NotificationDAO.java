/*
 * Room data access for the Notification table: insert with replacement, read all newest first by
 * creation_date, delete all or one by id, and set the clicked column by id.
 */
package com.norlelin.paladin.coinafrique.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norlelin.paladin.coinafrique.data.entity.Notification;

import java.util.List;

@Dao
public interface NotificationDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Notification notification);

    @Query("SELECT * FROM Notification ORDER BY creation_date DESC")
    List<Notification> getUserNotifications();

    @Query("DELETE FROM Notification")
    void removeAll();

    @Query("DELETE FROM Notification WHERE notification_id =:notificationId")
    void deleteNotification(String notificationId);

    /**
     * clicked is passed as an int because SQLite stores flags as numbers.
     */
    @Query("UPDATE Notification SET clicked =:isClicked WHERE notification_id =:notificationId ")
    void updateNotificationProperty(int isClicked, String notificationId);
}
