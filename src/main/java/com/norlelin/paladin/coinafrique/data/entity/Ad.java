/*
 * Models a classified ad as a single object that is at once a Room row in table Ad, a Gson target
 * for the API's JSON keys, a Firebase database object via its @PropertyName and @Exclude marks,
 * and an Android Parcelable. Most members are plain accessors that implement AdAccessor. Several
 * fields also have alternate-name accessor pairs (prix, etat_annonce, categorie, pays) that read
 * and write the same field. Derived values come from getDoublePrice, getPhoto, getPhoto_url and
 * the country-dependent getFinanceableMonthlyPayment. writeToParcel and the Parcel constructor
 * must keep one shared field order, and a copy constructor rebuilds an Ad from any AdAccessor.
 */
package com.norlelin.paladin.coinafrique.data.entity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.norlelin.paladin.coinafrique.boost.data.BoostType;
import com.norlelin.paladin.coinafrique.boost.data.Stats;
import com.norlelin.paladin.coinafrique.data.apimodel.ApiLatLng;
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor;
import com.norlelin.paladin.coinafrique.data.entity_converters.BoostedTypeConverter;
import com.norlelin.paladin.coinafrique.data.entity_converters.ImagesTypeConverter;
import com.norlelin.paladin.coinafrique.service.ExcludeField;
import com.norlelin.paladin.coinafrique.utils.ColorUtils;
import com.google.firebase.database.Exclude;
import com.google.firebase.database.PropertyName;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Entity(tableName = "Ad")
public class Ad implements AdAccessor, Parcelable {

    /**
     * A new ad starts with one blank Photo in images, so getPhoto_url and getPhoto have an entry
     * to inspect. The Parcel and copy constructors do not run this and set images themselves.
     */
    public Ad()
    {
        images = new ArrayList<>();
        images.add(new Photo());
    }

    /**
     * Replaces every entry of images with a blank Photo and keeps the count, so an ad with three
     * photos ends with three empty slots; null entries are counted too. A new list is built and
     * assigned rather than edited in place, so any other holder of the old list keeps the old
     * photos.
     */
    public void fillEmptyPhotos()
    {
        List<Photo> photos = new ArrayList<>();
        for (Photo photo : images)
        {
            photos.add(new Photo());
        }
        images = photos;
    }

    /**
     * Parcel factory that Android uses to rebuild an Ad. createFromParcel delegates to the
     * protected Parcel constructor, which in turn passes this same CREATOR to createTypedArrayList
     * for the nested collection.
     */
    public static final Creator<Ad> CREATOR = new Creator<Ad>() {
        @Override
        public Ad createFromParcel(Parcel in) {
            return new Ad(in);
        }

        @Override
        public Ad[] newArray(int size) {
            return new Ad[size];
        }
    };

    @Override
    public int getId() {
        return id;
    }

