/*
 * Declares the getters and setters an ad object offers: text and pricing, location through
 * Locality, ApiLatLng and Country, photos and image URLs, vehicle and property attributes, and
 * view, comment, offer and favourite counts. It also covers moderation state and promotion flags
 * such as sponsored, urgent and boost types. Several counts and flags are held as Strings. Dates
 * are Strings with separate parse methods that return java.util.Date.
 */
package com.norlelin.paladin.coinafrique.data.data_accessors;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Ignore;

import com.norlelin.paladin.coinafrique.boost.data.BoostType;
import com.norlelin.paladin.coinafrique.boost.data.Stats;
import com.norlelin.paladin.coinafrique.data.apimodel.ApiLatLng;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.data.entity.Category;
import com.norlelin.paladin.coinafrique.data.entity.Country;
import com.norlelin.paladin.coinafrique.data.entity.Locality;
import com.norlelin.paladin.coinafrique.data.entity.Photo;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.google.firebase.database.Exclude;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface AdAccessor {
    boolean isPaid();

    String getTitle();

    String getDescription();

    float getMileage();

    ApiLatLng getGeolocation();

    String getCurrency();

    /**
     * Price comes back as a String, getDoublePrice gives a numeric form, and setPrice takes a
     * String, so any conversion between the two happens in the implementation.
     */
    String getPrice();

    /**
     * Favourite state is a String rather than a boolean, as are the list-membership markers
     * further down, so callers compare text instead of testing a flag.
     */
    String getIsFavorite();

    String getSource();

    String getAdType();

    /**
     * Firebase's Exclude keeps this getter out of Realtime Database serialization, and Room's
     * Ignore keeps it from becoming a column.
     */
    @Exclude
    @Ignore
    Photo getPhoto();

    List<Photo> getImages();

    List<String> getUrls();

    void setUrls(List<String> urls);

    int getSeats();

    int getAllRoom();

    int getFloor();

    int getMaxAllowedPhotos();

    float getSurface();

    String getSurfaceUnit();

    Locality getLocality();

    String getCreationDate();

    /**
     * View, comment, offer and favourite counts are Strings with matching String setters, so any
     * arithmetic on them needs parsing first.
     */
    String getViewNumber();

    String getCommentNumber();

    String getOfferNumber();

    String getFavoriteNumber();

    User getUser();

    Photo getPhoto_url();

    void setPhoto_url(Photo photoUrl);

    String getCountryCode();

    String getAddress();

    void setAddress(String address);

    String getServerDateTime();

    String getIsInSearchList();

    void setIsInSearchList(String searchList);

    ArrayList<Ad> getCollection();

    void setCollection(ArrayList<Ad> collectionArrayList);

    String getIsInAdList();

    void setIsInAdList(String isInAdList);

    String getAutoModel();

    void setAutoModel(String model);

    String getAutoMaker();

    void setAutoMaker(String maker);

    String getAdNumber();

    void setAdNumber(String number);

    String getAdReviewState();

    void setAdReviewState(String adReviewState);

    String getExpiryDate();

    void setExpiryDate(String expiryDate);

    String getTypeGood();

    void setTypeGood(String typeGood);

    int getId();

    Category getCategory();

    void setCategory(Category category);

    Country getCountry();

    String getIsInUsersAdList();

    String getIsInNotification();

    Stats getStats();

    boolean isSponsored();

    boolean isUrgent();

    boolean isHomepageSponsoring();

    double getDoublePrice();

    String getPhone();

    boolean isNew();

    void setNew(boolean isNew);

    int getTransmission();

    int getFuel();

    int getYear();

    int getSpecializedAd();

    boolean isUserAuthor();

    double getDistance();

    void setDistance(double distance);

    /**
     * compareTo is declared directly rather than inherited from Comparable, so being an AdAccessor
     * alone does not let a list be passed to Collections.sort without a Comparator.
     */
    int compareTo(AdAccessor adAccessor);

    boolean getDelivery();

    String getMarque();

    int getShower();

    int getDealType();

    void setMaxAllowedPhotos(int maxAllowedPhotos);

    String getDateValidation();

    void setDateValidation(String dateValidation);

    void setServerDateTime(String serverDateTime);

    void setSurfaceUnit(String surfaceUnit);

    void setListingDate(String adPostingDate);

    /**
     * Turns the String held by getCreationDate into a Date; the checked ParseException forces
     * callers to handle text that cannot be parsed.
     */
    Date parseCreationDate() throws ParseException;

    void setCreationDate(String created_at);

    /**
     * Same parsing contract for the listing date written by setListingDate and read by
     * getListingDate.
     */
    Date parseListingDate() throws ParseException;

    String getListingDate();

    void setViewNumber(String viewCount);

    void setCommentNumber(String commentCount);

    void setOfferNumber(String offerCount);

    void setFavoriteNumber(String favoriteNumber);

    String getFinanceableMonthlyPayment();

    void setIsDelivery(boolean isDelivery);

    String getAdView_origin();

    void setAdView_origin(String adViewOrigin);

    void setDealCustomTitle(String dealCustomTitle);

    String getDealCustomTitle();

    void setAllCountry(boolean allCountry);

    boolean isAllCountry();

    boolean isUserAvailableOnWhatsApp();

    String getSearchId();

    void setSearchId(String searchId);

    String getModerationMessage();

    void setModerationMessage(String moderationMessage);

    boolean isExchangeAccepted();

    void setExchangeAccepted(boolean exchangeAccepted);

    String getPlaceholderColor();

    void setPlaceholderColor(String placeholderColor);

    /**
     * A boxed Boolean, unlike the other flags here, so it may be null; unboxing it directly in a
     * condition would then throw NullPointerException.
     */
    Boolean getIsFinanceable();

    int getAmountDiscount();

    boolean isDiscount();

    void setCurrency(String cfaCurrencyCode);

    String getBothRated();

    void setBothRated(String sellerAndCommercialRated);

    void setSpecializedAd(int specializedAd);

    void setUserAuthor(boolean userAuthor);

    void setPaid(boolean paid);

    /**
     * Marked Nullable, so callers must handle a null list as well as an empty one.
     */
    @Nullable
    List<BoostType> getBoostTypes();

    void setBoostTypes(List<BoostType> boostTypes);

    void setSponsored(boolean sponsored);

    void setUrgent(boolean sponsorUrgent);

    void setHomepageSponsoring(boolean sponsorHomePage);

    void setDiscount(boolean discount);

    void setId(int id);

    void setPhone(String phone);

    void setFuel(int fuel);

    void setTransmission(int transmission);

    void setYear(int year);

    void setSeats(int seats);

    void setLocality(Locality locality);

    void setGeolocation(ApiLatLng geolocation);

    void setMarque(String marque);

    void setImages(List<Photo> selectedImages);

    void setAmountDiscount(int amountDiscount);

    void setSurface(float surface);

    void setAllRoom(int allRoom);

    void setFloor(int floor);

    void setMileage(float mileage);

    void setDescription(String description);

    void setTitle(String title);

    void setDealType(int dealType);

    void setPrice(String price);

    void setShower(int shower);

    void setSource(String s);

    void setIsFavorite(String isFavorite);

    void setCountry(Country country);

    void setCountryCode(String countryCode);

    /**
     * The user argument is annotated NonNull, so passing null breaks the contract.
     */
    void setUser(@NonNull User subject);

    void setIsInNotification(String s);

    void setAdType(String adType);

    void setIsInUsersAdList(String s);

    void setStats(Stats stats);
}
