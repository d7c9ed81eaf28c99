/*
 * Holds one ad's data as public fields and moves it between Android components by flattening it
 * into a Parcel. writeToParcel writes every field in a fixed sequence, and the protected Parcel
 * constructor reads them back in that same sequence. The two lists together form one layout and
 * must be edited together: adding, removing or reordering a field on only one side shifts every
 * later read onto the wrong value. Nested user, photo, vehicle and locality objects are written
 * through their own Parcelable code, so changing those classes also changes this layout.
 */
package com.norlelin.paladin.coinafrique.data.proxymodels;

import android.os.Parcel;
import android.os.Parcelable;

public class AdProxy implements Parcelable {



    /**
     * Android uses this static CREATOR field to rebuild an ad. createFromParcel hands the parcel
     * to the protected constructor, and newArray returns an array of the requested size with every
     * slot null.
     */
    public static final Creator<AdProxy> CREATOR = new Creator<AdProxy>() {
        @Override
        public AdProxy createFromParcel(Parcel in) {
            return new AdProxy(in);
        }

        @Override
        public AdProxy[] newArray(int size) {
            return new AdProxy[size];
        }
    };
    public String id;

    /**
     * The nested user and userId are carried separately, and nothing here derives one from the
     * other or keeps them in step. The same holds for each photo, maker, model, car model and
     * locality pair below.
     */
    public UserProxy user;
    public String userId;

    public PhotoProxy photoProxy1;
    public String photo1;

    public PhotoProxy photoProxy2;
    public String photo2;

    public PhotoProxy photoProxy3;
    public String photo3;

    public String titre;
    public String prix;
    public String devise;
    public String marque;
    public String etat_annonce;

    public String description;
    public String latitude;
    public String longitude;

    public String categorieId;
    public String categorieName;
    public String type_annonce;

    public String date_today;
    public String date_fin;
    public String date_creation;

    public boolean is_user_author;
    public String offer_nbr;
    public String comment_nbr;
    public String is_favorite;
    public String both_rated;

    public String paysId;
    public String paysName;
    public String paysDevise;
    public String telephone;


    public double distance;
    public String ad_nbr;
    public String favorite_nbr;
    public String view_nbr;

    public String placeholder_color;


    public double price;

    public boolean all_country;

    public int specialized_ad;

    public boolean is_sponsored;

    public boolean homepage_sponsoring;

    public int deal_type;

    public int amount_discount;

    public String deal_custom;

    public AutoMakerProxy makerProxy;
    public int makerId;
    public AutoModelProxy modelProxy;
    public int modelId;
    public float mileage;
    public int transmission;
    public int fuel;
    public int year;
    public CarModelProxy carModeProxy;
    public int car_modelId;


    public int room;
    public int shower;
    public int all_room;
    public float surface;
    public int floor;
    public String type_good;
    public LocalityProxy localityProxy;
    public int localityId;



