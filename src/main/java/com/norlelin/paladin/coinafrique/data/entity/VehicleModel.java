/*
 * Holds one vehicle model record that Gson reads from JSON through the @SerializedName keys, that
 * Room stores in the VehicleModel table keyed by modelId, and that moves between Android
 * components as a Parcelable. Getters and setters read and write the fields directly, except
 * setMakerName, which also rewrites makeId and modelName. The Parcel constructor and writeToParcel
 * must stay in step. They move the same twelve fields in the same order, and each nullable Integer
 * is preceded by a presence byte.
 */
package com.norlelin.paladin.coinafrique.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.norlelin.paladin.coinafrique.data.data_accessors.VehicleModelAccessor;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "VehicleModel")
public class VehicleModel implements Parcelable, VehicleModelAccessor {
    /**
     * Room primary key. As an Integer it can be null, and the Parcel code keeps that null through
     * a flag byte instead of writing an int.
     */
    @PrimaryKey
    @SerializedName("model_id")
    @Expose
    private Integer modelId;

    @SerializedName("model_make_id")
    @Expose
    private String makeId;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("maker_name")
    @Expose
    private String makerName;

    @SerializedName("model_name")
    @Expose
    private String modelName;

    @SerializedName("model_trim")
    @Expose
    private String trim;

    @SerializedName("model_year")
    @Expose
    private Integer manufacturingYear;

    @SerializedName("model_body")
    @Expose
    private String body;

    @SerializedName("model_transmission_type")
    @Expose
    private String transmissionType;

    @SerializedName("model_engine_fuel")
    @Expose
    private String engineFuel;

    @SerializedName("model_seats")
    @Expose
    private Integer seats;

    @SerializedName("model_doors")
    @Expose
    private Integer doors;

    /**
     * Public no-argument constructor, so an instance can be created empty and then filled field by
     * field.
     */
    public VehicleModel() {
    }

    public String getBody() {
        return body;
    }

    public Integer getDoors() {
        return doors;
    }

    public String getEngineFuel() {
        return engineFuel;
    }

    public String getMakeId() {
        return makeId;
    }

    public String getMakerName() {
        return makerName;
    }

    public Integer getManufacturingYear() {
        return manufacturingYear;
    }

    public Integer getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public Integer getSeats() {
        return seats;
    }

    public String getTransmissionType() {
        return transmissionType;
    }

    public String getTrim() {
        return trim;
    }

    public String getUrl() {
        return url;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDoors(Integer doors) {
        this.doors = doors;
    }

    public void setEngineFuel(String engineFuel) {
        this.engineFuel = engineFuel;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    /**
     * Makes three writes from one name. The lower-cased name becomes makeId, and the name itself
     * becomes both makerName and modelName, replacing any modelName set earlier. For example,
     * "Toyota" gives makeId "toyota", makerName "Toyota" and modelName "Toyota". A null argument
     * changes nothing, so the earlier values stay.
     */
    public void setMakerName(String makerName) {
        String makerId;
        if (makerName != null) {
            makerId = makerName.toLowerCase();
            this.makeId = makerId;
            this.makerName = makerName;
            this.modelName = makerName;
        }
    }

    public void setManufacturingYear(Integer manufacturingYear) {
        this.manufacturingYear = manufacturingYear;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setSeats(Integer seats) {
        this.seats = seats;
    }

    public void setTransmissionType(String transmissionType) {
        this.transmissionType = transmissionType;
    }

    public void setTrim(String trim) {
        this.trim = trim;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Lists every field and quotes the string ones; a null field prints as null.
     */
    @Override
    public String toString() {
        return "VehicleModel{" +
                "modelId=" + modelId +
                ", makeId='" + makeId + '\'' +
                ", url='" + url + '\'' +
                ", makerName='" + makerName + '\'' +
                ", modelName='" + modelName + '\'' +
                ", trim='" + trim + '\'' +
                ", manufacturingYear=" + manufacturingYear +
                ", body='" + body + '\'' +
                ", transmissionType='" + transmissionType + '\'' +
                ", engineFuel='" + engineFuel + '\'' +
                ", seats=" + seats +
                ", doors=" + doors +
                '}';
    }

    /**
     * Rebuilds a model from a Parcel filled by writeToParcel, reading values in exactly the order
     * they were written. Any change to either order misaligns every field after it.
     */
    protected VehicleModel(Parcel in) {
        // A 0 flag byte means the Integer was null and no int follows; any other value means an
        // int comes next.
        if (in.readByte() == 0) {
            modelId = null;
        } else {
            modelId = in.readInt();
        }
        makeId = in.readString();
        url = in.readString();
        makerName = in.readString();
        modelName = in.readString();
        trim = in.readString();
        if (in.readByte() == 0) {
            manufacturingYear = null;
        } else {
            manufacturingYear = in.readInt();
        }
        body = in.readString();
        transmissionType = in.readString();
        engineFuel = in.readString();
        if (in.readByte() == 0) {
            seats = null;
        } else {
            seats = in.readInt();
        }
        if (in.readByte() == 0) {
            doors = null;
        } else {
            doors = in.readInt();
        }
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the special content this value
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go through writeString, which can carry null. Each Integer is written as a flag byte
     * plus its value, because writeInt takes a primitive and unboxing a null would throw. For
     * example, seats = 5 writes byte 1 and then int 5, while seats = null writes only byte 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (modelId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(modelId);
        }
        dest.writeString(makeId);
        dest.writeString(url);
        dest.writeString(makerName);
        dest.writeString(modelName);
        dest.writeString(trim);
        if (manufacturingYear == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(manufacturingYear);
        }
        dest.writeString(body);
        dest.writeString(transmissionType);
        dest.writeString(engineFuel);
        if (seats == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(seats);
        }
        if (doors == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(doors);
        }
    }

    /**
     * Factory Android uses to recreate VehicleModel objects, and arrays of them, from a Parcel; a
     * Parcelable class needs this public static field named CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<VehicleModel> CREATOR = new Parcelable.Creator<VehicleModel>() {
        @Override
        public VehicleModel createFromParcel(Parcel in) {
            return new VehicleModel(in);
        }

        @Override
        public VehicleModel[] newArray(int size) {
            return new VehicleModel[size];
        }
    };
}
