/*
 * Holds a vehicle maker as returned by the API. Gson maps the JSON keys id, type, name, logo and
 * date_creation onto its fields. The class is Parcelable, so an instance can be passed between
 * Android components. writeToParcel and the Parcel constructor must handle the same five fields in
 * the same order, and CREATOR uses that constructor to rebuild instances.
 */
package com.norlelin.paladin.coinafrique.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AutoMaker implements Parcelable {

    @SerializedName("id")
    private int autoMakerId;

    @SerializedName("type")
    private int autoMakerType;

    @SerializedName("name")
    private String autoMakerName;

    @SerializedName("logo")
    private String logo;

    @SerializedName("date_creation")
    private String autoMakerCreationDate;

    /**
     * This no-argument constructor leaves every field at its default; Gson can use it when
     * deserializing.
     */
    public AutoMaker() {
    }

    public String getAutoMakerCreationDate() {
        return autoMakerCreationDate;
    }

    public int getAutoMakerId() {
        return autoMakerId;
    }

    public String getAutoMakerName() {
        return autoMakerName;
    }

    public int getAutoMakerType() {
        return autoMakerType;
    }

    public String getLogo() {
        return logo;
    }

    public void setAutoMakerCreationDate(String autoMakerCreationDate) {
        this.autoMakerCreationDate = autoMakerCreationDate;
    }

    public void setAutoMakerId(int autoMakerId) {
        this.autoMakerId = autoMakerId;
    }

    public void setAutoMakerName(String autoMakerName) {
        this.autoMakerName = autoMakerName;
    }

    public void setAutoMakerType(int autoMakerType) {
        this.autoMakerType = autoMakerType;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.autoMakerId);
        dest.writeInt(this.autoMakerType);
        dest.writeString(this.autoMakerName);
        dest.writeString(this.logo);
        dest.writeString(this.autoMakerCreationDate);
    }

    protected AutoMaker(Parcel in) {
        this.autoMakerId = in.readInt();
        this.autoMakerType = in.readInt();
        this.autoMakerName = in.readString();
        this.logo = in.readString();
        this.autoMakerCreationDate = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to unmarshal an AutoMaker; newArray lets it build
     * arrays of them.
     */
    public static final Parcelable.Creator<AutoMaker> CREATOR = new Parcelable.Creator<AutoMaker>() {
        @Override
        public AutoMaker createFromParcel(Parcel source) {
            return new AutoMaker(source);
        }

        @Override
        public AutoMaker[] newArray(int size) {
            return new AutoMaker[size];
        }
    };
}
