/*
 * Holds the values the real-estate step dialog collects for an ad: room counts, surface and unit,
 * offer type and locality id. It also holds the request keys, offer type codes and step codes used
 * around it. ImmoStepsFragment fills one instance field by field as the user moves through its
 * scenes, then hands it to its host through onFinished.
 */
package com.norlelin.paladin.coinafrique.postad.immosteps;

import androidx.annotation.Nullable;

import com.norlelin.paladin.coinafrique.data.apimodel.APISpecialAdPayload;
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;

/**
 * Model representation of immobilier ads
 */
public class ImmoPayload implements APISpecialAdPayload
{
    /**
     * Numeric fields keep their default 0 when a step is skipped or its text field is left empty,
     * so a 0 cannot be told apart from an entered zero.
     */
    public int all_room;
    public int floor;
    public int locality_id;
    public int room;
    public int shower;

    public float surface;

    /**
     * Holds the chosen offer label text taken from the offer-type list, not one of the integer
     * codes in Consts.
     */
    public String type_good;

    /**
     * Stays null until the surface unit spinner reports a selection.
     */
    @Nullable
    public String surface_unit;

    /**
     * {@code DialogFragment} implementing steps for Immo ads payload setup, must implement this
     * */
    public interface ImmoFragmentInteraction
    {
        void onImmoDataSelected(ImmoPayload payload,
                                CategoryAccessor category);
    }

    public static class Consts
    {
        // Request constants
        public static final String ALL_ROOM = "all_room";
        public static final String LOCALITY = "locality";
        public static final String FLOOR = "floor";
        public static final String SHOWER = "shower";
        public static final String SURFACE = "surface";
        /**
         * The key for type_good differs from the field name; ImmoStepsFragment also uses this key
         * as the argument key when it stores type_good.
         */
        public static final String TYPE_GOOD = "re_offer_type";
        public static final String ROOM = "all_room";

        // Fixed ad types definitions
        public static final int LOCATION = 2;
        public static final int VENTE = 1;
        public static final int COLOCATION = 4;
        public static final int MEUBLE = 3;
        public static final int UNSPECIFIED = 0;

        public static final String LOCATION_TEXT = "Location";
        public static final String VENTE_TEXT = "Vente";
        public static final String COLOCATION_TEXT = "Colocation";
        public static final String UNSPECIFIED_TEXT = "Autre";
    }

    public static class STEPS
    {
        public static final int OFFER_TYPE_STEP = 301;
        public static final int IMMO_DETAILS_STEP = 302;

        public static final int TITLE_STEP = 303;
        public static final int PRICE_STEP = 304;
        public static final int IMMO_LOCALITY_STEP = 305;
    }

}
