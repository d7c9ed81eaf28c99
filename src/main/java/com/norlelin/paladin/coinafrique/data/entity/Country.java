/*
 * Describes a country that Gson parses from JSON and Room stores in the Country table under the
 * int key country_id. Its Currency is embedded with a "country_" column prefix. @PropertyName
 * gives the Firebase Realtime Database names for the phone code and currency. The class also
 * carries feature flags for pro, paid subscription, financing and monetization. toMap produces a
 * plain map of name, id and currency. Parcelling writes and reads the fields in one shared order,
 * with a boolean encoding that depends on the SDK level.
 */
package com.norlelin.paladin.coinafrique.data.entity;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor;
import com.google.firebase.database.PropertyName;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

@Entity(tableName = "Country")
public class Country implements CountryAccessor, Parcelable {

    @SerializedName("id")
    @NonNull
    @ColumnInfo(name = "country_id")
    @PrimaryKey
    private int id;

    @SerializedName("code")
    @ColumnInfo(name = "country_code")
    private String code;

    /**
     * Gson reads the name from the JSON key "nom"; the column is country_name.
     */
    @SerializedName("nom")
    @ColumnInfo(name = "country_name")
    private String name;

    /**
     * Gson and Firebase use "phone_code", while the Room column is named zip_code.
     */
    @PropertyName("phone_code")
    @SerializedName("phone_code")
    @ColumnInfo(name = "zip_code")
    private String zipCode;

    /**
     * Currency columns are stored inline in the Country row with "country_" prefixed to each name,
     * for example country_currency_id.
     */
    @PropertyName("devise")
    @SerializedName("devise")
    @Embedded(prefix = "country_")
    private Currency currency;

    /**
     * Not a Room column, so this value does not survive a database round trip, though it does
     * survive a Parcel round trip.
     */
    @Ignore
    private String isLocal;

    @SerializedName("is_pro_feature_enabled")
    @ColumnInfo(name = "country_pro_feature_enabled")
    private boolean isProEnabled;

    /**
     * defaultValue sets the SQL default used for rows that receive no explicit value; the
     * initializer sets the same value for objects built in Java.
     */
    @SerializedName("is_subscription_feature_enabled")
    @ColumnInfo(name = "country_subscription_feature_enabled", defaultValue = "false")
    private boolean isPaidSubscriptionEnabled = false;

    @SerializedName("financing_available")
    @ColumnInfo(name = "financing_available", defaultValue = "false")
    private boolean isFinanceable = false;

    @SerializedName("monetization_enabled")
    @ColumnInfo(name = "country_monetization_enabled")
    private boolean isMonetizationEnable;

    /**
     * Hidden from Room, so Room uses the five-argument constructor; Gson can still use this one.
     */
    @Ignore
    public Country() {
    }

    /**
     * Room matches these parameters to the id, name, code, zipCode and currency fields by name and
     * sets the remaining columns afterwards.
     */
    public Country(@NonNull int id, String name, String code, String zipCode, Currency currency) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.zipCode = zipCode;
        this.currency = currency;
    }

    /**
     * The subscription and financing flags are read with readBoolean on API 29 and above and as an
     * int otherwise. Writer and reader run on the same device, so both take the same branch.
     */
    private Country(Parcel in) {
        id = in.readInt();
        name = in.readString();
        currency = in.readParcelable(Currency.class.getClassLoader());
        code = in.readString();
        isLocal = in.readString();
        zipCode = in.readString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isPaidSubscriptionEnabled = in.readBoolean();
        } else {
            isPaidSubscriptionEnabled = in.readInt() != 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isFinanceable = in.readBoolean();
        } else {
            isFinanceable = in.readInt() != 0;
        }
        // The pro and monetization flags are always read as an int, where any non-zero value means
        // true, matching the 1 or 0 written by writeToParcel.
        isProEnabled = in.readInt() != 0;
        isMonetizationEnable = in.readInt() != 0;
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @NonNull
    public String getCode() {
        return code;
    }

    @Override
    public Currency getCurrency() {
        return currency;
    }

    @Override
    public @NonNull int getId() {
        return id;
    }

    @Override
    public String getIsLocal() {
        return isLocal;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getZipCode() {
        return zipCode;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void setFinanceable(boolean financeable) {
        isFinanceable = financeable;
    }

    @Override
    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    @Override
    public void setId(@NonNull int id) {
        this.id = id;
    }

    @Override
    public void setIsLocal(String isLocal) {
        this.isLocal = isLocal;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setZipCode(String number) {
        this.zipCode = number;
    }

    public boolean isProEnabled() {
        return isProEnabled;
    }
    public boolean isPaidSubscriptionEnabled() {
        return isPaidSubscriptionEnabled;
    }
    public void setPaidSubscriptionEnabled(boolean state) {
        this.isPaidSubscriptionEnabled = state;
    }

    public boolean isFinanceable(){
        return isFinanceable;
    }

    public boolean isMonetizationEnable() {
        return isMonetizationEnable;
    }

    public void setProEnabled(boolean state) {
        this.isProEnabled = state;
    }

    public void setMonetizationEnable(boolean enabled) {
        this.isMonetizationEnable = enabled;
    }

    /**
     * Holds only name, id and, when currency is set, the nested map from Currency.toMap under
     * "currency". A country with id 7, name "X" and no currency gives {name=X, id=7}, with no
     * "currency" key at all. Code, zip code and all flags are left out.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> country = new HashMap<>();
        country.put("name", name);
        country.put("id", id);
        if (currency != null){
            country.put("currency", currency.toMap());
        }
        return country;
    }

    /**
     * Parcel order is id, name, currency, code, isLocal, zipCode, then the subscription flag,
     * the finance flag, the pro flag and the monetization flag. Country(Parcel) must read the
     * same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeParcelable(currency, flags);
        dest.writeString(code);
        dest.writeString(isLocal);
        dest.writeString(zipCode);
        // On API 29 and above the flag is written with writeBoolean; otherwise it is written as an
        // int 1 or 0. This must stay in step with the read branch in Country(Parcel).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeBoolean(isPaidSubscriptionEnabled);
        } else {
            if (isPaidSubscriptionEnabled) {
                dest.writeInt(1);
            } else {
                dest.writeInt(0);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeBoolean(isFinanceable);
        } else {
            if (isFinanceable) {
                dest.writeInt(1);
            } else {
                dest.writeInt(0);
            }
        }
        // The pro and monetization flags skip the SDK check and are always written as int 1 or 0.
        dest.writeInt(isProEnabled ? 1 : 0);
        dest.writeInt(isMonetizationEnable ? 1 : 0);
    }
}
