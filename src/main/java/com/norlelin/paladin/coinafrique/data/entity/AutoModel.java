/*
 * Holds a vehicle model as returned by the API. Gson fills its fields from the JSON keys id, type,
 * name, illustration and date_creation. It implements Parcelable so it can travel between Android
 * components in a Parcel. The write order in writeToParcel and the read order in the Parcel
 * constructor must stay identical, and CREATOR calls that constructor to rebuild each instance.
 */
package com.norlelin.paladin.coinafrique.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AutoModel implements Parcelable {

    @SerializedName("id")
    private int autoModelId;

    @SerializedName("type")
    private int autoModelType;

    @SerializedName("name")
    private String autoModelName;

    @SerializedName("illustration")
    private String autoModelIllustration;

    @SerializedName("date_creation")
    private String autoModelCreationDate;

    /**
     * This empty constructor starts the ints at 0 and the strings at null until a setter or Gson
     * fills them.
     */
    public AutoModel() {
    }

    public String getAutoModelCreationDate() {
        return autoModelCreationDate;
    }

    public int getAutoModelId() {
        return autoModelId;
    }

    public String getAutoModelIllustration() {
        return autoModelIllustration;
    }

    public String getAutoModelName() {
        return autoModelName;
    }

    public int getAutoModelType() {
        return autoModelType;
    }

    public void setAutoModelCreationDate(String autoModelCreationDate) {
        this.autoModelCreationDate = autoModelCreationDate;
    }

    public void setAutoModelId(int autoModelId) {
        this.autoModelId = autoModelId;
    }

    public void setAutoModelIllustration(String autoModelIllustration) {
        this.autoModelIllustration = autoModelIllustration;
    }

    public void setAutoModelName(String autoModelName) {
        this.autoModelName = autoModelName;
    }

    public void setAutoModelType(int autoModelType) {
        this.autoModelType = autoModelType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.autoModelId);
        dest.writeInt(this.autoModelType);
        dest.writeString(this.autoModelName);
        dest.writeString(this.autoModelIllustration);
        dest.writeString(this.autoModelCreationDate);
    }

    protected AutoModel(Parcel in) {
        this.autoModelId = in.readInt();
        this.autoModelType = in.readInt();
        this.autoModelName = in.readString();
        this.autoModelIllustration = in.readString();
        this.autoModelCreationDate = in.readString();
    }

    /**
     * The Parcelable contract requires this public static CREATOR field. createFromParcel
     * delegates to the protected constructor, and newArray sizes an array of AutoModel.
     */
    public static final Parcelable.Creator<AutoModel> CREATOR = new Parcelable.Creator<AutoModel>() {
        @Override
        public AutoModel createFromParcel(Parcel source) {
            return new AutoModel(source);
        }

        @Override
        public AutoModel[] newArray(int size) {
            return new AutoModel[size];
        }
    };
}
