/*
 * Nested public data holders that together describe one offer update. The top level carries an
 * offer (NotifChat) and an ad (NotifAd). The chat points to its ad and a user, the ad to a
 * category, up to three photos, its author and a country, and a country to its currency. Nearly
 * every field is a String, even counts, prices, dates and flags. The exceptions are distance
 * (Double), is_user_author (boolean), and offer_type and error (int). There is no behaviour, only
 * fields.
 */
package com.norlelin.paladin.coinafrique.fcm.model;

/**
 * Model class for an offer update push notification.
 */

public class UpdateOfferPush {
    public static class NotifCurrency {
        public String id;
        public String nom;
    }

    public static class NotifPhoto {
        public String normal;
        public String thumb;
    }

    public static class NotifCountry {
        public String id;
        public String nom;
        public NotifCurrency devise;
        public String code;
        public String isLocal;
        public String phone_code;
    }

    public static class NotifCategory {
        public String id;
        public String nom;
        public String isLocal;
        public String type_categorie;
    }

    public static class NotifUser {
        public String id;
        public String email;
        public String password;
        public String telephone;
        public String address;
        public String birthday;
        public String rating;
        public String user_photo;
        public String last_name;
        public String first_name;
        public String token;
        public String ad_nbr;
        public String favorite_nbr;
        public NotifCountry pays;
    }

    public static class NotifAd {
        public String id;
        public String titre;
        public NotifCategory categorie;
        public NotifPhoto photo1;
        public NotifPhoto photo2;
        public NotifPhoto photo3;
        /**
         * Boxed, so it stays null when absent, unlike the primitive fields in these classes.
         */
        public Double distance;
        public String favorite_nbr;
        public String ad_nbr;
        public NotifUser user;
        public String type_annonce;
        public String prix;
        /**
         * Here the currency is a plain string, whereas NotifCountry.devise is a full NotifCurrency
         * object.
         */
        public String devise;
        public String telephone;
        public String is_favorite;
        public String date_creation;
        public String date_fin;
        public String date_today;
        public String description;
        public String etat_annonce;
        public String marque;
        public String longitude;
        public String latitude;
        /**
         * Primitive boolean, so it reads false when no value was set.
         */
        public boolean is_user_author;
        public String both_rated;
        public String placeholder_color;
        public NotifCountry pays;
        public String view_nbr; // Number of view Ad
        public String comment_nbr; // Number of comment Ad
        public String offer_nbr; // Number of offer Ad
    }

    public static class NotifChat {
        public String id;
        public String message;
        public NotifAd annonce;
        public String code;
        public String date_creation;
        public String price;
        public String etat;
        /**
         * Primitive ints default to 0 when no value is set, so an unset offer_type or error cannot
         * be told apart from an explicit 0.
         */
        public int offer_type;
        public String date_update;
        public int error;
        public String date_execution;
        public String last_message; // Last message to show
        public NotifUser user;
    }

    /**
     * Offer and ad are separate references; offer.annonce may describe the same ad again.
     */
    public NotifChat offer;
    public NotifAd ad;
}