    /**
     * Leaves every field at its Java default: null for strings and nested objects, 0 for numbers
     * and false for booleans. A parcel round trip brings each of these back unchanged.
     */
    public AdProxy(){

    }



    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is passed unchanged to each nested writeParcelable call, so nested
     * objects are written in the same context.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(id);
        // writeParcelable records the object's class name before its fields, or a null marker in
        // its place, so readParcelable can restore a missing nested object as null.
        parcel.writeParcelable(user, i);
        parcel.writeString(userId);
        parcel.writeParcelable(photoProxy1, i);
        parcel.writeString(photo1);
        parcel.writeParcelable(photoProxy2, i);
        parcel.writeString(photo2);
        parcel.writeParcelable(photoProxy3, i);
        parcel.writeString(photo3);
        parcel.writeString(titre);
        parcel.writeString(prix);
        parcel.writeString(devise);
        parcel.writeString(marque);
        parcel.writeString(etat_annonce);
        parcel.writeString(description);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
        parcel.writeString(categorieId);
        parcel.writeString(categorieName);
        parcel.writeString(type_annonce);
        parcel.writeString(date_today);
        parcel.writeString(date_fin);
        parcel.writeString(date_creation);
        // Each boolean is stored as one byte, 1 for true and 0 for false, and the constructor
        // turns it back with a != 0 test.
        parcel.writeByte(is_user_author ? (byte)1 : 0);
        parcel.writeString(offer_nbr);
        parcel.writeString(comment_nbr);
        parcel.writeString(is_favorite);
        parcel.writeString(both_rated);
        parcel.writeString(paysId);
        parcel.writeString(paysName);
        parcel.writeString(paysDevise);
        parcel.writeString(telephone);
        // distance and price are written as doubles, and mileage and surface as floats. The
        // reading side must use the matching readDouble or readFloat at exactly the same position.
        parcel.writeDouble(distance);
        parcel.writeString(ad_nbr);
        parcel.writeString(favorite_nbr);
        parcel.writeString(view_nbr);
        parcel.writeString(placeholder_color);
        parcel.writeDouble(price);
        parcel.writeByte(all_country ? (byte)1 : 0);
        parcel.writeInt(specialized_ad);
        parcel.writeByte(is_sponsored ? (byte)1 : 0);
        parcel.writeByte(homepage_sponsoring ? (byte)1 : 0);
        parcel.writeInt(deal_type);
        parcel.writeInt(amount_discount);
        parcel.writeString(deal_custom);
        parcel.writeParcelable(makerProxy, i);
        parcel.writeInt(makerId);
        parcel.writeParcelable(modelProxy, i);
        parcel.writeInt(modelId);
        parcel.writeFloat(mileage);
        parcel.writeInt(transmission);
        parcel.writeInt(fuel);
        parcel.writeInt(year);
        parcel.writeParcelable(carModeProxy, i);
        parcel.writeInt(car_modelId);
        parcel.writeInt(room);
        parcel.writeInt(shower);
        parcel.writeInt(all_room);
        parcel.writeFloat(surface);
        parcel.writeInt(floor);
        parcel.writeString(type_good);
        parcel.writeParcelable(localityProxy, i);
        parcel.writeInt(localityId);
    }



    /**
     * Reads fields strictly in the order writeToParcel wrote them. The class loader given to each
     * readParcelable is used to find the nested class named in the parcel.
     */
    protected AdProxy(Parcel in) {
        id = in.readString();
        user = in.readParcelable(UserProxy.class.getClassLoader());
        userId = in.readString();
        photoProxy1 = in.readParcelable(PhotoProxy.class.getClassLoader());
        photo1 = in.readString();
        photoProxy2 = in.readParcelable(PhotoProxy.class.getClassLoader());
        photo2 = in.readString();
        photoProxy3 = in.readParcelable(PhotoProxy.class.getClassLoader());
        photo3 = in.readString();
        titre = in.readString();
        prix = in.readString();
        devise = in.readString();
        marque = in.readString();
        etat_annonce = in.readString();
        description = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        categorieId = in.readString();
        categorieName = in.readString();
        type_annonce = in.readString();
        date_today = in.readString();
        date_fin = in.readString();
        date_creation = in.readString();
        // Any nonzero byte reads as true, so a written 1 comes back true and a 0 comes back false.
        is_user_author = in.readByte() != 0;
        offer_nbr = in.readString();
        comment_nbr = in.readString();
        is_favorite = in.readString();
        both_rated = in.readString();
        paysId = in.readString();
        paysName = in.readString();
        paysDevise = in.readString();
        telephone = in.readString();
        distance = in.readDouble();
        ad_nbr = in.readString();
        favorite_nbr = in.readString();
        view_nbr = in.readString();
        placeholder_color = in.readString();
        price = in.readDouble();
        all_country = in.readByte() != 0;
        specialized_ad = in.readInt();
        is_sponsored = in.readByte() != 0;
        homepage_sponsoring = in.readByte() != 0;
        deal_type = in.readInt();
        amount_discount = in.readInt();
        deal_custom = in.readString();
        makerProxy = in.readParcelable(AutoMakerProxy.class.getClassLoader());
        makerId = in.readInt();
        modelProxy = in.readParcelable(AutoModelProxy.class.getClassLoader());
        modelId = in.readInt();
        mileage = in.readFloat();
        transmission = in.readInt();
        fuel = in.readInt();
        year = in.readInt();
        carModeProxy = in.readParcelable(CarModelProxy.class.getClassLoader());
        car_modelId = in.readInt();
        room = in.readInt();
        shower = in.readInt();
        all_room = in.readInt();
        surface = in.readFloat();
        floor = in.readInt();
        type_good = in.readString();
        localityProxy = in.readParcelable(LocalityProxy.class.getClassLoader());
        // localityId is the last value in the layout. A new field must go at the same position in
        // both this constructor and writeToParcel.
        localityId = in.readInt();
    }
}
