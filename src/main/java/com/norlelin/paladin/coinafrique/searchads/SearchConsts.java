/*
 * Holds the string keys and fixed numbers that search code shares: the payload key, sort keywords,
 * payload attribute names, day and radius options, zoom actions and the vehicle mileage range.
 * Code that reads these strings sees only the values, so renaming a constant changes nothing
 * there, but changing a value changes every place that reads or writes that key.
 */
package com.norlelin.paladin.coinafrique.searchads;

/**
 * Constants used as keys of the values that are added to a search,
 * so that the same key names are used everywhere.
 */
public class SearchConsts {
    /**
     *  Key of the search filters payload
      */
    public static final String SEARCH_FILTERS_PAYLOAD = "search_filters_payload";


    public static final String ADPROXY_KEY    = "adproxy_key";


    /**
     *  Define the different keywords that can be used in the search form to sort the results.
     */
    public static class Sort {
        // Normal search filter
        public static final String RELEVANCE            = "relevance";
        /**
         * Constant names and values differ in places, e.g. NEAREST holds "location" and
         * MOST_POPULAR holds "popular". Only the value matters to anything that reads these
         * strings.
         */
        public static final String NEWEST               = "newest";
        public static final String TOP                  = "top";
        public static final String NEAREST              = "location";
        public static final String MOST_POPULAR         = "popular";
        public static final String URGENT               = "urgent";
        public static final String PRO_VENDOR_ADS       = "pro";


        public static final String THE_CHEAPEST = "price_asc";
        public static final String THE_MORE_EXPENSIVE = "price_desc";

        /**
         * A second set of sort values, spelled differently from the ones above: "distance" against
         * NEAREST's "location", and "price_low" against THE_CHEAPEST's "price_asc". A value from
         * one set does not equal its counterpart in the other.
         */
        public static final String SERVER_FILTER_NEAREST = "distance";
        public static final String SERVER_FILTER_PRICE_LOW = "price_low";
        public static final String SERVER_FILTER_PRICE_HIGH = "price_high";

        // Key of the sort type in the search filter payload
        public static final String SORT_TYPE            = "sort_type";

    }

    /**
     * Attributes used in the search payload.
     */
    public static class PayloadAttributes {

        /**
         * Keys of the search payload map. Several values differ from their constant names, e.g.
         * TYPE_GOOD holds "re_offer_type" and PAYS holds "country".
         */
        public static final String USERID = "userId";
        public static final String CATEGORY = "category";
        public static final String OFFSET = "offset";
        public static final String FILTER = "filter";
        public static final String KEYWORD = "keyword";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String RADIUS = "radius";
        public static final String DAYS = "days";
        public static final String CITY = "city";
        public static final String LOCALITY = "locality";
        public static final String TYPE_GOOD = "re_offer_type";


        //Real Estate
        public static final String PAYS = "country";
        public static final String PRIX_MAX = "prix_max";
        public static final String PRIX_MIN = "prix_min";

        // Automobile
        public static final String MODEL_MAKE = "model_make";
        public static final String MODEL_BODY = "model_body";
        public static final String MODEL_NAME = "model_name";
        public static final String MODEL_YEAR = "model_year";
        /**
         * The constant names are spelled MILAGE, but the stored values are "mileage_max" and
         * "mileage_min".
         */
        public static final String MILAGE_MAX = "mileage_max";
        public static final String MILAGE_MIN = "mileage_min";
        public static final String MODEL_ENGINE_FUEL = "model_engine_fuel";
        public static final String MODEL_TRANSMISSION_TYPE = "model_transmission_type";

        public static final String ROOM = "all_room";
        public static final String SHOWER = "shower";


    }

    /**
     * Day-window choices as whole numbers: 1, 7 and 30.
     */
    public static final int SEARCH_DAYS_1 = 1;
    public static final int SEARCH_DAYS_7 = 7;
    public static final int SEARCH_DAYS_30 = 30;

    /**
     * Radius choices in ascending order, 1 < 3 < 10 < 15; the constant holding 15 is spelled
     * LOCATOIN.
     */
    public static final int LOCATION_RAY_NEAR = 1;
    public static final int LOCATION_RAY_DISTRICT = 3;
    public static final int LOCATION_RAY_TOWN = 10;
    public static final int LOCATOIN_RAY_COUNTRY = 15;

    public static final String ZOOM_MORE = "zoom_more";
    public static final String ZOOM_LESS = "zoom_less";
    /* -------- constants for vehicle mileage range --------------*/
    public static class Vehicle{
        /**
         * Bounds and step of the mileage range, as plain numbers; this file applies no unit or
         * conversion to them.
         */
        public static final int MILAGE_RANGE_START     = 0;
        public static final int MILAGE_RANGE_END  = 50;
        public static final int MILAGE_RANGE_STEP  = 1000;
    }
}