    @Override
    @Exclude
    public void setId(int id) {
        this.id = id;
    }
    /**
     * Parses a textual id. Integer.parseInt throws NumberFormatException for null, empty or
     * non-numeric text such as "12a", and id is then left unchanged.
     */
    public void setId(String id) {
        this.id = Integer.parseInt(id);
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public void setUser(@NonNull User user) {
        this.user = user;
    }

    /**
     * Reads the first entry of images, not the photo_url field that setPhoto_url writes and
     * writeToParcel sends. An empty list yields a new blank Photo instead of null.
     */
    @Override
    public Photo getPhoto_url() {
        if (!images.isEmpty())
            return images.get(0);
        else return new Photo();
    }

    /**
     * Sets the field that Room embeds under the ad_photo_url_ prefix and that writeToParcel sends;
     * getPhoto_url does not read it.
     */
    @Override
    public void setPhoto_url(Photo photo_url) {
        this.photo_url = photo_url;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * getAdView_origin and getAd_view_origin return the same field. The second pair, with
     * setAd_view_origin, matches the field's snake_case name for bean-style mappers.
     */
    @Override
    public String getAdView_origin() {
        return ad_view_origin;
    }

    public String getAd_view_origin() {
        return ad_view_origin;
    }

    public void setAd_view_origin(String ad_view_origin) {
        this.ad_view_origin = ad_view_origin;
    }

    @Override
    @Exclude
    public String getPrice() {
        return price;
    }

    /**
     * Turns the price text into a number, with 0 as the fallback. "1500.5" gives 1500.5, while
     * null, "" and "abc" all give 0 because the parse failure is caught.
     */
    @Override
    public double getDoublePrice() {
        if (price != null && price.length() > 0)
        {
            try {
                return Double.parseDouble(price);
            }catch (Exception e)
            {
                return 0;
            }
        }
        else
            return 0;
    }

    /**
     * Computes a monthly payment only when countryCode is "SN" or "CI"; any other code, null
     * included, returns the stored financeableMonthlyPayment text. Both branches call
     * Double.parseDouble(price) with no guard, so a null or non-numeric price throws here, unlike
     * getDoublePrice. The result comes from Double.toString: it keeps full decimals, and values of
     * ten million or more come out in exponent form such as "1.2E7".
     */
    @Override
    public String getFinanceableMonthlyPayment() {

        if ("SN".equals(countryCode)) {
            Double price_before_vat = Double.parseDouble(price);
            // 0.02 * 3.0 adds 6% to the price. Worked example for price "1000000": tax_value is
            // 60,000 and price_after_discount is 1,060,000.
            Double tax_value = price_before_vat * 0.02 * 3.0;
            Double price_after_discount = price_before_vat + tax_value;
            Double fixed_fees = 270000.0;
            Double fees_rate = 0.03;
            Double extra_fees = 267000.0;

            Double initial_deposit_amount = 0.3;
            Double initial_violation_amount = 0.48;

            Double fees_base = price_after_discount + fixed_fees;
            // The 3% rate applies to price plus fixed fees, and the flat extra is added
            // afterwards: (1,060,000 + 270,000) * 1.03 + 267,000 = 1,636,900.
            Double coast_amount = fees_base + fees_base * fees_rate + extra_fees;

            Double initial_deposit_value = initial_deposit_amount * coast_amount;
            Double initial_violation_value = initial_violation_amount * coast_amount;


            // The deposit share is subtracted and the 0.48 share is added, so remaining_coast
            // equals coast_amount * (1 - 0.3 + 0.48) = 1.18 * coast_amount. For 1,636,900 that is
            // 1,931,542.
            Double remaining_coast = coast_amount - initial_deposit_value + initial_violation_value;


            // monthly payment over 36 months, VAT included
            Double VAT = 0.18; // (18%)
            Double month_tax = VAT * remaining_coast / 36;

            // Adding the untaxed share to the VAT share gives remaining_coast * 1.18 / 36. For
            // 1,931,542 that is about 63,311.65 per month.
            month_tax += (remaining_coast) / 36;
            return month_tax.toString();
        }
        else if ("CI".equals(countryCode))
        {
            Double price_before_vat = Double.parseDouble(price);
            // Unlike the SN branch, the price is scaled by 1.165 and no percentage fee is applied
            // to the later amounts.
            Double price_after_discount = price_before_vat * 1.165;
            Double license_plate = 50000.0;
            Double ETAT_NO = 65000.0;
            Double initial_deposit_amount = 0.3;
            Double initial_violation_amount = 0.48;
            Double insurance_price_per_year = 207000.0;
            Double garantie_coast = 1080000.0;
            Double commercial_reduction = 150000.0;

            // Fixed amounts are added to the scaled price. For price "1000000": 1,165,000 +
            // 1,080,000 + 207,000 + 50,000 + 65,000 + 150,000 = 2,717,000.
            Double coast_amount = price_after_discount + garantie_coast + insurance_price_per_year + license_plate + ETAT_NO + commercial_reduction;

            Double initial_deposit_value = initial_deposit_amount * coast_amount;
            Double initial_violation_value = initial_violation_amount * coast_amount;


            // As in the SN branch, this equals 1.18 * coast_amount, here 3,206,060.
            Double remaining_coast = coast_amount - initial_deposit_value + initial_violation_value;


            // monthly payment over 36 months, VAT included
            Double VAT = 0.195; // (19.5%)
            Double month_tax = VAT * remaining_coast / 36;

            // With 19.5% VAT the monthly figure is remaining_coast * 1.195 / 36, so 3,206,060
            // gives about 106,423.38.
            month_tax += (remaining_coast) / 36;
            return month_tax.toString();
        }
        return financeableMonthlyPayment;
    }

    @Override
    public Country getCountry() {
        return country;
    }

    @Override
    public String getAutoMaker() {
        return autoMaker;
    }

    @Override
    public void setAutoMaker(String autoMaker) {
        this.autoMaker = autoMaker;
    }

    @Override
    public String getAutoModel() {
        return autoModel;
    }

    @Override
    public void setAutoModel(String autoModel) {
        this.autoModel = autoModel;
    }

    @Exclude
    @Override
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Alias pair for price under the name prix. Both methods use the same field as getPrice and
     * setPrice.
     */
    public String getPrix() {
        return price;
    }

    public void setPrix(String price) {
        this.price = price;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public String getMarque() {
        return marque;
    }

    @Override
    public void setMarque(String marque) {
        this.marque = marque;
    }

    @Override
    public String getAdReviewState() {
        return adReviewState;
    }

    @Override
    public void setAdReviewState(String adReviewState) {
        this.adReviewState = adReviewState;
    }

    /**
     * Alias pair that exposes adReviewState as etat_annonce; writing through either name changes
     * the same value.
     */
    public String getEtat_annonce() {
        return adReviewState;
    }

    public void setEtat_annonce(String etat_annonce) {
        this.adReviewState = etat_annonce;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public ApiLatLng getGeolocation() {
        return geolocation;
    }

    @Override
    public void setGeolocation(ApiLatLng geolocation) {
        this.geolocation = geolocation;
    }

    /**
     * getCategorie, setCategorie, getCategory and setCategory all act on the single category
     * field.
     */
    public Category getCategorie() {
        return category;
    }

    @Override
    public Category getCategory() {
        return category;
    }

    public void setCategorie(Category category) {
        this.category = category;
    }

    @Override
    public void setCategory(Category category) {
        this.category = category;
    }

    @Override
    public String getAdType() {
        return adType;
    }

    @Override
    public void setAdType(String adType) {
        this.adType = adType;
    }

    /**
     * Read-only alias of adType; it has no matching setter.
     */
    public String getType_annonce() {
        return adType;
    }

    @Override
    public String getServerDateTime() {
        return serverDateTime;
    }

    @Override
    public void setServerDateTime(String serverDateTime) {
        this.serverDateTime = serverDateTime;
    }

    @Override
    public String getExpiryDate() {
        return expiryDate;
    }

    @Override
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    @Override
    public String getCreationDate() {
        return creationDate;
    }

    @Override
    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public String getListingDate() {
        return listingDate;
    }

    @Override
    public void setListingDate(String listingDate) {
        this.listingDate = listingDate;
    }

    @Override
    public boolean isUserAuthor() {
        return isUserAuthor;
    }

    @Override
    public boolean getDelivery() {
        return isDelivery;
    }

    @Override
    public void setIsDelivery(boolean isDelivery) {
        this.isDelivery = isDelivery;
    }

    @Override
    public void setUserAuthor(boolean userAuthor) {
        isUserAuthor = userAuthor;
    }

    @Override
    public String getOfferNumber() {
        return offerNumber;
    }

    @Override
    public void setOfferNumber(String offerNumber) {
        this.offerNumber = offerNumber;
    }

    @Override
    public String getCommentNumber() {
        return commentNumber;
    }

    @Override
    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    @Override
    public boolean isUserAvailableOnWhatsApp() {
        // True only when a user is attached and has non-empty WhatsApp text. A null user, a null
        // number or "" all give false.
        return user != null && user.getWhatsapp() != null && !user.getWhatsapp().isEmpty();
    }

    @Override
    public String getIsFavorite() {
        return isFavorite;
    }

    @Override
    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    @Override
    public String getPlaceholderColor() {
        return placeholderColor;
    }

    @Override
    public void setPlaceholderColor(String placeholderColor) {
        this.placeholderColor = placeholderColor;
    }

    @Override
    public String getBothRated() {
        return bothRated;
    }

    @Override
    public void setBothRated(String bothRated) {
        this.bothRated = bothRated;
    }

    @Override
    public void setCountry(Country country) {
        this.country = country;
    }

    /**
     * Alias pair for country under the name pays, matching the field's Firebase property name.
     */
    public Country getPays() {
        return country;
    }

    public void setPays(Country pays) {
        this.country = pays;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public double getDistance() {
        return distance;
    }

    @Override
    public void setDistance(double distance) {
        this.distance = distance;
    }

    @Override
    public String getAdNumber() {
        return adNumber;
    }

    @Override
    public void setAdNumber(String adNumber) {
        this.adNumber = adNumber;
    }

    @Override
    public String getFavoriteNumber() {
        return favoriteNumber;
    }

    @Override
    public void setFavoriteNumber(String favoriteNumber) {
        this.favoriteNumber = favoriteNumber;
    }

    @Override
    public String getViewNumber() {
        return viewNumber;
    }

    @Override
    public void setViewNumber(String viewNumber) {
        this.viewNumber = viewNumber;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public boolean isAllCountry() {
        return allCountry;
    }

    @Override
    public void setAllCountry(boolean allCountry) {
        this.allCountry = allCountry;
    }

    @Override
    public boolean isDiscount() {
        return isDiscount;
    }

    @Override
    public void setDiscount(boolean discount) {
        isDiscount = discount;
    }

    @Override
    public int getSpecializedAd() {
        return specializedAd;
    }

    @Override
    public void setSpecializedAd(int specializedAd) {
        this.specializedAd = specializedAd;
    }

    @Override
    public boolean isSponsored() {
        return isSponsored;
    }

    @Override
    public void setSponsored(boolean sponsored) {
        isSponsored = sponsored;
    }

    @Override
    public boolean isExchangeAccepted() {
        return isExchangeAccepted;
    }

    @Override
    public void setExchangeAccepted(boolean exchangeAccepted) {
        isExchangeAccepted = exchangeAccepted;
    }

    @Override
    public boolean isUrgent() {
        return isUrgent;
    }

    @Override
    public void setUrgent(boolean urgent) {
        isUrgent = urgent;
    }

    @Override
    public boolean isNew() {
        return isNew;
    }

    @Override
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    @Override
    public boolean isHomepageSponsoring() {
        return homepageSponsoring;
    }

    @Override
    public void setHomepageSponsoring(boolean homepageSponsoring) {
        this.homepageSponsoring = homepageSponsoring;
    }

    @Override
    public float getMileage() {
        return mileage;
    }

    @Override
    public void setMileage(float mileage) {
        this.mileage = mileage;
    }

    @Override
    public int getTransmission() {
        return transmission;
    }

    @Override
    public void setTransmission(int transmission) {
        this.transmission = transmission;
    }

    @Override
    public int getFuel() {
        return fuel;
    }

    @Override
    public void setFuel(int fuel) {
        this.fuel = fuel;
    }

    @Override
    public int getYear() {
        return year;
    }

    @Override
    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public int getShower() {
        return shower;
    }

    @Override
    public void setShower(int shower) {
        this.shower = shower;
    }

    @Override
    public int getAllRoom() {
        return allRoom;
    }

    @Override
    public void setAllRoom(int allRoom) {
        this.allRoom = allRoom;
    }

    @Override
    public float getSurface() {
        return surface;
    }

    @Override
    public void setSurface(float surface) {
        this.surface = surface;
    }

    @Override
    public String getSurfaceUnit() {
        return surfaceUnit;
    }

    @Override
    public void setSurfaceUnit(String surfaceUnit) {
        this.surfaceUnit = surfaceUnit;
    }

    @Override
    public int getFloor() {
        return floor;
    }

    @Override
    public void setFloor(int floor) {
        this.floor = floor;
    }

    @Override
    public String getTypeGood() {
        return typeGood;
    }

    @Override
    public void setTypeGood(String typeGood) {
        this.typeGood = typeGood;
    }

    @Override
    public Locality getLocality() {
        return locality;
    }

    @Override
    public void setLocality(Locality locality) {
        this.locality = locality;
    }

    @Override
    public int getDealType() {
        return dealType;
    }

    @Override
    public void setDealType(int dealType) {
        this.dealType = dealType;
    }

    @Override
    public int getAmountDiscount() {
        return amountDiscount;
    }

    @Override
    public void setAmountDiscount(int amountDiscount) {
        this.amountDiscount = amountDiscount;
    }

    @Override
    public String getDealCustomTitle() {
        return dealCustomTitle;
    }

    @Override
    public void setDealCustomTitle(String dealCustomTitle) {
        this.dealCustomTitle = dealCustomTitle;
    }

    @Override
    public String getIsInAdList() {
        return isInAdList;
    }

    @Override
    public void setIsInAdList(String isInAdList) {
        this.isInAdList = isInAdList;
    }

    @Override
    public String getIsInSearchList() {
        return isInSearchList;
    }

    @Override
    public void setIsInSearchList(String isInSearchList) {
        this.isInSearchList = isInSearchList;
    }

    @Override
    public String getSearchId() {
        return searchId;
    }

    @Override
    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    @Override
    public String getIsInUsersAdList() {
        return isInUsersAdList;
    }

    @Override
    public void setIsInUsersAdList(String isInUsersAdList) {
        this.isInUsersAdList = isInUsersAdList;
    }

    @Override
    public String getIsInNotification() {
        return isInNotification;
    }

    @Override
    public void setIsInNotification(String isInNotification) {
        this.isInNotification = isInNotification;
    }

    @Override
    public ArrayList<Ad> getCollection() {
        return collection;
    }

    @Override
    public void setCollection(ArrayList<Ad> collection) {
        this.collection = collection;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int getSeats() {
        return seats;
    }

    @Override
    public void setSeats(int seats) {
        this.seats = seats;
    }

    @Override
    public List<BoostType> getBoostTypes() {
        return boostTypes;
    }

    @Override
    public void setBoostTypes(List<BoostType> boostTypes) {
        this.boostTypes = boostTypes;
    }

    @Override
    public Stats getStats() {
        return stats;
    }

    @Override
    public String getModerationMessage() {
        return moderationMessage;
    }

    @Override
    public void setModerationMessage(String moderationMessage) {
        this.moderationMessage = moderationMessage;
    }

    @Override
    public List<Photo> getImages() {
        return images;
    }

    @Override
    public int getMaxAllowedPhotos() {
        return maxAllowedPhotos;
    }

    @Override
    public void setMaxAllowedPhotos(int maxAllowedPhotos) {
        this.maxAllowedPhotos = maxAllowedPhotos;
    }

    @Override
    public boolean isPaid() {
        return isPaid;
    }

    @Override
    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    @Override
    public String getDateValidation() {
        return dateValidation;
    }

    @Override
    public void setDateValidation(String dateValidation) {
        this.dateValidation = dateValidation;
    }

    @Override
    public void setStats(Stats stats) {
        this.stats = stats;
    }

    @Override
    public List<String> getUrls() {
        return urls;
    }

    @Override
    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public void setImages(List<Photo> images) {
        this.images = images;
    }

    /**
     * Returns the first photo that is non-null and has a non-empty thumb, skipping blank entries
     * such as those made by the no-arg constructor or fillEmptyPhotos. It returns null when no
     * entry qualifies, for example after a Parcel round trip leaves images empty.
     */
    @Override
    @Exclude
    @Ignore
    public Photo getPhoto() {
        for (Photo p : images) {
            if (p == null || p.getThumb().isEmpty() || p.getThumb().length() <= 0) continue;
            return p;
        }
        return null;
    }

    @Override
    public void setAdView_origin(String ad_view_origin) {
        this.ad_view_origin = ad_view_origin;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that Ad(Parcel) reads back one for one. Adding, removing or
     * moving a write without the matching read shifts every later value. Fields not written here
     * come back at their defaults; these include images, urls, autoMaker, autoModel,
     * ad_view_origin, boostTypes, stats, countryCode and financeableMonthlyPayment.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeParcelable(user, i);
        parcel.writeParcelable(photo_url, i);
        parcel.writeString(title);
        parcel.writeString(price);
        parcel.writeString(currency);
        parcel.writeString(marque);
        parcel.writeString(adReviewState);
        parcel.writeString(description);
        parcel.writeParcelable(geolocation, i);
        parcel.writeParcelable(category, i);
        parcel.writeString(adType);
        parcel.writeString(serverDateTime);
        parcel.writeString(expiryDate);
        parcel.writeString(creationDate);
        parcel.writeString(listingDate);
        // Each boolean travels as one byte, 1 for true and 0 for false, and is read back with !=
        // 0.
        parcel.writeByte((byte) (isUserAuthor ? 1 : 0));
        parcel.writeByte((byte) (isDelivery ? 1 : 0));
        parcel.writeString(offerNumber);
        parcel.writeString(commentNumber);
        parcel.writeString(isFavorite);
        parcel.writeString(placeholderColor);
        parcel.writeString(bothRated);
        parcel.writeParcelable(country, i);
        parcel.writeString(phone);
        parcel.writeDouble(distance);
        parcel.writeString(adNumber);
        parcel.writeString(favoriteNumber);
        parcel.writeString(viewNumber);
        parcel.writeString(source);
        parcel.writeByte((byte) (allCountry ? 1 : 0));
        parcel.writeByte((byte) (isDiscount ? 1 : 0));
        parcel.writeInt(specializedAd);
        parcel.writeByte((byte) (isSponsored ? 1 : 0));
        parcel.writeByte((byte) (isExchangeAccepted ? 1 : 0));
        parcel.writeByte((byte) (isUrgent ? 1 : 0));
        parcel.writeByte((byte) (isNew ? 1 : 0));
        parcel.writeByte((byte) (homepageSponsoring ? 1 : 0));
        parcel.writeFloat(mileage);
        parcel.writeInt(transmission);
        parcel.writeInt(fuel);
        parcel.writeInt(year);
        parcel.writeInt(shower);
        parcel.writeInt(allRoom);
        parcel.writeFloat(surface);
        parcel.writeString(surfaceUnit);
        parcel.writeInt(floor);
        parcel.writeString(typeGood);
        parcel.writeParcelable(locality, i);
        parcel.writeInt(dealType);
        parcel.writeInt(amountDiscount);
        parcel.writeString(dealCustomTitle);
        parcel.writeString(isInAdList);
        parcel.writeString(isInSearchList);
        parcel.writeString(searchId);
        parcel.writeString(isInUsersAdList);
        parcel.writeString(isInNotification);
        // writeTypedList calls each nested Ad's writeToParcel in turn, so nested ads use this same
        // layout. A null list is written as a marker, and createTypedArrayList reads it back as
        // null.
        parcel.writeTypedList(collection);
        parcel.writeString(address);
        parcel.writeInt(seats);
        parcel.writeString(moderationMessage);
        parcel.writeInt(maxAllowedPhotos);
        parcel.writeByte((byte) (isPaid ? 1 : 0));
        parcel.writeString(dateValidation);
        // A null isFinanceable is written as false, so after a round trip it reads back as
        // Boolean.FALSE, not null. Parcel.writeBoolean exists only from API 29 (Q), so older
        // devices write an int; the reading constructor tests the same version, so both sides stay
        // in step on one device.
        if (isFinanceable == null)
        {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                parcel.writeBoolean(false);
            } else {
                parcel.writeInt(0);
            }
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel.writeBoolean(isFinanceable);
        } else {
            parcel.writeInt(isFinanceable ? 1 : 0);
        }

    }

    /**
     * Serves both as the Room primary key (column ad_id) and as the value compareTo checks.
     */
    @PrimaryKey
    @ColumnInfo(name = "ad_id")
    private int id;

    /**
     * user, category, country and locality all embed with the same "ad_" prefix, so their inner
     * field names must stay distinct or Room rejects the duplicate columns.
     */
    @Embedded(prefix = "ad_")
    private User user;

    @Embedded(prefix = "ad_photo_url_")
    private Photo photo_url;

    /**
     * A field can carry three names: SerializedName for the JSON key Gson reads, PropertyName for
     * the Firebase key, and ColumnInfo for the Room column. Here they are "title", "titre" and
     * ad_title.
     */
    @SerializedName("title")
    @PropertyName("titre")
    @ColumnInfo(name = "ad_title")
    private String title;

    @SerializedName("price")
    @PropertyName("prix")
    private String price;

    @SerializedName("currency")
    @PropertyName("devise")
    private String currency;

    /**
     * Travels through Firebase and the Parcel but has no Room column.
     */
    @Ignore
    @PropertyName("marque")
    private String marque;

    @SerializedName("state")
    @PropertyName("state")
    @ColumnInfo(name = "state")
    private String adReviewState;

    @SerializedName("description")
    private String description;

    @SerializedName("geolocation")
    @PropertyName("geolocation")
    @Embedded(prefix = "geolocation_")
    private ApiLatLng geolocation;


    @SerializedName("category")
    @PropertyName("categorie")
    @Embedded(prefix = "ad_")
    private Category category;

    @SerializedName("type_annonce")
    @PropertyName("type_annonce")
    @ColumnInfo(name = "ad_type")
    private String adType;

    @SerializedName("date_today")
    @PropertyName("date_today")
    @ColumnInfo(name = "server_date_time")
    private String serverDateTime;

    @SerializedName("date_fin")
    @PropertyName("date_fin")
    @ColumnInfo(name = "expiry_date")
    private String expiryDate;

    @SerializedName("date_creation")
    @PropertyName("date_creation")
    @ColumnInfo(name = "creation_date")
    private String creationDate;

    @Exclude
    @SerializedName("date_listing")
    @ColumnInfo(name = "listing_date")
    private String listingDate;

    @SerializedName("is_own_ad")
    @PropertyName("is_user_author")
    @ColumnInfo(name = "is_user_author")
    private boolean isUserAuthor;

    @SerializedName("is_delivery")
    @PropertyName("is_delivery")
    @ColumnInfo(name = "is_delivery")
    private boolean isDelivery;

    @SerializedName("offer_nbr")
    @PropertyName("offer_nbr")
    @ColumnInfo(name = "offer_number")
    private String offerNumber;

    @SerializedName("comment_nbr")
    @PropertyName("comment_nbr")
    @ColumnInfo(name = "comment_number")
    private String commentNumber;

    /**
     * Not stored by Room. It starts as "", so both origin getters return empty text rather than
     * null on a new ad.
     */
    @Ignore
    @PropertyName("ad_view_origin")
    @SerializedName("ad_view_origin")
    private String ad_view_origin = "";

    /**
     * Kept as text, not a boolean; null means it has not been set.
     */
    @SerializedName("is_favorite")
    @PropertyName("is_favorite")
    @ColumnInfo(name = "is_favorite")
    private String isFavorite = null;

    /**
     * Each new instance gets the value of ColorUtils.getRandomColor turned into text. The Parcel
     * and copy constructors overwrite it with the source's color, so a color stays fixed once
     * assigned.
     */
    @Exclude
    @SerializedName("placeholder_color")
    @ColumnInfo(name = "placeholder_color")
    private String placeholderColor = String.valueOf(ColorUtils.getRandomColor());

    @SerializedName("both_rated")
    @ColumnInfo(name = "both_rated")
    private String bothRated;

    @SerializedName("pays")
    @PropertyName("pays")
    @Embedded(prefix = "ad_")
    private Country country;

    /**
     * phone, distance and source carry no name annotations, so Gson keys and Room columns use the
     * field names as written.
     */
    private String phone;

    private double distance;

    @SerializedName("ad_nbr")
    @PropertyName("ad_nbr")
    @ColumnInfo(name = "ad_number")
    private String adNumber;

    @SerializedName("favorite_nbr")
    @PropertyName("favorite_nbr")
    @ColumnInfo(name = "favorite_number")
    private String favoriteNumber;

    @SerializedName("view_nbr")
    @PropertyName("view_nbr")
    @ColumnInfo(name = "view_number")
    private String viewNumber;

    private String source;

    @Exclude
    @SerializedName("all_country")
    @ColumnInfo(name = "all_country")
    private boolean allCountry;

    @SerializedName("is_discount")
    @ColumnInfo(name = "is_discount")
    private boolean isDiscount;

    @Exclude
    @SerializedName("specialized_ad")
    @ColumnInfo(name = "specialized_ad")
    private int specializedAd;

    @SerializedName("is_sponsored")
    @ColumnInfo(name = "is_sponsored")
    private boolean isSponsored;

    @SerializedName("is_exchange_accepted")
    @ColumnInfo(name = "is_exchange_accepted")
    private boolean isExchangeAccepted;

    @SerializedName("is_urgent")
    @ColumnInfo(name = "is_urgent")
    private boolean isUrgent;

    @SerializedName("is_new")
    @ColumnInfo(name = "is_new")
    private boolean isNew;

    @Exclude
    @SerializedName("homepage_sponsoring")
    @ColumnInfo(name = "homepage_sponsoring")
    private boolean homepageSponsoring;

    /**
     * The fields below take their JSON keys from ve_ and re_ prefixed names. Those without
     * ColumnInfo get Room columns named after the Java field, for example mileage.
     */
    @SerializedName("ve_mileage")
    private float mileage;

    @SerializedName("ve_model_transmission_type")
    private int transmission;

    @SerializedName("ve_model_engine_fuel")
    private int fuel;

    @SerializedName("ve_model_year")
    private int year;

    @SerializedName("ve_model_make")
    private String autoMaker;

    @SerializedName("ve_model_name")
    private String autoModel;

    @SerializedName("re_bathroom")
    private int shower;

    @Exclude
    @SerializedName("re_room")
    @ColumnInfo(name = "all_room")
    private int allRoom;

    @SerializedName("re_surface")
    private float surface;

    @Exclude
    @SerializedName("re_surface_unit")
    @ColumnInfo(name = "surface_unit")
    private String surfaceUnit;

    @Exclude
    private int floor;

    @Exclude
    @SerializedName("re_offer_type")
    @ColumnInfo(name = "re_offer_type")
    private String typeGood;

    @Exclude
    @Embedded(prefix = "ad_")
    private Locality locality;

    @Exclude
    @SerializedName("deal_type")
    @ColumnInfo(name = "deal_type")
    private int dealType;

    @Exclude
    @SerializedName("amount_discount")
    @ColumnInfo(name = "amount_discount")
    private int amountDiscount;

    @Exclude
    @SerializedName("deal_custom")
    @ColumnInfo(name = "deal_custom")
    private String dealCustomTitle;

    @Exclude
    @SerializedName("is_in_ad_list")
    @ColumnInfo(name = "is_in_ad_list")
    private String isInAdList;

    @Exclude
    @SerializedName("is_in_search_list")
    @ColumnInfo(name = "is_in_search_list")
    private String isInSearchList;

    @Exclude
    @SerializedName("search_id")
    @ColumnInfo(name = "search_id")
    private String searchId;

    @Exclude
    @SerializedName("is_in_users_ad_list")
    @ColumnInfo(name = "is_in_users_ad_list")
    private String isInUsersAdList;

    @Exclude
    @SerializedName("is_in_notification")
    @ColumnInfo(name = "is_in_notification")
    private String isInNotification;

    /**
     * Nested ads from the JSON key "ads". They are parceled recursively through CREATOR, so each
     * one carries the full layout of writeToParcel.
     */
    @Exclude
    @SerializedName("ads")
    @ColumnInfo(name = "collection")
    private ArrayList<Ad> collection;

    @PropertyName("address_summary")
    @SerializedName("address")
    @ColumnInfo(name = "address_summary")
    private String address;

    @SerializedName("ve_model_seats")
    @PropertyName("seats")
    @ColumnInfo(name = "seats")
    private int seats;

    @SerializedName("moderation_message")
    @ColumnInfo(name = "moderation_message")
    private String moderationMessage;

    @PropertyName("max_allowed_photos")
    @SerializedName("max_allowed_photos")
    @ColumnInfo(name = "max_allowed_photos")
    private int maxAllowedPhotos;

    @SerializedName("is_paid")
    @ColumnInfo(name = "is_paid")
    private boolean isPaid;

    @SerializedName("date_validation")
    @ColumnInfo(name = "date_validation")
    private String dateValidation;

    /**
     * The photo list is persisted in the single images column through ImagesTypeConverter and read
     * from the JSON key "images_photos". The JSON key "images" maps to urls instead.
     */
    @ExcludeField
    @ColumnInfo(name = "images")
    @SerializedName("images_photos")
    @TypeConverters(value = ImagesTypeConverter.class)
    private List<Photo> images;

    @TypeConverters(value = BoostedTypeConverter.class)
    @SerializedName("applied_boost_types")
    private List<BoostType> boostTypes;

    @Embedded(prefix = "ad_stats_")
    private Stats stats;

    @SerializedName("images")
    @ColumnInfo(name = "urls")
    @Ignore
    private List<String> urls;

    /**
     * Boxed so that null can mean no value was given. It stays null through Room and JSON but
     * becomes false after parceling.
     */
    @ColumnInfo(name = "is_financeable")
    @SerializedName("is_financeable")
    private Boolean isFinanceable;

    @ColumnInfo(name = "financeable_monthly_payment")
    @SerializedName("financeable_monthly_payment")
    private String financeableMonthlyPayment;

    /**
     * Has no SerializedName, so Gson reads it from the key "countryCode". Its value selects the
     * branch taken in getFinanceableMonthlyPayment.
     */
    @ColumnInfo(name = "country_code")
    private String countryCode;

    public Ad(Integer id) {
    }

    /**
     * These public fields are set neither by writeToParcel nor by the copy constructor, so a
     * parceled or copied ad has -1, false and null here.
     */
    public int photo_pack_cart_id = -1;

    public boolean is_pack_photo_activated = false;

    public List<String> local_photo_paths;

    /**
     * Builds an Ad from any AdAccessor by assigning each getter result; when the source is an Ad,
     * nested objects and lists such as images and collection are shared, not cloned. Some values
     * are derived: photo_url gets the source's first image through getPhoto_url, and
     * financeableMonthlyPayment stores the computed payment for SN or CI sources, throwing if
     * their price does not parse. Fields not assigned here, such as isPaid, seats, address,
     * countryCode and boostTypes, keep their defaults.
     */
    public Ad(@NonNull AdAccessor ad)
    {
        this.id = ad.getId();
        this.user = ad.getUser();
        this.photo_url = ad.getPhoto_url();
        this.title = ad.getTitle();
        this.ad_view_origin = ad.getAdView_origin();
        this.price = ad.getPrice();
        this.currency = ad.getCurrency();
        this.marque = ad.getMarque();
        this.adReviewState = ad.getAdReviewState();
        this.description = ad.getDescription();
        this.geolocation = ad.getGeolocation();
        this.category = ad.getCategory();
        this.adType = ad.getAdType();
        this.serverDateTime = ad.getServerDateTime();
        this.expiryDate = ad.getExpiryDate();
        this.creationDate = ad.getCreationDate();
        this.listingDate = ad.getListingDate();
        this.offerNumber = ad.getOfferNumber();
        this.commentNumber = ad.getCommentNumber();
        this.isFavorite = ad.getIsFavorite();
        this.placeholderColor = ad.getPlaceholderColor();
        this.bothRated = ad.getBothRated();
        this.country = ad.getCountry();
        this.phone = ad.getPhone();
        this.adNumber = ad.getAdNumber();
        this.favoriteNumber = ad.getFavoriteNumber();
        this.viewNumber = ad.getViewNumber();
        this.source = ad.getSource();
        this.specializedAd = ad.getSpecializedAd();
        this.isSponsored = ad.isSponsored();
        this.isExchangeAccepted = ad.isExchangeAccepted();
        this.isUrgent = ad.isUrgent();
        this.isNew = ad.isNew();
        this.homepageSponsoring = ad.isHomepageSponsoring();
        this.mileage = ad.getMileage();
        this.transmission = ad.getTransmission();
        this.fuel = ad.getFuel();
        this.year = ad.getYear();
        this.shower = ad.getShower();
        this.allRoom = ad.getAllRoom();
        this.surface = ad.getSurface();
        this.surfaceUnit = ad.getSurfaceUnit();
        this.floor = ad.getFloor();
        this.typeGood = ad.getTypeGood();
        this.locality = ad.getLocality();
        this.dealType = ad.getDealType();
        this.amountDiscount = ad.getAmountDiscount();
        this.dealCustomTitle = ad.getDealCustomTitle();
        this.isInAdList = ad.getIsInAdList();
        this.isInSearchList = ad.getIsInSearchList();
        this.searchId = ad.getSearchId();
        this.isInUsersAdList = ad.getIsInUsersAdList();
        this.isInNotification = ad.getIsInNotification();
        this.collection = ad.getCollection();
        this.moderationMessage = ad.getModerationMessage();
        this.urls = ad.getUrls();
        this.images = ad.getImages();
        this.maxAllowedPhotos = ad.getMaxAllowedPhotos();
        this.dateValidation = ad.getDateValidation();
        this.isFinanceable = ad.getIsFinanceable();
        this.financeableMonthlyPayment = ad.getFinanceableMonthlyPayment();
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. images is reset to an empty list
     * rather than read, so on the result getPhoto_url returns a blank Photo and getPhoto returns
     * null.
     */
    protected Ad(Parcel in) {
        id = in.readInt();
        user = in.readParcelable(User.class.getClassLoader());
        photo_url = in.readParcelable(Photo.class.getClassLoader());
        title = in.readString();
        price = in.readString();
        currency = in.readString();
        marque = in.readString();
        adReviewState = in.readString();
        description = in.readString();
        geolocation = in.readParcelable(ApiLatLng.class.getClassLoader());
        category = in.readParcelable(Category.class.getClassLoader());
        adType = in.readString();
        serverDateTime = in.readString();
        expiryDate = in.readString();
        creationDate = in.readString();
        listingDate = in.readString();
        isUserAuthor = in.readByte() != 0;
        isDelivery = in.readByte() != 0;
        offerNumber = in.readString();
        commentNumber = in.readString();
        isFavorite = in.readString();
        placeholderColor = in.readString();
        bothRated = in.readString();
        country = in.readParcelable(Country.class.getClassLoader());
        phone = in.readString();
        distance = in.readDouble();
        adNumber = in.readString();
        favoriteNumber = in.readString();
        viewNumber = in.readString();
        source = in.readString();
        allCountry = in.readByte() != 0;
        isDiscount = in.readByte() != 0;
        specializedAd = in.readInt();
        isSponsored = in.readByte() != 0;
        isExchangeAccepted = in.readByte() != 0;
        isUrgent = in.readByte() != 0;
        isNew = in.readByte() != 0;
        homepageSponsoring = in.readByte() != 0;
        mileage = in.readFloat();
        transmission = in.readInt();
        fuel = in.readInt();
        year = in.readInt();
        shower = in.readInt();
        allRoom = in.readInt();
        surface = in.readFloat();
        surfaceUnit = in.readString();
        floor = in.readInt();
        typeGood = in.readString();
        locality = in.readParcelable(Locality.class.getClassLoader());
        dealType = in.readInt();
        amountDiscount = in.readInt();
        dealCustomTitle = in.readString();
        isInAdList = in.readString();
        isInSearchList = in.readString();
        searchId = in.readString();
        isInUsersAdList = in.readString();
        isInNotification = in.readString();
        // Each nested ad is rebuilt through CREATOR, which re-enters this constructor for every
        // element.
        collection = in.createTypedArrayList(CREATOR);
        address = in.readString();
        seats = in.readInt();
        moderationMessage = in.readString();
        maxAllowedPhotos = in.readInt();
        isPaid = in.readByte() != 0;
        dateValidation = in.readString();
        images = new ArrayList<>();
        // Must test the same API level as writeToParcel so that the read matches the way the value
        // was written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isFinanceable = in.readBoolean();
        } else {
            isFinanceable = in.readInt() != 0;
        }
    }

    /**
     * Parses creationDate with the pattern yyyy-MM-dd'T'HH:mm:ssZ, where Z expects a numeric
     * offset such as +0100. Text that does not match is logged and null is returned; only
     * ParseException is caught. A new formatter on each call keeps calls independent, since
     * SimpleDateFormat holds mutable state.
     */
    @Override
    @SuppressLint("SimpleDateFormat")
    public Date parseCreationDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        try {
            return df.parse(creationDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same parsing and fallback as parseCreationDate, applied to listingDate.
     */
    @Override
    @SuppressLint("SimpleDateFormat")
    public Date parseListingDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        try {
            return df.parse(listingDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns 0 when the ids match and 1 otherwise, never a negative value, so it tests equality
     * rather than order. The argument is cast to Ad, so any other AdAccessor implementation throws
     * ClassCastException.
     */
    @Override
    public int compareTo(AdAccessor ad) {

        return ((Ad) ad).getId() != id ? 1 : 0;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Returns the boxed value, which is null when unset, so callers must check for null before
     * unboxing.
     */
    @Override
    public Boolean getIsFinanceable() {
        return isFinanceable;
    }

    public void setIsFinanceable(Boolean isFinanceable) {
        this.isFinanceable = isFinanceable;
    }

    public void setFinanceableMonthlyPayment(String financeableMonthlyPayment) {
        this.financeableMonthlyPayment = financeableMonthlyPayment;
    }
}
