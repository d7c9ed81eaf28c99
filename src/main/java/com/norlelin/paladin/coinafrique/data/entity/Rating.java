/*
 * Represents one rating left on a user, which Gson reads from JSON, Room stores as a row in the
 * Rating table, and Android passes around as a Parcelable. The rated user, the rater and the
 * related ad are embedded into the same row, each under its own column prefix so their fields stay
 * apart. The Parcel constructor reads fields back in the order that writeToParcel writes them.
 */
package com.norlelin.paladin.coinafrique.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.norlelin.paladin.coinafrique.data.data_accessors.RatingAccessor;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "Rating")
public class Rating implements Parcelable, RatingAccessor {
    @PrimaryKey
    @ColumnInfo(name = "rating_id")
    private int id;

    @SerializedName("rated_user")
    @Embedded(prefix = "rating_user_")
    private User ratedUser;

    @SerializedName("ad")
    @Embedded(prefix = "rating_")
    private Ad ad;

    @Embedded(prefix = "rater_")
    private User rater;

    @SerializedName(("comment"))
    @ColumnInfo(name = "rating_comment")
    private String comment;

    /**
     * The JSON "rating" score is kept as text rather than a number. Room stores it in a column
     * named value.
     */
    @SerializedName(("rating"))
    private String value;

    @SerializedName("created_at")
    @ColumnInfo(name = "created_at")
    private String dateCreated;

    @Override
    public Ad getAd() {
        return ad;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public String getDateCreated() {
        return dateCreated;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public User getRatedUser() {
        return ratedUser;
    }

    @Override
    public User getRater() {
        return rater;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setAd(Ad ad) {
        this.ad = ad;
    }

    @Override
    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setRatedUser(User ratedUser) {
        this.ratedUser = ratedUser;
    }

    @Override
    public void setRater(User rater) {
        this.rater = rater;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The nested users and the ad go through writeParcelable so the Parcel constructor can rebuild
     * them with readParcelable. A null one is written as null and comes back null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeParcelable(this.ratedUser, i);
        parcel.writeParcelable(this.ad, i);
        parcel.writeParcelable(this.rater, i);
        parcel.writeString(this.comment);
        parcel.writeString(this.value);
        parcel.writeString(this.dateCreated);
    }

    public Rating() {
    }

    protected Rating(Parcel in) {
        this.id = in.readInt();
        this.ratedUser = in.readParcelable(User.class.getClassLoader());
        this.ad = in.readParcelable(Ad.class.getClassLoader());
        this.rater = in.readParcelable(User.class.getClassLoader());
        this.comment = in.readString();
        this.value = in.readString();
        this.dateCreated = in.readString();
    }

    public static final Creator<Rating> CREATOR = new Creator<Rating>() {
        @Override
        public Rating createFromParcel(Parcel in) {
            return new Rating(in);
        }

        @Override
        public Rating[] newArray(int size) {
            return new Rating[size];
        }
    };
}
