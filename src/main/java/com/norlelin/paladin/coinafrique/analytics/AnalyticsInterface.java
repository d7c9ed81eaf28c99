/*
 * Gathers the page names sent to analytics as string constants in a nested interface. Interface
 * fields are implicitly public static final, so they can be read without an instance.
 */
package com.norlelin.paladin.coinafrique.analytics;

public interface AnalyticsInterface {

    /**
     * User Page declaration class constants
     */
    interface PAGENAME {
        /**
         * The values are lowercase snake_case French labels. BOOST_CATALOG is the exception, with
         * spaces and capitals, and reports keyed on these strings see each value exactly as
         * written.
         */
        String HOMEPAGE = "accueil";
        String SEARCH_RESULTS = "resultats_de_recherche";
        String SEARCH_FILTER = "filtre_de_recherche";
        String AD_DETAILS_PAGE = "detail_annonce";

        /**
         * The private and public profile pages differ only by the mon_ segment after the shared
         * accueil_ prefix.
         */
        String PRIVATE_PROFIL_PAGE = "accueil_mon_profil";
        String PUBLIC_PROFIL_PAGE = "accueil_profil";

        String FAVORIS_PAGE = "accueil_favoris";
        String MY_NOTIFICATIONS = "accueil_notification";
        String FOLLOWERS_PAGE = "mes_abonnes";
        String FOLLOWING_PAGE = "mes_abonnements";
        String PLUS_PAGE = "plus";
        String SETTINGS_PAGE = "parametre_profil";

        String AUTHENTICATION = "accueil_authentification";
        String COMPLETE_PROFIL = "complete_profil";


        /**
         * Posting pages share the publication_ prefix. The car flow logs its brand, model and year
         * pickers as separate pages.
         */
        String POSTING_CHOICE_CATEGORY = "publication_choix_categorie";
        String POSTING_CLASSIC = "publication_classique";
        String POSTING_IMMO = "publication_immo";
        String POSTING_AUTO = "publication_auto";
        String POSTING_AUTO_MAKER_LIST = "publication_auto_marque_liste";
        String POSTING_AUTO_MODEL_LIST = "publication_auto_modele_liste";
        String POSTING_AUTO_YEAR_LIST = "publication_auto_anne_liste";

        String COLLECTION_DETAILS = "detail_collection";
        String BOOST_CATALOG = "Boost Catalog";
        String LOCK_SCREEN = "lock_screen";
        String LOCK_SCREEN_OPEN_PLAYSTORE = "lock_screen_open_playstore";
    }
}
