/*
 * Groups ad-related constants into nested interfaces: integer codes for deals, ad types and
 * specialised ad types; string codes for ad states and two ids; and localised labels for surface
 * units and property types. The label interfaces read string resources through
 * CoinAfriqueApplication.instance when each interface is first initialised. That instance and its
 * context must therefore exist before any of those fields is touched, and the labels keep the
 * language in effect at that moment.
 */
package com.norlelin.paladin.coinafrique.data.apimodel;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;

public class APIAdConstants {

    public interface Deals {
        int NORMAL = 0;
        int REDUCTION = 1;
        int URGENT = 2;
        int CUSTOM = 3;
    }

    public interface AdType {
        int AD_TYPE_VENTE = 0;
        int AD_TYPE_SERVICE = 1;
        int AD_TYPE_RECHERCHE = 2;
    }

    /**
     * These are String values, so compare them with equals, not ==.
     */
    public interface AdState {
        String PENDING = "1";
        String ACCEPTED = "2";
        String REJECTED = "3";
        String EXPIRED = "4";
        String SOLD = "5";
        String DELETED = "6";
    }

    public interface Id {
        String AUTO_LOCATION = "57";
        String AUTO_EQUIPMENT = "58";
    }

    /**
     * Sub-types are grouped by hundreds: 100–102 are auto kinds and 200–204 are property kinds.
     * The negative values, 300 and 400 sit outside both ranges.
     */
    public interface SpecializedAdType {
        int CLASSIC = 0;
        int AUTO = 1;
        int IMMO = 2;
        int COLLECTION = 300;
        int OTHER = 400;
        int FIND_FRIENDS = -100;
        int QUICK_CATEGORY_NAVIGATION = -200;
        int THINGS_TO_SELL = -300;

        int AUTO_VOITURE = 100;
        int AUTO_CAMION = 101;
        int AUTO_MOTORBIKE = 102;

        int IMMO_VILLA = 200;
        int IMMO_APPART = 201;
        int IMMO_TERRAIN = 202;
        int IMMO_IMMBL = 203;
        int IMMO_OFFICE = 204;
    }

    public interface SurfaceUnit {
        String m2 = CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.surface_unit_meter_square);
        String LOT = CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.surface_unit_lot);
        String HECTARE = CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.surface_unit_hectare);
    }

    public interface TypeImmoOffer {
        String Location = CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.type_immo_offer_rental);
        String Vente = CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.type_immo_offer_sale);
        String Colocation = CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.type_immo_offer_house_share);
    }

    public interface TypeImmo {
        String Terrain = CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.type_immo_terrain);
        String Villa = CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.type_immo_villa);
        String Appt = CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.type_immo_appartment);
        String Bureau = CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.type_immo_bureau);
    }
}
