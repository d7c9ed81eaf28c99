/*
 * Stores a currency's id and name in its own Room table keyed by currency_id; Country also embeds
 * it. Gson reads the name from "nom", while Firebase and toMap use "name". The Parcel constructor
 * reads id then name, which is the same order writeToParcel writes them.
 */
package com.norlelin.paladin.coinafrique.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.norlelin.paladin.coinafrique.data.data_accessors.CurrencyAccessor;
import com.google.firebase.database.PropertyName;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

@Entity(tableName = "Currency", primaryKeys = {"currency_id"})
public class Currency implements Parcelable, CurrencyAccessor {

    // Gson and Firebase both use "id"; the column is currency_id, which becomes
    // country_currency_id when embedded in Country.
    @PropertyName("id")
    @SerializedName("id")
    @NonNull
    @ColumnInfo(name = "currency_id")
    private String currencyId;

    @PropertyName("name")
    @SerializedName("nom")
    @ColumnInfo(name = "currency_name")
    private String currencyName;

    // Room skips this constructor and uses the two-argument one, matching its parameters to fields
    // by name.
    @Ignore
    public Currency() {
    }

    // The parameter names currencyId and currencyName must keep matching the field names for Room
    // to use this constructor.
    public Currency(@NonNull String currencyId, String currencyName) {
        this.currencyId = currencyId;
        this.currencyName = currencyName;
    }

    private Currency(Parcel in) {
        currencyId = in.readString();
        currencyName = in.readString();
    }

    public static final Creator<Currency> CREATOR = new Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel in) {
            return new Currency(in);
        }

        @Override
        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public @NonNull String getCurrencyId() {
        return currencyId;
    }

    @Override
    public String getCurrencyName() {
        return currencyName;
    }

    @Override
    public void setCurrencyId(@NonNull String id) {
        this.currencyId = id;
    }

    @Override
    public void setCurrencyName(String name) {
        this.currencyName = name;
    }

    // Returns a new HashMap whose keys "id" and "name" match the @PropertyName values. HashMap
    // accepts null values, so a currency with id "A" and no name gives {id=A, name=null}.
    public Map<String, Object> toMap(){
        HashMap<String, Object> mapCurrency = new HashMap<>();
        mapCurrency.put("id", currencyId);
        mapCurrency.put("name", currencyName);
        return mapCurrency;
    }

    // Writes id then name, in the same order Currency(Parcel) reads them.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currencyId);
        dest.writeString(currencyName);
    }

}
