/*
 * Declares a notification's String id, title, description, owner id and raw type, a creation time,
 * and a typed NotificationType alongside the type String. It also holds a clicked flag, links to a
 * User and an Ad, and a FirebaseNotification with a flag saying whether the notification came from
 * Firebase.
 */
package com.norlelin.paladin.coinafrique.data.data_accessors;

import androidx.annotation.NonNull;

import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.data.entity.FirebaseNotification;
import com.norlelin.paladin.coinafrique.data.entity.NotificationType;
import com.norlelin.paladin.coinafrique.data.entity.User;

public interface NotificationAccessor {
    String getId();

    /**
     * The id setter is annotated NonNull, so callers must always supply an id.
     */
    void setId(@NonNull String id);

    String getTitle();

    void setTitle(String title);

    String getDescription();

    void setDescription(String description);

    /**
     * Creation date is a long here, unlike the String dates in the other accessors.
     */
    long getCreationDate();

    void setCreationDate(long creationDate);

    String getOwnerId();

    void setOwnerId(String ownerId);

    String getType();

    void setType(String type);

    NotificationType getNotificationType();

    void setNotificationType(NotificationType notificationType);

    boolean isClicked();

    void setClicked(boolean clicked);

    User getUser();

    void setUser(User user);

    Ad getAd();

    void setAd(Ad ad);

    boolean isFromFirebase();

    void setFromFirebase(boolean fromFirebase);

    FirebaseNotification getFirebaseNotification();

    void setFirebaseNotification(FirebaseNotification firebaseNotification);
}
