/*
 * Represents a notification that Gson reads from JSON, that Room keeps as a row in the
 * Notification table, and that Android components pass around as a Parcelable. The related user,
 * the ad and the Firebase payload are embedded into the same row through prefixed columns. The
 * notification kind is stored as raw text in type, and the typed accessors convert it to and from
 * the NotificationType enum. The Parcel constructor must read fields in the same order that
 * writeToParcel writes them.
 */
package com.norlelin.paladin.coinafrique.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.norlelin.paladin.coinafrique.data.data_accessors.NotificationAccessor;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "Notification")
public class Notification implements Parcelable, NotificationAccessor {
    @SerializedName("id")
    @NonNull
    @ColumnInfo(name = "notification_id")
    @PrimaryKey
    private String id;

    @Embedded(prefix = "notification_")
    private User user;

    @Embedded(prefix = "notification_")
    private Ad ad;

    @SerializedName("title")
    @ColumnInfo(name = "notification_title")
    private String title;

    @SerializedName("description")
    @ColumnInfo(name = "notification_desc")
    private String description;

    @SerializedName("type")
    @ColumnInfo(name = "notification_type")
    private String type;

    /**
     * Read from the "date_creation" key as a long and stored by Room in the creation_date column.
     */
    @SerializedName("date_creation")
    @ColumnInfo(name = "creation_date")
    private long creationDate;

    private boolean clicked = false;

    private String ownerId;

    private boolean fromFirebase = false;

    /**
     * The prefix has no trailing separator, so each embedded column name is firebase_notification
     * followed directly by the inner column name.
     */
    @Embedded(prefix = "firebase_notification")
    private FirebaseNotification firebaseNotification;

    @Override
    public Ad getAd() {
        return ad;
    }

    @Override
    public long getCreationDate() {
        return creationDate;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public FirebaseNotification getFirebaseNotification() {
        return firebaseNotification;
    }

    @Override
    @NonNull
    public String getId() {
        return id;
    }

    /**
     * Parses type with Enum.valueOf, so the text must match a constant name exactly, for example
     * "BOOST_ENDED". A null type throws NullPointerException, and any other text throws
     * IllegalArgumentException.
     */
    @Override
    public NotificationType getNotificationType() {
        return NotificationType.valueOf(this.type);
    }

    @Override
    public String getOwnerId() {
        return ownerId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public boolean isClicked() {
        return clicked;
    }

    @Override
    public boolean isFromFirebase() {
        return fromFirebase;
    }

    @Override
    public void setAd(Ad ad) {
        this.ad = ad;
    }

    @Override
    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    @Override
    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void setFirebaseNotification(FirebaseNotification firebaseNotification) {
        this.firebaseNotification = firebaseNotification;
    }

    @Override
    public void setFromFirebase(boolean fromFirebase) {
        this.fromFirebase = fromFirebase;
    }

    @Override
    public void setId(@NonNull String id) {
        this.id = id;
    }

    /**
     * Stores the constant's toString, which is its name because NotificationType does not override
     * it, so getNotificationType turns it back into the same constant. A null argument throws
     * NullPointerException.
     */
    @Override
    public void setNotificationType(NotificationType type) {
        this.type = type.toString();
    }

    @Override
    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three nested objects with writeParcelable, which records their class so the
     * Parcel constructor can rebuild them with the matching class loaders. Each boolean goes out
     * as one byte.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeParcelable(this.user, i);
        parcel.writeParcelable(this.ad, i);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.type);
        parcel.writeLong(this.creationDate);
        parcel.writeByte((byte) (this.clicked ? 1 : 0));
        parcel.writeString(this.ownerId);
        parcel.writeByte((byte) (this.fromFirebase ? 1 : 0));
        parcel.writeParcelable(this.firebaseNotification, i);
    }

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel parcel) {
            return new Notification(parcel);
        }

        @Override
        public Notification[] newArray(int i) {
            return new Notification[i];
        }
    };

    public Notification() {
    }

    /**
     * Mirrors writeToParcel step for step. Reading in any other order would shift every later
     * field.
     */
    protected Notification(Parcel in) {
        this.id = in.readString();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.ad = in.readParcelable(Ad.class.getClassLoader());
        this.title = in.readString();
        this.description = in.readString();
        this.type = in.readString();
        this.creationDate = in.readLong();
        this.clicked = in.readByte() != 0;
        this.ownerId = in.readString();
        this.fromFirebase = in.readByte() != 0;
        this.firebaseNotification = in.readParcelable(FirebaseNotification.class.getClassLoader());
    }
}
