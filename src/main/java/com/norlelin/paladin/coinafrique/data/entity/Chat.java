/*
 * Holds one conversation about an ad in three forms: parsed from JSON by Gson, stored by Room as a
 * row of the Chat table, and passed between Android components as a Parcelable. Gson maps JSON
 * keys to fields through @SerializedName, and Room maps fields to columns through @ColumnInfo and
 * @Embedded. Unannotated fields use the field name for both. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them, or every later value lands in the wrong
 * field.
 */
package com.norlelin.paladin.coinafrique.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;

import com.norlelin.paladin.coinafrique.data.data_accessors.ChatAccessor;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "Chat", primaryKeys = {"chat_id"})
public class Chat implements ChatAccessor, Parcelable {

    // Primary key of the Chat table, declared on the class through primaryKeys; Room requires a
    // non-null value for a non-primitive key, hence @NonNull.
    @NonNull
    @ColumnInfo(name = "chat_id")
    private String id;

    // The User's columns are stored inline in the Chat row, each column name prefixed with
    // "chat_"; when every embedded column reads back null, Room leaves user null.
    @Embedded(prefix = "chat_")
    private User user;

    // Stored inline like user, with the same "chat_" prefix, and filled from the JSON key
    // "annonce".
    @Embedded(prefix = "chat_")
    @SerializedName("annonce")
    private Ad ad;

    // No @ColumnInfo, so the Room column is named "state", while Gson reads the JSON key "etat".
    @SerializedName("etat")
    private String state;

    @SerializedName("date_creation")
    @ColumnInfo(name = "creation_date")
    private String creationDate;

    @SerializedName("date_execution")
    @ColumnInfo(name = "execution_date")
    private String executionDate;

    @SerializedName("last_message")
    @ColumnInfo(name = "last_message")
    private String lastMessage;

    @SerializedName("date_update")
    @ColumnInfo(name = "date_update")
    private String dateUpdate;

    // price, code and message have no annotations, so both the JSON key and the column name equal
    // the field name.
    private String price;

    private String code;

    private String message;

    // Stays 0 when the JSON has no "offer_type" key, because Gson leaves absent fields at their
    // Java default.
    @SerializedName("offer_type")
    @ColumnInfo(name = "offer_type")
    private int offerType;

    private int error;

    // Used by Gson to create the instance before it sets fields by reflection.
    public Chat() {
    }

    // Reads in the fixed order id, user, ad, state, creationDate, executionDate, price, code,
    // lastMessage, message, error, offerType, dateUpdate.
    protected Chat(Parcel in) {
        id = in.readString();
        // The class loader lets the nested Parcelable's CREATOR be found; a null user written by
        // writeParcelable reads back as null.
        user = in.readParcelable(User.class.getClassLoader());
        ad = in.readParcelable(Ad.class.getClassLoader());
        state = in.readString();
        creationDate = in.readString();
        executionDate = in.readString();
        price = in.readString();
        code = in.readString();
        lastMessage = in.readString();
        message = in.readString();
        // error and offerType are both ints, so swapping their order on one side only exchanges
        // their values silently instead of failing.
        error = in.readInt();
        offerType = in.readInt();
        dateUpdate = in.readString();
    }

    // Android finds this public static field by the name CREATOR to rebuild a Chat from a Parcel.
    public static final Creator<Chat> CREATOR = new Creator<Chat>() {
        @Override
        public Chat createFromParcel(Parcel in) {
            return new Chat(in);
        }

        @Override
        public Chat[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new Chat[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public Ad getAd() {
        return ad;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getCreationDate() {
        return creationDate;
    }

    @Override
    public String getDateUpdate() {
        return dateUpdate;
    }

    @Override
    public int getError() {
        return error;
    }

    @Override
    public String getExecutionDate() {
        return executionDate;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getLastMessage() {
        return lastMessage;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getOfferType() {
        return offerType;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public void setAd(Ad ad) {
        this.ad = ad;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public void setDateUpdate(String dateUpdate) {
        this.dateUpdate = dateUpdate;
    }

    @Override
    public void setError(int error) {
        this.error = error;
    }

    @Override
    public void setExecutionDate(String executionDate) {
        this.executionDate = executionDate;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void setOfferType(int offerType) {
        this.offerType = offerType;
    }

    @Override
    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public void setState(String state) {
        this.state = state;
    }

    @Override
    public void setUser(User user) {
        this.user = user;
    }

    // Any new field must be written here and read in Chat(Parcel) at the same position.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(ad, flags);
        dest.writeString(state);
        dest.writeString(creationDate);
        dest.writeString(executionDate);
        dest.writeString(price);
        dest.writeString(code);
        dest.writeString(lastMessage);
        dest.writeString(message);
        dest.writeInt(error);
        dest.writeInt(offerType);
        dest.writeString(dateUpdate);
    }

}
