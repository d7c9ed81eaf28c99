/*
 * Declares the contract between an ads screen and the object that drives it. View lists the
 * callbacks that show ads, banners, categories, countries, user info, progress and errors.
 * UserActionsList lists the requests the screen can make, and it is given its View through
 * registerView and releases it through unregisterView. SearchSource tags where a search was opened
 * from, and each value carries a fixed weight.
 */
package com.norlelin.paladin.coinafrique.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlelin.paladin.coinafrique.data.BannerAd;
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor;
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor;
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter;

import java.util.List;

public interface AdsContract {
    interface View {


        void showNoNetworkError();

        /**
         * Open the search result for the given filter.
         *
         */
        void openSearchResult(Filter filter, SearchSource source);

        /**
         * Refresh a particular ad.
         *
         * @param ad ad to update
         */
        void refreshAd(Ad ad);

        void refreshTopAds(@NonNull List<Ad> data);

        /**
         * Show ads list.
         *
         * @param ads the ads list
         */
        void showAdsList(List<? extends AdAccessor> ads);

        /**
         * Show error loading ads
         */
        void showLoadingAdError();

        void showErrorFavorite();

        void showAuthentication();

        void startNetworkOperation(String message);

        void endNetworkOperation();

        /**
         * The list is marked nullable, so an implementation has to handle a missing banner list as
         * well as an empty one.
         */
        void setBannerAds(@Nullable List<BannerAd> bannerAds);

        void onCategoriesLoaded(List<? extends CategoryAccessor> result);

        void onCountriesLoaded(List<? extends CountryAccessor> result);

        void startLoadingCategories();

        void startLoadingCountries();

        void userInfoAvaliable(UserAccessor user);

        void showSuccessUpdate(int stringId);

        void showDiskFullError();

        void toggleLoadingAnimation(boolean show);
    }

    /**
     * Weights rise by 100 in declaration order, from CATEGORY at 100 up to PRO at 500. getWeight
     * returns exactly the value passed to the constructor.
     */
    enum SearchSource {

        CATEGORY(100),
        SEARCH(200),
        TOP(300),
        AROUND(400),
        PRO(500);

        /**
         * Set once in the constructor and never reassigned.
         */
        private int mWeight;

        SearchSource(int weight) {
            mWeight = weight;
        }

        public int getWeight() {
            return mWeight;
        }
    }

    interface UserActionsList {
        /**
         * Load cached ads for the given category and country.
         */
        void loadCachedAds(String slug, String countrySlug);

        /**
         * Check if ads are currently being loaded.
         *
         * @return true if still processing
         */
        boolean isLoadingAds();

        void updateWhatsAppNumber(String whatsAppNumber);

        void clickFavorite(Ad ad, boolean isFavorite);

        void getCountries();

        void onClickSeeAllTopAnnonces();

        void onStop();

        /**
         * Hands the controller the View that later callbacks such as showAdsList or
         * showNoNetworkError are addressed to. unregisterView releases it.
         */
        void registerView(View view);

        void unregisterView();
    }
}
